/*
 * Two ad-free products; reordering the constants changes which Product each one finds.
 */
package com.eltaza.SchoenerFernsehen2.appbilling;

/**
 * The ad-free products; the ordinals index Product.products.
 */
public enum AdFreePeriod {
    AD_FREE_MONTH, AD_FREE_HALF_YEAR
}
