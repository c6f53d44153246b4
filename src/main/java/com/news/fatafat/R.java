package com.news.fatafat;

public final class R {
    private R() {}

    public static final class anim {
        public static final int accelerate_cubic = 0x7f02000c;
        public static final int accelerate_quart = 0x7f02000d;
        public static final int accelerate_quint = 0x7f02000e;
        public static final int activity_close_enter = 0x7f02000f;
        public static final int activity_close_exit = 0x7f020010;
        public static final int activity_open_enter = 0x7f020011;
        public static final int activity_open_exit = 0x7f020012;
        public static final int decelerate_cubic = 0x7f02001f;
        public static final int decelerate_quart = 0x7f020020;
        public static final int decelerate_quint = 0x7f020021;
        public static final int fade_in_fast = 0x7f020026;
        public static final int fade_in_medium = 0x7f020027;
        public static final int fade_out_fast = 0x7f020028;
        public static final int fade_out_medium = 0x7f020029;
        public static final int fragment_close_enter = 0x7f02002a;
        public static final int fragment_close_exit = 0x7f02002b;
        public static final int fragment_open_enter = 0x7f02002d;
        public static final int fragment_open_exit = 0x7f02002e;
        public static final int hold = 0x7f02002f;
        public static final int modal_activity_close_enter = 0x7f020030;
        public static final int modal_activity_close_exit = 0x7f020031;
        public static final int modal_activity_open_enter = 0x7f020032;
        public static final int modal_activity_open_exit = 0x7f020033;
        public static final int none = 0x7f020037;
        public static final int popup_flyout_hide = 0x7f020038;
        public static final int popup_flyout_show = 0x7f020039;
        public static final int slide_down = 0x7f02003a;
        public static final int slide_in_left = 0x7f02003b;
        public static final int slide_in_right = 0x7f02003c;
        public static final int slide_left_in = 0x7f02003d;
        public static final int slide_out_left = 0x7f02003e;
        public static final int slide_out_right = 0x7f02003f;
        public static final int slide_right_out = 0x7f020040;
        public static final int slide_up = 0x7f020041;

        private anim() {}
    }

    public static final class attr {
        public static final int slCornerRadius = 0x7f010394;
        public static final int slDx = 0x7f010395;
        public static final int slDy = 0x7f010396;
        public static final int slShadowColor = 0x7f010397;
        public static final int slShadowSize = 0x7f010398;

        private attr() {}
    }

    public static final class bool {
        public static final int is_right_to_left = 0x7f050007;

        private bool() {}
    }

    public static final class color {
        public static final int colorAccent = 0x7f060043;
        public static final int colorLightGray = 0x7f060044;
        public static final int colorPrimary = 0x7f060045;
        public static final int colorPrimaryDark = 0x7f060046;
        public static final int colorToolbarIcon = 0x7f060047;
        public static final int colorTransparent = 0x7f060048;
        public static final int color_border = 0x7f060049;
        public static final int color_pressed_light = 0x7f06004a;
        public static final int color_text_title = 0x7f06004b;
        public static final int color_text_title_photo = 0x7f06004c;
        public static final int finestBlack = 0x7f0600a2;
        public static final int finestBlack05 = 0x7f0600a3;
        public static final int finestBlack10 = 0x7f0600a4;
        public static final int finestBlack20 = 0x7f0600a5;
        public static final int finestBlack30 = 0x7f0600a6;
        public static final int finestBlack40 = 0x7f0600a7;
        public static final int finestGray = 0x7f0600a8;
        public static final int finestGray10 = 0x7f0600a9;
        public static final int finestGray20 = 0x7f0600aa;
        public static final int finestSilver = 0x7f0600ab;
        public static final int finestWhite = 0x7f0600ac;
        public static final int finestWhite10 = 0x7f0600ad;
        public static final int finestWhite20 = 0x7f0600ae;
        public static final int finestWhite30 = 0x7f0600af;
        public static final int genre = 0x7f0600b2;
        public static final int list_divider = 0x7f0600b5;
        public static final int list_row_end_color = 0x7f0600b6;
        public static final int list_row_hover_end_color = 0x7f0600b7;
        public static final int list_row_hover_start_color = 0x7f0600b8;
        public static final int list_row_start_color = 0x7f0600b9;
        public static final int pushNotificationBg = 0x7f060297;
        public static final int white_smoke = 0x7f0602aa;
        public static final int year = 0x7f0602ab;

        private color() {}
    }

    public static final class dimen {
        public static final int abs__action_bar_default_height = 0x7f070051;
        public static final int activity_horizontal_margin = 0x7f070053;
        public static final int activity_vertical_margin = 0x7f070054;
        public static final int banner_height = 0x7f07005e;
        public static final int card_dimes = 0x7f070064;
        public static final int card_dimes_half = 0x7f070065;
        public static final int defaultDividerHeight = 0x7f070082;
        public static final int defaultMenuCornerRadius = 0x7f070083;
        public static final int defaultMenuDropShadowCornerRadius = 0x7f070084;
        public static final int defaultMenuDropShadowSize = 0x7f070085;
        public static final int defaultMenuLayoutMargin = 0x7f070086;
        public static final int defaultMenuTextPaddingLeft = 0x7f070087;
        public static final int defaultMenuTextPaddingRight = 0x7f070088;
        public static final int defaultMenuTextSize = 0x7f070089;
        public static final int defaultProgressBarHeight = 0x7f07008a;
        public static final int defaultTitleSize = 0x7f07008b;
        public static final int defaultUrlSize = 0x7f07008c;
        public static final int fab_margin = 0x7f0700e4;
        public static final int genre = 0x7f0700e8;
        public static final int menusWidth = 0x7f0701b4;
        public static final int nav_header_height = 0x7f070278;
        public static final int nav_header_vertical_spacing = 0x7f070279;
        public static final int rating = 0x7f070289;
        public static final int title = 0x7f070298;
        public static final int titlesize = 0x7f070299;
        public static final int toolbarHeight = 0x7f07029a;
        public static final int txt_line_spacing_extra = 0x7f0702a3;
        public static final int txt_size_card_title = 0x7f0702a4;
        public static final int txt_size_card_title_small = 0x7f0702a5;
        public static final int year = 0x7f0702a6;

        private dimen() {}
    }

    public static final class drawable {
        public static final int back = 0x7f08008e;
        public static final int back_vector = 0x7f08008f;
        public static final int borderall = 0x7f080091;
        public static final int borderbottom = 0x7f080092;
        public static final int borderbottom_fbads = 0x7f080093;
        public static final int borderradius = 0x7f080094;
        public static final int borderradiusexo = 0x7f080095;
        public static final int borderradiusshare = 0x7f080096;
        public static final int borderradiusshareall = 0x7f080097;
        public static final int borderradiussharewa = 0x7f080098;
        public static final int borderradiusyellow = 0x7f080099;
        public static final int bordertop = 0x7f08009a;
        public static final int christ = 0x7f0800a3;
        public static final int close = 0x7f0800a4;
        public static final int close_vector = 0x7f0800a5;
        public static final int divider_decoration = 0x7f0800da;
        public static final int errorsmile = 0x7f0800db;
        public static final int facebook_left = 0x7f08012b;
        public static final int fatafat_app_share = 0x7f08012c;
        public static final int fatafatapp = 0x7f08012d;
        public static final int forward = 0x7f08012e;
        public static final int forward_vector = 0x7f08012f;
        public static final int fs_rate = 0x7f080130;
        public static final int fs_share = 0x7f080131;
        public static final int fs_share_text = 0x7f080132;
        public static final int gif = 0x7f080135;
        public static final int giftly_small = 0x7f080136;
        public static final int horoscope = 0x7f080139;
        public static final int ic_action_name = 0x7f08013a;
        public static final int ic_arrow_back_black_24dp = 0x7f08013b;
        public static final int ic_arrow_upward_white_24dp = 0x7f08013c;
        public static final int ic_dashboard_24dp = 0x7f08013e;
        public static final int ic_edit_black_24dp = 0x7f08013f;
        public static final int ic_explore_black_24dp = 0x7f080140;
        public static final int ic_keyboard_arrow_right_black_24dp = 0x7f080141;
        public static final int ic_launch_black_24dp = 0x7f080143;
        public static final int ic_launcher_background = 0x7f080144;
        public static final int ic_launcher_foreground = 0x7f080145;
        public static final int ic_live_tv_black_24dp = 0x7f080146;
        public static final int ic_location_city_black_24dp = 0x7f080147;
        public static final int ic_menu_camera = 0x7f08014b;
        public static final int ic_menu_gallery = 0x7f08014c;
        public static final int ic_menu_manage = 0x7f08014d;
        public static final int ic_menu_send = 0x7f08014e;
        public static final int ic_menu_share = 0x7f08014f;
        public static final int ic_menu_slideshow = 0x7f080150;
        public static final int ic_mood_black_24dp = 0x7f080151;
        public static final int ic_news_24dp = 0x7f080156;
        public static final int ic_notification = 0x7f080157;
        public static final int ic_notifications_red_24dp = 0x7f080158;
        public static final int ic_notifications_white_24dp = 0x7f080159;
        public static final int ic_play_arrow_black_24dp = 0x7f08015a;
        public static final int ic_play_circle_outline_black_24dp = 0x7f08015b;
        public static final int ic_report_black_24dp = 0x7f08015c;
        public static final int ic_share_black_24dp = 0x7f08015d;
        public static final int ic_share_grey_24dp = 0x7f08015e;
        public static final int ic_share_red_24dp = 0x7f08015f;
        public static final int ic_stat_onesignal_default = 0x7f080160;
        public static final int ic_trending_up_black_24dp = 0x7f080161;
        public static final int ic_trending_up_yellow_24dp = 0x7f080162;
        public static final int ic_turned_in_black_24dp = 0x7f080163;
        public static final int ic_view_module_black_24dp = 0x7f080164;
        public static final int ic_volume_off_black_24dp = 0x7f080165;
        public static final int ic_volume_up_black_24dp = 0x7f080166;
        public static final int ic_whatshot_black_24dp = 0x7f080167;
        public static final int jokes = 0x7f080169;
        public static final int list_row_bg = 0x7f08016a;
        public static final int list_row_bg_hover = 0x7f08016b;
        public static final int list_row_selector = 0x7f08016c;
        public static final int live = 0x7f08016d;
        public static final int liveicon = 0x7f08016e;
        public static final int more = 0x7f08018a;
        public static final int more_news = 0x7f08018b;
        public static final int more_vector = 0x7f08018c;
        public static final int morning = 0x7f08018d;
        public static final int morningside = 0x7f08018e;
        public static final int my_button_bg = 0x7f08019a;
        public static final int newspaper1 = 0x7f08019c;
        public static final int night = 0x7f08019d;
        public static final int offline_home = 0x7f0801aa;
        public static final int pitara = 0x7f0801ab;
        public static final int placeholder = 0x7f0801ac;
        public static final int placeholderbig = 0x7f0801ad;
        public static final int progress_drawable = 0x7f0801b0;
        public static final int roundcorner = 0x7f0801b1;
        public static final int selector_dark_theme = 0x7f0801b4;
        public static final int selector_dark_theme_holo = 0x7f0801b5;
        public static final int selector_light_theme = 0x7f0801b6;
        public static final int selector_light_theme_holo = 0x7f0801b7;
        public static final int shadow_top = 0x7f0801b8;
        public static final int share_fb = 0x7f0801b9;
        public static final int share_fb_grey = 0x7f0801ba;
        public static final int share_icon = 0x7f0801bb;
        public static final int share_wa = 0x7f0801bc;
        public static final int share_wa_grey = 0x7f0801bd;
        public static final int side_nav_bar = 0x7f0801be;
        public static final int splash = 0x7f0801bf;
        public static final int stream = 0x7f0801c0;
        public static final int suvichar = 0x7f0801c1;
        public static final int thumbnail = 0x7f0801c4;
        public static final int tilemode = 0x7f0801c5;
        public static final int wa_left = 0x7f0801c9;
        public static final int wabg4a = 0x7f0801ca;
        public static final int wagrey = 0x7f0801cb;
        public static final int walogo2 = 0x7f0801cc;
        public static final int window_background = 0x7f0801cd;

        private drawable() {}
    }

    public static final class id {
        public static final int action_notification = 0x7f0a0044;
        public static final int action_search = 0x7f0a0045;
        public static final int action_settings = 0x7f0a0046;
        public static final int adView = 0x7f0a004b;
        public static final int ad_holder = 0x7f0a004e;
        public static final int ad_holder1 = 0x7f0a004f;
        public static final int ad_holder2 = 0x7f0a0050;
        public static final int ad_options_view = 0x7f0a0051;
        public static final int adchoices_icon = 0x7f0a0054;
        public static final int adchoices_wrapper = 0x7f0a0055;
        public static final int ads_big_wrapper = 0x7f0a0059;
        public static final int advertiser_textView = 0x7f0a005a;
        public static final int andhrapradesh = 0x7f0a0060;
        public static final int appBar = 0x7f0a0065;
        public static final int assam = 0x7f0a0068;
        public static final int back = 0x7f0a006f;
        public static final int backButton = 0x7f0a0070;
        public static final int back_arrow = 0x7f0a0330;
        public static final int banner_container = 0x7f0a0072;
        public static final int bihar = 0x7f0a0083;
        public static final int block_card = 0x7f0a0084;
        public static final int body_text_view = 0x7f0a0086;
        public static final int borderline0 = 0x7f0a0087;
        public static final int borderline1 = 0x7f0a0088;
        public static final int borderline2 = 0x7f0a0089;
        public static final int bottomBar = 0x7f0a008b;
        public static final int bottomShare = 0x7f0a008c;
        public static final int breaking_image = 0x7f0a0092;
        public static final int button = 0x7f0a0098;
        public static final int call_to_action = 0x7f0a009c;
        public static final int cardBg = 0x7f0a009f;
        public static final int cardBgi = 0x7f0a00a0;
        public static final int cardBgtrending = 0x7f0a00a1;
        public static final int card_action = 0x7f0a00a2;
        public static final int centerLayout = 0x7f0a00a5;
        public static final int charghand = 0x7f0a00ab;
        public static final int chattisgarh = 0x7f0a00ac;
        public static final int city_news = 0x7f0a00b6;
        public static final int close = 0x7f0a00bb;
        public static final int coordinatorLayout = 0x7f0a00d2;
        public static final int cta_button = 0x7f0a00d5;
        public static final int delhi = 0x7f0a00e0;
        public static final int detailNews = 0x7f0a00e9;
        public static final int divider = 0x7f0a00f3;
        public static final int downvote = 0x7f0a0331;
        public static final int downvote_done = 0x7f0a0332;
        public static final int drawer_layout = 0x7f0a00fc;
        public static final int editState = 0x7f0a0102;
        public static final int floating_action_button = 0x7f0a014a;
        public static final int forward = 0x7f0a014c;
        public static final int fragContainer = 0x7f0a014d;
        public static final int genre = 0x7f0a0150;
        public static final int gifView = 0x7f0a0153;
        public static final int go_to_website = 0x7f0a0155;
        public static final int goodmorning = 0x7f0a0157;
        public static final int goodnight = 0x7f0a0158;
        public static final int gradient = 0x7f0a0159;
        public static final int gujrat = 0x7f0a0160;
        public static final int hariana = 0x7f0a0161;
        public static final int himachalpradesh = 0x7f0a0164;
        public static final int icon_image_view = 0x7f0a016b;
        public static final int imageView = 0x7f0a0172;
        public static final int imageView2 = 0x7f0a0173;
        public static final int imageView7 = 0x7f0a0174;
        public static final int imageView8 = 0x7f0a0175;
        public static final int image_wrapper = 0x7f0a0177;
        public static final int inputSearch = 0x7f0a017d;
        public static final int item_name = 0x7f0a0333;
        public static final int jammu = 0x7f0a0188;
        public static final int jokes = 0x7f0a0189;
        public static final int jokesTitle = 0x7f0a018a;
        public static final int jokesbackground = 0x7f0a018b;
        public static final int justchill1 = 0x7f0a018e;
        public static final int karnataka = 0x7f0a018f;
        public static final int layout_to_hide = 0x7f0a0193;
        public static final int left_city_news = 0x7f0a0196;
        public static final int left_facebook = 0x7f0a0197;
        public static final int left_invite = 0x7f0a0198;
        public static final int left_notification = 0x7f0a0199;
        public static final int left_wa = 0x7f0a019a;
        public static final int like_text = 0x7f0a0334;
        public static final int linearLayout = 0x7f0a01a0;
        public static final int list1 = 0x7f0a01a1;
        public static final int list2 = 0x7f0a01a2;
        public static final int loader_progress = 0x7f0a01a6;
        public static final int loader_text = 0x7f0a01a7;
        public static final int madhyapradesh = 0x7f0a01a8;
        public static final int maharastra = 0x7f0a01a9;
        public static final int main_content = 0x7f0a01aa;
        public static final int media_view_container = 0x7f0a01c3;
        public static final int menuBackground = 0x7f0a01c4;
        public static final int menuCopyLink = 0x7f0a01c5;
        public static final int menuCopyLinkTv = 0x7f0a01c6;
        public static final int menuFind = 0x7f0a01c7;
        public static final int menuFindTv = 0x7f0a01c8;
        public static final int menuLayout = 0x7f0a01c9;
        public static final int menuOpenWith = 0x7f0a01ca;
        public static final int menuOpenWithTv = 0x7f0a01cb;
        public static final int menuRefresh = 0x7f0a01cc;
        public static final int menuRefreshTv = 0x7f0a01cd;
        public static final int menuShareVia = 0x7f0a01ce;
        public static final int menuShareViaTv = 0x7f0a01cf;
        public static final int menu_bottom = 0x7f0a01d0;
        public static final int menu_social = 0x7f0a01d1;
        public static final int more = 0x7f0a01dc;
        public static final int moreOfCategory = 0x7f0a01dd;
        public static final int mrec1container = 0x7f0a01df;
        public static final int mrec2container = 0x7f0a01e0;
        public static final int native_ad_cta = 0x7f0a01fd;
        public static final int native_ad_icon_image = 0x7f0a01fe;
        public static final int native_ad_main_image = 0x7f0a01ff;
        public static final int native_ad_privacy_information_icon_image = 0x7f0a0200;
        public static final int native_ad_privacy_information_icon_image_relative = 0x7f0a0201;
        public static final int native_ad_text = 0x7f0a0202;
        public static final int native_ad_title = 0x7f0a0203;
        public static final int nav_view = 0x7f0a0210;
        public static final int newsFeedHeader = 0x7f0a021c;
        public static final int newsListView = 0x7f0a021d;
        public static final int newsName = 0x7f0a021e;
        public static final int newsName1 = 0x7f0a021f;
        public static final int newsThumbnail = 0x7f0a0220;
        public static final int newsTime = 0x7f0a0221;
        public static final int news_image_background = 0x7f0a0222;
        public static final int news_image_main = 0x7f0a0223;
        public static final int news_source = 0x7f0a0224;
        public static final int news_title = 0x7f0a0225;
        public static final int notification_settings = 0x7f0a022e;
        public static final int odisha = 0x7f0a022f;
        public static final int openInNew = 0x7f0a0234;
        public static final int panjab = 0x7f0a023c;
        public static final int pbHeaderProgress = 0x7f0a0245;
        public static final int play_icon = 0x7f0a0335;
        public static final int player_overlay = 0x7f0a0336;
        public static final int player_view = 0x7f0a0249;
        public static final int privacy_policy = 0x7f0a024c;
        public static final int progressBar = 0x7f0a024d;
        public static final int progressListview = 0x7f0a024e;
        public static final int progress_circular = 0x7f0a0337;
        public static final int progress_indicator = 0x7f0a0338;
        public static final int publisher_image = 0x7f0a0339;
        public static final int publisher_name = 0x7f0a033a;
        public static final int quotesTitle = 0x7f0a0252;
        public static final int rajasthan = 0x7f0a0254;
        public static final int randomshit = 0x7f0a0255;
        public static final int rashifal = 0x7f0a0256;
        public static final int rashifalFullImage = 0x7f0a0257;
        public static final int rashifalImage = 0x7f0a0258;
        public static final int rate_fatafat = 0x7f0a0259;
        public static final int rating = 0x7f0a025a;
        public static final int recommendView = 0x7f0a025c;
        public static final int recommendationHeader = 0x7f0a025d;
        public static final int recommendationImage = 0x7f0a025e;
        public static final int recommendationTitle = 0x7f0a025f;
        public static final int recommendationnewsName = 0x7f0a0260;
        public static final int recycler_grid = 0x7f0a0262;
        public static final int relativeLayout = 0x7f0a0263;
        public static final int releaseYear = 0x7f0a0264;
        public static final int report_newsdetail = 0x7f0a0265;
        public static final int retryButton = 0x7f0a0266;
        public static final int retryLayout = 0x7f0a0267;
        public static final int sarkari_app = 0x7f0a0273;
        public static final int setting_layout = 0x7f0a028b;
        public static final int shadowLayout = 0x7f0a028c;
        public static final int shareAllbottom = 0x7f0a028d;
        public static final int shareAlltop = 0x7f0a028e;
        public static final int shareHome = 0x7f0a028f;
        public static final int shareHomeWa = 0x7f0a0290;
        public static final int shareHomefb = 0x7f0a0291;
        public static final int shareIcon = 0x7f0a0292;
        public static final int shareQuotes = 0x7f0a0293;
        public static final int shareQuotesText = 0x7f0a0294;
        public static final int shareQuotesWrapper = 0x7f0a0295;
        public static final int share_layout = 0x7f0a033b;
        public static final int share_newsdetail = 0x7f0a0296;
        public static final int sharefbbottom = 0x7f0a0299;
        public static final int sharefbtop = 0x7f0a029a;
        public static final int sharewabottom = 0x7f0a029b;
        public static final int sharewatop = 0x7f0a029c;
        public static final int shorts_click = 0x7f0a033c;
        public static final int shorts_image = 0x7f0a033d;
        public static final int shorts_title = 0x7f0a033e;
        public static final int sponsored_text = 0x7f0a02b4;
        public static final int suvichar = 0x7f0a02cb;
        public static final int swipeContainer = 0x7f0a02cc;
        public static final int swipeRefreshLayout = 0x7f0a02cd;
        public static final int tToolbar = 0x7f0a02ce;
        public static final int tabLayout = 0x7f0a02cf;
        public static final int tab_category = 0x7f0a02d1;
        public static final int tab_home = 0x7f0a02d2;
        public static final int tab_livetv = 0x7f0a02d3;
        public static final int tamilnadu = 0x7f0a02e1;
        public static final int telangana = 0x7f0a02e2;
        public static final int text = 0x7f0a02e7;
        public static final int textView = 0x7f0a02ee;
        public static final int textView4 = 0x7f0a02ef;
        public static final int thumbnail = 0x7f0a02fa;
        public static final int thumbnail1 = 0x7f0a033f;
        public static final int thumbnail_image = 0x7f0a0340;
        public static final int thumbnail_image1 = 0x7f0a0341;
        public static final int time = 0x7f0a0342;
        public static final int title = 0x7f0a02fc;
        public static final int title_text_view = 0x7f0a02ff;
        public static final int toolbar = 0x7f0a0301;
        public static final int toolbarLayout = 0x7f0a0302;
        public static final int tv_logo = 0x7f0a030e;
        public static final int upvote = 0x7f0a0343;
        public static final int upvote_done = 0x7f0a0344;
        public static final int url = 0x7f0a0315;
        public static final int uttar_pradesh = 0x7f0a0317;
        public static final int uttarachand = 0x7f0a0318;
        public static final int video_view_container = 0x7f0a0345;
        public static final int viewPager = 0x7f0a031b;
        public static final int viral_wrapper = 0x7f0a0321;
        public static final int volumemute = 0x7f0a0324;
        public static final int volumeup = 0x7f0a0325;
        public static final int webLayout = 0x7f0a0326;
        public static final int webView = 0x7f0a0327;
        public static final int webViewProgress = 0x7f0a0328;
        public static final int webView_container = 0x7f0a0329;
        public static final int webview = 0x7f0a032a;
        public static final int westBengal = 0x7f0a032c;

        private id() {}
    }

    public static final class layout {
        public static final int activity_city_news = 0x7f0d001c;
        public static final int activity_image = 0x7f0d001d;
        public static final int activity_main = 0x7f0d001e;
        public static final int activity_main2 = 0x7f0d001f;
        public static final int activity_main3 = 0x7f0d0020;
        public static final int activity_newschannel_feed = 0x7f0d0021;
        public static final int activity_shorts = 0x7f0d0102;
        public static final int activity_tv = 0x7f0d0022;
        public static final int activity_webview = 0x7f0d0023;
        public static final int activity_webview_app = 0x7f0d0024;
        public static final int app_bar_main = 0x7f0d0025;
        public static final int content_main = 0x7f0d0034;
        public static final int dialoglistview = 0x7f0d0045;
        public static final int exo_playback_control_view = 0x7f0d0047;
        public static final int finest_web_view = 0x7f0d0052;
        public static final int frag1 = 0x7f0d0053;
        public static final int frag2 = 0x7f0d0054;
        public static final int frag_home = 0x7f0d0055;
        public static final int fragment_category = 0x7f0d0056;
        public static final int fragment_shorts = 0x7f0d0103;
        public static final int fragment_tv = 0x7f0d0057;
        public static final int grid_bottom_item_layout = 0x7f0d0058;
        public static final int grid_item_layout_tv = 0x7f0d0059;
        public static final int grid_middle_item_layout = 0x7f0d005a;
        public static final int grid_top_item_layout = 0x7f0d005b;
        public static final int inner_recyclerview = 0x7f0d005c;
        public static final int item_listview_footer = 0x7f0d005d;
        public static final int layout_horizontal_item = 0x7f0d0104;
        public static final int layout_horizontal_item0 = 0x7f0d0105;
        public static final int list_header = 0x7f0d005e;
        public static final int list_home_add_state = 0x7f0d005f;
        public static final int list_home_adholder = 0x7f0d0060;
        public static final int list_home_adholder_bigimage = 0x7f0d0061;
        public static final int list_home_adholder_top = 0x7f0d0062;
        public static final int list_home_big = 0x7f0d0063;
        public static final int list_home_big_without = 0x7f0d0064;
        public static final int list_home_breaking = 0x7f0d0065;
        public static final int list_home_brief_card = 0x7f0d0066;
        public static final int list_home_brief_card_last = 0x7f0d0067;
        public static final int list_home_brief_card_without = 0x7f0d0068;
        public static final int list_home_brief_card_without_last = 0x7f0d0069;
        public static final int list_home_brief_footer = 0x7f0d006a;
        public static final int list_home_brief_header = 0x7f0d006b;
        public static final int list_home_brief_header_noborder = 0x7f0d006c;
        public static final int list_home_change_state = 0x7f0d006d;
        public static final int list_home_change_state_brief = 0x7f0d006e;
        public static final int list_home_full_coverage = 0x7f0d006f;
        public static final int list_home_fullwidth_footer = 0x7f0d0070;
        public static final int list_home_fullwidth_header = 0x7f0d0071;
        public static final int list_home_fullwidth_news = 0x7f0d0072;
        public static final int list_home_fullwidth_news_last = 0x7f0d0073;
        public static final int list_home_fullwidth_news_without = 0x7f0d0074;
        public static final int list_home_fullwidth_news_without_last = 0x7f0d0075;
        public static final int list_home_image_full_height = 0x7f0d0076;
        public static final int list_home_image_full_height_new = 0x7f0d0077;
        public static final int list_home_loader = 0x7f0d0078;
        public static final int list_home_morning = 0x7f0d0079;
        public static final int list_home_no_element = 0x7f0d007a;
        public static final int list_home_no_more = 0x7f0d007b;
        public static final int list_home_no_more_social = 0x7f0d007c;
        public static final int list_home_offline = 0x7f0d007d;
        public static final int list_home_quotes = 0x7f0d007e;
        public static final int list_home_quotes_new = 0x7f0d007f;
        public static final int list_home_rashifal = 0x7f0d0080;
        public static final int list_home_rashifal_action = 0x7f0d0081;
        public static final int list_home_rate_app = 0x7f0d0082;
        public static final int list_home_share_app = 0x7f0d0083;
        public static final int list_home_state_header = 0x7f0d0084;
        public static final int list_home_streaming = 0x7f0d0085;
        public static final int list_row = 0x7f0d0088;
        public static final int list_row_actual = 0x7f0d0089;
        public static final int list_row_last = 0x7f0d008a;
        public static final int list_row_three_images = 0x7f0d008b;
        public static final int list_row_three_ori = 0x7f0d008c;
        public static final int menus = 0x7f0d00ad;
        public static final int more_of_category = 0x7f0d00b4;
        public static final int more_of_category_first = 0x7f0d00b5;
        public static final int native_ad_layout = 0x7f0d00d3;
        public static final int native_ad_layout_fb = 0x7f0d00d4;
        public static final int native_ad_layout_fb_news = 0x7f0d00d5;
        public static final int native_ad_layout_home = 0x7f0d00d6;
        public static final int native_ad_layout_home_fb = 0x7f0d00d7;
        public static final int native_ad_layout_home_top = 0x7f0d00d8;
        public static final int native_ad_layout_home_top_fb = 0x7f0d00d9;
        public static final int native_ad_layout_news = 0x7f0d00da;
        public static final int nav_header_main = 0x7f0d00db;
        public static final int news_recommendation = 0x7f0d00dc;
        public static final int settings = 0x7f0d00ef;
        public static final int social_home = 0x7f0d00f0;
        public static final int toolbar_content = 0x7f0d0101;

        private layout() {}
    }

    public static final class menu {
        public static final int activity_main_drawer = 0x7f0e0000;
        public static final int main = 0x7f0e0003;
        public static final int main2activity = 0x7f0e0004;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0f0000;

        private mipmap() {}
    }

    public static final class string {
        public static final int action_settings = 0x7f12001b;
        public static final int app_name = 0x7f12001d;
        public static final int banner_ad_unit_id = 0x7f120020;
        public static final int com_crashlytics_android_build_id = 0x7f120028;
        public static final int copied_to_clipboard = 0x7f120053;
        public static final int copy_link = 0x7f120054;
        public static final int default_web_client_id = 0x7f120055;
        public static final int facebook_app_id = 0x7f12008f;
        public static final int find = 0x7f120093;
        public static final int firebase_database_url = 0x7f120094;
        public static final int gcm_defaultSenderId = 0x7f120095;
        public static final int gogoa1 = 0x7f120096;
        public static final int gogoa2 = 0x7f120097;
        public static final int gogoa3 = 0x7f120098;
        public static final int gogoa4 = 0x7f120099;
        public static final int google_api_key = 0x7f12009a;
        public static final int google_app_id = 0x7f12009b;
        public static final int google_crash_reporting_api_key = 0x7f12009c;
        public static final int google_storage_bucket = 0x7f12009d;
        public static final int hello_blank_fragment = 0x7f12009e;
        public static final int hello_world = 0x7f12009f;
        public static final int navigation_drawer_close = 0x7f1200f5;
        public static final int navigation_drawer_open = 0x7f1200f6;
        public static final int open_with = 0x7f1200fe;
        public static final int pref_header_general = 0x7f120104;
        public static final int pref_header_notifications = 0x7f120105;
        public static final int pref_title_new_message_notifications = 0x7f120106;
        public static final int preference_file_name = 0x7f120107;
        public static final int project_id = 0x7f120108;
        public static final int refresh = 0x7f120109;
        public static final int report_post_finest = 0x7f12010a;
        public static final int rta_dialog_cancel = 0x7f12010b;
        public static final int rta_dialog_message = 0x7f12010c;
        public static final int rta_dialog_no = 0x7f12010d;
        public static final int rta_dialog_ok = 0x7f12010e;
        public static final int rta_dialog_title = 0x7f12010f;
        public static final int share_via = 0x7f120118;
        public static final int title_activity_city_news = 0x7f12011a;
        public static final int title_activity_settings = 0x7f12011b;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme = 0x7f130008;
        public static final int AppTheme_AppBarOverlay = 0x7f130009;
        public static final int AppTheme_NoActionBar = 0x7f13000a;
        public static final int AppTheme_PopupOverlay = 0x7f13000b;
        public static final int DefaultText = 0x7f13011e;
        public static final int FinestWebViewTheme = 0x7f130140;
        public static final int FinestWebViewTheme_Fullscreen = 0x7f130141;
        public static final int FinestWebViewTheme_Light = 0x7f130142;
        public static final int FinestWebViewTheme_Light_Fullscreen = 0x7f130143;
        public static final int LinearProgress = 0x7f130145;
        public static final int MradiTheme = 0x7f130167;
        public static final int MyActionBarTheme = 0x7f130168;
        public static final int Progressbar_White = 0x7f130177;
        public static final int SingleLineText = 0x7f1301a9;
        public static final int Theme_AppCompat_Light_NoActionBar_FullScreen = 0x7f130236;

        private style() {}
    }

    public static final class styleable {
        public static final int ShadowLayout_slCornerRadius = 0x00000000;
        public static final int ShadowLayout_slDx = 0x00000001;
        public static final int ShadowLayout_slDy = 0x00000002;
        public static final int ShadowLayout_slShadowColor = 0x00000003;
        public static final int ShadowLayout_slShadowSize = 0x00000004;
        public static final int[] ShadowLayout = { 0x7f010394, 0x7f010395, 0x7f010396, 0x7f010397, 0x7f010398 };

        private styleable() {}
    }

    public static final class xml {
        public static final int bottombar_tabs = 0x7f150000;
        public static final int filepaths = 0x7f150001;
        public static final int network_security_config = 0x7f150002;
        public static final int pref_notification = 0x7f150003;

        private xml() {}
    }
}
