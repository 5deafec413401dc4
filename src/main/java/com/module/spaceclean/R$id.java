/*
 * Holds one integer identifier per name, meant for lookups such as View.findViewById and for keys
 * to View.setTag(int, Object). No code runs here. Every member is a public static final int
 * initialised with a literal, so Java treats each one as a constant and copies its value into any
 * class that reads it when that class is compiled. A changed value therefore reaches only callers
 * that are rebuilt. The values rise in the same order as the names sort, with gaps between some
 * neighbours, so callers must name the constant they need rather than work an id out from another
 * one.
 */
package com.module.spaceclean;

/**
 * The class is final and has only static constants, so it is never extended and there is nothing
 * to create; callers read fields as R$id.name. The dollar sign is a legal identifier character in
 * Java, so code that refers to this class must use the name exactly as written. Because the fields
 * are compile-time constants, they can also serve as case labels in a switch over a view's id.
 */
public final class R$id {
    /**
     * Names that start with an uppercase letter come first, because uppercase letters sort before
     * lowercase ones. ALT takes the lowest value in the class, 2131296256, which is why it
     * precedes BaseQuickAdapter_databinding_support even though both begin the list.
     */
    public static final int ALT = 2131296256;
    /**
     * The four BaseQuickAdapter_ entries hold the consecutive values 2131296257 to 2131296260.
     * Apart from their names they are ordinary ids, so the same rules about exact names and no
     * arithmetic apply to them.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296257;
    public static final int BaseQuickAdapter_dragging_support = 2131296258;
    public static final int BaseQuickAdapter_swiping_support = 2131296259;
    public static final int BaseQuickAdapter_viewholder_support = 2131296260;
    /**
     * Gap example: CTRL is 2131296261 but the next name, FUNCTION, is 2131296264. Adding one to
     * CTRL gives 2131296262, which no constant here holds. Code that steps from one id to the next
     * by arithmetic would therefore miss its target.
     */
    public static final int CTRL = 2131296261;
    public static final int FUNCTION = 2131296264;
    public static final int META = 2131296266;
    public static final int SHIFT = 2131296270;
    public static final int SYM = 2131296271;
    /**
     * The custom action entries are numbered by text order, not by the number in the name. _0 is
     * 2131296280, _1 is 2131296281, _10 through _19 fill 2131296282 to 2131296291, and _2 is only
     * 2131296292. For action n, computing 2131296280 + n is wrong. With n = 2 it gives 2131296282,
     * which is the id of _10. Map n to the named constant through a switch or an array instead.
     */
    public static final int accessibility_action_clickable_span = 2131296279;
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
     * action0 is 2131296312, one below action_bar at 2131296313. The digit 0 sorts before the
     * underscore, so action0 comes first even though it looks like the shorter prefix.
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
     * The eighteen ad_ ids run without a break from 2131296332 to 2131296349. One missed layout
     * entry would still leave the rest of this block in the same positions.
     */
    public static final int ad_advertiser = 2131296332;
    public static final int ad_app_icon = 2131296333;
    public static final int ad_body = 2131296334;
    public static final int ad_call_to_action = 2131296335;
    public static final int ad_close = 2131296336;
    public static final int ad_container = 2131296337;
    public static final int ad_end_layout = 2131296338;
    public static final int ad_headline = 2131296339;
    public static final int ad_layout = 2131296340;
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
    public static final int always = 2131296360;
    public static final int async = 2131296361;
    public static final int auto = 2131296362;
    public static final int automatic = 2131296363;
    public static final int base_container = 2131296370;
    public static final int base_tool_bar = 2131296371;
    public static final int beginning = 2131296384;
    public static final int bf_doc_layout = 2131296385;
    public static final int bf_item_layout = 2131296386;
    public static final int bf_iv_isvideo = 2131296387;
    public static final int bf_music_layout = 2131296388;
    public static final int bf_pic_video_layout = 2131296389;
    public static final int bf_useless_layout = 2131296390;
    public static final int big_file_size = 2131296391;
    public static final int big_file_size_unit = 2131296392;
    public static final int bigfile_process = 2131296394;
    public static final int blocking = 2131296395;
    /**
     * From bottom at 2131296402 to browser_actions_header_text at 2131296425 there is a jump of
     * 23. The values stay in name order even across gaps this large.
     */
    public static final int bottom = 2131296402;
    public static final int browser_actions_header_text = 2131296425;
    public static final int browser_actions_menu_item_icon = 2131296426;
    public static final int browser_actions_menu_item_text = 2131296427;
    public static final int browser_actions_menu_items = 2131296428;
    public static final int browser_actions_menu_view = 2131296429;
    public static final int buttonPanel = 2131296488;
    public static final int cache_photo_content = 2131296492;
    public static final int cache_photo_empty_tv = 2131296493;
    public static final int cancel_action = 2131296494;
    public static final int center = 2131296496;
    public static final int centerText = 2131296497;
    public static final int center_view = 2131296500;
    /**
     * checkBox (2131296502) and checkbox (2131296503) are two separate constants with different
     * values. Java names are case-sensitive, and the capital B sorts first. Using one where the
     * other is meant looks up a different view and can come back with nothing.
     */
    public static final int checkBox = 2131296502;
    public static final int checkbox = 2131296503;
    public static final int checked = 2131296508;
    public static final int chronometer = 2131296509;
    public static final int collapseActionView = 2131296534;
    public static final int common_toolbar = 2131296552;
    public static final int container = 2131296556;
    public static final int content = 2131296564;
    public static final int contentPanel = 2131296565;
    public static final int coordinator = 2131296567;
    public static final int custom = 2131296574;
    public static final int customPanel = 2131296575;
    public static final int decor_content_parent = 2131296576;
    public static final int default_activity_button = 2131296578;
    public static final int design_bottom_sheet = 2131296581;
    public static final int design_menu_item_action_area = 2131296582;
    public static final int design_menu_item_action_area_stub = 2131296583;
    public static final int design_menu_item_text = 2131296584;
    public static final int design_navigation_view = 2131296585;
    public static final int dialog_button = 2131296587;
    public static final int dialog_finish = 2131296588;
    public static final int disableHome = 2131296591;
    public static final int doc_icon = 2131296592;
    public static final int doc_size = 2131296593;
    public static final int doc_subtitle = 2131296594;
    public static final int doc_title = 2131296595;
    public static final int doc_turn = 2131296596;
    public static final int edit_query = 2131296598;
    public static final int end = 2131296601;
    public static final int end_icon = 2131296608;
    public static final int end_padder = 2131296609;
    public static final int end_title = 2131296611;
    public static final int end_top = 2131296612;
    public static final int end_view = 2131296614;
    /**
     * The exo_ ids form one unbroken run of 21 values, from 2131296618 for exo_artwork to
     * 2131296638 for exo_track_selection_view.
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
    public static final int forever = 2131296671;
    public static final int ghost_view = 2131296674;
    public static final int glide_custom_view_target_tag = 2131296675;
    /**
     * gone holds the id 2131296676, not a visibility flag. Passing it to View.setVisibility would
     * hand the view a value that is not one of the platform's visibility constants. The same holds
     * for invisible and visible further down.
     */
    public static final int gone = 2131296676;
    public static final int group_divider = 2131296678;
    /**
     * The guide_ ids follow the spelled-out words in alphabetical order: four, one, three, two.
     * Their values are 2131296680, 2131296682, 2131296683 and 2131296684, with a gap after four.
     * Code that walks these in step order has to list the four constants by name.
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
    public static final int icon = 2131296698;
    public static final int icon_container = 2131296699;
    public static final int icon_group = 2131296700;
    public static final int ifRoom = 2131296702;
    public static final int image = 2131296703;
    /**
     * imageView, imageView2 and imageView7 are 2131296704, 2131296705 and 2131296706. The digits
     * in the names say nothing about the values, which differ only by one.
     */
    public static final int imageView = 2131296704;
    public static final int imageView2 = 2131296705;
    public static final int imageView7 = 2131296706;
    public static final int imgBgRain = 2131296711;
    public static final int img_end_center = 2131296719;
    public static final int img_rate = 2131296722;
    public static final int img_small = 2131296723;
    public static final int info = 2131296725;
    public static final int invisible = 2131296735;
    public static final int italic = 2131296736;
    public static final int item_bf_filesize = 2131296741;
    public static final int item_bf_icon = 2131296742;
    public static final int item_bf_subtitle = 2131296743;
    public static final int item_bf_title = 2131296744;
    public static final int item_touch_helper_previous_elevation = 2131296749;
    public static final int labeled = 2131296751;
    public static final int largeLabel = 2131296754;
    public static final int left = 2131296765;
    /**
     * line1 is 2131296769 and line3 is 2131296770, next to each other even though the names skip a
     * digit. The values follow only the names present, not any number inside a name.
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
    public static final int music_icon = 2131296816;
    public static final int music_size = 2131296817;
    public static final int music_subtitle = 2131296818;
    public static final int music_title = 2131296819;
    public static final int music_turn = 2131296820;
    public static final int myProcess = 2131296821;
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
    public static final int never = 2131296838;
    public static final int none = 2131296839;
    public static final int normal = 2131296840;
    public static final int notification_background = 2131296841;
    public static final int notification_main_column = 2131296842;
    public static final int notification_main_column_container = 2131296843;
    /**
     * off is 2131296889 and on is 2131296891. These are ids only, so their values say nothing
     * about any on or off state.
     */
    public static final int off = 2131296889;
    public static final int on = 2131296891;
    public static final int other_size = 2131296902;
    public static final int outline = 2131296903;
    public static final int packed = 2131296904;
    public static final int parallax = 2131296905;
    public static final int parent = 2131296906;
    public static final int parentPanel = 2131296907;
    public static final int parent_matrix = 2131296908;
    public static final int percent = 2131296909;
    public static final int pic_cache_selectall = 2131296915;
    public static final int pic_vdeo_size = 2131296916;
    public static final int picture_cache_btn = 2131296917;
    public static final int picture_cache_recycler = 2131296918;
    public static final int picture_check_all = 2131296919;
    public static final int picture_check_all_layer = 2131296920;
    public static final int pin = 2131296921;
    public static final int progressBar = 2131296929;
    public static final int progress_circular = 2131296930;
    public static final int progress_horizontal = 2131296931;
    /**
     * radio, at 2131297016, is 85 above progress_horizontal, at 2131296931. It is the largest gap
     * in the class, and it still keeps the ascending name order.
     */
    public static final int radio = 2131297016;
    public static final int rate_dialog_content = 2131297017;
    public static final int rate_dialog_yes = 2131297018;
    public static final int ratingbar_app = 2131297019;
    public static final int remain_size = 2131297022;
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
     * The eight tag_ ids are consecutive, from 2131297110 to 2131297117. Like every value here
     * they are application resource ids, which is the kind of key View.setTag(int, Object)
     * accepts. They do not clash with any other constant in this class.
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
     * text and text2 are adjacent at 2131297118 and 2131297119. textView3, textView6 and textView7
     * are 2131297132, 2131297135 and 2131297136, so again the numbers in the names do not match
     * the gaps between the values.
     */
    public static final int text = 2131297118;
    public static final int text2 = 2131297119;
    public static final int textSpacerNoButtons = 2131297124;
    public static final int textSpacerNoTitle = 2131297125;
    public static final int textView3 = 2131297132;
    public static final int textView6 = 2131297135;
    public static final int textView7 = 2131297136;
    public static final int text_container = 2131297141;
    public static final int text_input_password_toggle = 2131297143;
    public static final int textinput_counter = 2131297152;
    public static final int textinput_error = 2131297153;
    public static final int textinput_helper_text = 2131297154;
    public static final int texture_view = 2131297155;
    public static final int time = 2131297156;
    public static final int title = 2131297157;
    public static final int titleDividerNoCustom = 2131297158;
    public static final int title_template = 2131297159;
    public static final int toolbar = 2131297167;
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
    public static final int unchecked = 2131297183;
    public static final int uniform = 2131297184;
    public static final int unlabeled = 2131297185;
    public static final int up = 2131297186;
    public static final int useLogo = 2131297192;
    public static final int useless_icon = 2131297193;
    public static final int useless_size = 2131297194;
    public static final int useless_subtitle = 2131297195;
    public static final int useless_title = 2131297196;
    public static final int useless_turn = 2131297197;
    public static final int view = 2131297200;
    public static final int view2 = 2131297201;
    public static final int view_offset_helper = 2131297203;
    /**
     * visible is 2131297213, an id and not a visibility constant. The values then run on through
     * when_playing (2131297214) and withText (2131297237).
     */
    public static final int visible = 2131297213;
    public static final int when_playing = 2131297214;
    public static final int withText = 2131297237;
    public static final int wrap = 2131297238;
    /**
     * wrap_content holds the id 2131297239, not the layout size marker in ViewGroup.LayoutParams.
     * Giving it to a width or height would be read as a size in pixels of about two billion.
     */
    public static final int wrap_content = 2131297239;
    /**
     * zoom holds 2131297240, the highest value in the class, in keeping with its place at the end
     * of the sorted names.
     */
    public static final int zoom = 2131297240;
}
