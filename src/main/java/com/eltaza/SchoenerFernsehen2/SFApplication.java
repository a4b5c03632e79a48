/*
 * Sets up in-app billing once per process: the manifest's debuggable flag, tested as a bit of the
 * flags mask, decides the billing library's debug mode, and the billing configuration is
 * registered in Application.onCreate, which runs before any activity is created.
 */
package com.eltaza.SchoenerFernsehen2;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import net.robotmedia.billing.BillingController;
import net.robotmedia.billing.BillingController.IConfiguration;

public class SFApplication extends Application{
	public boolean debugMode = false;
	private IConfiguration billingConfiguration = new BillingConfiguration(this);
	
	public void onCreate() {
		super.onCreate();
		debugMode = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

		BillingController.setDebug(debugMode);
		BillingController.setConfiguration(billingConfiguration);
	}
}
