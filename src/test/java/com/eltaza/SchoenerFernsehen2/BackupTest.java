/*
 * Round trip through SFBackupAgent. Preferences and two transactions are written, the agent backs
 * them up into a Robolectric BackupDataOutput, the preferences are cleared, and the captured
 * entities are fed back to onRestore together with one unknown extra entity. The checks then
 * expect the three preference values and the completed order to come back.
 */
package com.eltaza.SchoenerFernsehen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.backup.BackupDataOutput;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import net.robotmedia.billing.BillingController;
import net.robotmedia.billing.model.Transaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.BackupDataEntity;
import org.robolectric.shadows.BackupDataInputBuilder;
import org.robolectric.shadows.BackupDataOutputFactory;

/**
 * The backup agent saves the settings and the completed purchases; a restore brings both back.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    /**
     * Prefix shared by the app's preference keys.
     */
    private static final String PREFS = "com.eltaza.SchoenerFernsehen2.prefs.";

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void settingsAndPurchasesComeBack() throws Exception {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // Covers two string preferences and a boolean one, so the restore has to keep each value's
        // type.
        settings.edit().putString(PREFS + "chat.username", "Max").putBoolean(PREFS + "energy_saving.chat", true)
                .putString(PREFS + "ad_block.on.advert", "NONE").commit();
        BillingController.storeTransaction(context, purchase("order-1", Transaction.PurchaseState.PURCHASED));
        // The cancelled order is stored too, so the final list can show that only the completed
        // order is restored.
        BillingController.storeTransaction(context, purchase("order-2", Transaction.PurchaseState.CANCELLED));
        SFBackupAgent agent = Robolectric.buildBackupAgent(SFBackupAgent.class).create().get();

        BackupDataOutput out = BackupDataOutputFactory.newInstance();
        // Null old and new state descriptors mean the agent gets no previous backup state.
        agent.onBackup(null, out, null);
        BackupDataInputBuilder backup = BackupDataInputBuilder.newBuilder();
        // Every entity the agent wrote is replayed as restore input, in the same order.
        for (BackupDataEntity entity : shadowOf(out).getEntities()) {
            backup.addEntity(entity);
        }
        // Only the preferences are cleared; the stored transactions stay, and that shapes the
        // final order list.
        settings.edit().clear().commit();
        // The extra entity under an unknown key checks that the restore gets past keys it does not
        // know; 20 is passed as the app version code.
        agent.onRestore(backup.addEntity(BackupDataEntity.create("unknown", "x")).build(), 20, null);

        assertEquals("Max", settings.getString(PREFS + "chat.username", null));
        assertTrue(settings.getBoolean(PREFS + "energy_saving.chat", false));
        assertEquals("NONE", settings.getString(PREFS + "ad_block.on.advert", null));
        String orders = "";
        for (Transaction t : BillingController.getTransactions(context)) {
            orders += t.orderId + " ";
        }
        // Transactions are not cleared before the restore, so the list ends with the two stored
        // orders followed by the restored order-1 only; endsWith allows for transactions left by
        // earlier tests.
        assertTrue(orders, orders.endsWith("order-1 order-2 order-1 "));
    }

    /** Bought long ago, so no ad-free period follows from it. */
    private static Transaction purchase(String order, Transaction.PurchaseState state) {
        Transaction t = new Transaction();
        t.orderId = order;
        t.productId = "ad_free_month";
        t.purchaseState = state;
        // 1000 ms after the epoch lies far outside any ad-free period.
        t.purchaseTime = 1000L;
        return t;
    }
}
