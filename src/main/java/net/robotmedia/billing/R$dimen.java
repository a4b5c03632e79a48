/*
 * Maps dimension resource names to 58 IDs under the prefix 0x7f08, from 0x7f080000 to 0x7f080039.
 * A caller passes an ID to a Resources lookup such as getDimension, getDimensionPixelSize or
 * getDimensionPixelOffset. That lookup converts the stored value and unit into pixels for the
 * current display; the ID itself is never a size.
 */
package net.robotmedia.billing;

/**
 * The lookups differ in rounding: getDimensionPixelSize rounds and keeps any non-zero size at
 * least one pixel, getDimensionPixelOffset truncates, and getDimension returns the unrounded
 * float. Swapping one for another can therefore shift a layout by a pixel.
 */
public final class R$dimen {
    public static final int abs__action_bar_default_height=0x7f08001c;
    public static final int abs__action_bar_icon_vertical_padding=0x7f08001d;
    public static final int abs__action_bar_subtitle_bottom_margin=0x7f080021;
    public static final int abs__action_bar_subtitle_text_size=0x7f08001f;
    public static final int abs__action_bar_subtitle_top_margin=0x7f080020;
    public static final int abs__action_bar_title_text_size=0x7f08001e;
    public static final int abs__action_button_min_width=0x7f080022;
    public static final int abs__alert_dialog_title_height=0x7f080023;
    public static final int abs__config_prefDialogWidth=0x7f08001b;
    public static final int abs__dialog_min_width_major=0x7f080024;
    public static final int abs__dialog_min_width_minor=0x7f080025;
    public static final int action_button_min_width=0x7f080026;
    public static final int actionbar_compat_button_home_width=0x7f080002;
    public static final int actionbar_compat_button_width=0x7f080001;
    /**
     * The three actionbar_compat sizes hold the lowest IDs: 0x7f080000 for the height, then
     * 0x7f080001 and 0x7f080002 for the button widths. The row and text sizes follow from
     * 0x7f080003.
     */
    public static final int actionbar_compat_height=0x7f080000;
    public static final int arrow_label_padding=0x7f08002b;
    public static final int base_row_leftside_rightmargin=0x7f080028;
    public static final int base_row_padding=0x7f080003;
    public static final int button_text_size=0x7f080009;
    public static final int button_text_size_small=0x7f08000f;
    public static final int channel_row_height=0x7f080038;
    public static final int chat_button_text_size=0x7f080030;
    public static final int chat_divider_margin=0x7f08002a;
    public static final int chat_input_text_size=0x7f08002f;
    public static final int chat_text_size=0x7f080029;
    public static final int choose_text_size=0x7f080031;
    public static final int default_circle_indicator_radius=0x7f080011;
    public static final int default_circle_indicator_stroke_width=0x7f080012;
    public static final int default_title_indicator_clip_padding=0x7f080013;
    public static final int default_title_indicator_footer_indicator_height=0x7f080015;
    public static final int default_title_indicator_footer_indicator_underline_padding=0x7f080016;
    public static final int default_title_indicator_footer_line_height=0x7f080014;
    public static final int default_title_indicator_footer_padding=0x7f080017;
    public static final int default_title_indicator_text_size=0x7f080018;
    public static final int default_title_indicator_title_padding=0x7f080019;
    public static final int default_title_indicator_top_padding=0x7f08001a;
    public static final int dialog_button_margin=0x7f080035;
    public static final int dialog_image_margin=0x7f080034;
    public static final int dialog_padding=0x7f080032;
    public static final int dialog_text_padding=0x7f080033;
    public static final int field_small_text_size=0x7f080008;
    public static final int field_text_size=0x7f080007;
    public static final int form_divider=0x7f08000b;
    public static final int form_margin=0x7f08000a;
    public static final int grid_row_padding=0x7f080006;
    public static final int header_height=0x7f080010;
    public static final int launcher_textsize=0x7f08000d;
    public static final int login_header_text_size=0x7f08000c;
    public static final int no_connection_margin=0x7f080036;
    public static final int no_connection_textsize=0x7f080037;
    public static final int panel_header_arrow_label=0x7f08002d;
    /**
     * panel_header_height has the highest ID, 0x7f080039, while the other panel_header entries sit
     * at 0x7f08002c to 0x7f08002e, so entries with one prefix are not kept together by value.
     */
    public static final int panel_header_height=0x7f080039;
    public static final int panel_header_title_label=0x7f08002e;
    public static final int panel_header_title_padding=0x7f08002c;
    public static final int row_main_side_textsize=0x7f080027;
    public static final int row_main_sub_textsize=0x7f080005;
    public static final int row_main_textsize=0x7f080004;
    /**
     * station_row_padding closes the alphabetical list yet has the mid-range ID 0x7f08000e.
     */
    public static final int station_row_padding=0x7f08000e;
}
