/*
 * Holds the application object for the billing library's configuration interface; that field is
 * its only state.
 */
package com.eltaza.SchoenerFernsehen2;

import net.robotmedia.billing.BillingController;

/**
 * Billing configuration of the app, handed to BillingController at start.
 */
final class BillingConfiguration implements BillingController.IConfiguration {

	final SFApplication application;

	BillingConfiguration(SFApplication application) {
		this.application = application;
	}
}
