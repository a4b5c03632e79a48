/*
 * Builds a list dialog of the purchasable products from Product.products, each row showing title,
 * amount and a euro sign. Tapping a row requests that product's purchase through
 * BillingController, then scans the product's stored transactions and passes the result to the
 * BooleanCallback given to newInstance. The row index is used directly as an index into
 * Product.products, so the dialog relies on that array keeping its order while it is shown.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.eltaza.SchoenerFernsehen2.R;
import com.eltaza.SchoenerFernsehen2.appbilling.Product;

import net.robotmedia.billing.BillingController;
import net.robotmedia.billing.model.Transaction;
import net.robotmedia.billing.model.Transaction.PurchaseState;

/**
 * Lists the ad-free products with their prices. Choosing one requests its purchase and tells the
 * listener whether the product is now bought.
 */
public class BillingDialogFragment extends SherlockDialogFragment
		implements DialogInterface.OnClickListener {
	public static String TAG = "com.eltaza.SchoenerFernsehen2.dialogs.BILLING";
	/**
	 * Set only by newInstance; a fragment the system recreates through its empty constructor comes
	 * back with this still null, and onClick then reports to nobody.
	 */
	private BooleanCallback listener = null;

	public static BillingDialogFragment newInstance(BooleanCallback listener) {
		BillingDialogFragment dialog = new BillingDialogFragment();
		dialog.listener = listener;
		return dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final String[] items = new String[Product.products.length];
		for (int i = 0; i < items.length; i++) {
			items[i] = Product.products[i].title + " - " + Product.products[i].price.getAmount() + " €";
		}
		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setItems(items, this);
		builder.setNegativeButton(R.string.cancel, null);
		return builder.create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		final String productId = Product.products[which].productId;
		// Taken before the request so that only transactions stamped at or after it count; an
		// earlier purchase of the same product does not make the result true.
		final long requested = System.currentTimeMillis();
		BillingController.requestPurchase(getActivity(), productId);
		boolean purchased = false;
		for (Transaction t : BillingController.getTransactions(getActivity(), productId)) {
			if (t.purchaseState == PurchaseState.PURCHASED && t.purchaseTime >= requested) {
				purchased = true;
			}
		}
		if (listener != null) listener.onStateChanged(purchased);
	}
}
