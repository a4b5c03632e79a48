package com.eltaza.SchoenerFernsehen2.preferences;

import android.app.backup.FileBackupHelper;
import android.content.Context;

/**
 * Backs up one database file, handing the helper its path relative to the files folder, which
 * FileBackupHelper resolves its names against.
 */
public final class DatabaseBackupHelper extends FileBackupHelper {

	public DatabaseBackupHelper(final Context context, final String fname) {
		super(context, "../databases/" + fname);
	}

}
