/*
 * Maps colour resource names to 33 IDs under the prefix 0x7f07, spanning 0x7f070000 to 0x7f070020.
 * Each value is an ID to resolve, for example with Resources.getColor, rather than a colour to
 * draw with.
 */
package net.robotmedia.billing;

/**
 * An ID and a packed ARGB colour are both plain ints, so the compiler cannot tell them apart.
 * Passing background_color straight to a method such as setBackgroundColor would paint with the
 * ID's bit pattern, whose top byte 0x7f acts as alpha, instead of the intended colour.
 */
public final class R$color {
    public static final int abs__background_holo_dark=0x7f070010;
    public static final int abs__background_holo_light=0x7f070011;
    public static final int abs__bright_foreground_disabled_holo_dark=0x7f070014;
    public static final int abs__bright_foreground_disabled_holo_light=0x7f070015;
    public static final int abs__bright_foreground_holo_dark=0x7f070012;
    public static final int abs__bright_foreground_holo_light=0x7f070013;
    public static final int abs__bright_foreground_inverse_holo_dark=0x7f070016;
    public static final int abs__bright_foreground_inverse_holo_light=0x7f070017;
    public static final int abs__holo_blue_light=0x7f070018;
    public static final int abs__primary_text_disable_only_holo_dark=0x7f07001b;
    public static final int abs__primary_text_disable_only_holo_light=0x7f07001c;
    public static final int abs__primary_text_holo_dark=0x7f07001d;
    public static final int abs__primary_text_holo_light=0x7f07001e;
    public static final int actionbar_title_color=0x7f070000;
    public static final int background_color=0x7f070001;
    public static final int chat_divider_color=0x7f07001a;
    public static final int default_circle_indicator_fill_color=0x7f07000a;
    public static final int default_circle_indicator_page_color=0x7f07000b;
    public static final int default_circle_indicator_stroke_color=0x7f07000c;
    public static final int default_title_indicator_footer_color=0x7f07000d;
    public static final int default_title_indicator_selected_color=0x7f07000e;
    public static final int default_title_indicator_text_color=0x7f07000f;
    public static final int panel_header_color=0x7f070019;
    public static final int vpi__background_holo_dark=0x7f070002;
    public static final int vpi__background_holo_light=0x7f070003;
    public static final int vpi__bright_foreground_disabled_holo_dark=0x7f070006;
    public static final int vpi__bright_foreground_disabled_holo_light=0x7f070007;
    public static final int vpi__bright_foreground_holo_dark=0x7f070004;
    public static final int vpi__bright_foreground_holo_light=0x7f070005;
    public static final int vpi__bright_foreground_inverse_holo_dark=0x7f070008;
    public static final int vpi__bright_foreground_inverse_holo_light=0x7f070009;
    /**
     * vpi__dark_theme and vpi__light_theme take the last two IDs, 0x7f07001f and 0x7f070020, after
     * the abs__primary_text entries that end at 0x7f07001e.
     */
    public static final int vpi__dark_theme=0x7f07001f;
    public static final int vpi__light_theme=0x7f070020;
}
