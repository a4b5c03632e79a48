// Stand-in for AndroidBillingLibrary's BillingController: nothing is bought; it only keeps what storeTransaction is given in this process.
package net.robotmedia.billing;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.robotmedia.billing.model.Transaction;

public class BillingController {

    public interface IConfiguration {
    }

    private static final List<Transaction> transactions = new ArrayList<Transaction>();
    private static boolean debug = false;
    private static IConfiguration configuration = null;

    public static void setDebug(boolean value) {
        debug = value;
    }

    public static void setConfiguration(IConfiguration config) {
        configuration = config;
    }

    public static List<Transaction> getTransactions(Context context) {
        synchronized (transactions) {
            return new ArrayList<Transaction>(transactions);
        }
    }

    public static List<Transaction> getTransactions(Context context, String productId) {
        List<Transaction> result = new ArrayList<Transaction>();
        for (Transaction t : getTransactions(context)) {
            if (productId.equals(t.productId)) {
                result.add(t);
            }
        }
        return result;
    }

    /**
     * Does nothing here, while the library sends a purchase request to the Market billing service,
     * so no purchase or callback follows.
     */
    public static void requestPurchase(Context context, String productId) {
    }

    public static void storeTransaction(Context context, Transaction transaction) {
        synchronized (transactions) {
            transactions.add(transaction);
        }
    }
}
