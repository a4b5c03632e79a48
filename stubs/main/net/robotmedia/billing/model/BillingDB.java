// Stand-in for AndroidBillingLibrary's purchase database; the stand-in keeps purchases in BillingController.
package net.robotmedia.billing.model;

import android.content.Context;

public class BillingDB {

    /**
     * No database is opened, unlike the library's SQLite-backed BillingDB.
     */
    public BillingDB(Context context) {
    }

    public void close() {
    }
}
