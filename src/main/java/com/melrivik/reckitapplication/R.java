package com.melrivik.reckitapplication;

public final class R {
    private R() {}

    public static final class array {
        public static int handwashing_action_array = 2130903040;
        public static int handwashing_facility_array = 2130903041;
        public static int handwashing_moments = 2130903042;
        public static int location_array = 2130903043;
        public static int person_array = 2130903044;
        public static int yes_array = 2130903045;

        private array() {}
    }

    public static final class color {
        public static int black = 2131099681;
        public static int buttonLabel = 2131099688;
        public static int colorAccent = 2131099697;
        public static int colorPrimary = 2131099698;
        public static int colorPrimaryDark = 2131099699;
        public static int purple_200 = 2131100423;
        public static int purple_500 = 2131100424;
        public static int purple_700 = 2131100425;
        public static int teal_200 = 2131100438;
        public static int teal_700 = 2131100439;
        public static int white = 2131100457;

        private color() {}
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int big_padding = 2131165268;
        public static int min_height = 2131165769;
        public static int small_padding = 2131165983;

        private dimen() {}
    }

    public static final class drawable {
        public static int back = 2131230842;
        public static int border = 2131230843;
        public static int btn_custom = 2131230848;
        public static int btndesign = 2131230853;
        public static int custom_dialog = 2131230873;
        public static int edtdesign = 2131230879;
        public static int et_custom = 2131230880;
        public static int horse = 2131230883;
        public static int ic_add_black_24dp = 2131230884;
        public static int ic_arrow_left = 2131230886;
        public static int ic_arrow_right = 2131230887;
        public static int ic_launcher_background = 2131230897;
        public static int ic_launcher_foreground = 2131230898;
        public static int img = 2131230907;
        public static int img_1 = 2131230908;
        public static int img_2 = 2131230909;
        public static int item_background = 2131230911;
        public static int sync = 2131230984;

        private drawable() {}
    }

    public static final class id {
        public static int DisabilityTextView = 2131296260;
        public static int Household = 2131296262;
        public static int LABEL5 = 2131296263;
        public static int LABEL6 = 2131296264;
        public static int LABEL7 = 2131296265;
        public static int LABEL8 = 2131296266;
        public static int LABEL9 = 2131296267;
        public static int LN7 = 2131296268;
        public static int LN8 = 2131296269;
        public static int Register = 2131296272;
        public static int SoapAvailability = 2131296278;
        public static int actionTextView = 2131296317;
        public static int btnClose = 2131296369;
        public static int btnLogout = 2131296370;
        public static int btnSave = 2131296371;
        public static int btn_register = 2131296372;
        public static int btnend = 2131296373;
        public static int btnfin = 2131296374;
        public static int btnnew = 2131296375;
        public static int btnpause = 2131296376;
        public static int button_save = 2131296378;
        public static int cancelButton = 2131296384;
        public static int checkBoxRememberMe = 2131296395;
        public static int confirm_no_logout_button = 2131296409;
        public static int confirm_yes_logout_button = 2131296410;
        public static int day1 = 2131296427;
        public static int day2 = 2131296428;
        public static int detail_save = 2131296440;
        public static int disabled = 2131296448;
        public static int divider = 2131296450;
        public static int edit_comp = 2131296466;
        public static int edit_name = 2131296467;
        public static int end_reason = 2131296474;
        public static int end_save = 2131296475;
        public static int et_email = 2131296479;
        public static int et_name = 2131296480;
        public static int et_password = 2131296481;
        public static int et_repassword = 2131296482;
        public static int fab = 2131296486;
        public static int facilityTextView = 2131296487;
        public static int header = 2131296514;
        public static int header1 = 2131296515;
        public static int headerText = 2131296516;
        public static int headerText2 = 2131296517;
        public static int header_image = 2131296518;
        public static int household = 2131296528;
        public static int householdTextView = 2131296529;
        public static int imageView = 2131296538;
        public static int latitude = 2131296550;
        public static int linear_layout4 = 2131296559;
        public static int listview = 2131296562;
        public static int locationTextView = 2131296563;
        public static int login = 2131296564;
        public static int logo = 2131296565;
        public static int longitude = 2131296566;
        public static int main = 2131296568;
        public static int momentTextView = 2131296597;
        public static int momentTextViewLb = 2131296598;
        public static int password = 2131296675;
        public static int personTextView = 2131296681;
        public static int progressBar = 2131296687;
        public static int recyclerView = 2131296693;
        public static int recyclerview = 2131296694;
        public static int save = 2131296705;
        public static int serverInput = 2131296730;
        public static int spFacility = 2131296746;
        public static int spPeriod = 2131296747;
        public static int spSoap = 2131296748;
        public static int spTypeSoap = 2131296749;
        public static int spWater = 2131296750;
        public static int spinner_action = 2131296753;
        public static int spinner_disability = 2131296754;
        public static int spinner_facility = 2131296755;
        public static int spinner_handwashing_moments = 2131296756;
        public static int spinner_household = 2131296757;
        public static int spinner_loc = 2131296758;
        public static int spinner_person = 2131296759;
        public static int submitButton = 2131296780;
        public static int sync = 2131296783;
        public static int textCompoundId = 2131296801;
        public static int textCompoundId2 = 2131296802;
        public static int textView = 2131296808;
        public static int timeTextView = 2131296819;
        public static int timeTextViewlb = 2131296820;
        public static int title = 2131296821;
        public static int toolbar = 2131296825;
        public static int tvNoofHWF = 2131296840;
        public static int tv_alert_message = 2131296841;
        public static int tv_logo = 2131296842;
        public static int tvhh = 2131296843;
        public static int txtFacility = 2131296844;
        public static int txtSearch = 2131296845;
        public static int txtSoapOther = 2131296846;
        public static int txtcomplete = 2131296847;
        public static int txtmoments = 2131296848;
        public static int txtnoofHWF = 2131296849;
        public static int txttimer = 2131296850;
        public static int uploadButton = 2131296855;
        public static int username = 2131296857;

        private id() {}
    }

    public static final class layout {
        public static int activity_add_observation = 2131492892;
        public static int activity_addobservation = 2131492893;
        public static int activity_compound = 2131492894;
        public static int activity_day = 2131492895;
        public static int activity_details = 2131492896;
        public static int activity_end = 2131492897;
        public static int activity_informa = 2131492898;
        public static int activity_list_comp = 2131492899;
        public static int activity_listobservations = 2131492900;
        public static int activity_login = 2131492901;
        public static int activity_main = 2131492902;
        public static int activity_register = 2131492903;
        public static int activity_upload = 2131492904;
        public static int content_main = 2131492905;
        public static int item_handwashing_record = 2131492924;
        public static int row = 2131492982;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {}
    }

    public static final class string {
        public static int action_settings = 2131820572;
        public static int add_word = 2131820573;
        public static int app_name = 2131820575;
        public static int are_you_sure_you_want_to_logout = 2131820577;
        public static int button_end = 2131820584;
        public static int button_save = 2131820585;
        public static int e_mail = 2131820618;
        public static int empty_not_saved = 2131820619;
        public static int hello_blank_fragment = 2131820625;
        public static int hint_name = 2131820627;
        public static int hint_word = 2131820628;
        public static int login = 2131820631;
        public static int no = 2131820732;
        public static int password = 2131820733;
        public static int re_type_password = 2131820739;
        public static int register = 2131820740;
        public static int swipe_left_for_register = 2131820750;
        public static int swipe_right_for_login = 2131820751;
        public static int tag = 2131820752;
        public static int yes = 2131820754;
        public static int your_name = 2131820755;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2131886091;
        public static int AppTheme_NoActionBar = 2131886092;
        public static int Theme_ReckitApplication = 2131886711;
        public static int spinner_style = 2131887214;
        public static int word_title = 2131887215;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {}
    }

}
