/*
 * Registers two backup helpers, one for the billing database file and one for a shared preferences
 * file, each under its own key.
 */
package com.eltaza.SchoenerFernsehen2.preferences;

import android.app.backup.BackupAgentHelper;
import android.app.backup.SharedPreferencesBackupHelper;

public class SFBackupHelper extends BackupAgentHelper {

	@Override
	public void onCreate() {
		addHelper("db_billing_key", new DatabaseBackupHelper(this,
				"billing.db"));
		addHelper("sf_prefs_key", new SharedPreferencesBackupHelper(this,
				"com.eltaza.SchoenerFernsehen2_preferences"));
	}

}
