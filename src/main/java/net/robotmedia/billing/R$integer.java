/*
 * Holds three resource-style int IDs, 2131492864 to 2131492866, which are entries 0 to 2 of one
 * type.
 */
package net.robotmedia.billing;

public final class R$integer {
	public static final int abs__max_action_buttons = 2131492866;

	public static final int default_circle_indicator_orientation = 2131492864;
	public static final int default_title_indicator_footer_indicator_style = 2131492865;

}
