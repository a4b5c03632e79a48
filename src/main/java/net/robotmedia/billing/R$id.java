/*
 * Holds fixed int IDs named for views, fragments, menu items and one menu group, in the form
 * Android uses for resource IDs: a package byte, a type byte and a 16-bit entry index. Every value
 * here lies between 2131296256 (0x7F090000) and 2131296501 (0x7F0900F5), so the entry index is the
 * value minus 2131296256. The constants share no state and need no call order. Being compile-time
 * constants, they are copied into each class that reads them, so a changed value reaches such a
 * class only once it is recompiled.
 */
package net.robotmedia.billing;

/** int values **/
public final class R$id {
	/**
	 * ad_view at 2131296316 is entry 60 (0x7F09003C) and adHolder is entry 61. The listing does
	 * not follow value order, so a new ID's value has to be checked against the whole class. Two
	 * constants with one value could not both be case labels of a single switch without a compile
	 * error.
	 */
	public static final int adHolder = 2131296317;
	public static final int ad_view = 2131296316;
	public static final int billingListView = 2131296323;
	public static final int billing_cost = 2131296325;
	public static final int billing_item = 2131296324;
	public static final int buy_button = 2131296321;
	/**
	 * channelName and channel_name further down differ only in spelling but hold separate values,
	 * 2131296330 (entry 74) and 2131296344 (entry 88), so using one for the other names a
	 * different resource.
	 */
	public static final int channelName = 2131296330;
	public static final int channel_add = 2131296319;
	public static final int channel_name = 2131296344;
	public static final int channel_url = 2131296318;
	public static final int chat_autocomplete = 2131296389;
	public static final int chat_connect = 2131296388;
	public static final int chat_divider = 2131296349;
	public static final int chat_message = 2131296350;
	public static final int chat_overlay = 2131296385;
	public static final int chat_row = 2131296347;
	public static final int chat_send = 2131296387;
	public static final int chat_text = 2131296386;
	public static final int chat_username = 2131296348;
	public static final int container_list = 2131296326;
	public static final int coverlay = 2131296289;
	public static final int customChannelListView = 2131296351;
	/**
	 * imageWatchNow, watchNowButton, imageRecord, recordButton, imageDownload, downloadButton,
	 * imageHomeload and homeloadButton take the consecutive values 2131296436 to 2131296443, each
	 * image one below its button.
	 */
	public static final int downloadButton = 2131296441;
	public static final int endTime = 2131296337;
	public static final int epg_back = 2131296362;
	public static final int epg_date = 2131296363;
	public static final int epg_forward = 2131296364;
	public static final int epg_list = 2131296365;
	public static final int homeloadButton = 2131296443;
	public static final int imageDownload = 2131296440;
	public static final int imageHomeload = 2131296442;
	public static final int imageRecord = 2131296438;
	public static final int imageWatchNow = 2131296436;
	public static final int labelChannelName = 2131296329;
	public static final int labelEndTime = 2131296336;
	public static final int labelProgramTitle = 2131296332;
	public static final int labelStartTime = 2131296334;
	public static final int labelViewers = 2131296340;
	public static final int no_ads = 2131296327;
	public static final int owned_items = 2131296328;
	public static final int progress = 2131296315;
	public static final int purchases_gone = 2131296322;
	public static final int recordButton = 2131296439;
	public static final int row_fav = 2131296434;
	public static final int show_anti_progress = 2131296343;
	public static final int show_progress = 2131296342;
	public static final int startTime = 2131296335;
	public static final int station_list = 2131296433;
	public static final int iv_icon = 2131296313;
	public static final int tv_title = 2131296314;
	public static final int progressBar1 = 2131296402;
	/**
	 * progressBar1, login_email, login_password, login_save, login_error and view_flipper hold
	 * consecutive entries 146 to 151.
	 */
	public static final int login_save = 2131296405;
	public static final int login_password = 2131296404;
	public static final int login_email = 2131296403;
	public static final int login_error = 2131296406;
	public static final int view_flipper = 2131296407;
    public static final int container = 2131296411;
    public static final int indicator = 2131296413;
    public static final int pager = 2131296414;
    public static final int scroller = 2131296415;
    /**
     * The four fragment IDs run downward as listed, from chat_fragment at entry 32 to
     * recording_fragment at entry 29, the lowest value in this first run of IDs.
     */
    public static final int chat_fragment = 2131296288;
    public static final int video_fragment = 2131296287;
    public static final int epg_fragment = 2131296286;
    public static final int recording_fragment = 2131296285;
    
    
	/**
	 * programImage (2131296339) is one above labelProgramImage, and programTitle (2131296333) is
	 * one above labelProgramTitle, both listed near the end; program_title further down is yet
	 * another ID, at 2131296345.
	 */
	public static final int programImage = 2131296339;
	public static final int row_rec = 2131296366;
	public static final int tracks = 2131296416;
	public static final int arrow_up = 2131296417;
	public static final int arrow_down = 2131296418;
	public static final int footer = 2131296421;
	public static final int scroll = 2131296420;
	public static final int header2 = 2131296419;
	public static final int time_start = 2131296422;
	public static final int time_end = 2131296423;
	public static final int flipperlabel = 2131296425;
	public static final int record_back = 2131296424;
	public static final int record_forward = 2131296426;
	public static final int search_field = 2131296427;
	public static final int alarm_icon = 2131296429;
	public static final int program_description = 2131296430;
	public static final int sort_grid = 2131296431;
	public static final int textViewSpinnerItem = 2131296432;
	public static final int row_item = 2131296358;
	public static final int row_station = 2131296360;
	public static final int row_time = 2131296361;
	public static final int row_country = 2131296435;
    public static final int watchNowButton = 2131296437;
    public static final int content_pager = 2131296458;
    public static final int ws_send = 2131296464;
    public static final int ws_out = 2131296463;
    public static final int ws_in = 2131296462;
    public static final int warn_what_sent = 2131296461;
    public static final int warn_reason = 2131296460;
    public static final int fragment_container = 2131296452;
    public static final int top_line = 2131296449;
    public static final int row_cancel = 2131296357;
    public static final int file_size = 2131296384;
    public static final int file_name = 2131296383;
    public static final int fragment_file_list = 2131296382;
    public static final int selector_base = 2131296470;
    public static final int use_button = 2131296380;
    public static final int cancel_button = 2131296381;
    public static final int dmca_rights = 2131296355;
    public static final int dmca_website = 2131296354;
    public static final int dmca_cancel = 2131296353;
    public static final int removeChannelItem = 2131296352;
    public static final int container_base = 2131296451;
    public static final int checkChannelItem = 2131296410;
    /**
     * cost (2131296372) is a separate ID from billing_cost (2131296325) near the top of the class.
     */
    public static final int cost = 2131296372;
    public static final int parent_button = 2131296379;
    public static final int manageChannelListView = 2131296409;
    public static final int channelSort = 2131296408;
    public static final int dialog_root = 2131296370;
    /**
     * triangle, underline, wrap_content, normal and listMode through disableHome, together with
     * showHome near the end at 2131296271, fill entries 8 through 19 with no gap: triangle is
     * entry 8 and disableHome entry 19.
     */
    public static final int disableHome = 2131296275;
    public static final int listMode = 2131296268;
    public static final int tabMode = 2131296269;
    public static final int useLogo = 2131296270;
    public static final int homeAsUp = 2131296272;
    public static final int showTitle = 2131296273;
    public static final int showCustom = 2131296274;
    public static final int triangle = 2131296264;
    public static final int underline = 2131296265;
    public static final int wrap_content = 2131296266;
    public static final int normal = 2131296267;
    public static final int channel_list_fragment = 2131296412;
	
	/**
	 * wishlistListView (2131296468) and wishListView further down (2131296465) differ only in
	 * letter case; Java treats them as two names with two values.
	 */
	public static final int wishlistListView = 2131296468;
	

    /**
     * actionbar_compat holds the lowest value, 2131296256, entry 0. This group spans entries 0 to
     * 7, with entry 4 held by menu_refresh in the next group.
     */
    public static final int actionbar_compat = 2131296256;
    public static final int actionbar_compat_title = 2131296257;
    public static final int actionbar_compat_item_refresh_progress = 2131296258;
    public static final int actionbar_compat_item_refresh = 2131296259;
    public static final int horizontal = 2131296261;
    public static final int vertical = 2131296262;
    public static final int none = 2131296263;

	/**
	 * Menu item values are not contiguous: menu_refresh is entry 4 and the three above it are
	 * entries 28 down to 26. The rest lie between entries 216 and 245, interleaved with alarm,
	 * recordshow, menu_chat, download, homeload and the popup IDs.
	 */
	public static final int menu_channel_name = 2131296284;
	public static final int menu_close = 2131296283;
	public static final int menu_search = 2131296282;
	public static final int menu_refresh = 2131296260;
    public static final int alarm = 2131296474;
    public static final int menu_test = 2131296488;
    public static final int menu_video = 2131296489;
    public static final int menu_program_guide = 2131296490;
    public static final int menu_recordings = 2131296491;
    public static final int menu_channel_management = 2131296483;
    public static final int menu_settings = 2131296482;
    public static final int menu_website = 2131296484;
    public static final int menu_share = 2131296485;
    public static final int menu_dmca = 2131296486;
    public static final int menu_wishlist = 2131296487;
    public static final int menu_faq = 2131296476;
    public static final int menu_flash_diag = 2131296477;
    public static final int menu_warning = 2131296478;
    public static final int menu_fullscreen = 2131296479;
    public static final int menu_remove_ads = 2131296480;
    public static final int menu_sleep_timer = 2131296481;
    public static final int menu_download_view = 2131296472;
    public static final int menu_downloads = 2131296473;
    public static final int recordshow = 2131296475;
    public static final int menu_recorded_shows = 2131296498;
    public static final int menu_country = 2131296499;
    public static final int menu_sort = 2131296500;
    /**
     * menu_now, 2131296501 or entry 245, is the highest value in the class.
     */
    public static final int menu_now = 2131296501;

    public static final int popup_show_info = 2131296496;
    public static final int popup_add_shortcut = 2131296497;

	/**
	 * group_popupmenu is entry 239, one above homeload (238) and one below popup_show_info (240),
	 * so homeload, the group and the two popup items form one run, 238 to 241.
	 */
	public static final int group_popupmenu = 2131296495;

	/**
	 * These five IDs are entries 117 to 121 in the order flashVersion, flashVersionRecommended,
	 * processorName, androidVersion, uninstallFlash. installFlash near the end is entry 122 and
	 * differs from install_flash below, which is entry 140.
	 */
	public static final int flashVersionRecommended = 2131296374;
	public static final int flashVersion = 2131296373;
	public static final int processorName = 2131296375;
	public static final int androidVersion = 2131296376;
	public static final int uninstallFlash = 2131296377;

	
	
	/**
	 * These six hold entries 140 to 145, from install_flash up to item_name; counter near the end
	 * (entry 139) is a different ID from sleep_counter here.
	 */
	public static final int addChannel = 2131296397;
	public static final int sleep_timer = 2131296399;
	public static final int repair_video = 2131296398;
	public static final int sleep_counter = 2131296400;
	public static final int item_name = 2131296401;
	public static final int install_flash = 2131296396;
	
    public static final int program_title = 2131296345;
    


    
	public static final int time_left = 2131296346;
    public static final int selector_flaming = 2131296469;
    public static final int wishListView = 2131296465;
    public static final int removeWishListItem = 2131296466;

	/**
	 * download and homeload (entries 237 and 238) are separate from downloadButton and
	 * homeloadButton near the top.
	 */
	public static final int download = 2131296493;
	public static final int homeload = 2131296494;

	/**
	 * recordings_fragment (2131296454) and recording_fragment (2131296285) differ by one letter
	 * but hold unrelated values; video_player and video_fragment are likewise two IDs.
	 */
	public static final int recordings_fragment = 2131296454;
	public static final int video_player = 2131296453;
	
	/**
	 * gallery and the four pilot IDs hold consecutive entries 188 to 192.
	 */
	public static final int gallery = 2131296444;
	public static final int pilot_back = 2131296445;
	public static final int pilot_date = 2131296446;
	public static final int pilot_forward = 2131296447;
	public static final int pilot_object = 2131296448;
	
	/**
	 * The abs__ IDs lie between entries 20 and 56 but not as one block: menu_search, menu_close,
	 * menu_channel_name, the four fragment IDs and coverlay hold entries 26 to 33 among them.
	 */
	public static final int abs__shortcut = 2131296305;
	public static final int abs__home = 2131296276;
	public static final int abs__progress_circular = 2131296280;
	public static final int abs__progress_horizontal = 2131296281;
	public static final int abs__expand_activities_button = 2131296296;
	public static final int abs__list_item = 2131296299;

	public static final int abs__action_bar = 2131296308;
	public static final int abs__up = 2131296277;
	public static final int abs__action_menu_divider = 2131296278;
	public static final int abs__action_menu_presenter = 2131296279;
	public static final int abs__imageButton = 2131296292;
	public static final int abs__split_action_bar = 2131296310;
	public static final int abs__action_bar_container = 2131296307;
	public static final int abs__action_mode_bar = 2131296312;
	public static final int abs__action_mode_bar_stub = 2131296311;
	public static final int abs__action_mode_close_button = 2131296294;
	public static final int abs__activity_chooser_view_content = 2131296295;
	public static final int abs__default_activity_button = 2131296298;
	public static final int abs__image = 2131296297;
	public static final int abs__action_context_bar = 2131296309;
	public static final int abs__action_bar_title = 2131296290;
	public static final int abs__action_bar_subtitle = 2131296291;
	public static final int abs__textButton = 2131296293;

	public static final int abs__checkbox = 2131296304;

	public static final int abs__content = 2131296303;
	public static final int abs__radio = 2131296306;
	public static final int abs__title = 2131296301;
	public static final int abs__titleDivider = 2131296302;
	public static final int abs__icon = 2131296300;

	/**
	 * This closing block mostly fills gaps left above. showHome is entry 15, between useLogo and
	 * homeAsUp; counter is entry 139, just below install_flash; and row_container is entry 100,
	 * just below row_cancel.
	 */
	public static final int ad_block_timer = 2131296393;
	public static final int bottom_line = 2131296450;
	public static final int closeWishlist = 2131296467;
	public static final int counter = 2131296395;
	public static final int divider = 2131296457;
	public static final int format = 2131296371;
	public static final int groupID = 2131296331;
	public static final int installFlash = 2131296378;
	public static final int labelProgramImage = 2131296338;
	public static final int menu_chat = 2131296492;
	public static final int minutes_picker = 2131296428;
	/**
	 * overlay_chat_connect (2131296390) and overlay_chat_connect_button (2131296391) are separate
	 * IDs from chat_connect (2131296388) near the top.
	 */
	public static final int overlay_chat_connect = 2131296390;
	public static final int overlay_chat_connect_button = 2131296391;
	public static final int product_list = 2131296320;
	public static final int programTitle = 2131296333;
	public static final int row_container = 2131296356;
	public static final int row_progress = 2131296359;
	public static final int selector_overlay = 2131296471;
	public static final int showHome = 2131296271;
	public static final int text = 2131296394;
	public static final int textview = 2131296369;
	public static final int topic_content = 2131296368;
	public static final int topic_list = 2131296367;
	public static final int video_container = 2131296392;
	public static final int viewersBox = 2131296341;
	public static final int warning_more_information = 2131296459;
	public static final int wishlist = 2131296456;
	public static final int wishlistHolder = 2131296455;

}
