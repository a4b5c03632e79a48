/*
 * Holds fixed int IDs named for screen and row layouts, in Android's resource ID form of a package
 * byte, a type byte and a 16-bit entry index. Every value has 0x7F03 as its high half, so the
 * entry index is the value minus 2130903040. The values cover entries 0 through 97 once each. The
 * indexes rise in the sort order of the names: ad_dialog is 26, ad_popup 27 and add_channel_dialog
 * 28, since '_' sorts before 'd'. As compile-time constants, they are copied into the classes that
 * read them.
 */
package net.robotmedia.billing;

/** int values **/
public final class R$layout {
	/**
	 * managechannels_dialog and its row are entries 63 and 64, next to main (62) though listed
	 * apart from it; a new layout ID must avoid all 98 values used here.
	 */
	public static final int managechannels_dialog = 2130903103;
	public static final int managechannels_dialog_row = 2130903104;

	/**
	 * abs__action_bar_home, 2130903040 or 0x7F030000, is entry 0, and the abs__ layouts below run
	 * without a gap to entry 19.
	 */
	public static final int abs__action_bar_home = 2130903040;

	public static final int abs__action_bar_tab = 2130903041;
	public static final int abs__action_bar_tab_bar_view = 2130903042;
	public static final int abs__action_bar_title_item = 2130903043;
	public static final int abs__action_menu_item_layout = 2130903044;
	public static final int abs__action_menu_layout = 2130903045;
	public static final int abs__action_mode_bar = 2130903046;
	public static final int abs__action_mode_close_item = 2130903047;
	public static final int abs__activity_chooser_view = 2130903048;
	public static final int abs__activity_chooser_view_list_item = 2130903049;
	public static final int abs__dialog_title_holo = 2130903050;
	public static final int abs__list_menu_item_checkbox = 2130903051;
	public static final int abs__list_menu_item_icon = 2130903052;
	public static final int abs__list_menu_item_layout = 2130903053;
	public static final int abs__list_menu_item_radio = 2130903054;

	public static final int abs__popup_menu_item_layout = 2130903055;
	public static final int abs__screen_action_bar = 2130903056;
	public static final int abs__screen_action_bar_overlay = 2130903057;
	public static final int abs__screen_simple = 2130903058;
	public static final int abs__screen_simple_overlay_action_mode = 2130903059;

	/**
	 * The two sherlock_ layouts are entries 75 and 76, between select_time_dialog (74) and
	 * show_row (77).
	 */
	public static final int sherlock_spinner_dropdown_item = 2130903115;
	public static final int sherlock_spinner_item = 2130903116;

    /**
     * action_item and its horizontal and vertical forms are entries 20 to 22. popup_horizontal,
     * popup_vertical and quickaction are 66, 67 and 69, with preferences at 68.
     */
    public static final int action_item = 2130903060;
    public static final int action_item_horizontal = 2130903061;
    public static final int action_item_vertical = 2130903062;
    public static final int popup_horizontal = 2130903106;
    public static final int popup_vertical = 2130903107;
    public static final int quickaction = 2130903109;
	
	
	public static final int actionbar_compat = 2130903063;
	public static final int actionbar_flash = 2130903064;
	public static final int actionbar_indeterminate_progress = 2130903065;

	public static final int row = 2130903112;
	public static final int preferences = 2130903108;
	public static final int select_time_dialog = 2130903114;

	/**
	 * The three viewer layouts are entries 88 to 90 in name order, starting with
	 * viewer_compat_landscape; old_viewer_landscape is a separate ID at entry 65.
	 */
	public static final int viewer_portrait = 2130903130;
	public static final int viewer_compat_landscape = 2130903128;
	public static final int viewer_landscape = 2130903129;
	public static final int fragment_video = 2130903091;

	public static final int fragment_chat = 2130903090;
	public static final int chat_row = 2130903076;

	public static final int login = 2130903101;
	public static final int main = 2130903102;

	public static final int launcher = 2130903100;
	public static final int channel_row = 2130903073;
	public static final int epg_list = 2130903082;
	public static final int epg_row = 2130903083;
	/**
	 * recording_row (70) and recordings_row (71) differ by one letter and hold neighbouring
	 * values, so a slip between them still compiles and names the other layout.
	 */
	public static final int recording_row = 2130903110;
	public static final int flash_diagnostics = 2130903087;
	public static final int grid_row = 2130903092;
	public static final int recordings_row = 2130903111;

	public static final int dmca = 2130903080;
	public static final int show_row = 2130903117;
	public static final int faq_dialog = 2130903084;
	public static final int faq_row = 2130903085;
	public static final int download_row = 2130903081;
	public static final int customchannels_dialog = 2130903078;
	public static final int customchannels_dialog_row = 2130903079;

	public static final int vpi__tab = 2130903131;
	public static final int billing_test = 2130903071;
    public static final int horiz_separator = 2130903093;
	/**
	 * The five inc_ layouts hold the consecutive values 2130903094 to 2130903098, which are
	 * entries 54 to 58.
	 */
	public static final int inc_ad_block = 2130903094;
	public static final int inc_install_flash_button = 2130903095;
	public static final int inc_new_channel = 2130903096;
	public static final int inc_repair_button = 2130903097;
	public static final int inc_sleep_timer = 2130903098;

	public static final int item_row = 2130903099;

	public static final int wishlist_dialog = 2130903134;
	public static final int wishlist_row = 2130903137;
	public static final int old_viewer_landscape = 2130903105;

	public static final int station_list = 2130903120;
	public static final int station_row = 2130903121;
	public static final int text_row = 2130903122;
	public static final int websocket = 2130903133;



	/**
	 * The three tv_pilot_dialog layouts and tv_pilot_list are entries 83 to 86.
	 */
	public static final int tv_pilot_dialog_current = 2130903123;
	public static final int tv_pilot_dialog_future = 2130903124;
	public static final int tv_pilot_dialog_past = 2130903125;
	public static final int tv_pilot_list = 2130903126;

    public static final int fp_main = 2130903088;
    public static final int fp_row = 2130903089;
    public static final int search_list_fragment = 2130903113;

	
	public static final int wishlist_popup = 2130903136;
	
	public static final int file_request_dialog = 2130903086;

	public static final int billing_dialog_row = 2130903070;
	public static final int warn_dialog = 2130903132;

	public static final int twoline_menuitem = 2130903127;

	public static final int ad_dialog = 2130903066;
	public static final int ad_popup = 2130903067;
	public static final int add_channel_dialog = 2130903068;
	public static final int billing_dialog = 2130903069;
	public static final int channel_info_dialog = 2130903072;
	public static final int channel_row_eff = 2130903074;
	public static final int channel_row_low_quality = 2130903075;
	public static final int country_picker = 2130903077;
	public static final int sort_picker = 2130903118;
	public static final int spinner_item_text = 2130903119;
	/**
	 * wishlist_dialog_row is entry 95. The highest value in the class is wishlist_row, 2130903137
	 * or 0x7F030061, which is entry 97.
	 */
	public static final int wishlist_dialog_row = 2130903135;
	
}
