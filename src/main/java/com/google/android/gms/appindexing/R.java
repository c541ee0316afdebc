package com.google.android.gms.appindexing;

public final class R {

    private R() {
        // to avoid instantiation
    }

    public static final class attr {
        private attr() {
        }

        public static final int circleCrop = 2130903185;
        public static final int imageAspectRatio = 2130903368;
        public static final int imageAspectRatioAdjust = 2130903369;
    }


    public static final class color {
        private color() {
        }

        public static final int common_action_bar_splitter = 2131034162;
        public static final int common_signin_btn_dark_text_default = 2131034163;
        public static final int common_signin_btn_dark_text_disabled = 2131034164;
        public static final int common_signin_btn_dark_text_focused = 2131034165;
        public static final int common_signin_btn_dark_text_pressed = 2131034166;
        public static final int common_signin_btn_default_background = 2131034167;
        public static final int common_signin_btn_light_text_default = 2131034168;
        public static final int common_signin_btn_light_text_disabled = 2131034169;
        public static final int common_signin_btn_light_text_focused = 2131034170;
        public static final int common_signin_btn_light_text_pressed = 2131034171;
        public static final int common_signin_btn_text_dark = 2131034172;
        public static final int common_signin_btn_text_light = 2131034173;
    }


    public static final class drawable {
        private drawable() {
        }

        public static final int common_full_open_on_phone = 2131165327;
        public static final int common_ic_googleplayservices = 2131165328;
    }


    public static final class id {
        private id() {
        }

        public static final int adjust_height = 2131230789;
        public static final int adjust_width = 2131230790;
        public static final int none = 2131230965;
        public static final int normal = 2131230968;
        public static final int slide = 2131231053;
        public static final int wrap_content = 2131231158;
    }

    public static final class integer {
        private integer() {
        }

        public static final int google_play_services_version = 2131296264;
    }


    public static final class string {
        private string() {
        }

        public static final int auth_google_play_services_client_facebook_display_name = 2131689502;
        public static final int auth_google_play_services_client_google_display_name = 2131689503;
        public static final int common_android_wear_notification_needs_update_text = 2131689510;
        public static final int common_android_wear_update_text = 2131689511;
        public static final int common_android_wear_update_title = 2131689512;
        public static final int common_google_play_services_api_unavailable_text = 2131689513;
        public static final int common_google_play_services_enable_button = 2131689514;
        public static final int common_google_play_services_enable_text = 2131689515;
        public static final int common_google_play_services_enable_title = 2131689516;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131689517;
        public static final int common_google_play_services_install_button = 2131689518;
        public static final int common_google_play_services_install_text_phone = 2131689519;
        public static final int common_google_play_services_install_text_tablet = 2131689520;
        public static final int common_google_play_services_install_title = 2131689521;
        public static final int common_google_play_services_invalid_account_text = 2131689522;
        public static final int common_google_play_services_invalid_account_title = 2131689523;
        public static final int common_google_play_services_needs_enabling_title = 2131689524;
        public static final int common_google_play_services_network_error_text = 2131689525;
        public static final int common_google_play_services_network_error_title = 2131689526;
        public static final int common_google_play_services_notification_needs_update_title = 2131689527;
        public static final int common_google_play_services_notification_ticker = 2131689528;
        public static final int common_google_play_services_sign_in_failed_text = 2131689529;
        public static final int common_google_play_services_sign_in_failed_title = 2131689530;
        public static final int common_google_play_services_unknown_issue = 2131689531;
        public static final int common_google_play_services_unsupported_text = 2131689532;
        public static final int common_google_play_services_unsupported_title = 2131689533;
        public static final int common_google_play_services_update_button = 2131689534;
        public static final int common_google_play_services_update_text = 2131689535;
        public static final int common_google_play_services_update_title = 2131689536;
        public static final int common_google_play_services_updating_text = 2131689537;
        public static final int common_google_play_services_updating_title = 2131689538;
        public static final int common_open_on_phone = 2131689539;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] LoadingImageView = {
                2130903185, 2130903368, 2130903369
        };
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
    }
}
