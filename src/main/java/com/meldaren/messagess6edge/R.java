package com.meldaren.messagess6edge;

public final class R {
    public static final class anim {
        public static final int image_click = 0x7f040000;
    }
    public static final class array {
        public static final int iconavatar = 0x7f0b0000;
        public static final int iconpackValue = 0x7f0b0001;
        public static final int starttile = 0x7f0b0002;
        public static final int startvalue = 0x7f0b0003;
    }
    public static final class attr {
        public static final int colorpicker_defaultColor = 0x7f010003;
        public static final int colorpicker_noneSelectedSummaryText = 0x7f010002;
        public static final int colorpicker_selectNoneButtonText = 0x7f010001;
        public static final int colorpicker_showAlpha = 0x7f010004;
        public static final int colorpicker_showHex = 0x7f010005;
        public static final int radialMargin = 0x7f010000;
    }
    public static final class color {
        public static final int disabled_gray = 0x7f070000;
        public static final int gray600 = 0x7f070001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f080004;
        public static final int activity_vertical_margin = 0x7f080005;
        public static final int colorw = 0x7f080010;
        public static final int default_panel_icon_padding = 0x7f080008;
        public static final int default_window_width = 0x7f080007;
        public static final int dialog_h = 0x7f08000f;
        public static final int dialog_w = 0x7f08000e;
        public static final int hexFieldWidth = 0x7f080002;
        public static final int icon_note_pen_space_margin = 0x7f080006;
        public static final int item_height = 0x7f08000a;
        public static final int item_height_new = 0x7f08000b;
        public static final int item_margin = 0x7f080009;
        public static final int margin = 0x7f080000;
        public static final int panel_horizonal_margin = 0x7f08000d;
        public static final int panel_vertical_margin = 0x7f08000c;
        public static final int preference_thumbnail_size = 0x7f080003;
        public static final int sliderWidth = 0x7f080001;
    }
    public static final class drawable {
        public static final int a = 0x7f020000;
        public static final int all = 0x7f020001;
        public static final int avatardefaultforcall = 0x7f020002;
        public static final int avdefault = 0x7f020003;
        public static final int avdefaultsmall = 0x7f020004;
        public static final int b = 0x7f020005;
        public static final int back = 0x7f020006;
        public static final int back_press = 0x7f020007;
        public static final int bg = 0x7f020008;
        public static final int bg_button = 0x7f020009;
        public static final int bg_button_edit = 0x7f02000a;
        public static final int bg_button_hide_menu = 0x7f02000b;
        public static final int bg_button_mess = 0x7f02000c;
        public static final int bg_button_mess_default = 0x7f02000d;
        public static final int bg_button_send = 0x7f02000e;
        public static final int bg_button_show_menu = 0x7f02000f;
        public static final int bg_custom = 0x7f020010;
        public static final int bg_edit = 0x7f020011;
        public static final int bg_edit_press = 0x7f020012;
        public static final int bg_icon = 0x7f020013;
        public static final int bg_mic = 0x7f020014;
        public static final int bg_normal = 0x7f020015;
        public static final int bg_rep_device = 0x7f020016;
        public static final int bg_rep_quick = 0x7f020017;
        public static final int bg_rep_speak = 0x7f020018;
        public static final int btn_back = 0x7f020019;
        public static final int btn_hide = 0x7f02001a;
        public static final int btn_hide_press = 0x7f02001b;
        public static final int btn_mic = 0x7f02001c;
        public static final int btn_mic_press = 0x7f02001d;
        public static final int btn_reply_device_normal = 0x7f02001e;
        public static final int btn_reply_device_press = 0x7f02001f;
        public static final int btn_reply_quick_normal = 0x7f020020;
        public static final int btn_reply_quick_press = 0x7f020021;
        public static final int btn_reply_speak_normal = 0x7f020022;
        public static final int btn_reply_speak_press = 0x7f020023;
        public static final int btn_send = 0x7f020024;
        public static final int btn_send_press = 0x7f020025;
        public static final int btn_show = 0x7f020026;
        public static final int btn_show_press = 0x7f020027;
        public static final int button_add_message_style = 0x7f020028;
        public static final int button_cancel_new_message_style = 0x7f020029;
        public static final int button_delete_message_style = 0x7f02002a;
        public static final int button_open_message_app_style = 0x7f02002b;
        public static final int button_play = 0x7f02002c;
        public static final int button_save_message_style = 0x7f02002d;
        public static final int button_select_all_style = 0x7f02002e;
        public static final int c = 0x7f02002f;
        public static final int checker_background = 0x7f020030;
        public static final int countmess_1 = 0x7f020031;
        public static final int countmess_2 = 0x7f020032;
        public static final int countmess_3 = 0x7f020033;
        public static final int countmess_4 = 0x7f020034;
        public static final int countmess_5 = 0x7f020035;
        public static final int d = 0x7f020036;
        public static final int down = 0x7f020037;
        public static final int e = 0x7f020038;
        public static final int f = 0x7f020039;
        public static final int g = 0x7f02003a;
        public static final int h = 0x7f02003b;
        public static final int i = 0x7f02003c;
        public static final int ic_add_message = 0x7f02003d;
        public static final int ic_add_message_press = 0x7f02003e;
        public static final int ic_cancel_new_message = 0x7f02003f;
        public static final int ic_cancel_new_message_press = 0x7f020040;
        public static final int ic_delete_message = 0x7f020041;
        public static final int ic_delete_message_press = 0x7f020042;
        public static final int ic_launcher = 0x7f020043;
        public static final int ic_mes_normal = 0x7f020044;
        public static final int ic_mes_press = 0x7f020045;
        public static final int ic_message_app = 0x7f020046;
        public static final int ic_message_app_press = 0x7f020047;
        public static final int ic_save_new_message = 0x7f020048;
        public static final int ic_save_new_message_press = 0x7f020049;
        public static final int ic_select = 0x7f02004a;
        public static final int ic_select_all = 0x7f02004b;
        public static final int ic_select_all_press = 0x7f02004c;
        public static final int icon = 0x7f02004d;
        public static final int img_all = 0x7f02004e;
        public static final int img_contact_bg = 0x7f02004f;
        public static final int img_mess_bg = 0x7f020050;
        public static final int j = 0x7f020051;
        public static final int k = 0x7f020052;
        public static final int l = 0x7f020053;
        public static final int m = 0x7f020054;
        public static final int n = 0x7f020055;
        public static final int o = 0x7f020056;
        public static final int other = 0x7f020057;
        public static final int p = 0x7f020058;
        public static final int pre1 = 0x7f020059;
        public static final int pre10 = 0x7f02005a;
        public static final int pre2 = 0x7f02005b;
        public static final int pre3 = 0x7f02005c;
        public static final int pre4 = 0x7f02005d;
        public static final int pre5 = 0x7f02005e;
        public static final int pre6 = 0x7f02005f;
        public static final int pre7 = 0x7f020060;
        public static final int pre8 = 0x7f020061;
        public static final int pre9 = 0x7f020062;
        public static final int pre_custom = 0x7f020063;
        public static final int pre_demo = 0x7f020064;
        public static final int pre_demo_plus = 0x7f020065;
        public static final int preview = 0x7f020066;
        public static final int q = 0x7f020067;
        public static final int r = 0x7f020068;
        public static final int reply = 0x7f020069;
        public static final int s = 0x7f02006a;
        public static final int sendmessage = 0x7f02006b;
        public static final int t = 0x7f02006c;
        public static final int thumbnail_border = 0x7f02006d;
        public static final int u = 0x7f02006e;
        public static final int up = 0x7f02006f;
        public static final int v = 0x7f020070;
        public static final int w = 0x7f020071;
        public static final int writemessage = 0x7f020072;
        public static final int x = 0x7f020073;
        public static final int y = 0x7f020074;
        public static final int z = 0x7f020075;
    }
    public static final class id {
        public static final int action_add = 0x7f0d004c;
        public static final int action_cancel = 0x7f0d0046;
        public static final int action_delete = 0x7f0d004d;
        public static final int action_more = 0x7f0d004a;
        public static final int action_ok = 0x7f0d0047;
        public static final int action_selectall = 0x7f0d004b;
        public static final int action_setting = 0x7f0d0048;
        public static final int action_settings = 0x7f0d0045;
        public static final int action_temp_mess = 0x7f0d0049;
        public static final int alphaView = 0x7f0d003e;
        public static final int btnCancel = 0x7f0d0043;
        public static final int btnOK = 0x7f0d0044;
        public static final int btn_Setting = 0x7f0d0025;
        public static final int btn_avt_dt = 0x7f0d0030;
        public static final int btn_back_dt = 0x7f0d0037;
        public static final int btn_back_dt_to_curr = 0x7f0d003a;
        public static final int btn_cancel = 0x7f0d002e;
        public static final int btn_menu_hide = 0x7f0d0036;
        public static final int btn_menu_show = 0x7f0d0035;
        public static final int btn_mic = 0x7f0d002c;
        public static final int btn_rep_device = 0x7f0d0032;
        public static final int btn_rep_quick = 0x7f0d0033;
        public static final int btn_rep_speak = 0x7f0d0034;
        public static final int btn_send = 0x7f0d002d;
        public static final int cbDeleteTemplate = 0x7f0d0040;
        public static final int colorPicker = 0x7f0d0042;
        public static final int colorPreview = 0x7f0d0012;
        public static final int container = 0x7f0d000e;
        public static final int div = 0x7f0d0028;
        public static final int edtxtMessage = 0x7f0d000f;
        public static final int emptylist = 0x7f0d0027;
        public static final int emptylist_detail = 0x7f0d0038;
        public static final int frPanel = 0x7f0d0016;
        public static final int hexEdit = 0x7f0d003f;
        public static final int hueSatView = 0x7f0d003c;
        public static final int imgColor = 0x7f0d0014;
        public static final int imgCount = 0x7f0d001c;
        public static final int imgIconCircle = 0x7f0d001b;
        public static final int imgPanel = 0x7f0d0017;
        public static final int imgPanel_ = 0x7f0d0002;
        public static final int img_color_bg_contact = 0x7f0d000a;
        public static final int img_color_bg_mess = 0x7f0d0006;
        public static final int img_color_panel = 0x7f0d0004;
        public static final int img_color_text_contact = 0x7f0d000c;
        public static final int img_color_text_mess = 0x7f0d0008;
        public static final int img_des = 0x7f0d0015;
        public static final int layout = 0x7f0d0024;
        public static final int layoutColor = 0x7f0d0003;
        public static final int layoutColor1 = 0x7f0d0005;
        public static final int layoutColor2 = 0x7f0d0007;
        public static final int layoutColor3 = 0x7f0d0009;
        public static final int layoutColor4 = 0x7f0d000b;
        public static final int layoutContect_dt = 0x7f0d0022;
        public static final int layoutEdit = 0x7f0d0018;
        public static final int layoutMessage = 0x7f0d001e;
        public static final int layoutName = 0x7f0d0020;
        public static final int layoutReplay = 0x7f0d0029;
        public static final int layout_detail = 0x7f0d002f;
        public static final int layoutbottom = 0x7f0d001d;
        public static final int listColor = 0x7f0d0001;
        public static final int lvTemplateText = 0x7f0d0000;
        public static final int swatchView = 0x7f0d003b;
        public static final int thumbnail = 0x7f0d0011;
        public static final int totalLayout = 0x7f0d000d;
        public static final int tv_item = 0x7f0d0021;
        public static final int tv_item_dt = 0x7f0d0023;
        public static final int tv_message = 0x7f0d001f;
        public static final int txtColorName = 0x7f0d0013;
        public static final int txtName = 0x7f0d0019;
        public static final int txtReplayLayout = 0x7f0d002a;
        public static final int txtReply = 0x7f0d002b;
        public static final int txtTextLimitedNumber = 0x7f0d0010;
        public static final int txtTextTemplate = 0x7f0d0041;
        public static final int valueView = 0x7f0d003d;
        public static final int widget_item_layout = 0x7f0d001a;
        public static final int widgetlist = 0x7f0d0026;
        public static final int widgetlist_detail = 0x7f0d0031;
        public static final int widgetlist_tmpmess = 0x7f0d0039;
    }
    public static final class layout {
        public static final int actiity_text_templates = 0x7f030000;
        public static final int activity_customtheme = 0x7f030001;
        public static final int activity_main = 0x7f030002;
        public static final int activity_new_message = 0x7f030003;
        public static final int color_preference_thumbnail = 0x7f030004;
        public static final int color_preference_thumbnail_disabled = 0x7f030005;
        public static final int item_color_theme = 0x7f030006;
        public static final int item_main_theme = 0x7f030007;
        public static final int panel_item = 0x7f030008;
        public static final int panel_item_detail = 0x7f030009;
        public static final int panel_item_detail_1 = 0x7f03000a;
        public static final int panel_item_detail_10 = 0x7f03000b;
        public static final int panel_item_detail_11 = 0x7f03000c;
        public static final int panel_item_detail_12 = 0x7f03000d;
        public static final int panel_item_detail_13 = 0x7f03000e;
        public static final int panel_item_detail_14 = 0x7f03000f;
        public static final int panel_item_detail_2 = 0x7f030010;
        public static final int panel_item_detail_3 = 0x7f030011;
        public static final int panel_item_detail_4 = 0x7f030012;
        public static final int panel_item_detail_5 = 0x7f030013;
        public static final int panel_item_detail_6 = 0x7f030014;
        public static final int panel_item_detail_7 = 0x7f030015;
        public static final int panel_item_detail_8 = 0x7f030016;
        public static final int panel_item_detail_9 = 0x7f030017;
        public static final int panel_item_tmp_mess = 0x7f030018;
        public static final int panel_layout = 0x7f030019;
        public static final int panel_layout_confirm_send = 0x7f03001a;
        public static final int panel_layout_confirm_send_plus = 0x7f03001b;
        public static final int panel_layout_detail = 0x7f03001c;
        public static final int panel_layout_tmp_mess = 0x7f03001d;
        public static final int picker = 0x7f03001e;
        public static final int text_template_item = 0x7f03001f;
        public static final int view_demo = 0x7f030020;
    }
    public static final class menu {
        public static final int main = 0x7f0c0000;
        public static final int menu_custom_theme = 0x7f0c0001;
        public static final int menu_main = 0x7f0c0002;
        public static final int menu_main_text_template = 0x7f0c0003;
    }
    public static final class raw {
        public static final int definitions = 0x7f060000;
    }
    public static final class string {
        public static final int action_settings = 0x7f090002;
        public static final int app_name = 0x7f090000;
        public static final int hello_world = 0x7f090001;
        public static final int list_cocktail_name = 0x7f090003;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f0a0000;
        public static final int AppTheme = 0x7f0a0001;
    }
    public static final class styleable {
        public static final int[] ColorPicker = { 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005 };
        public static final int ColorPicker_colorpicker_defaultColor = 2;
        public static final int ColorPicker_colorpicker_noneSelectedSummaryText = 1;
        public static final int ColorPicker_colorpicker_selectNoneButtonText = 0;
        public static final int ColorPicker_colorpicker_showAlpha = 3;
        public static final int ColorPicker_colorpicker_showHex = 4;
        public static final int[] SwatchView = { 0x7f010000 };
        public static final int SwatchView_radialMargin = 0;
    }
    public static final class xml {
        public static final int list_cocktail = 0x7f050000;
        public static final int settings = 0x7f050001;
    }
}
