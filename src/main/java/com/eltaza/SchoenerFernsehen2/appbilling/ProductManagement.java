/*
 * Enum with the single value UNMANAGED, taken by both Product constructors.
 */
package com.eltaza.SchoenerFernsehen2.appbilling;

/**
 * How the store keeps track of a product's purchases.
 */
public enum ProductManagement {
    UNMANAGED
}
