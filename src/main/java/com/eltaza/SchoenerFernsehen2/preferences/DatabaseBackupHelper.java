/*
 * Backs up one database, turning its name into an absolute path in the app's database directory.
 */
package com.eltaza.SchoenerFernsehen2.preferences;

import android.app.backup.FileBackupHelper;
import android.content.Context;

public final class DatabaseBackupHelper extends FileBackupHelper {

	public DatabaseBackupHelper(final Context context, final String fname) {
		super(context, context.getDatabasePath(fname).getAbsolutePath());
	}

}
