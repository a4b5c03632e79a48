/*
 * Backs up and restores purchased transactions and app settings through the platform key-value
 * backup, as two JSON entities keyed transactions and settings. onBackup reads the billing
 * library's stored transactions and the settings JSON. onRestore reads the entities back in any
 * order, storing each transaction through BillingController and saving the settings through
 * AppPreferences.
 */
package com.eltaza.SchoenerFernsehen2;

import android.app.backup.BackupAgent;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.os.ParcelFileDescriptor;

import com.eltaza.SchoenerFernsehen2.preferences.AppPreferences;

import java.io.IOException;
import java.util.List;

import net.robotmedia.billing.BillingController;
import net.robotmedia.billing.model.BillingDB;
import net.robotmedia.billing.model.Transaction;
import net.robotmedia.billing.model.Transaction.PurchaseState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SFBackupAgent extends BackupAgent {
	private String prefsName = "sf_backup_prefs";
	
	public void onCreate() {

	}

	public void onBackup(
        ParcelFileDescriptor oldState, BackupDataOutput data,
        ParcelFileDescriptor newState)
            throws IOException {
		List<Transaction> transactions = BillingController.getTransactions(getApplicationContext());
		// The transactions entity is written only when the library holds at least one transaction;
		// if none of them is PURCHASED it is still written, as an empty array.
		if (transactions.size() > 0) {
			JSONArray jTransactions = new JSONArray();
			for (Transaction transaction : transactions) {
				if (transaction.purchaseState == Transaction.PurchaseState.PURCHASED) {
					JSONObject jTransaction = new JSONObject();
					try {
						jTransaction.put("orderId", transaction.orderId);
						// The state is stored as its ordinal and mapped back with
						// PurchaseState.valueOf on restore, so entries depend on the enum's order.
						jTransaction.put("purchaseState", transaction.purchaseState.ordinal());
						jTransaction.put("productId", transaction.productId);
						jTransaction.put("purchaseTime", transaction.purchaseTime);
						jTransaction.put("developerPayload", transaction.developerPayload);
						jTransactions.put(jTransaction);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			// Uses the platform default charset, which matches the new String used in onRestore.
			byte[] backupTransactions = jTransactions.toString().getBytes();
			data.writeEntityHeader("transactions", backupTransactions.length);
			data.writeEntityData(backupTransactions, backupTransactions.length);			
		}
		// Settings are written on every backup, whatever the transactions step did.
		byte[] backupSettings = AppPreferences.toJson(getApplicationContext()).toString().getBytes();
		data.writeEntityHeader("settings", backupSettings.length);
		data.writeEntityData(backupSettings, backupSettings.length);
    }

    public void onRestore(BackupDataInput data, int appVersionCode,
            ParcelFileDescriptor newState)
            throws IOException {

        while (data.readNextHeader()) {
			if (data.getKey().equals("transactions")) {
				int dataSize = data.getDataSize();
				byte[] dataBuf = new byte[dataSize];
				data.readEntityData(dataBuf, 0, dataSize);
				try {
					JSONArray jTransactions = new JSONArray(new String(dataBuf));
			    	BillingDB db = new BillingDB(getApplicationContext());
			    	for (int i = 0; i < jTransactions.length(); i++) {
			    		JSONObject jTransaction = jTransactions.getJSONObject(i);
			    	    Transaction transaction = new Transaction();
			    	    // Missing fields fall back to an empty string, PURCHASED or 0, so an entry
			    	    // with no keys is restored as a purchased transaction with empty ids.
			    	    transaction.orderId = jTransaction.has("orderId") ? jTransaction.getString("orderId") : ""; 
			    	    transaction.purchaseState = jTransaction.has("purchaseState") ? PurchaseState.valueOf(jTransaction.getInt("purchaseState")) : PurchaseState.PURCHASED;
			    	    transaction.productId = jTransaction.has("productId") ? jTransaction.getString("productId") : ""; 
			    	    transaction.purchaseTime = jTransaction.has("purchaseTime") ? jTransaction.getLong("purchaseTime") : 0;
			    	    transaction.developerPayload = jTransaction.has("developerPayload") ? jTransaction.getString("developerPayload") : ""; 
			    	    BillingController.storeTransaction(getApplicationContext(), transaction);
			    	}
			    	db.close();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (data.getKey().equals("settings")) {
				int dataSize = data.getDataSize();
				byte[] dataBuf = new byte[dataSize];
				data.readEntityData(dataBuf, 0, dataSize);
				try {
					JSONObject jSettings = new JSONObject(new String(dataBuf));
					AppPreferences.save(getApplicationContext(), jSettings);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				// Unknown keys must be skipped so that the next readNextHeader starts at the
				// following entity.
				data.skipEntityData();
			}
		}
    }
}
