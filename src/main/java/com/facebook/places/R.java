package com.facebook.places;

public final class R {

    private R() {
    }

    public static final class attr {

        public static final int font = 2130968993;
        public static final int fontProviderAuthority = 2130968995;
        public static final int fontProviderCerts = 2130968996;
        public static final int fontProviderFetchStrategy = 2130968997;
        public static final int fontProviderFetchTimeout = 2130968998;
        public static final int fontProviderPackage = 2130968999;
        public static final int fontProviderQuery = 2130969000;
        public static final int fontStyle = 2130969002;
        public static final int fontWeight = 2130969004;

        private attr() {
        }
    }

    public static final class bool {

        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {

        public static final int notification_action_color_filter = 2131099887;
        public static final int notification_icon_bg_color = 2131099888;
        public static final int ripple_material_light = 2131099902;
        public static final int secondary_text_default_material_light = 2131099910;

        private color() {
        }
    }

    public static final class dimen {

        public static final int compat_button_inset_horizontal_material = 2131165293;
        public static final int compat_button_inset_vertical_material = 2131165294;
        public static final int compat_button_padding_horizontal_material = 2131165295;
        public static final int compat_button_padding_vertical_material = 2131165296;
        public static final int compat_control_corner_material = 2131165297;
        public static final int notification_action_icon_size = 2131165616;
        public static final int notification_action_text_size = 2131165617;
        public static final int notification_big_circle_margin = 2131165618;
        public static final int notification_content_margin_start = 2131165619;
        public static final int notification_large_icon_height = 2131165620;
        public static final int notification_large_icon_width = 2131165621;
        public static final int notification_main_column_padding_top = 2131165622;
        public static final int notification_media_narrow_margin = 2131165623;
        public static final int notification_right_icon_size = 2131165624;
        public static final int notification_right_side_padding_top = 2131165625;
        public static final int notification_small_icon_background_padding = 2131165626;
        public static final int notification_small_icon_size_as_large = 2131165627;
        public static final int notification_subtext_size = 2131165628;
        public static final int notification_top_pad = 2131165629;
        public static final int notification_top_pad_large_text = 2131165630;

        private dimen() {
        }
    }

    public static final class drawable {

        public static final int notification_action_background = 2131231291;
        public static final int notification_bg = 2131231292;
        public static final int notification_bg_low = 2131231293;
        public static final int notification_bg_low_normal = 2131231294;
        public static final int notification_bg_low_pressed = 2131231295;
        public static final int notification_bg_normal = 2131231296;
        public static final int notification_bg_normal_pressed = 2131231297;
        public static final int notification_icon_background = 2131231298;
        public static final int notification_template_icon_bg = 2131231299;
        public static final int notification_template_icon_low_bg = 2131231300;
        public static final int notification_tile_bg = 2131231301;
        public static final int notify_panel_notification_icon_bg = 2131231302;

        private drawable() {
        }
    }

    public static final class id {

        public static final int action_container = 2131361852;
        public static final int action_divider = 2131361854;
        public static final int action_image = 2131361855;
        public static final int action_text = 2131361861;
        public static final int actions = 2131361862;
        public static final int async = 2131361879;
        public static final int blocking = 2131361889;
        public static final int chronometer = 2131361920;
        public static final int forever = 2131362072;
        public static final int icon = 2131362102;
        public static final int icon_group = 2131362104;
        public static final int info = 2131362113;
        public static final int italic = 2131362121;
        public static final int line1 = 2131362181;
        public static final int line3 = 2131362182;
        public static final int normal = 2131362278;
        public static final int notification_background = 2131362279;
        public static final int notification_main_column = 2131362280;
        public static final int notification_main_column_container = 2131362281;
        public static final int right_icon = 2131362353;
        public static final int right_side = 2131362354;
        public static final int tag_transition_group = 2131362478;
        public static final int text = 2131362485;
        public static final int text2 = 2131362486;
        public static final int time = 2131362502;
        public static final int title = 2131362504;

        private id() {
        }
    }

    public static final class integer {

        public static final int status_bar_notification_info_maxnum = 2131427352;

        private integer() {
        }
    }

    public static final class layout {

        public static final int notification_action = 2131558575;
        public static final int notification_action_tombstone = 2131558576;
        public static final int notification_template_custom_big = 2131558583;
        public static final int notification_template_icon_group = 2131558584;
        public static final int notification_template_part_chronometer = 2131558588;
        public static final int notification_template_part_time = 2131558589;

        private layout() {
        }
    }

    public static final class string {

        public static final int status_bar_notification_info_overflow = 2131951926;

        private string() {
        }
    }

    public static final class style {

        public static final int TextAppearance_Compat_Notification = 2132017604;
        public static final int TextAppearance_Compat_Notification_Info = 2132017605;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132017607;
        public static final int TextAppearance_Compat_Notification_Time = 2132017610;
        public static final int TextAppearance_Compat_Notification_Title = 2132017612;
        public static final int Widget_Compat_NotificationActionContainer = 2132017847;
        public static final int Widget_Compat_NotificationActionText = 2132017848;

        private style() {
        }
    }

    public static final class styleable {

        public static final int FontFamilyFont_android_font = 0x0;
        public static final int FontFamilyFont_android_fontStyle = 0x2;
        public static final int FontFamilyFont_android_fontVariationSettings = 0x4;
        public static final int FontFamilyFont_android_fontWeight = 0x1;
        public static final int FontFamilyFont_android_ttcIndex = 0x3;
        public static final int FontFamilyFont_font = 0x5;
        public static final int FontFamilyFont_fontStyle = 0x6;
        public static final int FontFamilyFont_fontVariationSettings = 0x7;
        public static final int FontFamilyFont_fontWeight = 0x8;
        public static final int FontFamilyFont_ttcIndex = 0x9;
        public static final int FontFamily_fontProviderAuthority = 0x0;
        public static final int FontFamily_fontProviderCerts = 0x1;
        public static final int FontFamily_fontProviderFetchStrategy = 0x2;
        public static final int FontFamily_fontProviderFetchTimeout = 0x3;
        public static final int FontFamily_fontProviderPackage = 0x4;
        public static final int FontFamily_fontProviderQuery = 0x5;
        public static final int[] FontFamily = {
                2130968995, 2130968996, 2130968997, 2130968998,
                2130968999, 2130969000
        };
        public static final int[] FontFamilyFont = {
                16844082, 16844083, 16844095, 16844143,
                16844144, 2130968993, 2130969002, 2130969003,
                2130969004, 2130969603
        };

        private styleable() {
        }
    }
}
