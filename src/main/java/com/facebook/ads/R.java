package com.facebook.ads;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int buttonSize = 2130903131;
        public static final int circleCrop = 2130903165;
        public static final int colorScheme = 2130903187;
        public static final int fastScrollEnabled = 2130903267;
        public static final int fastScrollHorizontalThumbDrawable = 2130903268;
        public static final int fastScrollHorizontalTrackDrawable = 2130903269;
        public static final int fastScrollVerticalThumbDrawable = 2130903270;
        public static final int fastScrollVerticalTrackDrawable = 2130903271;
        public static final int font = 2130903276;
        public static final int fontProviderAuthority = 2130903278;
        public static final int fontProviderCerts = 2130903279;
        public static final int fontProviderFetchStrategy = 2130903280;
        public static final int fontProviderFetchTimeout = 2130903281;
        public static final int fontProviderPackage = 2130903282;
        public static final int fontProviderQuery = 2130903283;
        public static final int fontStyle = 2130903284;
        public static final int fontWeight = 2130903286;
        public static final int imageAspectRatio = 2130903312;
        public static final int imageAspectRatioAdjust = 2130903313;
        public static final int layoutManager = 2130903335;
        public static final int reverseLayout = 2130903464;
        public static final int scopeUris = 2130903466;
        public static final int spanCount = 2130903486;
        public static final int stackFromEnd = 2130903492;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;

        private bool() {
        }
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131034180;
        public static final int common_google_signin_btn_text_dark_default = 2131034181;
        public static final int common_google_signin_btn_text_dark_disabled = 2131034182;
        public static final int common_google_signin_btn_text_dark_focused = 2131034183;
        public static final int common_google_signin_btn_text_dark_pressed = 2131034184;
        public static final int common_google_signin_btn_text_light = 2131034185;
        public static final int common_google_signin_btn_text_light_default = 2131034186;
        public static final int common_google_signin_btn_text_light_disabled = 2131034187;
        public static final int common_google_signin_btn_text_light_focused = 2131034188;
        public static final int common_google_signin_btn_text_light_pressed = 2131034189;
        public static final int notification_action_color_filter = 2131034255;
        public static final int notification_icon_bg_color = 2131034256;
        public static final int notification_material_background_media_default_color = 2131034257;
        public static final int primary_text_default_material_dark = 2131034263;
        public static final int ripple_material_light = 2131034268;
        public static final int secondary_text_default_material_dark = 2131034269;
        public static final int secondary_text_default_material_light = 2131034270;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099744;
        public static final int compat_button_inset_vertical_material = 2131099745;
        public static final int compat_button_padding_horizontal_material = 2131099746;
        public static final int compat_button_padding_vertical_material = 2131099747;
        public static final int compat_control_corner_material = 2131099748;
        public static final int fastscroll_default_thickness = 2131099798;
        public static final int fastscroll_margin = 2131099799;
        public static final int fastscroll_minimum_range = 2131099800;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099808;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131099809;
        public static final int item_touch_helper_swipe_escape_velocity = 2131099810;
        public static final int notification_action_icon_size = 2131099859;
        public static final int notification_action_text_size = 2131099860;
        public static final int notification_big_circle_margin = 2131099861;
        public static final int notification_content_margin_start = 2131099862;
        public static final int notification_large_icon_height = 2131099863;
        public static final int notification_large_icon_width = 2131099864;
        public static final int notification_main_column_padding_top = 2131099865;
        public static final int notification_media_narrow_margin = 2131099866;
        public static final int notification_right_icon_size = 2131099867;
        public static final int notification_right_side_padding_top = 2131099868;
        public static final int notification_small_icon_background_padding = 2131099869;
        public static final int notification_small_icon_size_as_large = 2131099870;
        public static final int notification_subtext_size = 2131099871;
        public static final int notification_top_pad = 2131099872;
        public static final int notification_top_pad_large_text = 2131099873;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131165305;
        public static final int common_google_signin_btn_icon_dark = 2131165306;
        public static final int common_google_signin_btn_icon_dark_focused = 2131165307;
        public static final int common_google_signin_btn_icon_dark_normal = 2131165308;
        public static final int common_google_signin_btn_icon_light = 2131165311;
        public static final int common_google_signin_btn_icon_light_focused = 2131165312;
        public static final int common_google_signin_btn_icon_light_normal = 2131165313;
        public static final int common_google_signin_btn_text_dark = 2131165315;
        public static final int common_google_signin_btn_text_dark_focused = 2131165316;
        public static final int common_google_signin_btn_text_dark_normal = 2131165317;
        public static final int common_google_signin_btn_text_light = 2131165320;
        public static final int common_google_signin_btn_text_light_focused = 2131165321;
        public static final int common_google_signin_btn_text_light_normal = 2131165322;
        public static final int notification_action_background = 2131165372;
        public static final int notification_bg = 2131165373;
        public static final int notification_bg_low = 2131165374;
        public static final int notification_bg_low_normal = 2131165375;
        public static final int notification_bg_low_pressed = 2131165376;
        public static final int notification_bg_normal = 2131165377;
        public static final int notification_bg_normal_pressed = 2131165378;
        public static final int notification_icon_background = 2131165379;
        public static final int notification_template_icon_bg = 2131165380;
        public static final int notification_template_icon_low_bg = 2131165381;
        public static final int notification_tile_bg = 2131165382;
        public static final int notify_panel_notification_icon_bg = 2131165383;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131230726;
        public static final int action_container = 2131230734;
        public static final int action_divider = 2131230737;
        public static final int action_image = 2131230738;
        public static final int action_text = 2131230745;
        public static final int actions = 2131230746;
        public static final int ad_container = 2131230749;
        public static final int adjust_height = 2131230751;
        public static final int adjust_width = 2131230752;
        public static final int async = 2131230756;
        public static final int auto = 2131230757;
        public static final int blocking = 2131230762;
        public static final int button = 2131230767;
        public static final int cancel_action = 2131230770;
        public static final int center = 2131230773;
        public static final int chronometer = 2131230778;
        public static final int dark = 2131230805;
        public static final int end_padder = 2131230820;
        public static final int forever = 2131230831;
        public static final int icon = 2131230838;
        public static final int icon_group = 2131230839;
        public static final int icon_only = 2131230840;
        public static final int info = 2131230848;
        public static final int italic = 2131230851;
        public static final int item_touch_helper_previous_elevation = 2131230852;
        public static final int light = 2131230860;
        public static final int line1 = 2131230861;
        public static final int line3 = 2131230862;
        public static final int media_actions = 2131230867;
        public static final int none = 2131230890;
        public static final int normal = 2131230891;
        public static final int notification_background = 2131230892;
        public static final int notification_main_column = 2131230893;
        public static final int notification_main_column_container = 2131230894;
        public static final int progressBar = 2131230907;
        public static final int radio = 2131230912;
        public static final int right_icon = 2131230916;
        public static final int right_side = 2131230917;
        public static final int standard = 2131230957;
        public static final int status_bar_latest_event_content = 2131230959;
        public static final int text = 2131230967;
        public static final int text2 = 2131230968;
        public static final int time = 2131230975;
        public static final int title = 2131230976;
        public static final int toolbar = 2131230980;
        public static final int wide = 2131231008;
        public static final int wrap_content = 2131231011;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131296260;
        public static final int google_play_services_version = 2131296264;
        public static final int status_bar_notification_info_maxnum = 2131296271;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131427402;
        public static final int notification_action_tombstone = 2131427403;
        public static final int notification_media_action = 2131427404;
        public static final int notification_media_cancel_action = 2131427405;
        public static final int notification_template_big_media = 2131427406;
        public static final int notification_template_big_media_custom = 2131427407;
        public static final int notification_template_big_media_narrow = 2131427408;
        public static final int notification_template_big_media_narrow_custom = 2131427409;
        public static final int notification_template_custom_big = 2131427410;
        public static final int notification_template_icon_group = 2131427411;
        public static final int notification_template_lines_media = 2131427412;
        public static final int notification_template_media = 2131427413;
        public static final int notification_template_media_custom = 2131427414;
        public static final int notification_template_part_chronometer = 2131427415;
        public static final int notification_template_part_time = 2131427416;

        private layout() {
        }
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131624012;
        public static final int common_google_play_services_enable_text = 2131624013;
        public static final int common_google_play_services_enable_title = 2131624014;
        public static final int common_google_play_services_install_button = 2131624015;
        public static final int common_google_play_services_install_text = 2131624016;
        public static final int common_google_play_services_install_title = 2131624017;
        public static final int common_google_play_services_notification_ticker = 2131624019;
        public static final int common_google_play_services_unknown_issue = 2131624020;
        public static final int common_google_play_services_unsupported_text = 2131624021;
        public static final int common_google_play_services_update_button = 2131624022;
        public static final int common_google_play_services_update_text = 2131624023;
        public static final int common_google_play_services_update_title = 2131624024;
        public static final int common_google_play_services_updating_text = 2131624025;
        public static final int common_google_play_services_wear_update_text = 2131624026;
        public static final int common_open_on_phone = 2131624027;
        public static final int common_signin_button_text = 2131624028;
        public static final int common_signin_button_text_long = 2131624029;
        public static final int status_bar_notification_info_overflow = 2131624084;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131689760;
        public static final int TextAppearance_Compat_Notification_Info = 2131689761;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131689762;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689763;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131689764;
        public static final int TextAppearance_Compat_Notification_Media = 2131689765;
        public static final int TextAppearance_Compat_Notification_Time = 2131689766;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131689767;
        public static final int TextAppearance_Compat_Notification_Title = 2131689768;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131689769;
        public static final int Widget_Compat_NotificationActionContainer = 2131689938;
        public static final int Widget_Compat_NotificationActionText = 2131689939;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = {2130903278, 2130903279, 2130903280, 2130903281, 2130903282, 2130903283};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903276, 2130903284, 2130903285, 2130903286, 2130903597};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] LoadingImageView = {2130903165, 2130903312, 2130903313};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] RecyclerView = {16842948, 16842993, 2130903267, 2130903268, 2130903269, 2130903270, 2130903271, 2130903335, 2130903464, 2130903486, 2130903492};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int[] SignInButton = {2130903131, 2130903187, 2130903466};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;

        private styleable() {
        }
    }
}
