/*
 * Maps each drawable resource name to a fixed int identifier, held as static final int constants
 * in one final class. There are no methods and no mutable state: a caller reads a field and passes
 * the number on to whatever looks the drawable up, so the contract is that each name keeps its
 * value and no two names share one. Every value here has the upper half 0x7f02, and across the 256
 * fields the low 16 bits cover 0x0000 to 0x00ff with each index used once. Indices mostly rise in
 * character-code order of the names, but two entries near the end break that order.
 */
package net.robotmedia.billing;

/**
 * Being final, the class cannot be subclassed. No constructor is written, so Java supplies a
 * default one, but no instance is needed because every member is static. Each field is a static
 * final int set from a literal, which makes it a compile-time constant. The compiler copies the
 * number into every class that reads it, so a value changed here reaches classes compiled against
 * the old value only once they are recompiled too. Such constants may also serve as case labels in
 * a switch.
 */
public final class R$drawable {
    /**
     * Values follow Android's packed resource ID layout: top byte for the package, next byte for
     * the resource type, low 16 bits for the entry index. For example, 0x7f020000 splits into
     * 0x7f, 0x02 and entry 0. The abs__ prefixed run that starts here takes entries 0 through 0x54
     * (84) without a gap.
     */
    public static final int abs__ab_bottom_solid_dark_holo=0x7f020000;
    public static final int abs__ab_bottom_solid_inverse_holo=0x7f020001;
    /**
     * Dark and light variants are not always adjacent. abs__ab_bottom_solid_dark_holo is
     * 0x7f020000 and its light form is 0x7f020002, because the inverse entry holds index 1 between
     * them. One ID therefore cannot be derived from its sibling by adding one, and each pair must
     * be looked up by name.
     */
    public static final int abs__ab_bottom_solid_light_holo=0x7f020002;
    public static final int abs__ab_bottom_transparent_dark_holo=0x7f020003;
    public static final int abs__ab_bottom_transparent_light_holo=0x7f020004;
    public static final int abs__ab_share_pack_holo_dark=0x7f020005;
    public static final int abs__ab_share_pack_holo_light=0x7f020006;
    public static final int abs__ab_solid_dark_holo=0x7f020007;
    public static final int abs__ab_solid_light_holo=0x7f020008;
    public static final int abs__ab_solid_shadow_holo=0x7f020009;
    public static final int abs__ab_stacked_solid_dark_holo=0x7f02000a;
    public static final int abs__ab_stacked_solid_light_holo=0x7f02000b;
    public static final int abs__ab_stacked_transparent_dark_holo=0x7f02000c;
    public static final int abs__ab_stacked_transparent_light_holo=0x7f02000d;
    public static final int abs__ab_transparent_dark_holo=0x7f02000e;
    public static final int abs__ab_transparent_light_holo=0x7f02000f;
    public static final int abs__activated_background_holo_dark=0x7f020010;
    public static final int abs__activated_background_holo_light=0x7f020011;
    public static final int abs__btn_cab_done_default_holo_dark=0x7f020012;
    public static final int abs__btn_cab_done_default_holo_light=0x7f020013;
    public static final int abs__btn_cab_done_focused_holo_dark=0x7f020014;
    public static final int abs__btn_cab_done_focused_holo_light=0x7f020015;
    public static final int abs__btn_cab_done_holo_dark=0x7f020016;
    public static final int abs__btn_cab_done_holo_light=0x7f020017;
    public static final int abs__btn_cab_done_pressed_holo_dark=0x7f020018;
    public static final int abs__btn_cab_done_pressed_holo_light=0x7f020019;
    public static final int abs__cab_background_bottom_holo_dark=0x7f02001a;
    public static final int abs__cab_background_bottom_holo_light=0x7f02001b;
    public static final int abs__cab_background_top_holo_dark=0x7f02001c;
    public static final int abs__cab_background_top_holo_light=0x7f02001d;
    public static final int abs__dialog_full_holo_dark=0x7f02001e;
    public static final int abs__dialog_full_holo_light=0x7f02001f;
    /**
     * Index order tracks character codes, not words: abs__ic_ab_back_holo_dark (0x20) sorts before
     * abs__ic_cab_done_holo_dark (0x22) because 'a' precedes 'c' right after "abs__ic_".
     */
    public static final int abs__ic_ab_back_holo_dark=0x7f020020;
    public static final int abs__ic_ab_back_holo_light=0x7f020021;
    public static final int abs__ic_cab_done_holo_dark=0x7f020022;
    public static final int abs__ic_cab_done_holo_light=0x7f020023;
    public static final int abs__ic_menu_moreoverflow_holo_dark=0x7f020024;
    public static final int abs__ic_menu_moreoverflow_holo_light=0x7f020025;
    /**
     * The normal variant follows the plain holo pair, so abs__ic_menu_moreoverflow_holo_light is
     * 0x25 and abs__ic_menu_moreoverflow_normal_holo_dark is 0x26, since "holo" sorts before
     * "normal".
     */
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark=0x7f020026;
    public static final int abs__ic_menu_moreoverflow_normal_holo_light=0x7f020027;
    public static final int abs__ic_menu_share_holo_dark=0x7f020028;
    public static final int abs__ic_menu_share_holo_light=0x7f020029;
    public static final int abs__item_background_holo_dark=0x7f02002a;
    public static final int abs__item_background_holo_light=0x7f02002b;
    public static final int abs__list_activated_holo=0x7f02002c;
    public static final int abs__list_divider_holo_dark=0x7f02002d;
    public static final int abs__list_divider_holo_light=0x7f02002e;
    public static final int abs__list_focused_holo=0x7f02002f;
    public static final int abs__list_longpressed_holo=0x7f020030;
    public static final int abs__list_pressed_holo_dark=0x7f020031;
    public static final int abs__list_pressed_holo_light=0x7f020032;
    public static final int abs__list_selector_background_transition_holo_dark=0x7f020033;
    public static final int abs__list_selector_background_transition_holo_light=0x7f020034;
    public static final int abs__list_selector_disabled_holo_dark=0x7f020035;
    public static final int abs__list_selector_disabled_holo_light=0x7f020036;
    public static final int abs__list_selector_holo_dark=0x7f020037;
    public static final int abs__list_selector_holo_light=0x7f020038;
    public static final int abs__menu_dropdown_panel_holo_dark=0x7f020039;
    public static final int abs__menu_dropdown_panel_holo_light=0x7f02003a;
    public static final int abs__progress_bg_holo_dark=0x7f02003b;
    public static final int abs__progress_bg_holo_light=0x7f02003c;
    public static final int abs__progress_horizontal_holo_dark=0x7f02003d;
    public static final int abs__progress_horizontal_holo_light=0x7f02003e;
    public static final int abs__progress_medium_holo=0x7f02003f;
    public static final int abs__progress_primary_holo_dark=0x7f020040;
    public static final int abs__progress_primary_holo_light=0x7f020041;
    public static final int abs__progress_secondary_holo_dark=0x7f020042;
    public static final int abs__progress_secondary_holo_light=0x7f020043;
    public static final int abs__spinner_48_inner_holo=0x7f020044;
    public static final int abs__spinner_48_outer_holo=0x7f020045;
    public static final int abs__spinner_ab_default_holo_dark=0x7f020046;
    public static final int abs__spinner_ab_default_holo_light=0x7f020047;
    public static final int abs__spinner_ab_disabled_holo_dark=0x7f020048;
    public static final int abs__spinner_ab_disabled_holo_light=0x7f020049;
    public static final int abs__spinner_ab_focused_holo_dark=0x7f02004a;
    public static final int abs__spinner_ab_focused_holo_light=0x7f02004b;
    public static final int abs__spinner_ab_holo_dark=0x7f02004c;
    public static final int abs__spinner_ab_holo_light=0x7f02004d;
    public static final int abs__spinner_ab_pressed_holo_dark=0x7f02004e;
    public static final int abs__spinner_ab_pressed_holo_light=0x7f02004f;
    public static final int abs__tab_indicator_ab_holo=0x7f020050;
    public static final int abs__tab_selected_focused_holo=0x7f020051;
    public static final int abs__tab_selected_holo=0x7f020052;
    public static final int abs__tab_selected_pressed_holo=0x7f020053;
    public static final int abs__tab_unselected_pressed_holo=0x7f020054;
    /**
     * Numbering continues straight on from the abs__ group: abs__tab_unselected_pressed_holo ended
     * at 0x54, so action_alarms takes 0x55 (85).
     */
    public static final int action_alarms=0x7f020055;
    public static final int action_alarms_light=0x7f020056;
    public static final int action_alert_warning=0x7f020057;
    public static final int action_battery=0x7f020058;
    public static final int action_chat=0x7f020059;
    public static final int action_fullscreen=0x7f02005a;
    public static final int action_item_btn=0x7f02005b;
    public static final int action_item_selected=0x7f02005c;
    public static final int action_prog_guide=0x7f02005d;
    public static final int action_recordings=0x7f02005e;
    public static final int action_recordings2=0x7f02005f;
    public static final int action_remove=0x7f020060;
    public static final int action_screen=0x7f020061;
    public static final int action_settings=0x7f020062;
    public static final int action_storage=0x7f020063;
    public static final int action_tv=0x7f020064;
    public static final int action_underline=0x7f020065;
    public static final int action_warning=0x7f020066;
    /**
     * An underscore (0x5F) sorts before a lowercase letter here. So action_warning is 0x66 and
     * actionbar_compat_item follows at 0x67, even though the shorter word "action" is shared by
     * both groups.
     */
    public static final int actionbar_compat_item=0x7f020067;
    public static final int actionbar_compat_item_focused=0x7f020068;
    public static final int actionbar_compat_item_pressed=0x7f020069;
    public static final int actionbar_grad=0x7f02006a;
    public static final int actionbar_shadow=0x7f02006b;
    /**
     * Digit suffixes sort after the bare name they extend: alpha is 0x6c and alpha50 is 0x6d,
     * since a name that is a prefix of another comes first.
     */
    public static final int alpha=0x7f02006c;
    public static final int alpha50=0x7f02006d;
    public static final int arrow_down=0x7f02006e;
    public static final int arrow_up=0x7f02006f;
    public static final int at=0x7f020070;
    public static final int av_queue=0x7f020071;
    public static final int bad_underline=0x7f020072;
    public static final int blue_overlay=0x7f020073;
    public static final int button1=0x7f020074;
    public static final int button2=0x7f020075;
    public static final int button3=0x7f020076;
    public static final int channel_grad=0x7f020077;
    public static final int channel_selected=0x7f020078;
    public static final int channel_unselected=0x7f020079;
    public static final int content_new=0x7f02007a;
    public static final int content_new_picture=0x7f02007b;
    public static final int content_picture=0x7f02007c;
    public static final int de=0x7f02007d;
    public static final int es=0x7f02007e;
    public static final int flame=0x7f02007f;
    public static final int flames_tile=0x7f020080;
    public static final int flamewhole=0x7f020081;
    public static final int flipper_left=0x7f020082;
    public static final int flipper_right=0x7f020083;
    public static final int fr=0x7f020084;
    public static final int good_underline=0x7f020085;
    public static final int good_underline_pressed=0x7f020086;
    /**
     * Digits (0x30 to 0x39) sort before the underscore, which is why grad1 and grad2 (0x87, 0x88)
     * come ahead of grad_p (0x89).
     */
    public static final int grad1=0x7f020087;
    public static final int grad2=0x7f020088;
    public static final int grad_p=0x7f020089;
    public static final int grad_saturated=0x7f02008a;
    public static final int grad_w=0x7f02008b;
    /**
     * These five fields take consecutive indices 0x8c to 0x90 in the order of their digit
     * suffixes. Code that needs them in a sequence can rely on the listed values, not on
     * arithmetic over the name.
     */
    public static final int greya10=0x7f02008c;
    public static final int greya20=0x7f02008d;
    public static final int greya30=0x7f02008e;
    public static final int greya40=0x7f02008f;
    public static final int greya50=0x7f020090;
    public static final int hardware_computer=0x7f020091;
    public static final int headergrad=0x7f020092;
    public static final int homeload=0x7f020093;
    public static final int homeloadlogo=0x7f020094;
    /**
     * The ic_action_ entries occupy 0x95 through 0x9f. ic_ads follows at 0xa0 because "ic_ads"
     * differs from "ic_action" at 'd' versus 'c'.
     */
    public static final int ic_action_about=0x7f020095;
    public static final int ic_action_copy=0x7f020096;
    public static final int ic_action_download=0x7f020097;
    public static final int ic_action_earth=0x7f020098;
    public static final int ic_action_flash=0x7f020099;
    public static final int ic_action_flash_exc=0x7f02009a;
    public static final int ic_action_refresh=0x7f02009b;
    public static final int ic_action_search=0x7f02009c;
    public static final int ic_action_share=0x7f02009d;
    public static final int ic_action_sort=0x7f02009e;
    public static final int ic_action_swap=0x7f02009f;
    public static final int ic_ads=0x7f0200a0;
    public static final int ic_content_new=0x7f0200a1;
    public static final int ic_help=0x7f0200a2;
    public static final int ic_home=0x7f0200a3;
    public static final int ic_home2=0x7f0200a4;
    public static final int ic_home3=0x7f0200a5;
    public static final int ic_launcher=0x7f0200a6;
    public static final int ic_launcher2=0x7f0200a7;
    public static final int ic_launcher_old=0x7f0200a8;
    public static final int ic_menu_share=0x7f0200a9;
    public static final int ic_remove=0x7f0200aa;
    public static final int it=0x7f0200ab;
    public static final int larrow=0x7f0200ac;
    public static final int left_arrow=0x7f0200ad;
    /**
     * Each light_ icon here has its own index, separate from the similarly named ic_ entries:
     * ic_action_refresh is 0x9b but light_ic_action_refresh is 0xae. A theme switch must map
     * names, not offsets.
     */
    public static final int light_ic_action_refresh=0x7f0200ae;
    public static final int light_ic_action_search=0x7f0200af;
    public static final int light_ic_action_share=0x7f0200b0;
    public static final int light_ic_menu_share=0x7f0200b1;
    public static final int list_selector=0x7f0200b2;
    public static final int location_map=0x7f0200b3;
    public static final int location_map_light=0x7f0200b4;
    public static final int mag=0x7f0200b5;
    public static final int mic=0x7f0200b6;
    public static final int mic_light=0x7f0200b7;
    public static final int now=0x7f0200b8;
    public static final int ok_underline=0x7f0200b9;
    public static final int old_pilotback_normal=0x7f0200ba;
    public static final int old_pilotback_pressed=0x7f0200bb;
    public static final int otr=0x7f0200bc;
    /**
     * The pilot_ names sort ahead of pilotback_ and pilotgrad because '_' precedes 'b' and 'g'.
     * That puts pilot_current_time at 0xbd and pilotback_normal at 0xc1.
     */
    public static final int pilot_current_time=0x7f0200bd;
    public static final int pilot_selector=0x7f0200be;
    public static final int pilot_selector_ll=0x7f0200bf;
    public static final int pilot_selector_ll_flames=0x7f0200c0;
    public static final int pilotback_normal=0x7f0200c1;
    public static final int pilotback_pressed=0x7f0200c2;
    public static final int pilotgrad=0x7f0200c3;
    public static final int pl=0x7f0200c4;
    public static final int popup=0x7f0200c5;
    /**
     * The quick_ group ends at quick_mic (0xcc), and the quickaction_ group starts right after at
     * 0xcd because '_' sorts before 'a'.
     */
    public static final int quick_alarm=0x7f0200c6;
    public static final int quick_copy=0x7f0200c7;
    public static final int quick_download=0x7f0200c8;
    public static final int quick_earth=0x7f0200c9;
    public static final int quick_homeload=0x7f0200ca;
    public static final int quick_map=0x7f0200cb;
    public static final int quick_mic=0x7f0200cc;
    /**
     * The quickaction_ entries run from 0xcd to 0xdc. The _nine and _old variants sit directly
     * after their base names, for example quickaction_slider_grip_left at 0xd7 and
     * quickaction_slider_grip_left_nine at 0xd8.
     */
    public static final int quickaction_arrow_down=0x7f0200cd;
    public static final int quickaction_arrow_up=0x7f0200ce;
    public static final int quickaction_background=0x7f0200cf;
    public static final int quickaction_bottom_frame=0x7f0200d0;
    public static final int quickaction_slider_background=0x7f0200d1;
    public static final int quickaction_slider_btn=0x7f0200d2;
    public static final int quickaction_slider_btn_normal=0x7f0200d3;
    public static final int quickaction_slider_btn_on=0x7f0200d4;
    public static final int quickaction_slider_btn_pressed=0x7f0200d5;
    public static final int quickaction_slider_btn_selected=0x7f0200d6;
    public static final int quickaction_slider_grip_left=0x7f0200d7;
    public static final int quickaction_slider_grip_left_nine=0x7f0200d8;
    public static final int quickaction_slider_grip_right=0x7f0200d9;
    public static final int quickaction_slider_grip_right_nine=0x7f0200da;
    public static final int quickaction_slider_grip_right_old=0x7f0200db;
    public static final int quickaction_top_frame=0x7f0200dc;
    public static final int quickcontact_drop_shadow=0x7f0200dd;
    public static final int quit=0x7f0200de;
    public static final int quit2=0x7f0200df;
    public static final int radialgrad=0x7f0200e0;
    public static final int rarrow=0x7f0200e1;
    public static final int rec=0x7f0200e2;
    public static final int rec2=0x7f0200e3;
    /**
     * A digit sorts before a letter, so rec2 (0xe3) lies between rec (0xe2) and recording (0xe4).
     */
    public static final int recording=0x7f0200e4;
    public static final int recording2=0x7f0200e5;
    public static final int right_arrow=0x7f0200e6;
    public static final int ru=0x7f0200e7;
    /**
     * selector_pressed and selector_selected break the name order. They hold the two highest
     * indices, 0xff and 0xfe, while settings, which sorts after them by name, has the lower 0xe8.
     * Even between the pair, selector_pressed is larger than selector_selected. Code must
     * therefore never infer a name's position from its value or loop over a range assuming
     * alphabetical order.
     */
    public static final int selector_pressed=0x7f0200ff;
    public static final int selector_selected=0x7f0200fe;
    /**
     * After the two out-of-order entries, numbering resumes from ru at 0xe7, giving settings 0xe8
     * and continuing one by one to wifi75 at 0xfd.
     */
    public static final int settings=0x7f0200e8;
    public static final int sf=0x7f0200e9;
    public static final int station=0x7f0200ea;
    public static final int station2=0x7f0200eb;
    public static final int stopwatch=0x7f0200ec;
    public static final int stopwatchx16=0x7f0200ed;
    public static final int textfield_default=0x7f0200ee;
    public static final int ua=0x7f0200ef;
    public static final int uk=0x7f0200f0;
    public static final int underline_selector=0x7f0200f1;
    public static final int us=0x7f0200f2;
    /**
     * The vpi__ prefixed entries take 0xf3 to 0xf9. They are a separate set from the abs__tab_
     * entries, so abs__tab_selected_holo (0x52) and vpi__tab_selected_holo (0xf5) are different
     * IDs despite the shared suffix.
     */
    public static final int vpi__tab_indicator=0x7f0200f3;
    public static final int vpi__tab_selected_focused_holo=0x7f0200f4;
    public static final int vpi__tab_selected_holo=0x7f0200f5;
    public static final int vpi__tab_selected_pressed_holo=0x7f0200f6;
    public static final int vpi__tab_unselected_focused_holo=0x7f0200f7;
    public static final int vpi__tab_unselected_holo=0x7f0200f8;
    public static final int vpi__tab_unselected_pressed_holo=0x7f0200f9;
    /**
     * Indices follow character order, not numeric value: wifi100 gets 0xfa ahead of wifi25 at 0xfb
     * because '1' precedes '2'. Picking an icon from a number such as 25, 50, 75 or 100 needs an
     * explicit mapping, since the four IDs are not in numeric order of their suffixes.
     */
    public static final int wifi100=0x7f0200fa;
    public static final int wifi25=0x7f0200fb;
    public static final int wifi50=0x7f0200fc;
    public static final int wifi75=0x7f0200fd;
}
