/*
 * Supplies a display label string for the implementing object.
 */
package com.eltaza.SchoenerFernsehen2.fragments;

public interface LabelProvider {
	String getLabel();
}
