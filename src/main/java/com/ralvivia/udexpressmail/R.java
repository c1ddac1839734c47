package com.ralvivia.udexpressmail;

public final class R {
    public static final class anim {
        public static final int activity_translate_in=0x7f040000;
        public static final int activity_translate_out=0x7f040001;
        public static final int appear_top_right_in=0x7f040002;
        public static final int disappear_top_right_out=0x7f040003;
        public static final int fade_in=0x7f040004;
        public static final int fade_out=0x7f040005;
        public static final int head_in=0x7f040006;
        public static final int head_out=0x7f040007;
        public static final int hold=0x7f040008;
        public static final int in=0x7f040009;
        public static final int in_from_right=0x7f04000a;
        public static final int out=0x7f04000b;
        public static final int out_to_left=0x7f04000c;
        public static final int push_bottom_in=0x7f04000d;
        public static final int push_bottom_out=0x7f04000e;
        public static final int push_top_in=0x7f04000f;
        public static final int push_top_in2=0x7f040010;
        public static final int push_top_out=0x7f040011;
        public static final int push_top_out2=0x7f040012;
        public static final int slide_in_from_bottom=0x7f040013;
        public static final int slide_in_from_left=0x7f040014;
        public static final int slide_in_from_right=0x7f040015;
        public static final int slide_in_from_top=0x7f040016;
        public static final int slide_out_to_bottom=0x7f040017;
        public static final int slide_out_to_left=0x7f040018;
        public static final int slide_out_to_right=0x7f040019;
        public static final int slide_out_to_top=0x7f04001a;
        public static final int voice_from_icon=0x7f04001b;
        public static final int voice_to_icon=0x7f04001c;
    }
    public static final class array {
        public static final int jazzy_effects=0x7f0b0000;
    }
    public static final class attr {
        /**  滑动菜单属性设置 
         */
        public static final int behindOffset=0x7f01001c;
        public static final int behindScrollScale=0x7f01001e;
        public static final int behindWidth=0x7f01001d;
        public static final int bigEmojiconRows=0x7f01000f;
        public static final int border_color=0x7f01003c;
        public static final int border_width=0x7f01003b;
        public static final int contactItemImage=0x7f010048;
        public static final int contactItemName=0x7f010049;
        public static final int ctsListInitialLetterBg=0x7f01000d;
        public static final int ctsListInitialLetterColor=0x7f01000e;
        public static final int ctsListPrimaryTextColor=0x7f01000a;
        public static final int ctsListPrimaryTextSize=0x7f01000b;
        public static final int ctsListShowSiderBar=0x7f01000c;
        public static final int cvsListPrimaryTextColor=0x7f010004;
        public static final int cvsListPrimaryTextSize=0x7f010007;
        public static final int cvsListSecondaryTextColor=0x7f010005;
        public static final int cvsListSecondaryTextSize=0x7f010008;
        public static final int cvsListTimeTextColor=0x7f010006;
        public static final int cvsListTimeTextSize=0x7f010009;
        public static final int emojiconColumns=0x7f010010;
        public static final int fadeDegree=0x7f010024;
        public static final int fadeEnabled=0x7f010023;
        public static final int gpvGridColor=0x7f010043;
        public static final int gpvLineColor=0x7f010042;
        public static final int gpvLineWidth=0x7f010044;
        public static final int gpvPasswordLength=0x7f010045;
        public static final int gpvPasswordTransformation=0x7f010046;
        public static final int gpvPasswordType=0x7f010047;
        public static final int gpvTextColor=0x7f010040;
        public static final int gpvTextSize=0x7f010041;
        public static final int mode=0x7f010019;
        public static final int msgListMyBubbleBackground=0x7f010000;
        public static final int msgListOtherBubbleBackground=0x7f010001;
        public static final int msgListShowUserAvatar=0x7f010002;
        public static final int msgListShowUserNick=0x7f010003;
        public static final int numColumns=0x7f010011;
        public static final int ptrAdapterViewBackground=0x7f010038;
        public static final int ptrAnimationStyle=0x7f010033;
        public static final int ptrDrawable=0x7f01002d;
        public static final int ptrDrawableBottom=0x7f01003a;
        public static final int ptrDrawableEnd=0x7f01002f;
        public static final int ptrDrawableStart=0x7f01002e;
        public static final int ptrDrawableTop=0x7f010039;
        public static final int ptrHeaderBackground=0x7f010028;
        public static final int ptrHeaderSubTextColor=0x7f01002a;
        public static final int ptrHeaderTextAppearance=0x7f010031;
        public static final int ptrHeaderTextColor=0x7f010029;
        public static final int ptrListViewExtrasEnabled=0x7f010035;
        public static final int ptrMode=0x7f01002b;
        public static final int ptrOverScroll=0x7f010030;
        public static final int ptrRefreshableViewBackground=0x7f010027;
        public static final int ptrRotateDrawableWhilePulling=0x7f010036;
        public static final int ptrRotateStyleSmall=0x7f010037;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f010034;
        public static final int ptrShowIndicator=0x7f01002c;
        public static final int ptrSubHeaderTextAppearance=0x7f010032;
        public static final int right_width=0x7f01003f;
        public static final int roundHeight=0x7f01003e;
        public static final int roundWidth=0x7f01003d;
        public static final int selectorDrawable=0x7f010026;
        public static final int selectorEnabled=0x7f010025;
        public static final int shadowDrawable=0x7f010021;
        public static final int shadowWidth=0x7f010022;
        public static final int switchCloseImage=0x7f010017;
        public static final int switchOpenImage=0x7f010016;
        public static final int switchStatus=0x7f010018;
        public static final int titleBarBackground=0x7f010015;
        public static final int titleBarLeftImage=0x7f010013;
        public static final int titleBarRightImage=0x7f010014;
        public static final int titleBarTitle=0x7f010012;
        public static final int touchModeAbove=0x7f01001f;
        public static final int touchModeBehind=0x7f010020;
        public static final int viewAbove=0x7f01001a;
        public static final int viewBehind=0x7f01001b;
    }
    public static final class color {
        public static final int address_list_city=0x7f070062;
        public static final int address_list_delete=0x7f070063;
        public static final int allexpress_num=0x7f070058;
        public static final int alter_dialog_background=0x7f07003b;
        public static final int bg_grey=0x7f07003c;
        public static final int black=0x7f070035;
        public static final int black_deep=0x7f070020;
        public static final int blue=0x7f070037;
        public static final int blue_light=0x7f070038;
        public static final int bottom_bar_normal_bg=0x7f07000f;
        public static final int bottom_text_color_normal=0x7f070010;
        public static final int btn_answer_normal=0x7f070022;
        public static final int btn_answer_pressed=0x7f070021;
        public static final int btn_blue_normal=0x7f070018;
        public static final int btn_blue_pressed=0x7f070019;
        public static final int btn_gray_normal=0x7f070015;
        public static final int btn_gray_pressed=0x7f070017;
        public static final int btn_gray_pressed_status=0x7f070016;
        public static final int btn_green_noraml=0x7f070013;
        public static final int btn_green_pressed=0x7f070014;
        public static final int btn_login_normal=0x7f070001;
        public static final int btn_login_pressed=0x7f070002;
        public static final int btn_logout_normal=0x7f070003;
        public static final int btn_logout_pressed=0x7f070004;
        public static final int btn_pressed_green_solid=0x7f07000b;
        public static final int btn_register_normal=0x7f070005;
        public static final int btn_register_pressed=0x7f070006;
        public static final int btn_white_normal=0x7f070011;
        public static final int btn_white_pressed=0x7f070012;
        public static final int change_nick_hit=0x7f070061;
        public static final int common_bg=0x7f07000a;
        public static final int common_bottom_bar_normal_bg=0x7f070007;
        public static final int common_bottom_bar_selected_bg=0x7f070008;
        public static final int common_botton_bar_blue=0x7f070009;
        public static final int common_top_bar_blue=0x7f070000;
        public static final int data_no=0x7f07003d;
        public static final int debang_text=0x7f070068;
        public static final int dialog_background=0x7f07003a;
        public static final int divide_line=0x7f07002d;
        public static final int divider_light=0x7f07002e;
        public static final int divider_list=0x7f07000c;
        public static final int emojicon_tab_nomal=0x7f07002a;
        public static final int emojicon_tab_selected=0x7f070029;
        public static final int error_item_color=0x7f07000e;
        public static final int express_detail_itemname=0x7f070054;
        public static final int express_detail_itemtime=0x7f070055;
        public static final int express_detail_name=0x7f070052;
        public static final int express_detail_num=0x7f070053;
        public static final int express_select=0x7f070056;
        public static final int expressselet_num=0x7f070059;
        public static final int expresssinfo_hit=0x7f07005a;
        public static final int friend_count=0x7f07005b;
        public static final int get_money_num=0x7f070065;
        public static final int get_money_numfu=0x7f070066;
        public static final int gray=0x7f070039;
        public static final int gray_normal=0x7f07001c;
        public static final int gray_pressed=0x7f07001b;
        public static final int grid_state_focused=0x7f07001e;
        public static final int grid_state_pressed=0x7f07001d;
        public static final int half_transparent=0x7f070033;
        public static final int half_transparent_white=0x7f070034;
        public static final int holo_blue_bright=0x7f070025;
        public static final int holo_green_light=0x7f070026;
        public static final int holo_orange_light=0x7f070027;
        public static final int holo_red_light=0x7f070028;
        public static final int home_bottom=0x7f070043;
        public static final int home_center=0x7f070045;
        public static final int home_friend=0x7f070047;
        public static final int home_kefu=0x7f070046;
        public static final int home_normal=0x7f070044;
        public static final int home_search=0x7f070042;
        public static final int list_itease_primary_color=0x7f070024;
        public static final int list_itease_secondary_color=0x7f070023;
        public static final int login_bg=0x7f07003e;
        public static final int login_edit=0x7f070040;
        public static final int login_forgetpass=0x7f070041;
        public static final int login_normal=0x7f07003f;
        public static final int main_vip=0x7f070067;
        public static final int message_tips=0x7f07004c;
        public static final int message_title=0x7f07004b;
        public static final int my_money_num=0x7f07005e;
        public static final int navpage=0x7f070060;
        public static final int no_express=0x7f070057;
        public static final int orange=0x7f07001a;
        public static final int pay_code_hint=0x7f070064;
        public static final int payvip_price=0x7f07005d;
        public static final int search_letter_color_black=0x7f070049;
        public static final int searchresult_city=0x7f070051;
        public static final int searchresult_num=0x7f070050;
        public static final int shengyu_money=0x7f07006a;
        public static final int shufeng_text=0x7f070069;
        public static final int systemmessage_content=0x7f07004e;
        public static final int systemmessage_time=0x7f07004f;
        public static final int systemmessage_title=0x7f07004d;
        public static final int text_color_common=0x7f070030;
        public static final int text_color_common_light=0x7f070031;
        public static final int text_color_hint=0x7f07002f;
        public static final int title_bg_color=0x7f07002b;
        public static final int title_color=0x7f07002c;
        public static final int tixian_pop=0x7f07006b;
        public static final int top_bar_normal_bg=0x7f07000d;
        public static final int transparent=0x7f070032;
        public static final int ud_vip=0x7f07004a;
        public static final int vip_shengyu=0x7f07005c;
        public static final int voip_interface_text_color=0x7f07001f;
        public static final int white=0x7f070036;
        public static final int wx_tip=0x7f07005f;
        public static final int xieyi_title=0x7f070048;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f08000b;
        public static final int activity_vertical_margin=0x7f08000c;
        public static final int call_button_padding_left=0x7f080008;
        public static final int call_button_padding_right=0x7f080009;
        public static final int call_button_padding_vertical=0x7f080007;
        public static final int chat_nick_margin_left=0x7f08000f;
        public static final int chat_nick_text_size=0x7f080010;
        public static final int field_margin_right=0x7f080006;
        public static final int field_textsize=0x7f080005;
        public static final int header_footer_left_right_padding=0x7f080014;
        public static final int header_footer_top_bottom_padding=0x7f080015;
        public static final int height_row_weixin=0x7f080002;
        public static final int height_top_bar=0x7f080000;
        public static final int icon_user_m=0x7f08001a;
        public static final int image_thumbnail_size=0x7f08000d;
        public static final int image_thumbnail_spacing=0x7f08000e;
        public static final int indicator_corner_radius=0x7f080012;
        public static final int indicator_internal_padding=0x7f080013;
        public static final int indicator_right_padding=0x7f080011;
        public static final int list_height=0x7f08001c;
        public static final int margin_chat_activity=0x7f080004;
        public static final int padding_search_bar=0x7f080001;
        public static final int shadow_width=0x7f08001b;
        public static final int sidebar_text_size=0x7f08000a;
        public static final int size_avatar=0x7f080003;
        public static final int title_bottom_padding=0x7f080019;
        public static final int titlebar_height=0x7f080016;
        public static final int titlebar_lr_w=0x7f080018;
        public static final int titlebar_text_padding=0x7f080017;
        public static final int toast_marge_bottom=0x7f08001d;
        public static final int view_padding=0x7f08001f;
        public static final int view_small_padding=0x7f08001e;
    }
    public static final class drawable {
        public static final int about_icon_bg=0x7f020000;
        public static final int addaddress_txl_bg=0x7f020001;
        public static final int address_item_bg=0x7f020002;
        public static final int address_left_bg=0x7f020003;
        public static final int address_left_click=0x7f020004;
        public static final int address_left_normal=0x7f020005;
        public static final int address_moren=0x7f020006;
        public static final int address_nodata=0x7f020007;
        public static final int address_right_bg=0x7f020008;
        public static final int address_right_click=0x7f020009;
        public static final int address_right_normal=0x7f02000a;
        public static final int bg_list_selector=0x7f02000b;
        public static final int bg_scan=0x7f02000c;
        public static final int bg_scan_nomal=0x7f02000d;
        public static final int bg_shadow=0x7f02000e;
        public static final int bg_shape_solid_black=0x7f02000f;
        public static final int biaoqing2=0x7f020010;
        public static final int btn_set_off=0x7f020011;
        public static final int btn_set_on=0x7f020012;
        public static final int btn_tixian_bg=0x7f020013;
        public static final int btn_zffy=0x7f020014;
        public static final int close_bt=0x7f020015;
        public static final int code_click_bg=0x7f020016;
        public static final int defaul_img=0x7f020017;
        public static final int default_ptr_flip=0x7f020018;
        public static final int default_ptr_rotate=0x7f020019;
        public static final int delete_expression=0x7f02001a;
        public static final int dot_blur=0x7f02001b;
        public static final int dot_focus=0x7f02001c;
        public static final int ease_app_panel_video_icon=0x7f02001d;
        public static final int ease_appitem_del_btn_normal=0x7f02001e;
        public static final int ease_appitem_del_btn_pressed=0x7f02001f;
        public static final int ease_back=0x7f020020;
        public static final int ease_blue_add=0x7f020021;
        public static final int ease_btn_blue_normal_shape=0x7f020022;
        public static final int ease_btn_blue_pressed_shape=0x7f020023;
        public static final int ease_btn_blue_selector=0x7f020024;
        public static final int ease_btn_cancel_bj=0x7f020025;
        public static final int ease_btn_cancel_normal_shape=0x7f020026;
        public static final int ease_btn_cancel_pressed_shape=0x7f020027;
        public static final int ease_chat_edit_normal=0x7f020028;
        public static final int ease_chat_face_normal=0x7f020029;
        public static final int ease_chat_face_pressed=0x7f02002a;
        public static final int ease_chat_image_normal=0x7f02002b;
        public static final int ease_chat_image_pressed=0x7f02002c;
        public static final int ease_chat_image_selector=0x7f02002d;
        public static final int ease_chat_item_file=0x7f02002e;
        public static final int ease_chat_location_normal=0x7f02002f;
        public static final int ease_chat_location_pressed=0x7f020030;
        public static final int ease_chat_location_selector=0x7f020031;
        public static final int ease_chat_press_speak_btn=0x7f020032;
        public static final int ease_chat_press_speak_btn_normal=0x7f020033;
        public static final int ease_chat_press_speak_btn_pressed=0x7f020034;
        public static final int ease_chat_send_btn_normal=0x7f020035;
        public static final int ease_chat_send_btn_pressed=0x7f020036;
        public static final int ease_chat_send_btn_selector=0x7f020037;
        public static final int ease_chat_takepic_normal=0x7f020038;
        public static final int ease_chat_takepic_pressed=0x7f020039;
        public static final int ease_chat_takepic_selector=0x7f02003a;
        public static final int ease_chat_video_call_receive=0x7f02003b;
        public static final int ease_chat_video_call_self=0x7f02003c;
        public static final int ease_chat_video_mask_to=0x7f02003d;
        public static final int ease_chat_voice_call_receive=0x7f02003e;
        public static final int ease_chat_voice_call_self=0x7f02003f;
        public static final int ease_chatfrom_bg=0x7f020040;
        public static final int ease_chatfrom_bg_focused=0x7f020041;
        public static final int ease_chatfrom_bg_normal=0x7f020042;
        public static final int ease_chatfrom_voice_playing=0x7f020043;
        public static final int ease_chatfrom_voice_playing_f1=0x7f020044;
        public static final int ease_chatfrom_voice_playing_f2=0x7f020045;
        public static final int ease_chatfrom_voice_playing_f3=0x7f020046;
        public static final int ease_chatting_biaoqing_btn_enable=0x7f020047;
        public static final int ease_chatting_biaoqing_btn_normal=0x7f020048;
        public static final int ease_chatting_setmode_keyboard_btn=0x7f020049;
        public static final int ease_chatting_setmode_keyboard_btn_normal=0x7f02004a;
        public static final int ease_chatting_setmode_keyboard_btn_pressed=0x7f02004b;
        public static final int ease_chatting_setmode_voice_btn=0x7f02004c;
        public static final int ease_chatting_setmode_voice_btn_normal=0x7f02004d;
        public static final int ease_chatting_setmode_voice_btn_pressed=0x7f02004e;
        public static final int ease_chatto_bg=0x7f02004f;
        public static final int ease_chatto_bg_focused=0x7f020050;
        public static final int ease_chatto_bg_normal=0x7f020051;
        public static final int ease_chatto_voice_playing=0x7f020052;
        public static final int ease_chatto_voice_playing_f1=0x7f020053;
        public static final int ease_chatto_voice_playing_f2=0x7f020054;
        public static final int ease_chatto_voice_playing_f3=0x7f020055;
        public static final int ease_close_icon=0x7f020056;
        public static final int ease_common_tab_bg=0x7f020057;
        public static final int ease_contact_list_normal=0x7f020058;
        public static final int ease_contact_list_selected=0x7f020059;
        public static final int ease_conversation_normal=0x7f02005a;
        public static final int ease_conversation_selected=0x7f02005b;
        public static final int ease_default_avatar=0x7f02005c;
        public static final int ease_default_expression=0x7f02005d;
        public static final int ease_default_image=0x7f02005e;
        public static final int ease_delete_expression=0x7f02005f;
        public static final int ease_dot_emojicon_selected=0x7f020060;
        public static final int ease_dot_emojicon_unselected=0x7f020061;
        public static final int ease_dx_checkbox_gray_on=0x7f020062;
        public static final int ease_dx_checkbox_off=0x7f020063;
        public static final int ease_dx_checkbox_on=0x7f020064;
        public static final int ease_edit_text_bg=0x7f020065;
        public static final int ease_group_icon=0x7f020066;
        public static final int ease_groups_icon=0x7f020067;
        public static final int ease_ic_launcher=0x7f020068;
        public static final int ease_icon_marka=0x7f020069;
        public static final int ease_input_bar_bg_active=0x7f02006a;
        public static final int ease_input_bar_bg_normal=0x7f02006b;
        public static final int ease_location_msg=0x7f02006c;
        public static final int ease_login_error_icon=0x7f02006d;
        public static final int ease_mm_listitem=0x7f02006e;
        public static final int ease_mm_listitem_disable=0x7f02006f;
        public static final int ease_mm_listitem_grey=0x7f020070;
        public static final int ease_mm_listitem_grey_normal=0x7f020071;
        public static final int ease_mm_listitem_pressed=0x7f020072;
        public static final int ease_mm_listitem_simple=0x7f020073;
        public static final int ease_mm_title_back=0x7f020074;
        public static final int ease_mm_title_remove=0x7f020075;
        public static final int ease_msg_state_fail_resend=0x7f020076;
        public static final int ease_msg_state_fail_resend_pressed=0x7f020077;
        public static final int ease_msg_state_failed_resend=0x7f020078;
        public static final int ease_new_friends_icon=0x7f020079;
        public static final int ease_open_icon=0x7f02007a;
        public static final int ease_record_animate_01=0x7f02007b;
        public static final int ease_record_animate_02=0x7f02007c;
        public static final int ease_record_animate_03=0x7f02007d;
        public static final int ease_record_animate_04=0x7f02007e;
        public static final int ease_record_animate_05=0x7f02007f;
        public static final int ease_record_animate_06=0x7f020080;
        public static final int ease_record_animate_07=0x7f020081;
        public static final int ease_record_animate_08=0x7f020082;
        public static final int ease_record_animate_09=0x7f020083;
        public static final int ease_record_animate_10=0x7f020084;
        public static final int ease_record_animate_11=0x7f020085;
        public static final int ease_record_animate_12=0x7f020086;
        public static final int ease_record_animate_13=0x7f020087;
        public static final int ease_record_animate_14=0x7f020088;
        public static final int ease_recording_hint_bg=0x7f020089;
        public static final int ease_recording_text_hint_bg=0x7f02008a;
        public static final int ease_seabar_input=0x7f02008b;
        public static final int ease_search_bar_icon_normal=0x7f02008c;
        public static final int ease_search_clear=0x7f02008d;
        public static final int ease_search_clear_normal=0x7f02008e;
        public static final int ease_search_clear_pressed=0x7f02008f;
        public static final int ease_settings_normal=0x7f020090;
        public static final int ease_settings_selected=0x7f020091;
        public static final int ease_show_head_toast_bg=0x7f020092;
        public static final int ease_sidebar_background_pressed=0x7f020093;
        public static final int ease_slidetab_bg_press=0x7f020094;
        public static final int ease_timestampe_bg=0x7f020095;
        public static final int ease_to_group_details_normal=0x7f020096;
        public static final int ease_type_select_btn=0x7f020097;
        public static final int ease_type_select_btn_nor=0x7f020098;
        public static final int ease_type_select_btn_pressed=0x7f020099;
        public static final int ease_unread_count_bg=0x7f02009a;
        public static final int ease_unread_dot=0x7f02009b;
        public static final int ease_video_download_btn_nor=0x7f02009c;
        public static final int ease_video_play_btn_small_nor=0x7f02009d;
        public static final int ease_video_recorder_start_btn=0x7f02009e;
        public static final int ease_video_recorder_stop_btn=0x7f02009f;
        public static final int ease_voice_unread=0x7f0200a0;
        public static final int edit_normal_bg=0x7f0200a1;
        public static final int ee_1=0x7f0200a2;
        public static final int ee_10=0x7f0200a3;
        public static final int ee_11=0x7f0200a4;
        public static final int ee_12=0x7f0200a5;
        public static final int ee_13=0x7f0200a6;
        public static final int ee_14=0x7f0200a7;
        public static final int ee_15=0x7f0200a8;
        public static final int ee_16=0x7f0200a9;
        public static final int ee_17=0x7f0200aa;
        public static final int ee_18=0x7f0200ab;
        public static final int ee_19=0x7f0200ac;
        public static final int ee_2=0x7f0200ad;
        public static final int ee_20=0x7f0200ae;
        public static final int ee_21=0x7f0200af;
        public static final int ee_22=0x7f0200b0;
        public static final int ee_23=0x7f0200b1;
        public static final int ee_24=0x7f0200b2;
        public static final int ee_25=0x7f0200b3;
        public static final int ee_26=0x7f0200b4;
        public static final int ee_27=0x7f0200b5;
        public static final int ee_28=0x7f0200b6;
        public static final int ee_29=0x7f0200b7;
        public static final int ee_3=0x7f0200b8;
        public static final int ee_30=0x7f0200b9;
        public static final int ee_31=0x7f0200ba;
        public static final int ee_32=0x7f0200bb;
        public static final int ee_33=0x7f0200bc;
        public static final int ee_34=0x7f0200bd;
        public static final int ee_35=0x7f0200be;
        public static final int ee_4=0x7f0200bf;
        public static final int ee_5=0x7f0200c0;
        public static final int ee_6=0x7f0200c1;
        public static final int ee_7=0x7f0200c2;
        public static final int ee_8=0x7f0200c3;
        public static final int ee_9=0x7f0200c4;
        public static final int em_actionbar_camera_icon=0x7f0200c5;
        public static final int em_add_public_group=0x7f0200c6;
        public static final int em_chat_file_normal=0x7f0200c7;
        public static final int em_chat_file_pressed=0x7f0200c8;
        public static final int em_chat_file_selector=0x7f0200c9;
        public static final int em_chat_video_call_normal=0x7f0200ca;
        public static final int em_chat_video_call_pressed=0x7f0200cb;
        public static final int em_chat_video_call_selector=0x7f0200cc;
        public static final int em_chat_video_normal=0x7f0200cd;
        public static final int em_chat_video_pressed=0x7f0200ce;
        public static final int em_chat_video_selector=0x7f0200cf;
        public static final int em_chat_voice_call_normal=0x7f0200d0;
        public static final int em_chat_voice_call_pressed=0x7f0200d1;
        public static final int em_chat_voice_call_selector=0x7f0200d2;
        public static final int em_context_menu_item_bg=0x7f0200d3;
        public static final int em_empty_photo=0x7f0200d4;
        public static final int em_group_icon=0x7f0200d5;
        public static final int em_photogrid_list_selector=0x7f0200d6;
        public static final int em_roominfo_add_btn=0x7f0200d7;
        public static final int em_roominfo_add_btn_normal=0x7f0200d8;
        public static final int em_roominfo_add_btn_pressed=0x7f0200d9;
        public static final int em_seabar_input=0x7f0200da;
        public static final int em_search_bar_icon_normal=0x7f0200db;
        public static final int fanxian_background=0x7f0200dc;
        public static final int fanxian_bt=0x7f0200dd;
        public static final int fanxian_font=0x7f0200de;
        public static final int first_pay_bg1=0x7f0200df;
        public static final int first_pay_bg2=0x7f0200e0;
        public static final int friend=0x7f0200e1;
        public static final int guider1=0x7f0200e2;
        public static final int guider2=0x7f0200e3;
        public static final int guider3=0x7f0200e4;
        public static final int guider4=0x7f0200e5;
        public static final int home_search_bg=0x7f0200e6;
        public static final int hongbaobottom=0x7f0200e7;
        public static final int hongbaotop=0x7f0200e8;
        public static final int ic_acbar_arrow_left=0x7f0200e9;
        public static final int ic_acbar_arrow_left_normal=0x7f0200ea;
        public static final int ic_acbar_arrow_left_pressed=0x7f0200eb;
        public static final int ic_btn_edittext_del=0x7f0200ec;
        public static final int ic_btn_edittext_del_normal=0x7f0200ed;
        public static final int ic_btn_edittext_del_pressed=0x7f0200ee;
        public static final int ic_cb_pwd_eye=0x7f0200ef;
        public static final int ic_ios_loading=0x7f0200f0;
        public static final int ic_launcher=0x7f0200f1;
        public static final int ic_pop_device_manage_cancel=0x7f0200f2;
        public static final int ic_pop_device_manage_confirm=0x7f0200f3;
        public static final int ic_toast_ok=0x7f0200f4;
        public static final int icom_sy_grzx_bj=0x7f0200f5;
        public static final int icon_002=0x7f0200f6;
        public static final int icon_002_cover=0x7f0200f7;
        public static final int icon_007=0x7f0200f8;
        public static final int icon_007_cover=0x7f0200f9;
        public static final int icon_010=0x7f0200fa;
        public static final int icon_010_cover=0x7f0200fb;
        public static final int icon_012=0x7f0200fc;
        public static final int icon_012_cover=0x7f0200fd;
        public static final int icon_013=0x7f0200fe;
        public static final int icon_013_cover=0x7f0200ff;
        public static final int icon_018=0x7f020100;
        public static final int icon_018_cover=0x7f020101;
        public static final int icon_019=0x7f020102;
        public static final int icon_019_cover=0x7f020103;
        public static final int icon_020=0x7f020104;
        public static final int icon_020_cover=0x7f020105;
        public static final int icon_021=0x7f020106;
        public static final int icon_021_cover=0x7f020107;
        public static final int icon_022=0x7f020108;
        public static final int icon_022_cover=0x7f020109;
        public static final int icon_024=0x7f02010a;
        public static final int icon_024_cover=0x7f02010b;
        public static final int icon_027=0x7f02010c;
        public static final int icon_027_cover=0x7f02010d;
        public static final int icon_029=0x7f02010e;
        public static final int icon_029_cover=0x7f02010f;
        public static final int icon_030=0x7f020110;
        public static final int icon_030_cover=0x7f020111;
        public static final int icon_035=0x7f020112;
        public static final int icon_035_cover=0x7f020113;
        public static final int icon_040=0x7f020114;
        public static final int icon_040_cover=0x7f020115;
        public static final int icon_grzx_fx_bj=0x7f020116;
        public static final int icon_grzx_fxzq_ckxq_jt=0x7f020117;
        public static final int icon_grzx_fxzq_ct=0x7f020118;
        public static final int icon_grzx_fxzq_sr=0x7f020119;
        public static final int icon_grzx_fxzq_yqhy_sg=0x7f02011a;
        public static final int icon_grzx_wdqb_cj_four_xz=0x7f02011b;
        public static final int icon_grzx_wdqb_cj_one=0x7f02011c;
        public static final int icon_grzx_wdqb_cj_three_wx=0x7f02011d;
        public static final int icon_grzx_wdqb_cj_two_xz=0x7f02011e;
        public static final int icon_grzx_wdqb_cjbhj=0x7f02011f;
        public static final int icon_grzx_wdqb_wdzd_sx=0x7f020120;
        public static final int icon_grzx_wdqb_wxjzt=0x7f020121;
        public static final int icon_grzx_wdqb_xs=0x7f020122;
        public static final int icon_grzx_wdqb_xx=0x7f020123;
        public static final int icon_grzx_wdqb_yc=0x7f020124;
        public static final int icon_grzx_wdqb_yhk_tj=0x7f020125;
        public static final int icon_grzx_wdqb_yhk_tjcg=0x7f020126;
        public static final int icon_huiyua_goumai=0x7f020127;
        public static final int icon_huiyuan_hg1=0x7f020128;
        public static final int icon_huiyuan_hg2=0x7f020129;
        public static final int icon_huiyuan_hg3=0x7f02012a;
        public static final int icon_huiyuan_wzbtfk=0x7f02012b;
        public static final int icon_line1=0x7f02012c;
        public static final int icon_line2=0x7f02012d;
        public static final int icon_line3=0x7f02012e;
        public static final int icon_mymoney=0x7f02012f;
        public static final int icon_mymoney_enable=0x7f020130;
        public static final int icon_person_phone=0x7f020131;
        public static final int icon_select_click=0x7f020132;
        public static final int icon_select_normal=0x7f020133;
        public static final int icon_selected_state=0x7f020134;
        public static final int icon_share_tip=0x7f020135;
        public static final int icon_sy_about_phone=0x7f020136;
        public static final int icon_sy_about_weixin=0x7f020137;
        public static final int icon_sy_dqj=0x7f020138;
        public static final int icon_sy_goumaix=0x7f020139;
        public static final int icon_sy_grzx=0x7f02013a;
        public static final int icon_sy_grzx_dzgl=0x7f02013b;
        public static final int icon_sy_grzx_fxzq=0x7f02013c;
        public static final int icon_sy_grzx_fxzq_gban=0x7f02013d;
        public static final int icon_sy_grzx_fxzq_wabj=0x7f02013e;
        public static final int icon_sy_grzx_fxzq_walj=0x7f02013f;
        public static final int icon_sy_grzx_gldz_dzdw=0x7f020140;
        public static final int icon_sy_grzx_gldz_scdz=0x7f020141;
        public static final int icon_sy_grzx_gldz_tjan=0x7f020142;
        public static final int icon_sy_grzx_grxx_bj=0x7f020143;
        public static final int icon_sy_grzx_gyud=0x7f020144;
        public static final int icon_sy_grzx_kfzx=0x7f020145;
        public static final int icon_sy_grzx_mrtx=0x7f020146;
        public static final int icon_sy_grzx_sz=0x7f020147;
        public static final int icon_sy_grzx_sz_dg=0x7f020148;
        public static final int icon_sy_grzx_sz_hpgl=0x7f020149;
        public static final int icon_sy_grzx_sz_xxtssz=0x7f02014a;
        public static final int icon_sy_grzx_sz_yjfk=0x7f02014b;
        public static final int icon_sy_grzx_udhy=0x7f02014c;
        public static final int icon_sy_grzx_udhy_kt=0x7f02014d;
        public static final int icon_sy_grzx_udhy_wkt=0x7f02014e;
        public static final int icon_sy_grzx_wdqb=0x7f02014f;
        public static final int icon_sy_grzx_wdxhb=0x7f020150;
        public static final int icon_sy_grzx_xljt=0x7f020151;
        public static final int icon_sy_kfzx=0x7f020152;
        public static final int icon_sy_kjcx_cxan=0x7f020153;
        public static final int icon_sy_kjcx_kjxq_dh=0x7f020154;
        public static final int icon_sy_kjcx_kjxq_gzxx_dg=0x7f020155;
        public static final int icon_sy_kjcx_kjxq_wcjt=0x7f020156;
        public static final int icon_sy_kjcx_lscx_ysjt=0x7f020157;
        public static final int icon_sy_kjcx_sm=0x7f020158;
        public static final int icon_sy_kjcx_xx=0x7f020159;
        public static final int icon_sy_kjcx_xzkdgs_dh=0x7f02015a;
        public static final int icon_sy_kjcx_xzxhjt=0x7f02015b;
        public static final int icon_sy_qbkj_jjtb=0x7f02015c;
        public static final int icon_sy_ss=0x7f02015d;
        public static final int icon_sy_xxxtx=0x7f02015e;
        public static final int icon_sy_xxzx=0x7f02015f;
        public static final int icon_sy_xxzx_kfuub=0x7f020160;
        public static final int icon_sy_xxzx_kjxx=0x7f020161;
        public static final int icon_sy_xxzx_kjxx_xtz=0x7f020162;
        public static final int icon_sy_xxzx_xtxx=0x7f020163;
        public static final int icon_sy_xxzx_xtxx_xljt=0x7f020164;
        public static final int icon_sy_xxzx_xtxx_xxlb=0x7f020165;
        public static final int icon_sy_xxzx_xxx=0x7f020166;
        public static final int icon_sy_yqs=0x7f020167;
        public static final int icon_sy_ysz=0x7f020168;
        public static final int icon_sy_zjhb=0x7f020169;
        public static final int icon_weixin_pay=0x7f02016a;
        public static final int icon_xd_kjxq_ewm=0x7f02016b;
        public static final int icon_xd_lb_gb=0x7f02016c;
        public static final int icon_xd_lb_xzdg=0x7f02016d;
        public static final int icon_xd_qxdd_jg=0x7f02016e;
        public static final int icon_xd_txkjxx_wlxg=0x7f02016f;
        public static final int icon_xd_xdcg_ct=0x7f020170;
        public static final int icon_xd_zffy_zfm_xx=0x7f020171;
        public static final int icon_zc_dsf_qq=0x7f020172;
        public static final int icon_zc_dsf_wx=0x7f020173;
        public static final int icon_zc_mmyj_wx=0x7f020174;
        public static final int icon_zc_mmyj_xz=0x7f020175;
        public static final int icon_zc_ty_wx=0x7f020176;
        public static final int icon_zc_ty_xz=0x7f020177;
        public static final int icon_zfb_pay=0x7f020178;
        public static final int iconfont_kuaidi=0x7f020179;
        public static final int iconfont_wodezhangdan=0x7f02017a;
        public static final int iconfont_wodezhangdan_lb=0x7f02017b;
        public static final int iconfont_youhuiquan=0x7f02017c;
        public static final int img_expressmessage_icon=0x7f02017d;
        public static final int img_nodata=0x7f02017e;
        public static final int indicator_arrow=0x7f02017f;
        public static final int indicator_bg_bottom=0x7f020180;
        public static final int indicator_bg_top=0x7f020181;
        public static final int login_btn_bg=0x7f020182;
        public static final int login_btn_click=0x7f020183;
        public static final int login_btn_normal=0x7f020184;
        public static final int main_kuaidi_tip=0x7f020185;
        public static final int mark_ok=0x7f020186;
        public static final int message_biaoqian1_bg=0x7f020187;
        public static final int message_biaoqian2_bg=0x7f020188;
        public static final int new_message_tipbg=0x7f020189;
        public static final int order_btn_bg=0x7f02018a;
        public static final int order_btn_bg1=0x7f02018b;
        public static final int order_btn_bg_click=0x7f02018c;
        public static final int order_btn_bg_normal=0x7f02018d;
        public static final int order_mark1=0x7f02018e;
        public static final int order_mark2=0x7f02018f;
        public static final int order_mark3=0x7f020190;
        public static final int pay_xiala=0x7f020191;
        public static final int pop_bottom_bg=0x7f020192;
        public static final int pop_first_paybg=0x7f020193;
        public static final int pop_goumai_title=0x7f020194;
        public static final int pop_paybtn_nobg=0x7f020195;
        public static final int pop_paycodebtn_bg=0x7f020196;
        public static final int pop_paycodebtn_clickbg=0x7f020197;
        public static final int pop_paycodeet_bg=0x7f020198;
        public static final int progress_round_ios=0x7f020199;
        public static final int quxiao=0x7f02019a;
        public static final int search_letter_result_bg=0x7f02019b;
        public static final int service=0x7f02019c;
        public static final int share_cannel=0x7f02019d;
        public static final int shou=0x7f02019e;
        public static final int shouye_mark1=0x7f02019f;
        public static final int shouye_mark2=0x7f0201a0;
        public static final int shouye_mark3=0x7f0201a1;
        public static final int shouye_mark4=0x7f0201a2;
        public static final int shouye_mark5=0x7f0201a3;
        public static final int ssdk_auth_title_back=0x7f0201a4;
        public static final int ssdk_back_arr=0x7f0201a5;
        public static final int ssdk_logo=0x7f0201a6;
        public static final int ssdk_oks_classic_check_checked=0x7f0201a7;
        public static final int ssdk_oks_classic_check_default=0x7f0201a8;
        public static final int ssdk_oks_classic_platform_cell_back=0x7f0201a9;
        public static final int ssdk_oks_classic_platfrom_cell_back_nor=0x7f0201c1;
        public static final int ssdk_oks_classic_platfrom_cell_back_sel=0x7f0201c2;
        public static final int ssdk_oks_classic_progressbar=0x7f0201aa;
        public static final int ssdk_oks_classic_qq=0x7f0201ab;
        public static final int ssdk_oks_classic_qzone=0x7f0201ac;
        public static final int ssdk_oks_classic_shortmessage=0x7f0201ad;
        public static final int ssdk_oks_classic_sinaweibo=0x7f0201ae;
        public static final int ssdk_oks_classic_wechat=0x7f0201af;
        public static final int ssdk_oks_classic_wechatfavorite=0x7f0201b0;
        public static final int ssdk_oks_classic_wechatmoments=0x7f0201b1;
        public static final int ssdk_oks_ptr_ptr=0x7f0201b2;
        public static final int ssdk_title_div=0x7f0201b3;
        public static final int start=0x7f0201b4;
        public static final int tab_bg=0x7f0201b5;
        public static final int togglebutton_switch_btn=0x7f0201b6;
        public static final int transparent_drawable=0x7f0201c0;
        public static final int vipalert=0x7f0201b7;
        public static final int yaoqing_code_bg=0x7f0201b8;
        public static final int yhj_bg=0x7f0201b9;
        public static final int yhj_checkmark=0x7f0201ba;
        public static final int yhj_chuli=0x7f0201bb;
        public static final int yhj_shiyong=0x7f0201bc;
        public static final int yhj_tuikuan=0x7f0201bd;
        public static final int yhq_cl=0x7f0201be;
        public static final int yuyue_no_bg=0x7f0201bf;
    }
    public static final class id {
        public static final int about_tab=0x7f06023d;
        public static final int address_tab=0x7f06023b;
        public static final int alert_message=0x7f060192;
        public static final int avatar=0x7f0601a5;
        public static final int avatar_container=0x7f0601a4;
        public static final int bgLay=0x7f060158;
        public static final int bmapView=0x7f06018c;
        public static final int both=0x7f06000b;
        public static final int bt_code=0x7f06021b;
        public static final int bt_ok=0x7f060164;
        public static final int bt_tixian=0x7f060170;
        public static final int btn_bind=0x7f060078;
        public static final int btn_cancel=0x7f060183;
        public static final int btn_change=0x7f06007f;
        public static final int btn_dlg_common_bottom_divider=0x7f060182;
        public static final int btn_edit=0x7f060233;
        public static final int btn_fenxiang=0x7f060217;
        public static final int btn_kaiqi=0x7f0600f4;
        public static final int btn_location_send=0x7f06018b;
        public static final int btn_login=0x7f0600c6;
        public static final int btn_more=0x7f0601d5;
        public static final int btn_nodata=0x7f0600ab;
        public static final int btn_ok=0x7f060051;
        public static final int btn_order=0x7f06009d;
        public static final int btn_pay=0x7f060128;
        public static final int btn_pay1=0x7f060219;
        public static final int btn_pay2=0x7f06021a;
        public static final int btn_press_to_speak=0x7f0601cf;
        public static final int btn_quit=0x7f060142;
        public static final int btn_regit=0x7f06004f;
        public static final int btn_right=0x7f060218;
        public static final int btn_save=0x7f060037;
        public static final int btn_send=0x7f0601d6;
        public static final int btn_set_mode_keyboard=0x7f0601ce;
        public static final int btn_set_mode_voice=0x7f0601cd;
        public static final int btn_shake=0x7f0600fa;
        public static final int btn_sure=0x7f060133;
        public static final int btn_tijiao=0x7f0600aa;
        public static final int btn_voice=0x7f0600f9;
        public static final int btn_zq=0x7f060152;
        public static final int bubble=0x7f0601ae;
        public static final int cannel=0x7f060212;
        public static final int capture_container=0x7f06007a;
        public static final int capture_crop_view=0x7f06007b;
        public static final int capture_preview=0x7f060079;
        public static final int catalog=0x7f0601fc;
        public static final int cb_register_pwd_visible=0x7f060076;
        public static final int centerLay=0x7f060242;
        public static final int change_content_layout=0x7f06017f;
        public static final int change_title_layout=0x7f06017d;
        public static final int chat_menu_container=0x7f0601c7;
        public static final int chat_swipe_layout=0x7f060194;
        public static final int chatting_content_iv=0x7f0601b8;
        public static final int chatting_length_iv=0x7f0601bb;
        public static final int chatting_size_iv=0x7f0601ba;
        public static final int chatting_status_btn=0x7f0601bc;
        public static final int chatting_video_data_area=0x7f0601b9;
        public static final int check_set=0x7f060036;
        public static final int close=0x7f060001;
        public static final int contact_list=0x7f06019e;
        public static final int container=0x7f0601e7;
        public static final int containerLay=0x7f06015b;
        public static final int content_container=0x7f06019d;
        public static final int danhao=0x7f06012c;
        public static final int decode=0x7f060019;
        public static final int decode_failed=0x7f06001a;
        public static final int decode_succeeded=0x7f06001b;
        public static final int detail=0x7f060129;
        public static final int disabled=0x7f060008;
        public static final int divider_dlg_list_title=0x7f060187;
        public static final int dlg_cancel=0x7f060189;
        public static final int dlg_list=0x7f060188;
        public static final int dlg_msg=0x7f060180;
        public static final int dlg_title=0x7f06017e;
        public static final int ed_beizhu=0x7f06006b;
        public static final int ed_code=0x7f06004b;
        public static final int ed_content=0x7f0600a9;
        public static final int ed_kahao=0x7f060045;
        public static final int ed_name=0x7f060046;
        public static final int ed_num=0x7f0600a1;
        public static final int ed_pass=0x7f060077;
        public static final int ed_phone=0x7f060048;
        public static final int edittext_layout=0x7f0601d0;
        public static final int emojicon=0x7f0601a1;
        public static final int emojicon_menu_container=0x7f0601cb;
        public static final int empty_text=0x7f060082;
        public static final int et_address_detail=0x7f060033;
        public static final int et_jine=0x7f060162;
        public static final int et_liuyan=0x7f06009c;
        public static final int et_money=0x7f060117;
        public static final int et_name=0x7f060029;
        public static final int et_pay_code=0x7f06021c;
        public static final int et_phone=0x7f06002c;
        public static final int et_search=0x7f06003f;
        public static final int et_sendmessage=0x7f0601d1;
        public static final int et_yqcode=0x7f060137;
        public static final int extend_menu=0x7f0601ca;
        public static final int extend_menu_container=0x7f0601c9;
        public static final int fl_error_item=0x7f06019f;
        public static final int fl_inner=0x7f060221;
        public static final int flip=0x7f060010;
        public static final int floating_header=0x7f0601d8;
        public static final int fragment_cycle_viewpager_content=0x7f0600cb;
        public static final int friend_tab=0x7f060239;
        public static final int fullscreen=0x7f060005;
        public static final int gridView=0x7f0601eb;
        public static final int gridview=0x7f060011;
        public static final int head1=0x7f0600af;
        public static final int head2=0x7f0600b5;
        public static final int head3=0x7f0600bb;
        public static final int head4=0x7f0600c1;
        public static final int header=0x7f0601aa;
        public static final int ib_qq=0x7f0600c9;
        public static final int ib_weixin=0x7f0600c8;
        public static final int id_tv_loadingmsg=0x7f060185;
        public static final int im_biaoqian=0x7f060210;
        public static final int im_head=0x7f06013a;
        public static final int im_line=0x7f0600a0;
        public static final int im_search=0x7f06009e;
        public static final int im_search_icon=0x7f06009f;
        public static final int im_xieyi=0x7f06004c;
        public static final int image=0x7f06018d;
        public static final int imageView=0x7f0601e8;
        public static final int image_indicator=0x7f060230;
        public static final int img_selected=0x7f060201;
        public static final int img_user=0x7f060232;
        public static final int in_myaddress_item=0x7f060041;
        public static final int indicator_view=0x7f0601da;
        public static final int inputView=0x7f0601ed;
        public static final int input_menu=0x7f060199;
        public static final int item_popupwindows_Photo=0x7f06022a;
        public static final int item_popupwindows_camera=0x7f060229;
        public static final int item_popupwindows_cancel=0x7f06022b;
        public static final int iv_aa=0x7f060213;
        public static final int iv_back=0x7f060039;
        public static final int iv_call_icon=0x7f0601bd;
        public static final int iv_cannel=0x7f0600ac;
        public static final int iv_expression=0x7f0601a2;
        public static final int iv_expressmessage=0x7f0600dd;
        public static final int iv_expressmessage_icon=0x7f0600de;
        public static final int iv_eye=0x7f06016f;
        public static final int iv_face_checked=0x7f0601d4;
        public static final int iv_face_normal=0x7f0601d3;
        public static final int iv_feedback=0x7f060148;
        public static final int iv_from_icon=0x7f060088;
        public static final int iv_gps=0x7f060030;
        public static final int iv_haoping=0x7f06014a;
        public static final int iv_head=0x7f060100;
        public static final int iv_icon=0x7f060053;
        public static final int iv_icon_normal=0x7f0601f7;
        public static final int iv_icon_select=0x7f0601f6;
        public static final int iv_item_icon=0x7f060089;
        public static final int iv_item_list_new_icon=0x7f0601f9;
        public static final int iv_item_list_setting_icon=0x7f0601ef;
        public static final int iv_item_list_setting_icon1=0x7f060139;
        public static final int iv_item_list_setting_icon2=0x7f06013d;
        public static final int iv_item_list_setting_icon3=0x7f06013f;
        public static final int iv_left=0x7f06007c;
        public static final int iv_line=0x7f060220;
        public static final int iv_logo=0x7f060020;
        public static final int iv_mark_center=0x7f0600d2;
        public static final int iv_mark_centerok=0x7f0600d4;
        public static final int iv_mark_centertext=0x7f0600d3;
        public static final int iv_mark_message=0x7f0600d6;
        public static final int iv_mark_messageok=0x7f0600d8;
        public static final int iv_mark_messagetext=0x7f0600d7;
        public static final int iv_mark_ordertext=0x7f060114;
        public static final int iv_mark_sousuo=0x7f0600da;
        public static final int iv_mark_sousuook=0x7f0600db;
        public static final int iv_mark_yhj=0x7f060115;
        public static final int iv_mark_yhjok=0x7f060116;
        public static final int iv_mark_yhjtext=0x7f06017b;
        public static final int iv_mark_zhifu=0x7f060113;
        public static final int iv_message=0x7f060146;
        public static final int iv_moren=0x7f060209;
        public static final int iv_mymoney=0x7f060123;
        public static final int iv_ok=0x7f060245;
        public static final int iv_orthermessage=0x7f0600e9;
        public static final int iv_orthermessage_icon=0x7f0600ea;
        public static final int iv_phone=0x7f060054;
        public static final int iv_pic=0x7f06014b;
        public static final int iv_quantian=0x7f0600f6;
        public static final int iv_right=0x7f06007d;
        public static final int iv_search=0x7f06003e;
        public static final int iv_select_money=0x7f060124;
        public static final int iv_select_weixin=0x7f06011f;
        public static final int iv_select_zfb=0x7f06011a;
        public static final int iv_shuxian=0x7f060173;
        public static final int iv_switch_close=0x7f0601df;
        public static final int iv_switch_open=0x7f0601de;
        public static final int iv_tiaoxingma=0x7f06012a;
        public static final int iv_time=0x7f0600f8;
        public static final int iv_to_icon=0x7f06008f;
        public static final int iv_type_icon=0x7f060096;
        public static final int iv_unread_voice=0x7f0601c0;
        public static final int iv_userhead=0x7f0601ad;
        public static final int iv_uumessage=0x7f0600ef;
        public static final int iv_uumessage_icon=0x7f0600f0;
        public static final int iv_vip=0x7f060166;
        public static final int iv_voice=0x7f0601be;
        public static final int iv_weight_icon=0x7f06009a;
        public static final int iv_weixin=0x7f06011e;
        public static final int iv_yhk=0x7f06015e;
        public static final int iv_zfb=0x7f060119;
        public static final int iv_zhangdanmessage=0x7f0600e3;
        public static final int iv_zhangdanmessage_icon=0x7f0600e4;
        public static final int jituo=0x7f06012d;
        public static final int layout_indicator_pull_to_refresh_progress=0x7f060224;
        public static final int layout_text_pull_to_refresh_content=0x7f060225;
        public static final int layout_viewager_content=0x7f06022d;
        public static final int layout_viewpager_indicator=0x7f06022f;
        public static final int layout_web=0x7f060179;
        public static final int left=0x7f060002;
        public static final int leftButtonLay=0x7f060240;
        public static final int left_image=0x7f0601e2;
        public static final int left_layout=0x7f0601e1;
        public static final int line=0x7f060022;
        public static final int line0=0x7f060101;
        public static final int line1=0x7f06005e;
        public static final int line2=0x7f06006d;
        public static final int line3=0x7f060071;
        public static final int line4=0x7f060073;
        public static final int line5=0x7f06010a;
        public static final int line6=0x7f06010e;
        public static final int line7=0x7f060112;
        public static final int line_personal=0x7f060234;
        public static final int linearout=0x7f060200;
        public static final int list=0x7f060195;
        public static final int list_city=0x7f060080;
        public static final int list_itease_layout=0x7f0601a3;
        public static final int list_result=0x7f0600a6;
        public static final int ll_face_container=0x7f060196;
        public static final int ll_loading=0x7f0601b6;
        public static final int ll_money=0x7f06020e;
        public static final int ll_popup=0x7f060228;
        public static final int ll_qianbao=0x7f060215;
        public static final int llayout_dlg_common_buttons=0x7f060181;
        public static final int loadingImageView=0x7f060184;
        public static final int loading_layout=0x7f06018f;
        public static final int ly=0x7f060153;
        public static final int ly_beizhu=0x7f060069;
        public static final int ly_detail=0x7f060058;
        public static final int ly_friend=0x7f0600cf;
        public static final int ly_kefu=0x7f0600d0;
        public static final int ly_name=0x7f06005b;
        public static final int ly_ok=0x7f0600ce;
        public static final int ly_pop=0x7f060244;
        public static final int ly_running=0x7f0600cd;
        public static final int ly_state=0x7f06021d;
        public static final int ly_wait=0x7f0600cc;
        public static final int made_code=0x7f060156;
        public static final int manualOnly=0x7f06000c;
        public static final int margin=0x7f060004;
        public static final int message=0x7f0601a9;
        public static final int message_list=0x7f06019a;
        public static final int mic_image=0x7f0601e5;
        public static final int money=0x7f060130;
        public static final int msg_state=0x7f0601a8;
        public static final int msg_status=0x7f0601c1;
        public static final int myaddress_item=0x7f060040;
        public static final int name=0x7f0601a7;
        public static final int next=0x7f06020a;
        public static final int none=0x7f060006;
        public static final int num=0x7f060154;
        public static final int numberPassword=0x7f060015;
        public static final int open=0x7f060000;
        public static final int pager=0x7f060157;
        public static final int pager_view=0x7f0601d9;
        public static final int parent=0x7f060131;
        public static final int pb_load_local=0x7f06018e;
        public static final int peopel=0x7f060155;
        public static final int percentage=0x7f0601b7;
        public static final int phone=0x7f060025;
        public static final int pop_layout=0x7f06017c;
        public static final int pop_list=0x7f060246;
        public static final int primary_menu=0x7f0601a0;
        public static final int primary_menu_container=0x7f0601c8;
        public static final int progressBar=0x7f060190;
        public static final int progress_bar=0x7f0601b0;
        public static final int pullDownFromTop=0x7f06000d;
        public static final int pullFromEnd=0x7f06000a;
        public static final int pullFromStart=0x7f060009;
        public static final int pullUpFromBottom=0x7f06000e;
        public static final int pull_company_list=0x7f060081;
        public static final int pull_list=0x7f060042;
        public static final int pull_msg_list=0x7f060074;
        public static final int pull_to_refresh_image=0x7f060222;
        public static final int pull_to_refresh_progress=0x7f060223;
        public static final int pull_to_refresh_sub_text=0x7f060227;
        public static final int pull_to_refresh_text=0x7f060226;
        public static final int qudao=0x7f06012e;
        public static final int query=0x7f0601c5;
        public static final int quit=0x7f06001c;
        public static final int raiders_list_choose_city_lv=0x7f060144;
        public static final int recording_hint=0x7f0601e6;
        public static final int refresh_layout=0x7f060014;
        public static final int restart_preview=0x7f06001d;
        public static final int return_scan_result=0x7f06001e;
        public static final int right=0x7f060003;
        public static final int rightButtonLay=0x7f060241;
        public static final int right_image=0x7f0601e4;
        public static final int right_layout=0x7f0601e3;
        public static final int rl0=0x7f0600fd;
        public static final int rl1=0x7f0600ae;
        public static final int rl2=0x7f0600b4;
        public static final int rl3=0x7f0600ba;
        public static final int rl4=0x7f0600c0;
        public static final int rl5=0x7f060107;
        public static final int rl6=0x7f06010b;
        public static final int rl7=0x7f06010f;
        public static final int rl_add=0x7f06003c;
        public static final int rl_bottom=0x7f0601cc;
        public static final int rl_center=0x7f060216;
        public static final int rl_changepass=0x7f060141;
        public static final int rl_check=0x7f060035;
        public static final int rl_company=0x7f0600a2;
        public static final int rl_delete=0x7f060206;
        public static final int rl_face=0x7f0601d2;
        public static final int rl_feedback=0x7f060147;
        public static final int rl_from=0x7f060087;
        public static final int rl_group=0x7f0601ec;
        public static final int rl_haoping=0x7f060149;
        public static final int rl_head=0x7f060052;
        public static final int rl_icon=0x7f0601f5;
        public static final int rl_item_device_manage_left=0x7f060207;
        public static final int rl_jine=0x7f060161;
        public static final int rl_kuaidigongsi=0x7f060084;
        public static final int rl_line1=0x7f0600b2;
        public static final int rl_line2=0x7f0600b8;
        public static final int rl_line3=0x7f0600be;
        public static final int rl_main=0x7f060059;
        public static final int rl_mark1=0x7f0600d1;
        public static final int rl_mark2=0x7f0600d5;
        public static final int rl_mark3=0x7f0600d9;
        public static final int rl_message=0x7f060145;
        public static final int rl_message1=0x7f0600dc;
        public static final int rl_message2=0x7f0600e8;
        public static final int rl_message3=0x7f0600ee;
        public static final int rl_message4=0x7f0600e2;
        public static final int rl_more=0x7f06011d;
        public static final int rl_my_yinhangka=0x7f060177;
        public static final int rl_my_zfm=0x7f060178;
        public static final int rl_my_zhangdan=0x7f060176;
        public static final int rl_mymoney=0x7f060122;
        public static final int rl_name=0x7f06013c;
        public static final int rl_nodata=0x7f06015c;
        public static final int rl_nodata1=0x7f060043;
        public static final int rl_personal=0x7f060231;
        public static final int rl_personalbottom=0x7f060235;
        public static final int rl_phone=0x7f060024;
        public static final int rl_picture=0x7f0601c4;
        public static final int rl_pop=0x7f060243;
        public static final int rl_popup=0x7f060132;
        public static final int rl_quantian=0x7f0600f5;
        public static final int rl_qy=0x7f06002f;
        public static final int rl_search=0x7f06003d;
        public static final int rl_select_yhk=0x7f06015d;
        public static final int rl_sex=0x7f06013e;
        public static final int rl_text=0x7f06005f;
        public static final int rl_time=0x7f0600f7;
        public static final int rl_to_address=0x7f06008e;
        public static final int rl_top=0x7f060038;
        public static final int rl_touch=0x7f0601fd;
        public static final int rl_type=0x7f060094;
        public static final int rl_weight=0x7f060098;
        public static final int rl_weixin=0x7f060026;
        public static final int rl_zfb=0x7f060118;
        public static final int root=0x7f0601e0;
        public static final int rotate=0x7f06000f;
        public static final int scroll=0x7f0600ca;
        public static final int scroll_view=0x7f0601dc;
        public static final int scrollview=0x7f060013;
        public static final int search=0x7f0600a5;
        public static final int search_bar_view=0x7f06019c;
        public static final int search_clear=0x7f0601c6;
        public static final int selected_view=0x7f060007;
        public static final int share_tab=0x7f06023c;
        public static final int sidebar=0x7f0601d7;
        public static final int sidrbar=0x7f060083;
        public static final int signature=0x7f0601ab;
        public static final int slidingmenumain=0x7f06022c;
        public static final int src=0x7f060237;
        public static final int startbtn=0x7f06020b;
        public static final int status_view=0x7f06007e;
        public static final int sv_vip=0x7f060165;
        public static final int swipe_right=0x7f06001f;
        public static final int tab_bar=0x7f0601db;
        public static final int tab_container=0x7f0601dd;
        public static final int tb_image_btn=0x7f06023e;
        public static final int tb_text_btn=0x7f06023f;
        public static final int text=0x7f060193;
        public static final int textPassword=0x7f060016;
        public static final int textView=0x7f060191;
        public static final int textVisiblePassword=0x7f060017;
        public static final int textWebPassword=0x7f060018;
        public static final int time=0x7f06012f;
        public static final int timestamp=0x7f0601ac;
        public static final int title=0x7f06018a;
        public static final int titleBar=0x7f06015a;
        public static final int titleBarLay=0x7f060159;
        public static final int title_bar=0x7f060198;
        public static final int top_bg=0x7f060211;
        public static final int tv_ack=0x7f0601c2;
        public static final int tv_address=0x7f06005d;
        public static final int tv_address_detail=0x7f060205;
        public static final int tv_agree=0x7f06004d;
        public static final int tv_beizhu=0x7f06006a;
        public static final int tv_cannel=0x7f060247;
        public static final int tv_chatcontent=0x7f0601b5;
        public static final int tv_city=0x7f060203;
        public static final int tv_code=0x7f06004a;
        public static final int tv_codetitle=0x7f060049;
        public static final int tv_company=0x7f060085;
        public static final int tv_company_change=0x7f060086;
        public static final int tv_content=0x7f060050;
        public static final int tv_content0=0x7f0600ff;
        public static final int tv_content1=0x7f060102;
        public static final int tv_content2=0x7f060103;
        public static final int tv_content3=0x7f060104;
        public static final int tv_content4=0x7f060106;
        public static final int tv_content5=0x7f060109;
        public static final int tv_content6=0x7f06010d;
        public static final int tv_content7=0x7f060111;
        public static final int tv_count=0x7f0600a8;
        public static final int tv_day=0x7f060135;
        public static final int tv_days=0x7f060168;
        public static final int tv_delivered=0x7f0601c3;
        public static final int tv_detail_title=0x7f060032;
        public static final int tv_distrit=0x7f060204;
        public static final int tv_dlg_list_default_title=0x7f060186;
        public static final int tv_expressmessage_name=0x7f0600e0;
        public static final int tv_expressmessage_num1=0x7f0600df;
        public static final int tv_expressmessage_num2=0x7f0600eb;
        public static final int tv_expressmessage_num3=0x7f0600f1;
        public static final int tv_expressmessage_num4=0x7f0600e5;
        public static final int tv_expressmessage_tip=0x7f0600e1;
        public static final int tv_fail=0x7f060072;
        public static final int tv_fanxian=0x7f06020f;
        public static final int tv_file_name=0x7f0601b1;
        public static final int tv_file_size=0x7f0601b2;
        public static final int tv_file_state=0x7f0601b3;
        public static final int tv_firend_count=0x7f0601fa;
        public static final int tv_forgetpass=0x7f0600c5;
        public static final int tv_from_dizhi=0x7f06008c;
        public static final int tv_from_hit=0x7f06008d;
        public static final int tv_from_name=0x7f06008a;
        public static final int tv_from_phone=0x7f06008b;
        public static final int tv_genzong=0x7f06006c;
        public static final int tv_gongsi=0x7f0600a4;
        public static final int tv_gongsi_title=0x7f0600a3;
        public static final int tv_gps=0x7f060143;
        public static final int tv_gz1=0x7f06014d;
        public static final int tv_gz2=0x7f06014f;
        public static final int tv_gz3=0x7f060151;
        public static final int tv_item_content=0x7f06020c;
        public static final int tv_item_delete=0x7f060208;
        public static final int tv_item_list_biaoqian1=0x7f0601f3;
        public static final int tv_item_list_biaoqian2=0x7f0601f4;
        public static final int tv_item_list_from_city=0x7f0601f0;
        public static final int tv_item_list_num=0x7f0601f2;
        public static final int tv_item_list_setting_name=0x7f060202;
        public static final int tv_item_list_to_city=0x7f0601f1;
        public static final int tv_item_phone=0x7f0601ff;
        public static final int tv_item_time=0x7f06020d;
        public static final int tv_item_title=0x7f0601fe;
        public static final int tv_jijianrenname=0x7f06005c;
        public static final int tv_kefu=0x7f060236;
        public static final int tv_khyh=0x7f060047;
        public static final int tv_kuaidi=0x7f060138;
        public static final int tv_kuaidiname=0x7f06005a;
        public static final int tv_leixing=0x7f060214;
        public static final int tv_length=0x7f0601bf;
        public static final int tv_location=0x7f0601b4;
        public static final int tv_midlle0=0x7f060060;
        public static final int tv_midlle00=0x7f060061;
        public static final int tv_midlle1=0x7f060062;
        public static final int tv_midlle2=0x7f060063;
        public static final int tv_midlle3=0x7f060064;
        public static final int tv_midlle4=0x7f060065;
        public static final int tv_midlle5=0x7f060067;
        public static final int tv_money=0x7f0600fc;
        public static final int tv_money_icon=0x7f060167;
        public static final int tv_money_title=0x7f0600fb;
        public static final int tv_my_address=0x7f06003a;
        public static final int tv_my_phone=0x7f06002d;
        public static final int tv_mymoney_num=0x7f060127;
        public static final int tv_mymoney_title=0x7f060126;
        public static final int tv_name=0x7f060055;
        public static final int tv_name1=0x7f0600b0;
        public static final int tv_name2=0x7f0600b6;
        public static final int tv_name3=0x7f0600bc;
        public static final int tv_name4=0x7f0600c2;
        public static final int tv_name_title=0x7f060028;
        public static final int tv_nodata=0x7f0600a7;
        public static final int tv_nodata1=0x7f060044;
        public static final int tv_num=0x7f060056;
        public static final int tv_num1=0x7f06014c;
        public static final int tv_num2=0x7f06014e;
        public static final int tv_num3=0x7f060150;
        public static final int tv_numtitle=0x7f060057;
        public static final int tv_ok=0x7f060070;
        public static final int tv_orther=0x7f0600c7;
        public static final int tv_orthermessage_name=0x7f0600ec;
        public static final int tv_orthermessage_tip=0x7f0600ed;
        public static final int tv_other_address=0x7f06003b;
        public static final int tv_pass=0x7f060075;
        public static final int tv_pay=0x7f060068;
        public static final int tv_phone=0x7f06013b;
        public static final int tv_phone_title=0x7f06002a;
        public static final int tv_price=0x7f060134;
        public static final int tv_pricenogou=0x7f060125;
        public static final int tv_qy_title=0x7f06002e;
        public static final int tv_regit=0x7f0600c4;
        public static final int tv_result=0x7f06021f;
        public static final int tv_running=0x7f06006f;
        public static final int tv_set=0x7f060034;
        public static final int tv_sex=0x7f060140;
        public static final int tv_shengyu=0x7f060169;
        public static final int tv_shouru_num=0x7f060172;
        public static final int tv_shouru_title=0x7f060171;
        public static final int tv_ssq=0x7f060031;
        public static final int tv_time=0x7f0601f8;
        public static final int tv_time1=0x7f0600b1;
        public static final int tv_time2=0x7f0600b7;
        public static final int tv_time3=0x7f0600bd;
        public static final int tv_time4=0x7f0600c3;
        public static final int tv_tip1=0x7f06016a;
        public static final int tv_tip2=0x7f06016b;
        public static final int tv_tip3=0x7f06016c;
        public static final int tv_tips=0x7f060023;
        public static final int tv_title=0x7f0600ad;
        public static final int tv_title0=0x7f0600fe;
        public static final int tv_title1=0x7f0600b3;
        public static final int tv_title2=0x7f0600b9;
        public static final int tv_title3=0x7f0600bf;
        public static final int tv_title4=0x7f060105;
        public static final int tv_title5=0x7f060108;
        public static final int tv_title6=0x7f06010c;
        public static final int tv_title7=0x7f060110;
        public static final int tv_to_dizhi=0x7f060092;
        public static final int tv_to_hit=0x7f060093;
        public static final int tv_to_name=0x7f060090;
        public static final int tv_to_phone=0x7f060091;
        public static final int tv_txcs=0x7f060163;
        public static final int tv_txl=0x7f06002b;
        public static final int tv_type=0x7f060097;
        public static final int tv_type_tip=0x7f060095;
        public static final int tv_userid=0x7f0601af;
        public static final int tv_uumessage_name=0x7f0600f2;
        public static final int tv_uumessage_tip=0x7f0600f3;
        public static final int tv_verson=0x7f060021;
        public static final int tv_vip=0x7f0601fb;
        public static final int tv_wait=0x7f06006e;
        public static final int tv_weight=0x7f06009b;
        public static final int tv_weight_tip=0x7f060099;
        public static final int tv_weixin_num=0x7f060121;
        public static final int tv_weixin_title=0x7f060120;
        public static final int tv_xiafa=0x7f06021e;
        public static final int tv_xieyi=0x7f06004e;
        public static final int tv_yhk=0x7f06015f;
        public static final int tv_yhk_content=0x7f060160;
        public static final int tv_yqcode_title=0x7f060136;
        public static final int tv_yuer_num=0x7f06016e;
        public static final int tv_yuer_title=0x7f06016d;
        public static final int tv_zfb_num=0x7f06011c;
        public static final int tv_zfb_title=0x7f06011b;
        public static final int tv_zhangdanmessage_name=0x7f0600e6;
        public static final int tv_zhangdanmessage_tip=0x7f0600e7;
        public static final int tv_zhichu_num=0x7f060175;
        public static final int tv_zhichu_title=0x7f060174;
        public static final int unread_msg_number=0x7f0601a6;
        public static final int vPager=0x7f060197;
        public static final int video_data_area=0x7f0601ea;
        public static final int video_icon=0x7f0601e9;
        public static final int view=0x7f060066;
        public static final int viewPager=0x7f06022e;
        public static final int view_icon=0x7f0601ee;
        public static final int vip_tab=0x7f06023a;
        public static final int voice_recorder=0x7f06019b;
        public static final int wallet_tab=0x7f060238;
        public static final int webview=0x7f060012;
        public static final int webview_web=0x7f06017a;
        public static final int wx_gzh=0x7f060027;
        public static final int youhuijuan=0x7f06012b;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_addaddress=0x7f030001;
        public static final int activity_address=0x7f030002;
        public static final int activity_addyhk=0x7f030003;
        public static final int activity_addyhkok=0x7f030004;
        public static final int activity_aexpressdetail=0x7f030005;
        public static final int activity_allaexpressdetail1=0x7f030006;
        public static final int activity_allexpress=0x7f030007;
        public static final int activity_bindphone=0x7f030008;
        public static final int activity_capture=0x7f030009;
        public static final int activity_changename=0x7f03000a;
        public static final int activity_changepass=0x7f03000b;
        public static final int activity_city=0x7f03000c;
        public static final int activity_expresscompany=0x7f03000d;
        public static final int activity_expressinfo=0x7f03000e;
        public static final int activity_expressmessage=0x7f03000f;
        public static final int activity_expresssearch=0x7f030010;
        public static final int activity_feedback=0x7f030011;
        public static final int activity_forgetpass=0x7f030012;
        public static final int activity_friend=0x7f030013;
        public static final int activity_frienddengji=0x7f030014;
        public static final int activity_kefu=0x7f030015;
        public static final int activity_launcher=0x7f030016;
        public static final int activity_login=0x7f030017;
        public static final int activity_main=0x7f030018;
        public static final int activity_mark=0x7f030019;
        public static final int activity_message=0x7f03001a;
        public static final int activity_messagenotice=0x7f03001b;
        public static final int activity_myyhk=0x7f03001c;
        public static final int activity_myzfm=0x7f03001d;
        public static final int activity_myzhangdan=0x7f03001e;
        public static final int activity_myzhangdandetail=0x7f03001f;
        public static final int activity_ordermark=0x7f030020;
        public static final int activity_orderpay=0x7f030021;
        public static final int activity_ordersuccess=0x7f030022;
        public static final int activity_paysuccess=0x7f030023;
        public static final int activity_paysuccess1=0x7f030024;
        public static final int activity_paytime=0x7f030025;
        public static final int activity_payvip=0x7f030026;
        public static final int activity_personal=0x7f030027;
        public static final int activity_province=0x7f030028;
        public static final int activity_regit=0x7f030029;
        public static final int activity_setting=0x7f03002a;
        public static final int activity_share=0x7f03002b;
        public static final int activity_shareex=0x7f03002c;
        public static final int activity_start=0x7f03002d;
        public static final int activity_systemmessage=0x7f03002e;
        public static final int activity_template=0x7f03002f;
        public static final int activity_template_2=0x7f030030;
        public static final int activity_tixian=0x7f030031;
        public static final int activity_vip=0x7f030032;
        public static final int activity_wallet=0x7f030033;
        public static final int activity_webview=0x7f030034;
        public static final int activity_yhjmark=0x7f030035;
        public static final int divider=0x7f030036;
        public static final int dlg_alter_common=0x7f030037;
        public static final int dlg_alter_default=0x7f030038;
        public static final int dlg_ios_style_progressdialog=0x7f030039;
        public static final int dlg_list_selector=0x7f03003a;
        public static final int ease_activity_baidumap=0x7f03003b;
        public static final int ease_activity_show_big_image=0x7f03003c;
        public static final int ease_activity_show_file=0x7f03003d;
        public static final int ease_alert_dialog=0x7f03003e;
        public static final int ease_chat_menu_item=0x7f03003f;
        public static final int ease_chat_message_list=0x7f030040;
        public static final int ease_commom_back_btn=0x7f030041;
        public static final int ease_conversation_item=0x7f030042;
        public static final int ease_emojicon=0x7f030043;
        public static final int ease_expression_gridview=0x7f030044;
        public static final int ease_fragment_chat=0x7f030045;
        public static final int ease_fragment_contact_list=0x7f030046;
        public static final int ease_fragment_conversation_list=0x7f030047;
        public static final int ease_layout_chat_primary_menu=0x7f030048;
        public static final int ease_layout_emojicon_menu=0x7f030049;
        public static final int ease_row_big_expression=0x7f03004a;
        public static final int ease_row_chat_history=0x7f03004b;
        public static final int ease_row_contact=0x7f03004c;
        public static final int ease_row_expression=0x7f03004d;
        public static final int ease_row_received_bigexpression=0x7f03004e;
        public static final int ease_row_received_file=0x7f03004f;
        public static final int ease_row_received_location=0x7f030050;
        public static final int ease_row_received_message=0x7f030051;
        public static final int ease_row_received_picture=0x7f030052;
        public static final int ease_row_received_video=0x7f030053;
        public static final int ease_row_received_video_call=0x7f030054;
        public static final int ease_row_received_voice=0x7f030055;
        public static final int ease_row_received_voice_call=0x7f030056;
        public static final int ease_row_sent_bigexpression=0x7f030057;
        public static final int ease_row_sent_file=0x7f030058;
        public static final int ease_row_sent_location=0x7f030059;
        public static final int ease_row_sent_message=0x7f03005a;
        public static final int ease_row_sent_picture=0x7f03005b;
        public static final int ease_row_sent_video=0x7f03005c;
        public static final int ease_row_sent_video_call=0x7f03005d;
        public static final int ease_row_sent_voice=0x7f03005e;
        public static final int ease_row_sent_voice_call=0x7f03005f;
        public static final int ease_scroll_tab_item=0x7f030060;
        public static final int ease_search_bar=0x7f030061;
        public static final int ease_search_bar_with_padding=0x7f030062;
        public static final int ease_showvideo_activity=0x7f030063;
        public static final int ease_widget_chat_input_menu=0x7f030064;
        public static final int ease_widget_chat_primary_menu=0x7f030065;
        public static final int ease_widget_contact_list=0x7f030066;
        public static final int ease_widget_emojicon=0x7f030067;
        public static final int ease_widget_emojicon_tab_bar=0x7f030068;
        public static final int ease_widget_switch_button=0x7f030069;
        public static final int ease_widget_title_bar=0x7f03006a;
        public static final int ease_widget_voice_recorder=0x7f03006b;
        public static final int em_activity_chat=0x7f03006c;
        public static final int em_choose_griditem=0x7f03006d;
        public static final int em_context_menu_for_image=0x7f03006e;
        public static final int em_context_menu_for_location=0x7f03006f;
        public static final int em_context_menu_for_text=0x7f030070;
        public static final int em_image_grid_fragment=0x7f030071;
        public static final int em_row_add_group=0x7f030072;
        public static final int em_row_group=0x7f030073;
        public static final int em_search_bar_with_padding=0x7f030074;
        public static final int em_widget_contact_item=0x7f030075;
        public static final int gridpasswordview=0x7f030076;
        public static final int ios_style_toast=0x7f030077;
        public static final int item_allexpresslist_msg=0x7f030078;
        public static final int item_expressdetail_list=0x7f030079;
        public static final int item_expresslist_msg=0x7f03007a;
        public static final int item_friend_list=0x7f03007b;
        public static final int item_ist_companyl=0x7f03007c;
        public static final int item_list_city=0x7f03007d;
        public static final int item_list_searchreuslt=0x7f03007e;
        public static final int item_list_setting=0x7f03007f;
        public static final int item_long_click_menu=0x7f030080;
        public static final int item_my_address=0x7f030081;
        public static final int item_myhylist_footer=0x7f030082;
        public static final int item_myyh_list=0x7f030083;
        public static final int item_otheraddress_list=0x7f030084;
        public static final int item_page_image1=0x7f030085;
        public static final int item_page_image2=0x7f030086;
        public static final int item_page_image3=0x7f030087;
        public static final int item_page_image4=0x7f030088;
        public static final int item_systemlist_msg=0x7f030089;
        public static final int item_zfm_list=0x7f03008a;
        public static final int list_item_privincechoose=0x7f03008b;
        public static final int list_item_zhangdan=0x7f03008c;
        public static final int pay_result=0x7f03008d;
        public static final int pop_cannel=0x7f03008e;
        public static final int pop_fanxian=0x7f03008f;
        public static final int pop_first_vippay=0x7f030090;
        public static final int pop_list_item=0x7f030091;
        public static final int pop_orderpay=0x7f030092;
        public static final int pop_pay=0x7f030093;
        public static final int pop_paysure=0x7f030094;
        public static final int pop_tixian=0x7f030095;
        public static final int pop_wupin_item=0x7f030096;
        public static final int pop_zhifuma=0x7f030097;
        public static final int pull_to_refresh_header_horizontal=0x7f030098;
        public static final int pull_to_refresh_header_vertical=0x7f030099;
        public static final int set_popwindow=0x7f03009a;
        public static final int slidingmenumain=0x7f03009b;
        public static final int textview=0x7f03009c;
        public static final int view_banner=0x7f03009d;
        public static final int view_cycle_viewpager_contet=0x7f03009e;
        public static final int view_cycle_viewpager_indicator=0x7f03009f;
        public static final int view_sildmune=0x7f0300a0;
        public static final int view_tb_item_image_btn=0x7f0300a1;
        public static final int view_tb_item_text_btn=0x7f0300a2;
        public static final int view_titlebar=0x7f0300a3;
        public static final int wupin_pop=0x7f0300a4;
        public static final int zhangdan_pop=0x7f0300a5;
    }
    public static final class raw {
        public static final int beep=0x7f050000;
    }
    public static final class string {
        public static final int Add_a_button_was_clicked=0x7f0900b5;
        public static final int Add_a_friend=0x7f09007b;
        public static final int Add_group_members_fail=0x7f0900ae;
        public static final int Agree_with_failure=0x7f0900f8;
        public static final int Agreed_to_your_group_chat_application=0x7f0900cd;
        public static final int Application_and_notify=0x7f09004d;
        public static final int Apply_to_the_group_of=0x7f0900f2;
        public static final int Are_agree_with=0x7f0900f5;
        public static final int Are_connected_to_each_other=0x7f0900e3;
        public static final int Are_logged_out=0x7f0900de;
        public static final int Are_moving_to_blacklist=0x7f0900aa;
        public static final int Are_removed=0x7f0900b7;
        public static final int Cant_chat_with_yourself=0x7f09009b;
        public static final int Change_the_group_name=0x7f0900fe;
        public static final int Confirm_password_cannot_be_empty=0x7f0900d6;
        public static final int Connection_failure=0x7f0900e8;
        public static final int Current_version=0x7f090055;
        public static final int Delete_failed=0x7f09009d;
        public static final int Delete_the_contact=0x7f0900fc;
        public static final int Did_not_download=0x7f0900ef;
        public static final int Dissolve_group_chat_tofail=0x7f0900ad;
        public static final int Download_the_pictures=0x7f0900df;
        public static final int Download_the_pictures_new=0x7f0900e0;
        public static final int Empty_the_chat_record=0x7f09005f;
        public static final int Exit_the_group_chat=0x7f090077;
        public static final int Exit_the_group_chat_failure=0x7f0900ac;
        public static final int Failed_to_create_groups=0x7f0900d2;
        public static final int Failed_to_download_file=0x7f0900e1;
        public static final int Failed_to_get_group_chat_information=0x7f0900b9;
        public static final int Failed_to_join_the_group_chat=0x7f0900be;
        public static final int File_does_not_exist=0x7f090090;
        public static final int Group_chat=0x7f090073;
        public static final int Group_chat_information=0x7f090062;
        public static final int Group_chat_profile=0x7f09005a;
        public static final int Group_name_cannot_be_empty=0x7f0900d0;
        public static final int Group_of_Lord=0x7f090063;
        public static final int Hands_free=0x7f09006d;
        public static final int Has_agreed_to=0x7f0900f3;
        public static final int Has_agreed_to_your_friend_request=0x7f0900f0;
        public static final int Has_been_cancelled=0x7f09008b;
        public static final int Has_refused_to=0x7f0900f4;
        public static final int Have_downloaded=0x7f0900ee;
        public static final int In_the_call=0x7f0900e6;
        public static final int Into_the_blacklist=0x7f0900ed;
        public static final int Introduction=0x7f090064;
        public static final int Invite_you_to_join_a_group_chat=0x7f0900cc;
        public static final int Is_download_voice_click_later=0x7f0900f9;
        public static final int Is_landing=0x7f0900c4;
        public static final int Is_moved_into_blacklist=0x7f09009e;
        public static final int Is_not_yet_connected_to_the_server=0x7f0900e4;
        public static final int Is_sending_a_request=0x7f0900ba;
        public static final int Is_the_registered=0x7f0900d8;
        public static final int Is_to_create_a_group_chat=0x7f0900d1;
        public static final int Is_unblock=0x7f0900af;
        public static final int Join_the_group_chat=0x7f0900bd;
        public static final int Log_Upload_failed=0x7f0900a0;
        public static final int Log_uploaded_successfully=0x7f09009f;
        public static final int Login_failed=0x7f0900c7;
        public static final int Logoff_notification=0x7f0900ce;
        public static final int Making_sure_your_location=0x7f09007f;
        public static final int Modify_the_group_name_successful=0x7f0900a8;
        public static final int Move_into_blacklist_failure=0x7f090098;
        public static final int Move_into_blacklist_success=0x7f090097;
        public static final int Move_into_the_blacklist_new=0x7f0900fd;
        public static final int Network_error=0x7f09007e;
        public static final int Not_Set=0x7f090056;
        public static final int Open_group_chat=0x7f09005d;
        public static final int Open_group_members_invited=0x7f09005c;
        public static final int Open_the_equipment_failure=0x7f0900d5;
        public static final int Password_cannot_be_empty=0x7f0900c2;
        public static final int Please_enter_a_username=0x7f090078;
        public static final int Recording_without_permission=0x7f090094;
        public static final int Refused=0x7f090085;
        public static final int Registered_successfully=0x7f0900d9;
        public static final int Registration_failed=0x7f0900dd;
        public static final int Remove_the_notification=0x7f0900cf;
        public static final int Removed_from_the_failure=0x7f090082;
        public static final int Request_add_buddy_failure=0x7f09007d;
        public static final int Request_to_add_you_as_a_friend=0x7f0900f1;
        public static final int Request_to_join=0x7f0900bb;
        public static final int Select_the_contact=0x7f090061;
        public static final int Send_the_following_pictures=0x7f0900fa;
        public static final int Send_voice_need_sdcard_support=0x7f090093;
        public static final int Shielding_of_the_message=0x7f090060;
        public static final int The_delete_button_is_clicked=0x7f0900b4;
        public static final int The_file_is_not_greater_than_10_m=0x7f090091;
        public static final int The_new_group_chat=0x7f090058;
        public static final int The_other_is_hang_up=0x7f0900eb;
        public static final int The_other_is_not_online=0x7f090087;
        public static final int The_other_is_on_the_phone=0x7f090088;
        public static final int The_other_is_on_the_phone_please=0x7f0900ea;
        public static final int The_other_party_did_not_answer=0x7f090089;
        public static final int The_other_party_did_not_answer_new=0x7f0900ec;
        public static final int The_other_party_has_refused_to=0x7f090086;
        public static final int The_other_party_is_not_online=0x7f0900e9;
        public static final int The_other_party_refused_to_accept=0x7f0900e7;
        public static final int The_recording_time_is_too_short=0x7f090095;
        public static final int The_video_to_start=0x7f0900d3;
        public static final int This_user_is_already_your_friend=0x7f09007a;
        public static final int To_join_the_chat=0x7f090065;
        public static final int Two_input_password=0x7f0900d7;
        public static final int Upload_the_log=0x7f090057;
        public static final int User_already_exists=0x7f0900db;
        public static final int User_name_cannot_be_empty=0x7f0900c1;
        public static final int Version_number_is_wrong=0x7f0900e2;
        public static final int Video_footage=0x7f0900c0;
        public static final int Whether_the_public=0x7f09005b;
        public static final int Whether_to_empty_all_chats=0x7f090092;
        public static final int Whether_to_send=0x7f0900d4;
        public static final int about_title=0x7f0901a0;
        public static final int add_address=0x7f0901d9;
        public static final int add_friend=0x7f090050;
        public static final int add_public_group_chat=0x7f090100;
        public static final int add_yhk_title=0x7f0901a1;
        public static final int addaddress_name_hit=0x7f0901eb;
        public static final int address_book=0x7f09004a;
        public static final int address_search=0x7f0901ea;
        public static final int address_title=0x7f09019e;
        public static final int agree=0x7f090072;
        public static final int allexpress_title=0x7f0901cb;
        public static final int answer=0x7f09006f;
        public static final int app_name=0x7f090180;
        public static final int app_tip=0x7f0901f7;
        public static final int are_empty_group_of_news=0x7f0900a6;
        public static final int attach_file=0x7f09000b;
        public static final int attach_location=0x7f090009;
        public static final int attach_picture=0x7f090007;
        public static final int attach_smile=0x7f090006;
        public static final int attach_take_pic=0x7f090008;
        public static final int attach_video=0x7f09000a;
        public static final int attach_video_call=0x7f09000d;
        public static final int attach_voice_call=0x7f09000c;
        public static final int auth_cancel=0x7f0901ab;
        public static final int auth_error=0x7f0901ac;
        public static final int back=0x7f090002;
        public static final int be_removing=0x7f090083;
        public static final int being_added=0x7f0900a3;
        public static final int bind_phone=0x7f090190;
        public static final int bind_title=0x7f09018f;
        public static final int black_item=0x7f090052;
        public static final int blacklist=0x7f09005e;
        public static final int book_black=0x7f090048;
        public static final int button_add=0x7f090035;
        public static final int button_cancel=0x7f090032;
        public static final int button_logout=0x7f09001f;
        public static final int button_pushtotalk=0x7f090004;
        public static final int button_save=0x7f090033;
        public static final int button_search=0x7f090034;
        public static final int button_send=0x7f090005;
        public static final int button_uploadlog=0x7f090020;
        public static final int call_duration=0x7f090084;
        public static final int can_not_connect_chat_server_connection=0x7f0900ca;
        public static final int cancel=0x7f090022;
        public static final int cant_find_pictures=0x7f09008f;
        public static final int change=0x7f090196;
        public static final int change_address=0x7f0901da;
        public static final int change_name=0x7f0901e8;
        public static final int change_ok=0x7f0901e9;
        public static final int change_pass=0x7f0901e6;
        public static final int change_the_group_name_failed_please=0x7f0900a9;
        public static final int chat_room=0x7f090074;
        public static final int chatroom_allow_owner_leave=0x7f090104;
        public static final int chatset=0x7f090046;
        public static final int chatting_is_dissolution=0x7f0900a5;
        public static final int city_title=0x7f0901ba;
        public static final int clear_all_records=0x7f090025;
        public static final int clear_records=0x7f090024;
        public static final int confirm_forward_to=0x7f09003a;
        public static final int confirm_resend=0x7f09001a;
        public static final int confirm_the_members=0x7f0900b8;
        public static final int confirmpassword=0x7f09006a;
        public static final int connect_conflict=0x7f090040;
        public static final int connect_failuer_toast=0x7f09001b;
        public static final int copy=0x7f09001d;
        public static final int copy_message=0x7f090015;
        public static final int delete=0x7f090018;
        public static final int delete_address=0x7f0901db;
        public static final int delete_conversation=0x7f090014;
        public static final int delete_conversation_messages=0x7f090013;
        public static final int delete_message=0x7f090012;
        public static final int delete_video=0x7f090017;
        public static final int delete_voice=0x7f090016;
        public static final int deleting=0x7f09009c;
        public static final int diagnose=0x7f090053;
        public static final int did_not_answer=0x7f09008a;
        public static final int direct_call=0x7f0900f6;
        public static final int dismiss_group=0x7f0900ff;
        public static final int dissolution_group_hint=0x7f09003e;
        public static final int district_title=0x7f0901bb;
        public static final int dl_cancel=0x7f09011c;
        public static final int dl_msg_local_upload=0x7f090117;
        public static final int dl_msg_take_photo=0x7f090118;
        public static final int dl_ok=0x7f09011b;
        public static final int dl_title_upload_photo=0x7f090116;
        public static final int dl_update_nick=0x7f09011e;
        public static final int dl_update_photo=0x7f09011f;
        public static final int dl_waiting=0x7f090120;
        public static final int downwaiting=0x7f09006b;
        public static final int dynamic_expression=0x7f09002e;
        public static final int ease_user_remove=0x7f090041;
        public static final int error_send_invalid_content=0x7f09010c;
        public static final int error_send_not_in_the_group=0x7f09010d;
        public static final int exit_group=0x7f09003f;
        public static final int exit_group_hint=0x7f09003d;
        public static final int expresscompany_title=0x7f0901c1;
        public static final int expressdetail_title=0x7f0901c2;
        public static final int expression=0x7f090081;
        public static final int expressmessage_tips=0x7f0901b6;
        public static final int expressmessage_title=0x7f0901ae;
        public static final int expresssearch_gongsi=0x7f0901bf;
        public static final int expresssearch_gongsi_hit=0x7f0901be;
        public static final int expresssearch_no_result=0x7f0901c0;
        public static final int expresssearch_num_hit=0x7f0901bd;
        public static final int expresssearch_title=0x7f0901bc;
        public static final int fail_express=0x7f0901c6;
        public static final int failed_to_load_data=0x7f09010f;
        public static final int failed_to_move_into=0x7f0900ab;
        public static final int feedback_hint=0x7f0901f0;
        public static final int feedback_tijiao=0x7f0901f1;
        public static final int file=0x7f09002d;
        public static final int forgetpass_title=0x7f09018e;
        public static final int forward=0x7f09001e;
        public static final int friend_title=0x7f09019c;
        public static final int get_code=0x7f090194;
        public static final int get_failed_please_check=0x7f0900a1;
        public static final int gorup_not_found=0x7f090101;
        public static final int group_chat=0x7f09004f;
        public static final int group_id=0x7f090105;
        public static final int group_is_blocked=0x7f0900b1;
        public static final int group_name=0x7f090059;
        public static final int group_not_existed=0x7f090109;
        public static final int group_of_shielding=0x7f0900b2;
        public static final int group_search_failed=0x7f09010a;
        public static final int hang_up=0x7f09006e;
        public static final int hanging_up=0x7f090111;
        public static final int have_connected_with=0x7f0900e5;
        public static final int have_you_removed=0x7f0900c9;
        public static final int home_friend=0x7f0901a9;
        public static final int home_friend_tip=0x7f0901aa;
        public static final int home_ok=0x7f0901a7;
        public static final int home_running=0x7f0901a6;
        public static final int home_search=0x7f0901a4;
        public static final int home_wait=0x7f0901a5;
        public static final int illegal_user_name=0x7f090112;
        public static final int input_new_nick_hint=0x7f090107;
        public static final int is_down_please_wait=0x7f090076;
        public static final int is_modify_the_group_name=0x7f0900a7;
        public static final int is_quit_the_group_chat=0x7f0900a4;
        public static final int join_public_group=0x7f090103;
        public static final int kefu_tip=0x7f0901a3;
        public static final int kefu_title=0x7f0901a2;
        public static final int list_is_for=0x7f0900c5;
        public static final int liuyan=0x7f0901d2;
        public static final int liuyan_tips=0x7f0901d3;
        public static final int location_message=0x7f090027;
        public static final int location_prefix=0x7f090029;
        public static final int location_recv=0x7f090026;
        public static final int login=0x7f090066;
        public static final int login_failure_failed=0x7f0900c6;
        public static final int login_forgetpass=0x7f090187;
        public static final int login_num=0x7f090184;
        public static final int login_orther=0x7f090186;
        public static final int login_pass=0x7f090189;
        public static final int login_passhit=0x7f09018a;
        public static final int login_phonehit=0x7f090188;
        public static final int login_regit=0x7f090185;
        public static final int login_title=0x7f090183;
        public static final int logout=0x7f09003b;
        public static final int logout_hint=0x7f09003c;
        public static final int message_feedbacek=0x7f0901ee;
        public static final int message_haoping=0x7f0901ef;
        public static final int message_notice=0x7f0901ed;
        public static final int message_notice_title=0x7f0901f2;
        public static final int message_qr_scan=0x7f090182;
        public static final int message_quantian=0x7f0901f3;
        public static final int message_shake=0x7f0901f6;
        public static final int message_time=0x7f0901f4;
        public static final int message_title=0x7f0901b0;
        public static final int message_voice=0x7f0901f5;
        public static final int move_out_backlist=0x7f090106;
        public static final int move_up_to_cancel=0x7f09000f;
        public static final int mute=0x7f09006c;
        public static final int my_address=0x7f0901d7;
        public static final int myzd_title=0x7f0901d5;
        public static final int network_anomalies=0x7f0900da;
        public static final int network_isnot_available=0x7f090037;
        public static final int network_unavailable=0x7f09001c;
        public static final int new_pass=0x7f090193;
        public static final int newchat=0x7f090071;
        public static final int newnotify=0x7f090044;
        public static final int nickname=0x7f090115;
        public static final int nickname_description=0x7f09010b;
        public static final int no_more_messages=0x7f090102;
        public static final int nodata_fail_express=0x7f0901ca;
        public static final int nodata_ok_express=0x7f0901c9;
        public static final int nodata_running_express=0x7f0901c8;
        public static final int nodata_wait_express=0x7f0901c7;
        public static final int not_add_myself=0x7f090079;
        public static final int not_connect_to_server=0x7f09008d;
        public static final int not_delete_myself=0x7f0900b6;
        public static final int not_download=0x7f090075;
        public static final int notify=0x7f090043;
        public static final int now_refresh_list=0x7f09004c;
        public static final int ok=0x7f090021;
        public static final int ok_express=0x7f0901c5;
        public static final int old_pass=0x7f090192;
        public static final int order_btn=0x7f0901a8;
        public static final int order_now=0x7f0901d4;
        public static final int orthermessage_tips=0x7f0901b5;
        public static final int orthermessage_title=0x7f0901b2;
        public static final int other_address=0x7f0901d8;
        public static final int password=0x7f090068;
        public static final int pay_now=0x7f0901ec;
        public static final int pay_result_callback_msg=0x7f0901f9;
        public static final int pay_result_tip=0x7f0901f8;
        public static final int pay_select=0x7f0901e1;
        public static final int pay_time=0x7f0901de;
        public static final int pay_vip=0x7f0901dd;
        public static final int pay_weixin=0x7f0901e2;
        public static final int pay_weixin_tip=0x7f0901e3;
        public static final int pay_zfb=0x7f0901e4;
        public static final int pay_zfb_tip=0x7f0901e5;
        public static final int people=0x7f0900a2;
        public static final int personal=0x7f090198;
        public static final int phone=0x7f090191;
        public static final int picture=0x7f09002b;
        public static final int please_check=0x7f090080;
        public static final int please_set_the_current=0x7f0900c3;
        public static final int prompt=0x7f090023;
        public static final int province_title=0x7f0901b9;
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f090128;
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f09012a;
        public static final int pull_to_refresh_from_bottom_release_label=0x7f090129;
        public static final int pull_to_refresh_pull_label=0x7f090125;
        public static final int pull_to_refresh_refreshing_label=0x7f090127;
        public static final int pull_to_refresh_release_label=0x7f090126;
        public static final int push_nick=0x7f090054;
        public static final int quit=0x7f0901e7;
        public static final int receive_the_passthrough=0x7f0900c8;
        public static final int recoding_fail=0x7f090038;
        public static final int recording_video=0x7f090028;
        public static final int refreshing_group_list=0x7f09010e;
        public static final int register=0x7f090069;
        public static final int registration_failed_without_permission=0x7f0900dc;
        public static final int regit_passhit=0x7f09018d;
        public static final int regit_title=0x7f09018b;
        public static final int regit_vercode=0x7f09018c;
        public static final int relay_call=0x7f0900f7;
        public static final int release_to_cancel=0x7f090010;
        public static final int remove_group_of=0x7f0900b0;
        public static final int resend=0x7f090019;
        public static final int robot_chat=0x7f090113;
        public static final int running_express=0x7f0901c4;
        public static final int save=0x7f090003;
        public static final int save_new_nickname=0x7f09004e;
        public static final int sd_card_does_not_exist=0x7f09008e;
        public static final int search=0x7f090051;
        public static final int search_header=0x7f090036;
        public static final int search_new=0x7f0900fb;
        public static final int search_pubic_group=0x7f090108;
        public static final int searching=0x7f090110;
        public static final int select_company_tips=0x7f0901cc;
        public static final int select_contacts=0x7f090039;
        public static final int select_from_tips=0x7f0901cd;
        public static final int select_to_address=0x7f0901cf;
        public static final int select_to_info=0x7f0901ce;
        public static final int select_type_tip=0x7f0901d0;
        public static final int select_weight_tip=0x7f0901d1;
        public static final int send_fail=0x7f090011;
        public static final int send_failure_please=0x7f090096;
        public static final int send_successful=0x7f09007c;
        public static final int send_the_request_is=0x7f0900bc;
        public static final int service_num=0x7f090181;
        public static final int session=0x7f090049;
        public static final int set=0x7f090042;
        public static final int setting=0x7f09004b;
        public static final int setting_nickname=0x7f09011a;
        public static final int shake=0x7f090045;
        public static final int share_code=0x7f0901ad;
        public static final int share_title=0x7f09019f;
        public static final int ssdk_alipay=0x7f090178;
        public static final int ssdk_alipay_client_inavailable=0x7f090147;
        public static final int ssdk_baidutieba=0x7f090175;
        public static final int ssdk_baidutieba_client_inavailable=0x7f090145;
        public static final int ssdk_bluetooth=0x7f09016b;
        public static final int ssdk_douban=0x7f090158;
        public static final int ssdk_dropbox=0x7f090162;
        public static final int ssdk_email=0x7f090153;
        public static final int ssdk_evernote=0x7f09015a;
        public static final int ssdk_facebook=0x7f09014f;
        public static final int ssdk_facebookmessenger=0x7f090174;
        public static final int ssdk_facebookmessenger_client_inavailable=0x7f090148;
        public static final int ssdk_flickr=0x7f090160;
        public static final int ssdk_foursquare=0x7f09015d;
        public static final int ssdk_google_plus_client_inavailable=0x7f09013c;
        public static final int ssdk_googleplus=0x7f09015c;
        public static final int ssdk_instagram=0x7f090164;
        public static final int ssdk_instagram_client_inavailable=0x7f09013f;
        public static final int ssdk_instapager_email_or_password_incorrect=0x7f090173;
        public static final int ssdk_instapager_login_html=0x7f09012b;
        public static final int ssdk_instapaper=0x7f09016e;
        public static final int ssdk_instapaper_email=0x7f09016f;
        public static final int ssdk_instapaper_login=0x7f090171;
        public static final int ssdk_instapaper_logining=0x7f090172;
        public static final int ssdk_instapaper_pwd=0x7f090170;
        public static final int ssdk_kaixin=0x7f090152;
        public static final int ssdk_kakaostory=0x7f090169;
        public static final int ssdk_kakaostory_client_inavailable=0x7f090143;
        public static final int ssdk_kakaotalk=0x7f090168;
        public static final int ssdk_kakaotalk_client_inavailable=0x7f090142;
        public static final int ssdk_laiwang=0x7f090176;
        public static final int ssdk_laiwang_client_inavailable=0x7f090146;
        public static final int ssdk_laiwangmoments=0x7f090177;
        public static final int ssdk_line=0x7f09016a;
        public static final int ssdk_line_client_inavailable=0x7f090141;
        public static final int ssdk_linkedin=0x7f09015b;
        public static final int ssdk_mingdao=0x7f090167;
        public static final int ssdk_mingdao_share_content=0x7f09017c;
        public static final int ssdk_neteasemicroblog=0x7f090157;
        public static final int ssdk_oks_cancel=0x7f090131;
        public static final int ssdk_oks_confirm=0x7f090133;
        public static final int ssdk_oks_contacts=0x7f090134;
        public static final int ssdk_oks_multi_share=0x7f090132;
        public static final int ssdk_oks_pull_to_refresh=0x7f090135;
        public static final int ssdk_oks_refreshing=0x7f090137;
        public static final int ssdk_oks_release_to_refresh=0x7f090136;
        public static final int ssdk_oks_share=0x7f09012c;
        public static final int ssdk_oks_share_canceled=0x7f090130;
        public static final int ssdk_oks_share_completed=0x7f09012f;
        public static final int ssdk_oks_share_failed=0x7f09012e;
        public static final int ssdk_oks_sharing=0x7f09012d;
        public static final int ssdk_pinterest=0x7f09015f;
        public static final int ssdk_pinterest_client_inavailable=0x7f09013e;
        public static final int ssdk_pocket=0x7f09016d;
        public static final int ssdk_qq=0x7f09015e;
        public static final int ssdk_qq_client_inavailable=0x7f09013d;
        public static final int ssdk_qzone=0x7f09014b;
        public static final int ssdk_renren=0x7f090151;
        public static final int ssdk_share_to_baidutieba=0x7f090179;
        public static final int ssdk_share_to_mingdao=0x7f09017d;
        public static final int ssdk_share_to_qq=0x7f09017b;
        public static final int ssdk_share_to_qzone=0x7f09017a;
        public static final int ssdk_share_to_qzone_default=0x7f09017e;
        public static final int ssdk_shortmessage=0x7f090154;
        public static final int ssdk_sinaweibo=0x7f090149;
        public static final int ssdk_sohumicroblog=0x7f090155;
        public static final int ssdk_sohusuishenkan=0x7f090156;
        public static final int ssdk_tencentweibo=0x7f09014a;
        public static final int ssdk_tumblr=0x7f090161;
        public static final int ssdk_twitter=0x7f090150;
        public static final int ssdk_use_login_button=0x7f09017f;
        public static final int ssdk_vkontakte=0x7f090163;
        public static final int ssdk_website=0x7f090139;
        public static final int ssdk_wechat=0x7f09014c;
        public static final int ssdk_wechat_client_inavailable=0x7f09013b;
        public static final int ssdk_wechatfavorite=0x7f09014e;
        public static final int ssdk_wechatmoments=0x7f09014d;
        public static final int ssdk_weibo_oauth_regiseter=0x7f090138;
        public static final int ssdk_weibo_upload_content=0x7f09013a;
        public static final int ssdk_whatsapp=0x7f09016c;
        public static final int ssdk_whatsapp_client_inavailable=0x7f090144;
        public static final int ssdk_yixin=0x7f090165;
        public static final int ssdk_yixin_client_inavailable=0x7f090140;
        public static final int ssdk_yixinmoments=0x7f090166;
        public static final int ssdk_youdao=0x7f090159;
        public static final int sure_to_empty_this=0x7f0900b3;
        public static final int systemmessage_title=0x7f0901af;
        public static final int temporary_does_not=0x7f0900bf;
        public static final int text_ack_msg=0x7f090000;
        public static final int text_delivered_msg=0x7f090001;
        public static final int the_current_group=0x7f09009a;
        public static final int the_current_network=0x7f0900cb;
        public static final int title_user_profile=0x7f090114;
        public static final int tixian_title=0x7f09019a;
        public static final int toast_nick_not_isnull=0x7f09011d;
        public static final int toast_no_support=0x7f090119;
        public static final int toast_updatenick_fail=0x7f090122;
        public static final int toast_updatenick_success=0x7f090121;
        public static final int toast_updatephoto_fail=0x7f090124;
        public static final int toast_updatephoto_success=0x7f090123;
        public static final int unable_to_connect=0x7f090070;
        public static final int unable_to_get_loaction=0x7f09008c;
        public static final int user_card=0x7f09000e;
        public static final int user_name=0x7f090067;
        public static final int uumessage_tips=0x7f0901b8;
        public static final int uumessage_title=0x7f0901b7;
        public static final int vercode=0x7f090195;
        public static final int video=0x7f09002c;
        public static final int video_call=0x7f090031;
        public static final int vip_title=0x7f09019d;
        public static final int vip_xieyi=0x7f0901dc;
        public static final int voice=0x7f09002a;
        public static final int voice_call=0x7f090030;
        public static final int voice_prefix=0x7f09002f;
        public static final int wait_express=0x7f0901c3;
        public static final int wallet_title=0x7f090199;
        public static final int xieyi=0x7f090197;
        public static final int yangshengqi=0x7f090047;
        public static final int yaoqing_code=0x7f0901df;
        public static final int yaoqing_code_hit=0x7f0901e0;
        public static final int yinhangka_title=0x7f09019b;
        public static final int you_are_group=0x7f090099;
        public static final int yuyue_time=0x7f0901d6;
        public static final int zhangdanmessage_tips=0x7f0901b4;
        public static final int zhangdanmessage_title=0x7f0901b3;
        public static final int zhifuma_title=0x7f0901b1;
    }
    public static final class style {
        public static final int AcitivyDialog=0x7f0a0027;
        public static final int AlterCustomDialog=0x7f0a001e;
        public static final int AnimBottom=0x7f0a0006;
        public static final int AnimFade=0x7f0a0004;
        public static final int AnimFade2=0x7f0a0005;
        public static final int AnimHead=0x7f0a0009;
        public static final int AnimTop=0x7f0a0007;
        public static final int AnimTop2=0x7f0a0008;
        public static final int Anim_style=0x7f0a000a;
        public static final int Anim_style2=0x7f0a000b;
        public static final int AppBaseTheme=0x7f0a0028;
        public static final int AppTheme=0x7f0a0000;
        public static final int CheckBoxIOSStyle=0x7f0a0022;
        public static final int CustomDialog=0x7f0a001b;
        public static final int DefDialog=0x7f0a001f;
        public static final int DivideLineHorizontal=0x7f0a001a;
        public static final int GridPasswordView=0x7f0a0023;
        public static final int GridPasswordView_Divider=0x7f0a0026;
        public static final int GridPasswordView_EditText=0x7f0a0025;
        public static final int GridPasswordView_TextView=0x7f0a0024;
        public static final int HeadScale=0x7f0a0012;
        public static final int IOSStyleProgressDialog=0x7f0a001c;
        public static final int MyAlertDialog=0x7f0a000f;
        public static final int MyDialogStyle=0x7f0a000e;
        public static final int MyDialogStyleBottom=0x7f0a0010;
        public static final int MyDialogStyleTop=0x7f0a0011;
        public static final int NavPage=0x7f0a0021;
        public static final int NumberPicker=0x7f0a0015;
        public static final int Text=0x7f0a0017;
        public static final int Text_View=0x7f0a0018;
        public static final int Text_View_Larger=0x7f0a0019;
        public static final int Text_View_TabButton=0x7f0a0020;
        public static final int Text_View_TitleBar=0x7f0a001d;
        public static final int TranslucentDialog_Theme_Dialog=0x7f0a0016;
        public static final int bottom_line_edit_text_style=0x7f0a0014;
        public static final int chat_content_date_style=0x7f0a0001;
        public static final int chat_text_date_style=0x7f0a0003;
        public static final int chat_text_name_style=0x7f0a0002;
        public static final int devide_line_eee=0x7f0a0013;
        public static final int horizontal_slide=0x7f0a000c;
        public static final int nornal_style=0x7f0a000d;
    }
    public static final class styleable {
        /** Attributes that can be used with a CircleImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CircleImageView_border_color com.ralvivia.udexpressmail:border_color}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleImageView_border_width com.ralvivia.udexpressmail:border_width}</code></td><td></td></tr>
           </table>
           @see #CircleImageView_border_color
           @see #CircleImageView_border_width
         */
        public static final int[] CircleImageView={
            0x7f01003b, 0x7f01003c
        };
        public static final int CircleImageView_border_color=1;
        public static final int CircleImageView_border_width=0;
        /** Attributes that can be used with a ContactItemView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ContactItemView_contactItemImage com.ralvivia.udexpressmail:contactItemImage}</code></td><td></td></tr>
           <tr><td><code>{@link #ContactItemView_contactItemName com.ralvivia.udexpressmail:contactItemName}</code></td><td></td></tr>
           </table>
           @see #ContactItemView_contactItemImage
           @see #ContactItemView_contactItemName
         */
        public static final int[] ContactItemView={
            0x7f010048, 0x7f010049
        };
        public static final int ContactItemView_contactItemImage=0;
        public static final int ContactItemView_contactItemName=1;
        /** Attributes that can be used with a EaseChatExtendMenu.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #EaseChatExtendMenu_numColumns com.ralvivia.udexpressmail:numColumns}</code></td><td></td></tr>
           </table>
           @see #EaseChatExtendMenu_numColumns
         */
        public static final int[] EaseChatExtendMenu={
            0x7f010011
        };
        public static final int EaseChatExtendMenu_numColumns=0;
        /** Attributes that can be used with a EaseChatMessageList.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #EaseChatMessageList_msgListMyBubbleBackground com.ralvivia.udexpressmail:msgListMyBubbleBackground}</code></td><td> 消息界面共用属性 
         
          <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".</p></td></tr>
           <tr><td><code>{@link #EaseChatMessageList_msgListOtherBubbleBackground com.ralvivia.udexpressmail:msgListOtherBubbleBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #EaseChatMessageList_msgListShowUserAvatar com.ralvivia.udexpressmail:msgListShowUserAvatar}</code></td><td></td></tr>
           <tr><td><code>{@link #EaseChatMessageList_msgListShowUserNick com.ralvivia.udexpressmail:msgListShowUserNick}</code></td><td></td></tr>
           </table>
           @see #EaseChatMessageList_msgListMyBubbleBackground
           @see #EaseChatMessageList_msgListOtherBubbleBackground
           @see #EaseChatMessageList_msgListShowUserAvatar
           @see #EaseChatMessageList_msgListShowUserNick
         */
        public static final int[] EaseChatMessageList={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
        };
        public static final int EaseChatMessageList_msgListMyBubbleBackground=0;
        public static final int EaseChatMessageList_msgListOtherBubbleBackground=1;
        public static final int EaseChatMessageList_msgListShowUserAvatar=2;
        public static final int EaseChatMessageList_msgListShowUserNick=3;
        /** Attributes that can be used with a EaseContactList.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #EaseContactList_ctsListPrimaryTextColor com.ralvivia.udexpressmail:ctsListPrimaryTextColor}</code></td><td> 联系人搜索列表属性 
          <p>May be a color value, in the form of "<code>#<i>rgb</i></code>", "<code>#<i>argb</i></code>",
"<code>#<i>rrggbb</i></code>", or "<code>#<i>aarrggbb</i></code>".</p></td></tr>
           <tr><td><code>{@link #EaseContactList_ctsListPrimaryTextSize com.ralvivia.udexpressmail:ctsListPrimaryTextSize}</code></td><td></td></tr>
           <tr><td><code>{@link #EaseContactList_ctsListShowSiderBar com.ralvivia.udexpressmail:ctsListShowSiderBar}</code></td><td></td></tr>
           <tr><td><code>{@link #EaseContactList_ctsListInitialLetterBg com.ralvivia.udexpressmail:ctsListInitialLetterBg}</code></td><td></td></tr>
           <tr><td><code>{@link #EaseContactList_ctsListInitialLetterColor com.ralvivia.udexpressmail:ctsListInitialLetterColor}</code></td><td></td></tr>
           </table>
           @see #EaseContactList_ctsListPrimaryTextColor
           @see #EaseContactList_ctsListPrimaryTextSize
           @see #EaseContactList_ctsListShowSiderBar
           @see #EaseContactList_ctsListInitialLetterBg
           @see #EaseContactList_ctsListInitialLetterColor
         */
        public static final int[] EaseContactList={
            0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
            0x7f01000e
        };
        public static final int EaseContactList_ctsListInitialLetterBg=3;
        public static final int EaseContactList_ctsListInitialLetterColor=4;
        public static final int EaseContactList_ctsListPrimaryTextColor=0;
        public static final int EaseContactList_ctsListPrimaryTextSize=1;
        public static final int EaseContactList_ctsListShowSiderBar=2;
        /** Attributes that can be used with a EaseConversationList.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #EaseConversationList_cvsListPrimaryTextColor com.ralvivia.udexpressmail:cvsListPrimaryTextColor}</code></td><td> 会话列表属性 
           </td></tr>
           <tr><td><code>{@link #EaseConversationList_cvsListSecondaryTextColor com.ralvivia.udexpressmail:cvsListSecondaryTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #EaseConversationList_cvsListTimeTextColor com.ralvivia.udexpressmail:cvsListTimeTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #EaseConversationList_cvsListPrimaryTextSize com.ralvivia.udexpressmail:cvsListPrimaryTextSize}</code></td><td></td></tr>
           <tr><td><code>{@link #EaseConversationList_cvsListSecondaryTextSize com.ralvivia.udexpressmail:cvsListSecondaryTextSize}</code></td><td></td></tr>
           <tr><td><code>{@link #EaseConversationList_cvsListTimeTextSize com.ralvivia.udexpressmail:cvsListTimeTextSize}</code></td><td></td></tr>
           </table>
           @see #EaseConversationList_cvsListPrimaryTextColor
           @see #EaseConversationList_cvsListSecondaryTextColor
           @see #EaseConversationList_cvsListTimeTextColor
           @see #EaseConversationList_cvsListPrimaryTextSize
           @see #EaseConversationList_cvsListSecondaryTextSize
           @see #EaseConversationList_cvsListTimeTextSize
         */
        public static final int[] EaseConversationList={
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009
        };
        public static final int EaseConversationList_cvsListPrimaryTextColor=0;
        public static final int EaseConversationList_cvsListPrimaryTextSize=3;
        public static final int EaseConversationList_cvsListSecondaryTextColor=1;
        public static final int EaseConversationList_cvsListSecondaryTextSize=4;
        public static final int EaseConversationList_cvsListTimeTextColor=2;
        public static final int EaseConversationList_cvsListTimeTextSize=5;
        /** Attributes that can be used with a EaseEmojiconMenu.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #EaseEmojiconMenu_bigEmojiconRows com.ralvivia.udexpressmail:bigEmojiconRows}</code></td><td></td></tr>
           <tr><td><code>{@link #EaseEmojiconMenu_emojiconColumns com.ralvivia.udexpressmail:emojiconColumns}</code></td><td></td></tr>
           </table>
           @see #EaseEmojiconMenu_bigEmojiconRows
           @see #EaseEmojiconMenu_emojiconColumns
         */
        public static final int[] EaseEmojiconMenu={
            0x7f01000f, 0x7f010010
        };
        public static final int EaseEmojiconMenu_bigEmojiconRows=0;
        public static final int EaseEmojiconMenu_emojiconColumns=1;
        /** Attributes that can be used with a EaseSwitchButton.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #EaseSwitchButton_switchOpenImage com.ralvivia.udexpressmail:switchOpenImage}</code></td><td></td></tr>
           <tr><td><code>{@link #EaseSwitchButton_switchCloseImage com.ralvivia.udexpressmail:switchCloseImage}</code></td><td></td></tr>
           <tr><td><code>{@link #EaseSwitchButton_switchStatus com.ralvivia.udexpressmail:switchStatus}</code></td><td></td></tr>
           </table>
           @see #EaseSwitchButton_switchOpenImage
           @see #EaseSwitchButton_switchCloseImage
           @see #EaseSwitchButton_switchStatus
         */
        public static final int[] EaseSwitchButton={
            0x7f010016, 0x7f010017, 0x7f010018
        };
        public static final int EaseSwitchButton_switchCloseImage=1;
        public static final int EaseSwitchButton_switchOpenImage=0;
        public static final int EaseSwitchButton_switchStatus=2;
        /** Attributes that can be used with a EaseTitleBar.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #EaseTitleBar_titleBarTitle com.ralvivia.udexpressmail:titleBarTitle}</code></td><td> 标题栏 
           </td></tr>
           <tr><td><code>{@link #EaseTitleBar_titleBarLeftImage com.ralvivia.udexpressmail:titleBarLeftImage}</code></td><td></td></tr>
           <tr><td><code>{@link #EaseTitleBar_titleBarRightImage com.ralvivia.udexpressmail:titleBarRightImage}</code></td><td></td></tr>
           <tr><td><code>{@link #EaseTitleBar_titleBarBackground com.ralvivia.udexpressmail:titleBarBackground}</code></td><td></td></tr>
           </table>
           @see #EaseTitleBar_titleBarTitle
           @see #EaseTitleBar_titleBarLeftImage
           @see #EaseTitleBar_titleBarRightImage
           @see #EaseTitleBar_titleBarBackground
         */
        public static final int[] EaseTitleBar={
            0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015
        };
        public static final int EaseTitleBar_titleBarBackground=3;
        public static final int EaseTitleBar_titleBarLeftImage=1;
        public static final int EaseTitleBar_titleBarRightImage=2;
        public static final int EaseTitleBar_titleBarTitle=0;
        /** Attributes that can be used with a PullToRefresh.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #PullToRefresh_ptrAdapterViewBackground com.ralvivia.udexpressmail:ptrAdapterViewBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrAnimationStyle com.ralvivia.udexpressmail:ptrAnimationStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawable com.ralvivia.udexpressmail:ptrDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawableBottom com.ralvivia.udexpressmail:ptrDrawableBottom}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawableEnd com.ralvivia.udexpressmail:ptrDrawableEnd}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawableStart com.ralvivia.udexpressmail:ptrDrawableStart}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawableTop com.ralvivia.udexpressmail:ptrDrawableTop}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrHeaderBackground com.ralvivia.udexpressmail:ptrHeaderBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrHeaderSubTextColor com.ralvivia.udexpressmail:ptrHeaderSubTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrHeaderTextAppearance com.ralvivia.udexpressmail:ptrHeaderTextAppearance}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrHeaderTextColor com.ralvivia.udexpressmail:ptrHeaderTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrListViewExtrasEnabled com.ralvivia.udexpressmail:ptrListViewExtrasEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrMode com.ralvivia.udexpressmail:ptrMode}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrOverScroll com.ralvivia.udexpressmail:ptrOverScroll}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrRefreshableViewBackground com.ralvivia.udexpressmail:ptrRefreshableViewBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrRotateDrawableWhilePulling com.ralvivia.udexpressmail:ptrRotateDrawableWhilePulling}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrRotateStyleSmall com.ralvivia.udexpressmail:ptrRotateStyleSmall}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrScrollingWhileRefreshingEnabled com.ralvivia.udexpressmail:ptrScrollingWhileRefreshingEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrShowIndicator com.ralvivia.udexpressmail:ptrShowIndicator}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrSubHeaderTextAppearance com.ralvivia.udexpressmail:ptrSubHeaderTextAppearance}</code></td><td></td></tr>
           </table>
           @see #PullToRefresh_ptrAdapterViewBackground
           @see #PullToRefresh_ptrAnimationStyle
           @see #PullToRefresh_ptrDrawable
           @see #PullToRefresh_ptrDrawableBottom
           @see #PullToRefresh_ptrDrawableEnd
           @see #PullToRefresh_ptrDrawableStart
           @see #PullToRefresh_ptrDrawableTop
           @see #PullToRefresh_ptrHeaderBackground
           @see #PullToRefresh_ptrHeaderSubTextColor
           @see #PullToRefresh_ptrHeaderTextAppearance
           @see #PullToRefresh_ptrHeaderTextColor
           @see #PullToRefresh_ptrListViewExtrasEnabled
           @see #PullToRefresh_ptrMode
           @see #PullToRefresh_ptrOverScroll
           @see #PullToRefresh_ptrRefreshableViewBackground
           @see #PullToRefresh_ptrRotateDrawableWhilePulling
           @see #PullToRefresh_ptrRotateStyleSmall
           @see #PullToRefresh_ptrScrollingWhileRefreshingEnabled
           @see #PullToRefresh_ptrShowIndicator
           @see #PullToRefresh_ptrSubHeaderTextAppearance
         */
        public static final int[] PullToRefresh={
            0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a,
            0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e,
            0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032,
            0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036,
            0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a
        };
        public static final int PullToRefresh_ptrAdapterViewBackground=17;
        public static final int PullToRefresh_ptrAnimationStyle=12;
        public static final int PullToRefresh_ptrDrawable=6;
        public static final int PullToRefresh_ptrDrawableBottom=19;
        public static final int PullToRefresh_ptrDrawableEnd=8;
        public static final int PullToRefresh_ptrDrawableStart=7;
        public static final int PullToRefresh_ptrDrawableTop=18;
        public static final int PullToRefresh_ptrHeaderBackground=1;
        public static final int PullToRefresh_ptrHeaderSubTextColor=3;
        public static final int PullToRefresh_ptrHeaderTextAppearance=10;
        public static final int PullToRefresh_ptrHeaderTextColor=2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
        public static final int PullToRefresh_ptrMode=4;
        public static final int PullToRefresh_ptrOverScroll=9;
        public static final int PullToRefresh_ptrRefreshableViewBackground=0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
        public static final int PullToRefresh_ptrRotateStyleSmall=16;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
        public static final int PullToRefresh_ptrShowIndicator=5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
        /** Attributes that can be used with a RoundAngleImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #RoundAngleImageView_roundWidth com.ralvivia.udexpressmail:roundWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundAngleImageView_roundHeight com.ralvivia.udexpressmail:roundHeight}</code></td><td></td></tr>
           </table>
           @see #RoundAngleImageView_roundWidth
           @see #RoundAngleImageView_roundHeight
         */
        public static final int[] RoundAngleImageView={
            0x7f01003d, 0x7f01003e
        };
        public static final int RoundAngleImageView_roundHeight=1;
        public static final int RoundAngleImageView_roundWidth=0;
        /** Attributes that can be used with a SlidingMenu.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #SlidingMenu_mode com.ralvivia.udexpressmail:mode}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_viewAbove com.ralvivia.udexpressmail:viewAbove}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_viewBehind com.ralvivia.udexpressmail:viewBehind}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_behindOffset com.ralvivia.udexpressmail:behindOffset}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_behindWidth com.ralvivia.udexpressmail:behindWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_behindScrollScale com.ralvivia.udexpressmail:behindScrollScale}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_touchModeAbove com.ralvivia.udexpressmail:touchModeAbove}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_touchModeBehind com.ralvivia.udexpressmail:touchModeBehind}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_shadowDrawable com.ralvivia.udexpressmail:shadowDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_shadowWidth com.ralvivia.udexpressmail:shadowWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_fadeEnabled com.ralvivia.udexpressmail:fadeEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_fadeDegree com.ralvivia.udexpressmail:fadeDegree}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_selectorEnabled com.ralvivia.udexpressmail:selectorEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_selectorDrawable com.ralvivia.udexpressmail:selectorDrawable}</code></td><td></td></tr>
           </table>
           @see #SlidingMenu_mode
           @see #SlidingMenu_viewAbove
           @see #SlidingMenu_viewBehind
           @see #SlidingMenu_behindOffset
           @see #SlidingMenu_behindWidth
           @see #SlidingMenu_behindScrollScale
           @see #SlidingMenu_touchModeAbove
           @see #SlidingMenu_touchModeBehind
           @see #SlidingMenu_shadowDrawable
           @see #SlidingMenu_shadowWidth
           @see #SlidingMenu_fadeEnabled
           @see #SlidingMenu_fadeDegree
           @see #SlidingMenu_selectorEnabled
           @see #SlidingMenu_selectorDrawable
         */
        public static final int[] SlidingMenu={
            0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c,
            0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020,
            0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024,
            0x7f010025, 0x7f010026
        };
        public static final int SlidingMenu_behindOffset=3;
        public static final int SlidingMenu_behindScrollScale=5;
        public static final int SlidingMenu_behindWidth=4;
        public static final int SlidingMenu_fadeDegree=11;
        public static final int SlidingMenu_fadeEnabled=10;
        public static final int SlidingMenu_mode=0;
        public static final int SlidingMenu_selectorDrawable=13;
        public static final int SlidingMenu_selectorEnabled=12;
        public static final int SlidingMenu_shadowDrawable=8;
        public static final int SlidingMenu_shadowWidth=9;
        public static final int SlidingMenu_touchModeAbove=6;
        public static final int SlidingMenu_touchModeBehind=7;
        public static final int SlidingMenu_viewAbove=1;
        public static final int SlidingMenu_viewBehind=2;
        /** Attributes that can be used with a gridPasswordView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #gridPasswordView_gpvTextColor com.ralvivia.udexpressmail:gpvTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #gridPasswordView_gpvTextSize com.ralvivia.udexpressmail:gpvTextSize}</code></td><td></td></tr>
           <tr><td><code>{@link #gridPasswordView_gpvLineColor com.ralvivia.udexpressmail:gpvLineColor}</code></td><td></td></tr>
           <tr><td><code>{@link #gridPasswordView_gpvGridColor com.ralvivia.udexpressmail:gpvGridColor}</code></td><td></td></tr>
           <tr><td><code>{@link #gridPasswordView_gpvLineWidth com.ralvivia.udexpressmail:gpvLineWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #gridPasswordView_gpvPasswordLength com.ralvivia.udexpressmail:gpvPasswordLength}</code></td><td></td></tr>
           <tr><td><code>{@link #gridPasswordView_gpvPasswordTransformation com.ralvivia.udexpressmail:gpvPasswordTransformation}</code></td><td></td></tr>
           <tr><td><code>{@link #gridPasswordView_gpvPasswordType com.ralvivia.udexpressmail:gpvPasswordType}</code></td><td></td></tr>
           </table>
           @see #gridPasswordView_gpvTextColor
           @see #gridPasswordView_gpvTextSize
           @see #gridPasswordView_gpvLineColor
           @see #gridPasswordView_gpvGridColor
           @see #gridPasswordView_gpvLineWidth
           @see #gridPasswordView_gpvPasswordLength
           @see #gridPasswordView_gpvPasswordTransformation
           @see #gridPasswordView_gpvPasswordType
         */
        public static final int[] gridPasswordView={
            0x7f010040, 0x7f010041, 0x7f010042, 0x7f010043,
            0x7f010044, 0x7f010045, 0x7f010046, 0x7f010047
        };
        public static final int gridPasswordView_gpvGridColor=3;
        public static final int gridPasswordView_gpvLineColor=2;
        public static final int gridPasswordView_gpvLineWidth=4;
        public static final int gridPasswordView_gpvPasswordLength=5;
        public static final int gridPasswordView_gpvPasswordTransformation=6;
        public static final int gridPasswordView_gpvPasswordType=7;
        public static final int gridPasswordView_gpvTextColor=0;
        public static final int gridPasswordView_gpvTextSize=1;
        /** Attributes that can be used with a swipelistviewstyle.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #swipelistviewstyle_right_width com.ralvivia.udexpressmail:right_width}</code></td><td></td></tr>
           </table>
           @see #swipelistviewstyle_right_width
         */
        public static final int[] swipelistviewstyle={
            0x7f01003f
        };
        public static final int swipelistviewstyle_right_width=0;
    }
}
