/*
 * Four plain values with no fields; declaration order fixes their ordinals.
 */
package com.eltaza.SchoenerFernsehen2.stream;

/**
 * A channel's ad-block watch state; it picks the colour of the channel row.
 */
public enum ViewState {
    NOT_WATCHED, OFF, ADVERTS, PROGRAM
}
