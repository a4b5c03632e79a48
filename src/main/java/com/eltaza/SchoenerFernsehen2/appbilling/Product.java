/*
 * Plain holder of a product id, a display title and a Money price; the Context constructor
 * resolves the title from a string resource and delegates to the other constructor.
 */
package com.eltaza.SchoenerFernsehen2.appbilling;

import android.content.Context;

import com.eltaza.otrtvpilot.money.Money;

/**
 * An in-app product with its title and price.
 */
public final class Product {
    /**
     * Indexed by the AdFreePeriod ordinals.
     */
    public static Product[] products = null;

    public String productId = null;
    public String title = null;
    public Money price = null;

    /**
     * Throws Resources.NotFoundException when the title resource is missing.
     */
    public Product(Context context, String productId, int titleRes, ProductManagement management, Money price) {
        // The resource is looked up once, so the title stays in the locale that was active at
        // construction.
        this(productId, context.getString(titleRes), management, price);
    }

    public Product(String productId, String title, ProductManagement management, Money price) {
        this.productId = productId;
        this.title = title;
        this.price = price;
    }
}
