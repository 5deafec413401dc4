/*
 * Holds a flat table of named int constants, one per identifier name, so the browser module's code
 * can refer to each id by name instead of by a literal number. There are no methods and no mutable
 * state. Each field is public, static and final, and is set from an int literal, which makes it a
 * compile-time constant that javac copies into every class that reads it. The fields are declared
 * in character-code order of their names, and their values rise strictly in that same order, so no
 * two constants share a value.
 */
package com.module.browsermodule;

/**
 * The class is final, so it cannot be subclassed, and it has no instance members. An object made
 * through the implicit public constructor therefore carries nothing, and all access goes through
 * the class name. The dollar sign is part of the identifier, so references spell it as R$id, for
 * example R$id.browse_webview.
 */
public final class R$id {
    /**
     * Because each field is a constant variable, reading R$id.ALT in another class does not
     * trigger initialization of this class. The literal is embedded in the caller at compile time.
     * If a value here changes, a class compiled earlier keeps the old number until it is
     * recompiled.
     */
    public static final int ALT = 2131296256;
    /**
     * Names starting with an uppercase letter come before all lowercase names because the ordering
     * compares character codes. 'B' is 66 and 'a' is 97, so BaseQuickAdapter_databinding_support
     * (2131296257) sits well ahead of accessibility_action_clickable_span (2131296279).
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296257;
    public static final int BaseQuickAdapter_dragging_support = 2131296258;
    public static final int BaseQuickAdapter_swiping_support = 2131296259;
    public static final int BaseQuickAdapter_viewholder_support = 2131296260;
    /**
     * Values are not consecutive. CTRL is 2131296261 and FUNCTION is 2131296264, so arithmetic
     * such as CTRL + 1 produces a number that no constant in this class names. Code must look up
     * each id by its own field.
     */
    public static final int CTRL = 2131296261;
    public static final int FUNCTION = 2131296264;
    public static final int META = 2131296266;
    public static final int SHIFT = 2131296270;
    public static final int SYM = 2131296271;
    /**
     * SearchResultView follows SYM because the second characters compare as 'Y' (89) against 'e'
     * (101). The values follow that order too: SYM is 2131296271 and SearchResultView is
     * 2131296273.
     */
    public static final int SearchResultView = 2131296273;
    public static final int accessibility_action_clickable_span = 2131296279;
    /**
     * The 32 accessibility_custom_action_* constants occupy the unbroken run 2131296280 to
     * 2131296311, but in string order. Suffix _10 follows _1, and _2 only comes after _19. As a
     * result, _2 is 2131296292, twelve above _0 rather than two. The numeric suffix must not be
     * used as an offset from accessibility_custom_action_0.
     */
    public static final int accessibility_custom_action_0 = 2131296280;
    public static final int accessibility_custom_action_1 = 2131296281;
    public static final int accessibility_custom_action_10 = 2131296282;
    public static final int accessibility_custom_action_11 = 2131296283;
    public static final int accessibility_custom_action_12 = 2131296284;
    public static final int accessibility_custom_action_13 = 2131296285;
    public static final int accessibility_custom_action_14 = 2131296286;
    public static final int accessibility_custom_action_15 = 2131296287;
    public static final int accessibility_custom_action_16 = 2131296288;
    public static final int accessibility_custom_action_17 = 2131296289;
    public static final int accessibility_custom_action_18 = 2131296290;
    public static final int accessibility_custom_action_19 = 2131296291;
    public static final int accessibility_custom_action_2 = 2131296292;
    public static final int accessibility_custom_action_20 = 2131296293;
    public static final int accessibility_custom_action_21 = 2131296294;
    public static final int accessibility_custom_action_22 = 2131296295;
    public static final int accessibility_custom_action_23 = 2131296296;
    public static final int accessibility_custom_action_24 = 2131296297;
    public static final int accessibility_custom_action_25 = 2131296298;
    public static final int accessibility_custom_action_26 = 2131296299;
    public static final int accessibility_custom_action_27 = 2131296300;
    public static final int accessibility_custom_action_28 = 2131296301;
    public static final int accessibility_custom_action_29 = 2131296302;
    public static final int accessibility_custom_action_3 = 2131296303;
    public static final int accessibility_custom_action_30 = 2131296304;
    public static final int accessibility_custom_action_31 = 2131296305;
    public static final int accessibility_custom_action_4 = 2131296306;
    public static final int accessibility_custom_action_5 = 2131296307;
    public static final int accessibility_custom_action_6 = 2131296308;
    public static final int accessibility_custom_action_7 = 2131296309;
    public static final int accessibility_custom_action_8 = 2131296310;
    public static final int accessibility_custom_action_9 = 2131296311;
    /**
     * Since all values are distinct constant expressions, any set of these fields can serve
     * together as case labels in one switch statement without a duplicate-label compile error.
     */
    public static final int action0 = 2131296312;
    public static final int action_bar = 2131296313;
    public static final int action_bar_activity_content = 2131296314;
    public static final int action_bar_container = 2131296315;
    public static final int action_bar_root = 2131296316;
    public static final int action_bar_spinner = 2131296317;
    public static final int action_bar_subtitle = 2131296318;
    public static final int action_bar_title = 2131296319;
    public static final int action_container = 2131296320;
    public static final int action_context_bar = 2131296321;
    public static final int action_divider = 2131296322;
    public static final int action_image = 2131296323;
    public static final int action_menu_divider = 2131296324;
    public static final int action_menu_presenter = 2131296325;
    public static final int action_mode_bar = 2131296326;
    public static final int action_mode_bar_stub = 2131296327;
    public static final int action_mode_close_button = 2131296328;
    public static final int action_text = 2131296329;
    public static final int actions = 2131296330;
    public static final int activity_chooser_view_content = 2131296331;
    /**
     * The ad_* run is not contiguous. ad_headline is 2131296339 and ad_media is 2131296341, so
     * even inside one name prefix, neighbouring constants can differ by more than one.
     */
    public static final int ad_advertiser = 2131296332;
    public static final int ad_app_icon = 2131296333;
    public static final int ad_body = 2131296334;
    public static final int ad_call_to_action = 2131296335;
    public static final int ad_close = 2131296336;
    public static final int ad_container = 2131296337;
    public static final int ad_end_layout = 2131296338;
    public static final int ad_headline = 2131296339;
    public static final int ad_media = 2131296341;
    public static final int ad_native_action_tv = 2131296342;
    public static final int ad_native_desc_tv = 2131296343;
    public static final int ad_native_icon_img = 2131296344;
    public static final int ad_native_icon_img_container = 2131296345;
    public static final int ad_native_title_tv = 2131296346;
    public static final int ad_price = 2131296347;
    public static final int ad_stars = 2131296348;
    public static final int ad_store = 2131296349;
    public static final int add = 2131296350;
    public static final int alertTitle = 2131296356;
    public static final int alpha = 2131296359;
    public static final int always = 2131296360;
    public static final int async = 2131296361;
    public static final int auto = 2131296362;
    public static final int automatic = 2131296363;
    public static final int banner_indicatorId = 2131296368;
    public static final int base_container = 2131296370;
    public static final int base_tool_bar = 2131296371;
    public static final int beginning = 2131296384;
    public static final int blocking = 2131296395;
    /**
     * Names are used exactly as declared. A caller must match the spelling of each field,
     * including its underscores and suffixes such as _llyt or _flyt, since no alias constants
     * exist in this class.
     */
    public static final int bookmarks_cancle_llyt = 2131296396;
    public static final int bookmarks_container_llyt = 2131296397;
    public static final int bookmarks_delete_llyt = 2131296398;
    public static final int bookmarks_edit_img = 2131296399;
    public static final int bookmarks_edit_text = 2131296400;
    public static final int bookmarks_flyt = 2131296401;
    public static final int bottom = 2131296402;
    /**
     * All browse_* names sort ahead of all browser_* names because at the seventh character '_'
     * (95) precedes 'r' (114). The browse_ block therefore ends at browse_webview (2131296424)
     * just before browser_actions_header_text (2131296425).
     */
    public static final int browse_add_bookmarks_img = 2131296410;
    public static final int browse_add_bookmarks_llyt = 2131296411;
    public static final int browse_back_img = 2131296412;
    public static final int browse_back_llyt = 2131296413;
    public static final int browse_clean_llyt = 2131296414;
    public static final int browse_forward_img = 2131296415;
    public static final int browse_forward_llyt = 2131296416;
    public static final int browse_home_llyt = 2131296417;
    public static final int browse_menu_add_shortcut_llyt = 2131296418;
    public static final int browse_menu_add_shortcut_red_view = 2131296419;
    public static final int browse_menu_auto_switch_tv = 2131296420;
    public static final int browse_menu_bookmarks_llyt = 2131296421;
    public static final int browse_menu_open_notify_llyt = 2131296422;
    public static final int browse_toolbar_back_flyt = 2131296423;
    public static final int browse_webview = 2131296424;
    public static final int browser_actions_header_text = 2131296425;
    public static final int browser_actions_menu_item_icon = 2131296426;
    public static final int browser_actions_menu_item_text = 2131296427;
    public static final int browser_actions_menu_items = 2131296428;
    public static final int browser_actions_menu_view = 2131296429;
    public static final int browser_bookmarks_checkbox = 2131296430;
    public static final int browser_bookmarks_img = 2131296431;
    public static final int browser_bookmarks_no_item_textview = 2131296432;
    public static final int browser_bookmarks_recyview = 2131296433;
    public static final int browser_bookmarks_rlyt = 2131296434;
    public static final int browser_bookmarks_title_textView = 2131296435;
    public static final int browser_bookmarks_url_textView = 2131296436;
    public static final int browser_clean_icon = 2131296437;
    public static final int browser_finish_fragment = 2131296438;
    public static final int browser_history_clean_ll = 2131296439;
    public static final int browser_icon_img = 2131296440;
    /**
     * browser_progress_bar and the other browser_* fields are plain ints with no type information.
     * Nothing in this class ties an id to the kind of view or object it is meant for, so a
     * mismatch shows up only where the id is looked up, not when it is compiled.
     */
    public static final int browser_progress_bar = 2131296441;
    public static final int browser_safe_banner_recycle = 2131296442;
    public static final int browser_safe_grid_icon_img = 2131296443;
    public static final int browser_safe_grid_icon_layout = 2131296444;
    public static final int browser_safe_grid_title_tv = 2131296445;
    public static final int browser_safe_header_banner = 2131296446;
    public static final int browser_safe_header_recycle = 2131296447;
    public static final int browser_safe_hot_word_icon_img = 2131296448;
    public static final int browser_safe_hot_word_layout = 2131296449;
    public static final int browser_safe_hot_word_title_tv = 2131296450;
    public static final int browser_safe_layout = 2131296451;
    public static final int browser_safe_linear_divide_view = 2131296452;
    public static final int browser_safe_linear_icon_img = 2131296453;
    public static final int browser_safe_linear_radiobtn = 2131296454;
    public static final int browser_safe_linear_title_tv = 2131296455;
    public static final int browser_safe_search_bar_layout = 2131296456;
    public static final int browser_safe_search_clear_img = 2131296457;
    public static final int browser_safe_search_clear_layout = 2131296458;
    public static final int browser_safe_search_content_layout = 2131296459;
    public static final int browser_safe_search_etv = 2131296460;
    public static final int browser_safe_search_icon_img = 2131296461;
    public static final int browser_safe_search_icon_layout = 2131296462;
    public static final int browser_safe_search_layout = 2131296463;
    public static final int browser_safe_search_line_view = 2131296464;
    public static final int browser_safe_search_touch_layout = 2131296465;
    public static final int browser_safe_search_tv = 2131296466;
    public static final int browser_safe_setting_search_recycle = 2131296467;
    public static final int browser_safe_sticky_layout = 2131296468;
    public static final int browser_scan_line_img = 2131296469;
    public static final int browser_scan_result_content_tv = 2131296470;
    public static final int browser_scan_result_icon_img = 2131296471;
    public static final int browser_scan_result_layout = 2131296472;
    public static final int browser_scan_result_title_tv = 2131296473;
    public static final int browser_search_close_img = 2131296474;
    public static final int browser_search_layout = 2131296475;
    public static final int browser_search_refresh_img = 2131296476;
    public static final int browser_search_setting_llyt = 2131296477;
    public static final int browser_url_editView = 2131296478;
    public static final int browser_web = 2131296479;
    /**
     * btnDelete (2131296481) comes before btn_cancel (2131296484) because 'D' (68) sorts ahead of
     * '_' (95). The order is case-sensitive, not dictionary order.
     */
    public static final int btnDelete = 2131296481;
    public static final int btn_cancel = 2131296484;
    public static final int btn_confirm = 2131296486;
    public static final int buttonPanel = 2131296488;
    public static final int cancel_action = 2131296494;
    public static final int center = 2131296496;
    public static final int center_view = 2131296500;
    public static final int checkbox = 2131296503;
    public static final int checked = 2131296508;
    public static final int chronometer = 2131296509;
    public static final int collapseActionView = 2131296534;
    public static final int common_activity_layout = 2131296535;
    public static final int common_content_layout = 2131296539;
    public static final int common_header = 2131296540;
    public static final int common_title_shadow_view = 2131296551;
    public static final int common_toolbar = 2131296552;
    public static final int container = 2131296556;
    public static final int content = 2131296564;
    public static final int contentPanel = 2131296565;
    public static final int coordinator = 2131296567;
    public static final int custom = 2131296574;
    public static final int customPanel = 2131296575;
    public static final int decor_content_parent = 2131296576;
    public static final int defaultEffect = 2131296577;
    public static final int default_activity_button = 2131296578;
    public static final int design_bottom_sheet = 2131296581;
    public static final int design_menu_item_action_area = 2131296582;
    public static final int design_menu_item_action_area_stub = 2131296583;
    public static final int design_menu_item_text = 2131296584;
    public static final int design_navigation_view = 2131296585;
    public static final int dialog_button = 2131296587;
    public static final int dialog_finish = 2131296588;
    public static final int disableHome = 2131296591;
    public static final int edit_query = 2131296598;
    public static final int edit_title = 2131296599;
    public static final int edit_url = 2131296600;
    /**
     * A name that is a prefix of another sorts first. end (2131296601) precedes end_icon
     * (2131296608), and the same rule places fixed before fixed_height and search before
     * search_badge.
     */
    public static final int end = 2131296601;
    public static final int end_icon = 2131296608;
    public static final int end_padder = 2131296609;
    public static final int end_title = 2131296611;
    public static final int end_top = 2131296612;
    public static final int end_view = 2131296614;
    /**
     * The 21 exo_* constants happen to form the unbroken range 2131296618 to 2131296638. That
     * contiguity is a property of the current values only, and code that reads them should still
     * name each field.
     */
    public static final int exo_artwork = 2131296618;
    public static final int exo_buffering = 2131296619;
    public static final int exo_content_frame = 2131296620;
    public static final int exo_controller = 2131296621;
    public static final int exo_controller_placeholder = 2131296622;
    public static final int exo_duration = 2131296623;
    public static final int exo_error_message = 2131296624;
    public static final int exo_ffwd = 2131296625;
    public static final int exo_next = 2131296626;
    public static final int exo_overlay = 2131296627;
    public static final int exo_pause = 2131296628;
    public static final int exo_play = 2131296629;
    public static final int exo_position = 2131296630;
    public static final int exo_prev = 2131296631;
    public static final int exo_progress = 2131296632;
    public static final int exo_repeat_toggle = 2131296633;
    public static final int exo_rew = 2131296634;
    public static final int exo_shuffle = 2131296635;
    public static final int exo_shutter = 2131296636;
    public static final int exo_subtitles = 2131296637;
    public static final int exo_track_selection_view = 2131296638;
    public static final int expand_activities_button = 2131296639;
    public static final int expanded_menu = 2131296640;
    public static final int feed_btn = 2131296641;
    public static final int feed_close = 2131296642;
    public static final int feed_convert_container = 2131296643;
    public static final int feed_convert_im = 2131296644;
    public static final int feed_desc = 2131296645;
    public static final int feed_icon = 2131296646;
    public static final int feed_inner_blue_bc = 2131296647;
    public static final int feed_title = 2131296648;
    public static final int fill = 2131296649;
    public static final int filled = 2131296652;
    public static final int finish_img = 2131296653;
    public static final int fit = 2131296654;
    public static final int fixed = 2131296655;
    public static final int fixed_height = 2131296661;
    public static final int fixed_width = 2131296662;
    public static final int fl_adplaceholder = 2131296663;
    public static final int fm_bookmarks = 2131296664;
    public static final int fm_browse_search = 2131296665;
    public static final int fm_history_clean = 2131296666;
    public static final int forever = 2131296671;
    public static final int ghost_view = 2131296674;
    public static final int glide_custom_view_target_tag = 2131296675;
    public static final int gone = 2131296676;
    public static final int group_clear = 2131296677;
    public static final int group_divider = 2131296678;
    /**
     * guide_* ordering follows the spelled words, not the numbers they spell. guide_one is
     * 2131296682, guide_three is 2131296683 and guide_two is 2131296684, so comparing these values
     * says nothing about the word order one-two-three-four.
     */
    public static final int guide_four = 2131296680;
    public static final int guide_one = 2131296682;
    public static final int guide_three = 2131296683;
    public static final int guide_two = 2131296684;
    public static final int hardware = 2131296686;
    public static final int home = 2131296687;
    public static final int homeAsUp = 2131296688;
    public static final int hot_desc = 2131296693;
    public static final int hot_ed = 2131296694;
    public static final int hot_word = 2131296695;
    public static final int hot_words = 2131296696;
    public static final int hot_words_search = 2131296697;
    public static final int icon = 2131296698;
    public static final int icon_container = 2131296699;
    public static final int icon_group = 2131296700;
    public static final int icon_security = 2131296701;
    public static final int ifRoom = 2131296702;
    public static final int image = 2131296703;
    public static final int imageView = 2131296704;
    /**
     * Mixed-case names sort by their uppercase letters first. imgBgRain and imgImg (2131296711,
     * 2131296712) precede img_bg (2131296713) because 'B' (66) and 'I' (73) are below '_' (95).
     */
    public static final int imgBgRain = 2131296711;
    public static final int imgImg = 2131296712;
    public static final int img_bg = 2131296713;
    public static final int img_bottom1 = 2131296716;
    public static final int img_bottom2 = 2131296717;
    public static final int img_end_center = 2131296719;
    public static final int img_logo = 2131296721;
    public static final int img_rate = 2131296722;
    public static final int img_small = 2131296723;
    public static final int info = 2131296725;
    public static final int invisible = 2131296735;
    public static final int italic = 2131296736;
    public static final int item_touch_helper_previous_elevation = 2131296749;
    public static final int labeled = 2131296751;
    public static final int largeLabel = 2131296754;
    public static final int left = 2131296765;
    /**
     * line1 and line3 hold adjacent values, 2131296769 and 2131296770. A digit inside a name does
     * not predict how far apart two values are.
     */
    public static final int line1 = 2131296769;
    public static final int line3 = 2131296770;
    public static final int line_middle = 2131296771;
    public static final int listMode = 2131296772;
    public static final int listView = 2131296773;
    public static final int list_item = 2131296774;
    public static final int load_more_load_end_view = 2131296775;
    public static final int load_more_load_fail_view = 2131296776;
    public static final int load_more_loading_view = 2131296777;
    public static final int loading_progress = 2131296778;
    public static final int loading_text = 2131296779;
    public static final int lottie_layer_name = 2131296783;
    public static final int masked = 2131296793;
    public static final int media_actions = 2131296795;
    public static final int message = 2131296800;
    public static final int middle = 2131296801;
    public static final int mini = 2131296802;
    public static final int mtrl_child_content_container = 2131296813;
    public static final int mtrl_internal_children_alpha_tag = 2131296814;
    public static final int multiply = 2131296815;
    public static final int native_action = 2131296822;
    public static final int native_content = 2131296824;
    public static final int native_content_container = 2131296825;
    public static final int native_content_img = 2131296826;
    public static final int native_desc = 2131296827;
    public static final int native_face_media = 2131296828;
    public static final int native_icon = 2131296829;
    public static final int native_icon_container = 2131296830;
    public static final int native_icon_fb = 2131296831;
    public static final int native_special_ad = 2131296832;
    public static final int native_special_ad_im = 2131296833;
    public static final int native_title = 2131296834;
    public static final int navigation_header_container = 2131296835;
    public static final int nest_bottom = 2131296836;
    public static final int network_no_info_layout = 2131296837;
    public static final int never = 2131296838;
    public static final int none = 2131296839;
    public static final int normal = 2131296840;
    public static final int notification_background = 2131296841;
    public static final int notification_main_column = 2131296842;
    public static final int notification_main_column_container = 2131296843;
    /**
     * off (2131296889) is 46 above notification_main_column_container (2131296843). Across the
     * class, 544 names cover a span of 985 values, from ALT at 2131296256 to zoom at 2131297240. A
     * table indexed by value minus ALT would need 985 slots, and 441 of them would stay empty.
     */
    public static final int off = 2131296889;
    public static final int on = 2131296891;
    public static final int outline = 2131296903;
    public static final int packed = 2131296904;
    public static final int parallax = 2131296905;
    public static final int parent = 2131296906;
    public static final int parentPanel = 2131296907;
    public static final int parent_matrix = 2131296908;
    public static final int percent = 2131296909;
    public static final int pin = 2131296921;
    public static final int progressBar = 2131296929;
    public static final int progress_circular = 2131296930;
    public static final int progress_horizontal = 2131296931;
    /**
     * The qury_card_* group is the largest single prefix here, running from qury_card_ad_action
     * (2131296932) to qury_card_wiki_title (2131297007). Names are kept as declared and sorted by
     * character code like the rest.
     */
    public static final int qury_card_ad_action = 2131296932;
    public static final int qury_card_ad_app_action = 2131296933;
    public static final int qury_card_ad_app_description = 2131296934;
    public static final int qury_card_ad_app_icon = 2131296935;
    public static final int qury_card_ad_app_large = 2131296936;
    public static final int qury_card_ad_app_rating = 2131296937;
    public static final int qury_card_ad_app_root = 2131296938;
    public static final int qury_card_ad_app_title = 2131296939;
    public static final int qury_card_ad_content = 2131296940;
    public static final int qury_card_ad_description = 2131296941;
    public static final int qury_card_ad_direct_action = 2131296942;
    public static final int qury_card_ad_direct_divide = 2131296943;
    public static final int qury_card_ad_direct_root = 2131296944;
    public static final int qury_card_ad_direct_source = 2131296945;
    public static final int qury_card_ad_direct_title = 2131296946;
    public static final int qury_card_ad_divide = 2131296947;
    public static final int qury_card_ad_icon = 2131296948;
    /**
     * Two-digit suffixes break numeric order. qury_card_ad_tiles_item1 is 2131296949, item10 is
     * 2131296950 and item2 is 2131296951, so item10 sits between item1 and item2. Code that walks
     * tiles one to ten must list the fields explicitly instead of adding an index to item1.
     */
    public static final int qury_card_ad_tiles_item1 = 2131296949;
    public static final int qury_card_ad_tiles_item10 = 2131296950;
    public static final int qury_card_ad_tiles_item2 = 2131296951;
    public static final int qury_card_ad_tiles_item3 = 2131296952;
    public static final int qury_card_ad_tiles_item4 = 2131296953;
    public static final int qury_card_ad_tiles_item5 = 2131296954;
    public static final int qury_card_ad_tiles_item6 = 2131296955;
    public static final int qury_card_ad_tiles_item7 = 2131296956;
    public static final int qury_card_ad_tiles_item8 = 2131296957;
    public static final int qury_card_ad_tiles_item9 = 2131296958;
    public static final int qury_card_ad_tiles_item_icon = 2131296959;
    public static final int qury_card_ad_tiles_item_title = 2131296960;
    public static final int qury_card_ad_tiles_line1 = 2131296961;
    public static final int qury_card_ad_tiles_line2 = 2131296962;
    public static final int qury_card_ad_tiles_root = 2131296963;
    public static final int qury_card_ad_title = 2131296964;
    public static final int qury_card_ad_web_divide = 2131296965;
    public static final int qury_card_ad_web_large = 2131296966;
    public static final int qury_card_ad_web_root = 2131296967;
    public static final int qury_card_ad_web_source = 2131296968;
    public static final int qury_card_ad_web_top = 2131296969;
    public static final int qury_card_app_action = 2131296970;
    public static final int qury_card_app_content = 2131296971;
    public static final int qury_card_app_description = 2131296972;
    public static final int qury_card_app_divide = 2131296973;
    public static final int qury_card_app_icon = 2131296974;
    public static final int qury_card_app_item_icon = 2131296975;
    public static final int qury_card_app_item_title = 2131296976;
    public static final int qury_card_app_one_root = 2131296977;
    public static final int qury_card_app_one_top = 2131296978;
    public static final int qury_card_app_three_bottom = 2131296979;
    public static final int qury_card_app_three_divide = 2131296980;
    /**
     * Here the single-digit suffixes do line up. qury_card_app_three_item1 to item4 hold
     * 2131296981 to 2131296984 in order, because no two-digit suffix interrupts the run.
     */
    public static final int qury_card_app_three_item1 = 2131296981;
    public static final int qury_card_app_three_item2 = 2131296982;
    public static final int qury_card_app_three_item3 = 2131296983;
    public static final int qury_card_app_three_item4 = 2131296984;
    public static final int qury_card_app_three_root = 2131296985;
    public static final int qury_card_app_three_top = 2131296986;
    public static final int qury_card_app_title = 2131296987;
    public static final int qury_card_app_two_item1 = 2131296988;
    public static final int qury_card_app_two_item2 = 2131296989;
    public static final int qury_card_app_two_root = 2131296990;
    public static final int qury_card_news_bottom = 2131296991;
    /**
     * qury_card_news_item1 to item4 likewise run consecutively from 2131296992 to 2131296995.
     * Their neighbours qury_card_news_item_divide, _icon and _title follow, since '_' (95) sorts
     * above the digits (48 to 57).
     */
    public static final int qury_card_news_item1 = 2131296992;
    public static final int qury_card_news_item2 = 2131296993;
    public static final int qury_card_news_item3 = 2131296994;
    public static final int qury_card_news_item4 = 2131296995;
    public static final int qury_card_news_item_divide = 2131296996;
    public static final int qury_card_news_item_icon = 2131296997;
    public static final int qury_card_news_item_title = 2131296998;
    public static final int qury_card_news_root = 2131296999;
    public static final int qury_card_news_top = 2131297000;
    public static final int qury_card_wiki_action = 2131297001;
    public static final int qury_card_wiki_content = 2131297002;
    public static final int qury_card_wiki_description = 2131297003;
    public static final int qury_card_wiki_divide = 2131297004;
    public static final int qury_card_wiki_icon = 2131297005;
    public static final int qury_card_wiki_root = 2131297006;
    public static final int qury_card_wiki_title = 2131297007;
    public static final int qury_iv_left = 2131297008;
    public static final int qury_rl_left = 2131297009;
    public static final int qury_rl_right = 2131297010;
    public static final int qury_tv_center = 2131297011;
    public static final int qury_tv_right = 2131297012;
    public static final int qury_web_process = 2131297013;
    public static final int qury_web_title = 2131297014;
    public static final int qury_web_view = 2131297015;
    public static final int radio = 2131297016;
    public static final int rate_dialog_content = 2131297017;
    public static final int rate_dialog_yes = 2131297018;
    public static final int ratingbar_app = 2131297019;
    public static final int reminder_content_ll = 2131297023;
    public static final int restart = 2131297024;
    public static final int result_desc = 2131297025;
    public static final int result_org_desc = 2131297027;
    public static final int result_org_title = 2131297028;
    public static final int result_title = 2131297029;
    public static final int reverse = 2131297030;
    public static final int right = 2131297031;
    public static final int rightView = 2131297035;
    public static final int right_icon = 2131297036;
    public static final int right_side = 2131297037;
    public static final int ripple_view = 2131297038;
    public static final int root = 2131297039;
    public static final int save_image_matrix = 2131297052;
    public static final int save_non_transition_alpha = 2131297053;
    public static final int save_scale_type = 2131297054;
    public static final int screen = 2131297055;
    /**
     * scrollIndicatorDown (2131297057) precedes scrollIndicatorUp (2131297058) by plain character
     * order of 'D' and 'U'. scrollView then follows at 2131297059, ahead of scrollable, because
     * 'V' (86) is below 'a' (97).
     */
    public static final int scrollIndicatorDown = 2131297057;
    public static final int scrollIndicatorUp = 2131297058;
    public static final int scrollView = 2131297059;
    public static final int scrollable = 2131297060;
    public static final int search_badge = 2131297061;
    public static final int search_bar = 2131297062;
    public static final int search_button = 2131297063;
    public static final int search_close_btn = 2131297064;
    public static final int search_edit_frame = 2131297065;
    public static final int search_go_btn = 2131297066;
    public static final int search_mag_icon = 2131297067;
    public static final int search_plate = 2131297068;
    public static final int search_src_text = 2131297069;
    public static final int search_voice_btn = 2131297070;
    public static final int select_dialog_listview = 2131297071;
    public static final int selected = 2131297072;
    public static final int shortcut = 2131297079;
    public static final int showCustom = 2131297080;
    public static final int showHome = 2131297081;
    public static final int showTitle = 2131297082;
    public static final int smallLabel = 2131297083;
    public static final int snackbar_action = 2131297084;
    public static final int snackbar_text = 2131297085;
    public static final int software = 2131297088;
    public static final int spacer = 2131297089;
    public static final int spec = 2131297090;
    public static final int spec_im = 2131297091;
    public static final int spherical_view = 2131297092;
    public static final int split_action_bar = 2131297093;
    public static final int spread = 2131297094;
    public static final int spread_inside = 2131297095;
    public static final int src_atop = 2131297097;
    public static final int src_in = 2131297098;
    public static final int src_over = 2131297099;
    public static final int standard = 2131297100;
    public static final int start = 2131297101;
    public static final int status_bar_latest_event_content = 2131297102;
    public static final int stretch = 2131297105;
    public static final int submenuarrow = 2131297106;
    public static final int submit_area = 2131297107;
    public static final int surface_view = 2131297108;
    public static final int tabMode = 2131297109;
    /**
     * The eight tag_* constants form the unbroken run 2131297110 to 2131297117. Like every field
     * here, each is only a number, and its role is set entirely by the code that passes it.
     */
    public static final int tag_accessibility_actions = 2131297110;
    public static final int tag_accessibility_clickable_spans = 2131297111;
    public static final int tag_accessibility_heading = 2131297112;
    public static final int tag_accessibility_pane_title = 2131297113;
    public static final int tag_screen_reader_focusable = 2131297114;
    public static final int tag_transition_group = 2131297115;
    public static final int tag_unhandled_key_event_manager = 2131297116;
    public static final int tag_unhandled_key_listeners = 2131297117;
    /**
     * text2 (2131297119) sorts before textSpacerNoButtons (2131297124) because '2' (50) is below
     * 'S' (83). textText (2131297129) then precedes text_container (2131297141).
     */
    public static final int text = 2131297118;
    public static final int text2 = 2131297119;
    public static final int textSpacerNoButtons = 2131297124;
    public static final int textSpacerNoTitle = 2131297125;
    public static final int textText = 2131297129;
    public static final int text_container = 2131297141;
    public static final int text_input_password_toggle = 2131297143;
    public static final int text_title = 2131297150;
    /**
     * textinput_counter (2131297152) comes after text_title (2131297150) because, at the fifth
     * character, '_' (95) is below 'i' (105). Underscored and run-together names with the same
     * stem therefore interleave in this way.
     */
    public static final int textinput_counter = 2131297152;
    public static final int textinput_error = 2131297153;
    public static final int textinput_helper_text = 2131297154;
    public static final int texture_view = 2131297155;
    public static final int time = 2131297156;
    public static final int title = 2131297157;
    public static final int titleDividerNoCustom = 2131297158;
    public static final int title_template = 2131297159;
    /**
     * toolbar (2131297167) and toolbar_llyt (2131297168) are adjacent values even though their
     * names differ only by a suffix. Related-looking names get unrelated ids unless they happen to
     * sort next to each other.
     */
    public static final int toolbar = 2131297167;
    public static final int toolbar_llyt = 2131297168;
    public static final int top = 2131297169;
    public static final int topPanel = 2131297170;
    public static final int top_view = 2131297174;
    public static final int touch_outside = 2131297175;
    public static final int transition_current_scene = 2131297176;
    public static final int transition_layout_save = 2131297177;
    public static final int transition_position = 2131297178;
    public static final int transition_scene_layoutid_cache = 2131297179;
    public static final int transition_transform = 2131297180;
    public static final int tv_prompt = 2131297182;
    /**
     * The names unchecked, uniform, unlabeled and up sit in consecutive values 2131297183 to
     * 2131297186. This follows from their sort positions, not from any grouping by meaning.
     */
    public static final int unchecked = 2131297183;
    public static final int uniform = 2131297184;
    public static final int unlabeled = 2131297185;
    public static final int up = 2131297186;
    public static final int useLogo = 2131297192;
    public static final int view_offset_helper = 2131297203;
    public static final int visible = 2131297213;
    public static final int when_playing = 2131297214;
    public static final int withText = 2131297237;
    public static final int wrap = 2131297238;
    public static final int wrap_content = 2131297239;
    /**
     * zoom holds the largest value in the class, 2131297240, which is 984 above ALT. Every value
     * lies between these two bounds and is well below Integer.MAX_VALUE (2147483647), so all of
     * them are positive ints and none can overflow when stored or compared.
     */
    public static final int zoom = 2131297240;
}
