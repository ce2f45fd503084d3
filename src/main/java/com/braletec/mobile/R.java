package com.braletec.mobile;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int action_down = 2130771980;
        public static int action_up = 2130771981;
        public static int shake = 2130772014;
        public static int spinner1 = 2130772015;
        public static int spinner2 = 2130772016;

        private anim() {
        }
    }

    public static final class color {
        public static int colorAccent = 2131034159;
        public static int colorAvatarSelectBg = 2131034160;
        public static int colorFont1 = 2131034161;
        public static int colorFont2 = 2131034162;
        public static int colorPrimary = 2131034163;
        public static int colorPrimaryDark = 2131034164;
        public static int colorPrimaryDarkDark = 2131034165;
        public static int myDark = 2131035050;
        public static int myWhite = 2131035051;
        public static int welcome1 = 2131035078;
        public static int welcome2 = 2131035079;
        public static int welcome3 = 2131035080;

        private color() {
        }
    }

    public static final class dimen {
        public static int fab_margin = 2131099794;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int avatar1 = 2131165304;
        public static int avatar2 = 2131165305;
        public static int avatar_big_1 = 2131165306;
        public static int avatar_big_2 = 2131165307;
        public static int avatar_big_a = 2131165308;
        public static int avatar_big_b = 2131165309;
        public static int blocked = 2131165312;
        public static int border = 2131165313;
        public static int comp_spin_bg_err = 2131165341;
        public static int comp_spin_bg_ok = 2131165342;
        public static int comp_spin_bg_warn = 2131165343;
        public static int comp_spin_err1 = 2131165344;
        public static int comp_spin_err2 = 2131165345;
        public static int comp_spin_err3 = 2131165346;
        public static int comp_spin_err4 = 2131165347;
        public static int comp_spin_ok1 = 2131165348;
        public static int comp_spin_ok2 = 2131165349;
        public static int comp_spin_ok3 = 2131165350;
        public static int comp_spin_ok4 = 2131165351;
        public static int comp_spin_stat_err = 2131165352;
        public static int comp_spin_stat_ok = 2131165353;
        public static int comp_spin_stat_warn = 2131165354;
        public static int comp_spin_warn1 = 2131165355;
        public static int comp_spin_warn2 = 2131165356;
        public static int comp_spin_warn3 = 2131165357;
        public static int comp_spin_warn4 = 2131165358;
        public static int feature_location = 2131165364;
        public static int feature_location_off = 2131165365;
        public static int feature_none = 2131165366;
        public static int feature_screen = 2131165367;
        public static int feature_screen_off = 2131165368;
        public static int feature_sms = 2131165369;
        public static int feature_sms_off = 2131165370;
        public static int footer1 = 2131165371;
        public static int footer2 = 2131165372;
        public static int footer3 = 2131165373;
        public static int footer4 = 2131165374;
        public static int ic_launcher_background = 2131165389;
        public static int ic_launcher_foreground = 2131165390;
        public static int ic_portrait_black_48dp = 2131165399;
        public static int ico_error = 2131165401;
        public static int ico_ok = 2131165402;
        public static int ico_service = 2131165403;
        public static int ico_service2 = 2131165404;
        public static int ico_wait = 2131165405;
        public static int sample_chart = 2131165479;
        public static int stat_error = 2131165480;
        public static int stat_ok = 2131165481;
        public static int stat_progress_error1 = 2131165482;
        public static int stat_progress_error2 = 2131165483;
        public static int stat_progress_ok1 = 2131165484;
        public static int stat_progress_ok2 = 2131165485;
        public static int stat_progress_warn1 = 2131165486;
        public static int stat_progress_warn2 = 2131165487;
        public static int stat_warn = 2131165488;
        public static int sygnet = 2131165489;
        public static int welcome1 = 2131165493;
        public static int welcome2 = 2131165494;
        public static int welcome3 = 2131165495;

        private drawable() {
        }
    }

    public static final class id {
        public static int addButton = 2131230792;
        public static int animatedView = 2131230809;
        public static int appStatus = 2131230812;
        public static int avatarsLabel = 2131230824;
        public static int btnAllowAll = 2131230839;
        public static int btnFunction1 = 2131230840;
        public static int buttonAddProfile = 2131230841;
        public static int buttonContinue = 2131230842;
        public static int buttonCustomMessage = 2131230843;
        public static int buttonInstall = 2131230844;
        public static int buttonLogin = 2131230845;
        public static int buttonMonitor = 2131230846;
        public static int buttonOpenPanel = 2131230847;
        public static int buttonRegister = 2131230849;
        public static int cancelButton = 2131230852;
        public static int cancelSignInButton = 2131230853;
        public static int closeButton = 2131230872;
        public static int compSpinner1 = 2131230875;
        public static int compSpinner2 = 2131230876;
        public static int compSpinnerBg = 2131230877;
        public static int compSpinnerStat = 2131230878;
        public static int content = 2131230886;
        public static int continueButton = 2131230889;
        public static int descriptionPanel = 2131230907;
        public static int descriptionText = 2131230908;
        public static int descriptionText2 = 2131230909;
        public static int descriptionTextUrl = 2131230910;
        public static int deviceNameText = 2131230916;
        public static int disableFor1HourButton = 2131230920;
        public static int divider = 2131230926;
        public static int doNotMonitorButton = 2131230927;
        public static int email = 2131230946;
        public static int emailEditText = 2131230947;
        public static int enableAgainButton = 2131230949;
        public static int forgotPasswordText = 2131230973;
        public static int frameLayout = 2131230975;
        public static int group = 2131230983;
        public static int guideline = 2131230987;
        public static int guideline1 = 2131230988;
        public static int guideline7 = 2131230989;
        public static int guidelineBottom = 2131230990;
        public static int guidelineMid = 2131230991;
        public static int guidelineTop = 2131230992;
        public static int guidelineVert1 = 2131230993;
        public static int guidelineVert2 = 2131230994;
        public static int guidelineVert3 = 2131230995;
        public static int half = 2131230996;
        public static int imageBlocked = 2131231015;
        public static int imageLocation = 2131231016;
        public static int imageSMSCalls = 2131231017;
        public static int imageScreens = 2131231018;
        public static int imageView = 2131231019;
        public static int imageView1 = 2131231020;
        public static int imageView2 = 2131231021;
        public static int imageView3 = 2131231022;
        public static int imageView4 = 2131231023;
        public static int imageView5 = 2131231024;
        public static int img1 = 2131231025;
        public static int img2 = 2131231026;
        public static int installText = 2131231032;
        public static int layoutAvatars = 2131231043;
        public static int layoutButtons = 2131231044;
        public static int layoutButtonsEx = 2131231045;
        public static int layoutButtonsEx2 = 2131231046;
        public static int layoutFeatures = 2131231047;
        public static int layoutLocation = 2131231048;
        public static int layoutSMS = 2131231049;
        public static int layoutScreens = 2131231050;
        public static int localizationDescription = 2131231066;
        public static int localizationText = 2131231067;
        public static int loginText = 2131231068;
        public static int messagePanelWWW = 2131231097;
        public static int monitoringText = 2131231100;
        public static int nameEditText = 2131231131;
        public static int nameLabel = 2131231132;
        public static int noAccountText = 2131231146;
        public static int ossLicenses = 2131231176;
        public static int panelUrl = 2131231181;
        public static int password = 2131231187;
        public static int passwordEditText = 2131231188;
        public static int protectionText = 2131231201;
        public static int reasonText = 2131231204;
        public static int removeAdmin = 2131231206;
        public static int requestButton = 2131231208;
        public static int root = 2131231215;
        public static int selectButton = 2131231239;
        public static int sendLogsToServer = 2131231243;
        public static int separatorCustomMessage = 2131231244;
        public static int signInButton = 2131231251;
        public static int skipButton = 2131231253;
        public static int spinProfileAutoComplete = 2131231264;
        public static int spinProfileInputLayout = 2131231265;
        public static int spinnerComp = 2131231266;
        public static int statusImage = 2131231284;
        public static int test2 = 2131231307;
        public static int testScreen = 2131231308;
        public static int textCustomMessage = 2131231311;
        public static int textInfoUser = 2131231313;
        public static int textInputLayout = 2131231314;
        public static int titleText = 2131231331;
        public static int toolbar = 2131231334;
        public static int unblockButton = 2131231351;
        public static int understandCheckbox = 2131231353;
        public static int uninstall = 2131231355;
        public static int uninstallButton = 2131231356;
        public static int useLocation = 2131231359;
        public static int useNone = 2131231361;
        public static int useRemoteLogger = 2131231362;
        public static int useScreens = 2131231363;
        public static int useSmsCalls = 2131231364;
        public static int webView = 2131231377;

        private id() {
        }
    }

    public static final class integer {
        public static int login_text_fields_ems = 2131296266;

        private integer() {
        }
    }

    public static final class layout {
        public static int activity_blocked_url = 2131427356;
        public static int activity_main = 2131427357;
        public static int activity_password_to_proceed = 2131427358;
        public static int activity_restricted_app = 2131427359;
        public static int custom_message = 2131427361;
        public static int dropdown_menu_popup_item = 2131427377;
        public static int fragment_add_profile = 2131427378;
        public static int fragment_confirmation = 2131427379;
        public static int fragment_features = 2131427380;
        public static int fragment_login = 2131427381;
        public static int fragment_main = 2131427382;
        public static int fragment_parent_info = 2131427383;
        public static int fragment_permission = 2131427384;
        public static int fragment_profiles = 2131427385;
        public static int fragment_select_user = 2131427386;
        public static int fragment_welcome = 2131427387;
        public static int my_toolbar = 2131427450;
        public static int view_spinner = 2131427461;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int accessibility_info = 2131689472;
        public static int admin_info = 2131689473;
        public static int cfg = 2131689474;
        public static int data = 2131689475;
        public static int html = 2131689476;
        public static int http = 2131689477;
        public static int logo = 2131689479;
        public static int logo2 = 2131689480;
        public static int mi_accessibility_info = 2131689481;
        public static int mi_admin_info = 2131689482;
        public static int mi_autostart = 2131689483;
        public static int mi_popups = 2131689484;
        public static int mi_usage_info = 2131689485;
        public static int samsung_accessibility_info = 2131689486;
        public static int samsung_admin_info = 2131689487;
        public static int samsung_usage_info = 2131689488;
        public static int third_party_license_metadata = 2131689489;
        public static int third_party_licenses = 2131689490;
        public static int usage_info = 2131689491;
        public static int vivo_accessibility_info = 2131689492;
        public static int vivo_admin_info = 2131689493;
        public static int vivo_usage_info = 2131689494;

        private raw() {
        }
    }

    public static final class string {
        public static int access_blocked = 2131755035;
        public static int access_restricted = 2131755036;
        public static int access_restricted_app = 2131755037;
        public static int accessibility_features_service_features_description = 2131755038;
        public static int accessibility_permission_description = 2131755039;
        public static int accessibility_permission_popup_continue = 2131755040;
        public static int accessibility_permission_popup_description = 2131755041;
        public static int accessibility_permission_popup_exit = 2131755042;
        public static int accessibility_permission_popup_title = 2131755043;
        public static int accessibility_permission_title = 2131755044;
        public static int account_current_plan = 2131755045;
        public static int account_current_plan_extend = 2131755046;
        public static int add_profile = 2131755047;
        public static int add_profile_birth_date = 2131755048;
        public static int add_profile_dropdown_hint = 2131755049;
        public static int add_profile_month = 2131755050;
        public static int add_profile_select_avatar = 2131755051;
        public static int add_profile_whose_device = 2131755052;
        public static int add_profile_year = 2131755053;
        public static int app_name = 2131755057;
        public static int battery_permissions_description = 2131755060;
        public static int battery_permissions_title = 2131755061;
        public static int blocked_app_reason_always = 2131755062;
        public static int blocked_app_reason_schedule = 2131755063;
        public static int blocked_app_reason_timelimit = 2131755064;
        public static int blocked_app_reason_unknown = 2131755065;
        public static int blocked_url_reason_content = 2131755066;
        public static int blocked_url_reason_erotic = 2131755067;
        public static int blocked_url_reason_proxy = 2131755068;
        public static int blocked_url_reason_schedule = 2131755069;
        public static int blocked_url_reason_social = 2131755070;
        public static int blocked_url_reason_time_limit = 2131755071;
        public static int blocked_url_reason_unknown = 2131755072;
        public static int blocked_url_reason_user_def = 2131755073;
        public static int blocked_url_reason_video = 2131755074;
        public static int blocked_url_reason_white_list_only = 2131755075;
        public static int btn_add = 2131755081;
        public static int btn_cancel = 2131755082;
        public static int btn_sign_in = 2131755083;
        public static int bullet = 2131755084;
        public static int cant_create_new_profile = 2131755092;
        public static int change_settings_panel = 2131755093;
        public static int close = 2131755098;
        public static int confirmation_continue = 2131755119;
        public static int create_new_account = 2131755120;
        public static int device_admin_features_description = 2131755123;
        public static int device_admin_permission_description = 2131755124;
        public static int device_admin_permission_title = 2131755125;
        public static int disable_for_10_minutes = 2131755126;
        public static int disable_for_1_hour = 2131755127;
        public static int do_not_monitor = 2131755128;
        public static int email = 2131755130;
        public static int enable_again = 2131755131;
        public static int enter_valid_pass = 2131755132;
        public static int error_creating_new_profile = 2131755134;
        public static int features_btn_continue = 2131755139;
        public static int features_chk_localization = 2131755140;
        public static int features_chk_none = 2131755141;
        public static int features_chk_none_single = 2131755142;
        public static int features_chk_screens = 2131755143;
        public static int features_chk_sms = 2131755144;
        public static int features_inform_user = 2131755145;
        public static int features_localization_description = 2131755146;
        public static int features_play_info = 2131755147;
        public static int features_select_options = 2131755148;
        public static int forgot_password = 2131755149;
        public static int hint_profile_name = 2131755151;
        public static int main_exit_message = 2131755247;
        public static int main_exit_title = 2131755248;
        public static int max_devices_count_reached = 2131755271;
        public static int max_devices_count_reached_info = 2131755272;
        public static int name_too_short = 2131755339;
        public static int needed_to_reactivate = 2131755343;
        public static int no_connection_server = 2131755344;
        public static int notification_channel_description = 2131755347;
        public static int notification_channel_name = 2131755348;
        public static int notification_msg_few = 2131755349;
        public static int notification_msg_one = 2131755350;
        public static int oss_licenses_title = 2131755352;
        public static int parent_info_description = 2131755353;
        public static int parent_info_enter_address = 2131755354;
        public static int parent_info_open_panel = 2131755355;
        public static int parent_info_title = 2131755356;
        public static int password = 2131755357;
        public static int password_needed_to_proceed = 2131755358;
        public static int phone_state_permission_description = 2131755364;
        public static int phone_state_permission_title = 2131755365;
        public static int profile_continue = 2131755367;
        public static int profile_title = 2131755368;
        public static int protection_disabled = 2131755369;
        public static int protection_enabled = 2131755370;
        public static int registering_description_ok = 2131755373;
        public static int registering_description_wait = 2131755374;
        public static int registering_error = 2131755375;
        public static int registering_panel_continue = 2131755376;
        public static int registering_panel_info = 2131755377;
        public static int registering_panel_url = 2131755378;
        public static int registering_registered = 2131755379;
        public static int registering_title = 2131755380;
        public static int runtime_permissions_description = 2131755381;
        public static int runtime_permissions_title = 2131755382;
        public static int screens_permission_description = 2131755383;
        public static int screens_permission_title = 2131755384;
        public static int select_user_install = 2131755389;
        public static int select_user_kid = 2131755390;
        public static int select_user_monitor = 2131755391;
        public static int select_user_parent = 2131755392;
        public static int select_user_title = 2131755393;
        public static int self_protection_disabled = 2131755395;
        public static int self_protection_support_notification_channel_name = 2131755396;
        public static int self_protection_support_notification_title = 2131755397;
        public static int send_logs_to_server = 2131755398;
        public static int set_permission = 2131755399;
        public static int set_permissions = 2131755400;
        public static int skip_permission = 2131755403;
        public static int unblock = 2131755414;
        public static int uninstall = 2131755415;
        public static int uninstall_question = 2131755416;
        public static int uninstall_u = 2131755417;
        public static int usage_states_permission_description = 2131755418;
        public static int usage_states_permission_title = 2131755419;
        public static int webview_loading = 2131755420;
        public static int welcome_btn_login = 2131755421;
        public static int welcome_btn_register = 2131755422;
        public static int welcome_description = 2131755423;
        public static int welcome_don_have_account = 2131755424;
        public static int welcome_got_account = 2131755425;
        public static int welcome_localization = 2131755426;
        public static int welcome_monitoring = 2131755427;
        public static int welcome_protection = 2131755428;
        public static int welcome_title = 2131755429;
        public static int welcome_twin_app = 2131755430;
        public static int wrong_credentials = 2131755431;
        public static int wrong_email = 2131755432;
        public static int xiaomi_autostart_description = 2131755433;
        public static int xiaomi_autostart_title = 2131755434;
        public static int xiaomi_popup_permission_description = 2131755435;
        public static int xiaomi_popup_permission_title = 2131755436;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131820555;
        public static int AppThemeDialogStyle = 2131820559;
        public static int AppTheme_Fullscreen = 2131820556;
        public static int AppTheme_NoActionBar = 2131820557;
        public static int AppTheme_NoActionBar_Fullscreen = 2131820558;
        public static int OssStyle = 2131820872;
        public static int ShapeAppearance_App_Button_Rounded = 2131820904;
        public static int Widget_App_Button = 2131821371;

        private style() {
        }
    }

    public static final class xml {
        public static int accessibility_features_service_config = 2131951616;
        public static int backup_rules = 2131951617;
        public static int data_extraction_rules = 2131951618;
        public static int device_admin_receiver_config = 2131951619;

        private xml() {
        }
    }
}
