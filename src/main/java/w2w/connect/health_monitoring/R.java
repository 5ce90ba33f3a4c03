package w2w.connect.health_monitoring;

public final class R {
    public static final class attr {
        public static final int state_current_month = 0x7f010001;
        public static final int state_highlighted = 0x7f010006;
        public static final int state_range_first = 0x7f010003;
        public static final int state_range_last = 0x7f010005;
        public static final int state_range_middle = 0x7f010004;
        public static final int state_selectable = 0x7f010000;
        public static final int state_today = 0x7f010002;
    }

    public static final class color {
        public static final int calendar_active_month_bg = 0x7f040000;
        public static final int calendar_bg = 0x7f040001;
        public static final int calendar_divider = 0x7f040002;
        public static final int calendar_highlighted_day_bg = 0x7f040005;
        public static final int calendar_inactive_month_bg = 0x7f040003;
        public static final int calendar_selected_day_bg = 0x7f040004;
        public static final int calendar_selected_range_bg = 0x7f040006;
        public static final int calendar_text_active = 0x7f040008;
        public static final int calendar_text_inactive = 0x7f040007;
        public static final int calendar_text_selected = 0x7f040009;
        public static final int calendar_text_selector = 0x7f04000b;
        public static final int calendar_text_unselectable = 0x7f04000a;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f050005;
        public static final int activity_vertical_margin = 0x7f050006;
        public static final int calendar_day_headers_paddingbottom = 0x7f050000;
        public static final int calendar_month_title_bottommargin = 0x7f050002;
        public static final int calendar_month_topmargin = 0x7f050001;
        public static final int calendar_text_medium = 0x7f050003;
        public static final int calendar_text_small = 0x7f050004;
    }

    public static final class drawable {
        public static final int a = 0x7f020000;
        public static final int appicon = 0x7f020001;
        public static final int arrow_left = 0x7f020002;
        public static final int arrow_right = 0x7f020003;
        public static final int background = 0x7f020004;
        public static final int badge = 0x7f020005;
        public static final int bullet = 0x7f020006;
        public static final int calendar_bg_orange = 0x7f020007;
        public static final int calendar_bg_selector = 0x7f020008;
        public static final int calendar_cel_period = 0x7f020009;
        public static final int calendar_cel_selectl = 0x7f02000a;
        public static final int calendar_cell = 0x7f02000b;
        public static final int calendar_top = 0x7f02000c;
        public static final int dot = 0x7f02000d;
        public static final int dot1 = 0x7f02000e;
        public static final int gradient_background = 0x7f02000f;
        public static final int ic_cal = 0x7f020010;
        public static final int ic_calu = 0x7f020011;
        public static final int ic_launcher = 0x7f020012;
        public static final int ic_log = 0x7f020013;
        public static final int ic_settings = 0x7f020014;
        public static final int imageedit_1_5989035136 = 0x7f020015;
        public static final int list_item_background = 0x7f020016;
        public static final int mystyle = 0x7f020017;
        public static final int p = 0x7f020018;
        public static final int tips = 0x7f020019;
        public static final int typeb_calendar_today = 0x7f02001a;
        public static final int typeb_calendar_today1 = 0x7f02001b;
        public static final int woman = 0x7f02001c;
    }

    public static final class id {
        public static final int BtnJustStarted = 0x7f09000c;
        public static final int LinearLayout1 = 0x7f09001d;
        public static final int SubmitButton = 0x7f09003b;
        public static final int UpdateButton = 0x7f09003d;
        public static final int action_calendar = 0x7f090041;
        public static final int action_log = 0x7f090040;
        public static final int action_settings = 0x7f09001f;
        public static final int action_tips = 0x7f090042;
        public static final int bottomLayout = 0x7f090004;
        public static final int btnClick = 0x7f090012;
        public static final int btn_no = 0x7f090010;
        public static final int btn_yes = 0x7f09000f;
        public static final int button = 0x7f09002c;
        public static final int button0 = 0x7f090039;
        public static final int button1 = 0x7f09002f;
        public static final int button2 = 0x7f090030;
        public static final int button3 = 0x7f090031;
        public static final int button4 = 0x7f090032;
        public static final int button5 = 0x7f090033;
        public static final int button6 = 0x7f090034;
        public static final int button7 = 0x7f090035;
        public static final int button8 = 0x7f090036;
        public static final int button9 = 0x7f090037;
        public static final int buttonBackspace = 0x7f09003a;
        public static final int buttonC = 0x7f090038;
        public static final int button_days = 0x7f090028;
        public static final int button_multi = 0x7f09003e;
        public static final int button_range = 0x7f09003f;
        public static final int button_time = 0x7f090029;
        public static final int calendar_grid = 0x7f090026;
        public static final int calendar_view = 0x7f09001e;
        public static final int chooseDateButton = 0x7f09000a;
        public static final int cyclemessage = 0x7f09002a;
        public static final int date = 0x7f09001b;
        public static final int date_icon = 0x7f09001c;
        public static final int desc = 0x7f090021;
        public static final int displaymsz = 0x7f090027;
        public static final int displayname = 0x7f090008;
        public static final int displaytext = 0x7f09000d;
        public static final int editusername = 0x7f09003c;
        public static final int gridview = 0x7f090019;
        public static final int header = 0x7f090015;
        public static final int icon = 0x7f090020;
        public static final int imgLogo = 0x7f090011;
        public static final int lblTime = 0x7f090013;
        public static final int list = 0x7f090001;
        public static final int list1 = 0x7f090000;
        public static final int login = 0x7f090025;
        public static final int logview = 0x7f090003;
        public static final int lv_custom_list = 0x7f090007;
        public static final int next = 0x7f090018;
        public static final int notify = 0x7f09000e;
        public static final int np = 0x7f09002b;
        public static final int output = 0x7f090014;
        public static final int password = 0x7f090024;
        public static final int previous = 0x7f090016;
        public static final int projecteddatetextview = 0x7f090009;
        public static final int promptText = 0x7f09002d;
        public static final int promptValue = 0x7f09002e;
        public static final int rowTextView = 0x7f090022;
        public static final int text = 0x7f09001a;
        public static final int textview = 0x7f09000b;
        public static final int title = 0x7f090017;
        public static final int topLayout = 0x7f090002;
        public static final int tv_current_cycle = 0x7f090006;
        public static final int tv_predicted_date = 0x7f090005;
        public static final int username = 0x7f090023;
    }

    public static final class layout {
        public static final int activity_list = 0x7f030000;
        public static final int activity_list1 = 0x7f030001;
        public static final int activity_list2 = 0x7f030002;
        public static final int activity_list3 = 0x7f030003;
        public static final int activity_list4 = 0x7f030004;
        public static final int activity_list5 = 0x7f030005;
        public static final int activity_log = 0x7f030006;
        public static final int activity_main = 0x7f030007;
        public static final int activity_notification = 0x7f030008;
        public static final int activity_splash = 0x7f030009;
        public static final int activity_time_picker = 0x7f03000a;
        public static final int calendar = 0x7f03000b;
        public static final int calendar_item = 0x7f03000c;
        public static final int date_list_row = 0x7f03000d;
        public static final int dialog = 0x7f03000e;
        public static final int list = 0x7f03000f;
        public static final int list1_main = 0x7f030010;
        public static final int list_item1 = 0x7f030011;
        public static final int list_style = 0x7f030012;
        public static final int login = 0x7f030013;
        public static final int month = 0x7f030014;
        public static final int notification_layout = 0x7f030015;
        public static final int numberpicker = 0x7f030016;
        public static final int passwordlayout = 0x7f030017;
        public static final int profile_view = 0x7f030018;
        public static final int sample_calendar_picker = 0x7f030019;
        public static final int week = 0x7f03001a;
    }

    public static final class menu {
        public static final int calendar_view = 0x7f080000;
        public static final int list = 0x7f080001;
        public static final int list1 = 0x7f080002;
        public static final int list2 = 0x7f080003;
        public static final int list3 = 0x7f080004;
        public static final int list4 = 0x7f080005;
        public static final int list5 = 0x7f080006;
        public static final int log = 0x7f080007;
        public static final int main = 0x7f080008;
        public static final int notification = 0x7f080009;
        public static final int numperpicker = 0x7f08000a;
    }

    public static final class string {
        public static final int action_calendar = 0x7f060005;
        public static final int action_log = 0x7f060004;
        public static final int action_settings = 0x7f060006;
        public static final int action_tips = 0x7f060018;
        public static final int app_name = 0x7f060003;
        public static final int day_name_format = 0x7f060000;
        public static final int hello_world = 0x7f060009;
        public static final int image = 0x7f06000a;
        public static final int invalid_date = 0x7f060001;
        public static final int login = 0x7f06000f;
        public static final int login_title = 0x7f06000c;
        public static final int month_name_format = 0x7f060002;
        public static final int nextdate = 0x7f060007;
        public static final int password = 0x7f06000e;
        public static final int profile_name = 0x7f060013;
        public static final int profile_submit = 0x7f060014;
        public static final int profile_update = 0x7f060015;
        public static final int profile_username = 0x7f060016;
        public static final int setting_pwd = 0x7f060017;
        public static final int settings = 0x7f06000b;
        public static final int title_activity_calendar_view = 0x7f060012;
        public static final int title_activity_list = 0x7f060019;
        public static final int title_activity_list1 = 0x7f06001a;
        public static final int title_activity_list2 = 0x7f06001b;
        public static final int title_activity_list3 = 0x7f06001c;
        public static final int title_activity_list4 = 0x7f06001d;
        public static final int title_activity_list5 = 0x7f06001e;
        public static final int title_activity_log = 0x7f06001f;
        public static final int title_activity_notification = 0x7f060008;
        public static final int toggle_turn_off = 0x7f060011;
        public static final int toggle_turn_on = 0x7f060010;
        public static final int username = 0x7f06000d;
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f070004;
        public static final int AppTheme = 0x7f070005;
        public static final int CalendarCell = 0x7f070001;
        public static final int CalendarCell_CalendarDate = 0x7f070003;
        public static final int CalendarCell_DayHeader = 0x7f070002;
        public static final int CalendarTitle = 0x7f070000;
    }

    public static final class styleable {
        public static final int[] calendar_cell = { 0x7f010000, 0x7f010001,
                0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006 };
        public static final int calendar_cell_state_current_month = 1;
        public static final int calendar_cell_state_highlighted = 6;
        public static final int calendar_cell_state_range_first = 3;
        public static final int calendar_cell_state_range_last = 5;
        public static final int calendar_cell_state_range_middle = 4;
        public static final int calendar_cell_state_selectable = 0;
        public static final int calendar_cell_state_today = 2;
    };
}
