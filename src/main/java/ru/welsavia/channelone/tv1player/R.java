package ru.welsavia.channelone.tv1player;

public final class R {
    private R() {
    }

    public static final class bool {
        public static int is_tablet = 2131034170;

        private bool() {
        }
    }

    public static final class color {
        public static int accent = 2131099673;
        public static int ad_video_progress = 2131099683;
        public static int dialog_buttons_text = 2131100962;
        public static int gray_10 = 2131101928;
        public static int primary_dark = 2131106072;
        public static int primary_text = 2131106077;
        public static int quality_check_color_text = 2131106206;
        public static int secondary_text = 2131106935;
        public static int translucent_black_10_percent = 2131107883;
        public static int translucent_black_25_percent = 2131107884;
        public static int translucent_black_40_percent = 2131107885;
        public static int translucent_black_50_percent = 2131107886;
        public static int translucent_black_75_percent = 2131107887;
        public static int translucent_black_90_percent = 2131107888;
        public static int translucent_primary_dark_50_percent = 2131107889;
        public static int translucent_white_50_percent = 2131107890;
        public static int transparent = 2131107891;
        public static int video_shadow = 2131108508;
        public static int white = 2131108817;
        public static int window_background = 2131108819;

        private color() {
        }
    }

    public static final class dimen {
        public static int abc_button_inset_vertical_material_modify = 2131165204;
        public static int abc_button_padding_horizontal_material_modify = 2131165206;
        public static int abc_control_corner_material_modify = 2131165211;
        public static int abc_control_inset_horizontal_material_modify = 2131165212;
        public static int abc_control_padding_material_modify = 2131165215;
        public static int blackout_message_text_size = 2131165346;
        public static int video_panel_height = 2131167909;
        public static int video_play_button_size = 2131167910;
        public static int video_progress_height = 2131167914;
        public static int video_thumb_offset = 2131167915;
        public static int video_thumb_size = 2131167916;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int abc_btn_modify_mtrl_shape = 2131230837;
        public static int abc_btn_modify_mtrl_shape_focused = 2131230838;
        public static int ad_seek_bar_progress = 2131230909;
        public static int background_duration = 2131230937;
        public static int black_gradient = 2131230943;
        public static int custom_check_button = 2131231193;
        public static int dialog_button_selector = 2131231212;
        public static int ic_cast = 2131231368;
        public static int ic_cast_connected = 2131231369;
        public static int ic_check_24dp = 2131231375;
        public static int ic_check_empty_24dp = 2131231376;
        public static int ic_close_white_24dp = 2131231380;
        public static int ic_logo_valvoro = 2131231456;
        public static int ic_pause_white_48dp = 2131231614;
        public static int ic_play_arrow_white_36dp = 2131231615;
        public static int ic_play_arrow_white_48dp = 2131231616;
        public static int ic_settings = 2131231626;
        public static int ic_skip_next_white = 2131231628;
        public static int ic_skip_previous_white = 2131231629;
        public static int ic_subtitles = 2131231632;
        public static int ic_volume_off_white_24dp = 2131231648;
        public static int ic_volume_up_white_24dp = 2131231649;
        public static int seek_bar_progress = 2131232011;
        public static int shadow_bottom = 2131232017;
        public static int shadow_top = 2131232028;
        public static int thumb = 2131232046;
        public static int translucent_black_button_selector = 2131232055;
        public static int translucent_dialog_item_selector = 2131232056;
        public static int translucent_media_button_selector = 2131232057;
        public static int volume_button = 2131232422;

        private drawable() {
        }
    }

    public static final class id {
        public static int ad_container = 2131361889;
        public static int blackout_default_message = 2131362019;
        public static int bottomDivider = 2131362052;
        public static int button = 2131362118;
        public static int buttonLayout = 2131362122;
        public static int cancel_action = 2131362152;
        public static int cast_layout = 2131362192;
        public static int checkQualityAuto = 2131362229;
        public static int checkQualityHigh = 2131362230;
        public static int checkQualityLow = 2131362231;
        public static int checkQualityMedium = 2131362232;
        public static int controls_layout = 2131362308;
        public static int durationText = 2131362436;
        public static int fmd_confirm_button = 2131362600;
        public static int fmd_message = 2131362601;
        public static int fmd_title = 2131362602;
        public static int itemRootView = 2131362737;
        public static int large_progress_bar = 2131362784;
        public static int live_stream_controls = 2131362817;
        public static int logo_valvoro = 2131362832;
        public static int pause_button = 2131363147;
        public static int play_button = 2131363177;
        public static int player_view = 2131363200;
        public static int positive_action = 2131363206;
        public static int previewImage = 2131363220;
        public static int program_title = 2131363241;
        public static int program_title_panel = 2131363242;
        public static int progress_bar = 2131363246;
        public static int qualityButton = 2131363259;
        public static int seek_bar_panel = 2131363418;
        public static int subtitlesButton = 2131363593;
        public static int text = 2131363664;
        public static int titleText = 2131363714;
        public static int topDivider = 2131363738;
        public static int tvis_container = 2131363785;
        public static int txt_uid = 2131363788;
        public static int txt_version = 2131363789;
        public static int watermark_container = 2131363902;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_msg_dialog = 2131558646;
        public static int fragment_quality_dialog = 2131558647;
        public static int fragment_valvoro_player = 2131558648;
        public static int item_video_panel = 2131558659;
        public static int layout_live_stream_controls = 2131558662;
        public static int snakebar_view = 2131558949;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131951750;
        public static int base_activity_dialog_ok = 2131951814;
        public static int blackout_message = 2131951847;
        public static int error_drm_not_supported = 2131953070;
        public static int error_drm_unknown = 2131953071;
        public static int error_drm_unsupported_scheme = 2131953072;
        public static int geo_block_message = 2131953314;
        public static int loading_timeout_message = 2131953447;
        public static int proxy_type_block_message = 2131954265;
        public static int proxy_type_dialog_title = 2131954266;
        public static int quality_1080p = 2131954318;
        public static int quality_240p = 2131954319;
        public static int quality_360p = 2131954320;
        public static int quality_480p = 2131954321;
        public static int quality_720p = 2131954322;
        public static int quality_auto = 2131954323;
        public static int quality_cancel = 2131954326;
        public static int quality_high = 2131954329;
        public static int quality_low = 2131954330;
        public static int quality_medium = 2131954331;
        public static int quality_ok = 2131954332;
        public static int quality_title = 2131954334;
        public static int remote_config_error_text = 2131954403;
        public static int remote_config_error_title = 2131954404;
        public static int video_close_button_text = 2131954937;
        public static int video_exit_button = 2131954938;
        public static int video_live_stream_error_text = 2131954939;
        public static int video_live_stream_error_title = 2131954940;
        public static int video_retry_button = 2131954941;

        private string() {
        }
    }

    public static final class style {
        public static int AdvertButton = 2132017153;
        public static int BlackoutDefaultMessageTheme = 2132017474;
        public static int BorderlessButton = 2132017475;
        public static int CustomCheck = 2132017493;
        public static int ProgressBarTheme = 2132017669;
        public static int vtv_player_pause_button = 2132020555;
        public static int vtv_player_play_button = 2132020556;
        public static int vtv_player_program_title = 2132020557;
        public static int vtv_player_quality_button = 2132020558;
        public static int vtv_player_subtitles_button = 2132020559;

        private style() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132148235;

        private xml() {
        }
    }
}
