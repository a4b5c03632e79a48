// Stand-in for AndroidBillingLibrary's Transaction record.
package net.robotmedia.billing.model;

public class Transaction {

    public enum PurchaseState {
        PURCHASED, CANCELLED, REFUNDED;

        public static PurchaseState valueOf(int index) {
            return values()[index];
        }
    }

    public String orderId;
    public String productId;
    public String developerPayload;
    public long purchaseTime;
    public PurchaseState purchaseState;
}
