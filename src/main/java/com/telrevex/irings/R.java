package com.telrevex.irings;

public final class R {
    public static final class anim {
        
        public static final int left_in=0x7f040000;
        
        public static final int left_out=0x7f040001;
        
        public static final int max=0x7f040002;
        
        public static final int right_in=0x7f040003;
        
        public static final int right_out=0x7f040004;
        
        public static final int showanimation=0x7f040005;
        
        public static final int showanimationitem=0x7f040006;
        
        public static final int slide_in_from_bottom=0x7f040007;
        
        public static final int slide_in_from_top=0x7f040008;
        
        public static final int slide_out_to_bottom=0x7f040009;
        
        public static final int slide_out_to_top=0x7f04000a;
    }
    public static final class array {
        
        public static final int cache_size=0x7f060000;
        
        public static final int cache_size_values=0x7f060001;
    }
    public static final class attr {
        
        public static final int ptrAdapterViewBackground=0x7f010010;
        
        public static final int ptrAnimationStyle=0x7f01000c;
        
        public static final int ptrDrawable=0x7f010006;
        
        public static final int ptrDrawableBottom=0x7f010012;
        
        public static final int ptrDrawableEnd=0x7f010008;
        
        public static final int ptrDrawableStart=0x7f010007;
        
        public static final int ptrDrawableTop=0x7f010011;
        
        public static final int ptrHeaderBackground=0x7f010001;
        
        public static final int ptrHeaderSubTextColor=0x7f010003;
        
        public static final int ptrHeaderTextAppearance=0x7f01000a;
        
        public static final int ptrHeaderTextColor=0x7f010002;
        
        public static final int ptrListViewExtrasEnabled=0x7f01000e;
        
        public static final int ptrMode=0x7f010004;
        
        public static final int ptrOverScroll=0x7f010009;
        
        public static final int ptrRefreshableViewBackground=0x7f010000;
        
        public static final int ptrRotateDrawableWhilePulling=0x7f01000f;
        
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000d;
        
        public static final int ptrShowIndicator=0x7f010005;
        
        public static final int ptrSubHeaderTextAppearance=0x7f01000b;
    }
    public static final class color {
        
        public static final int canlendar_border=0x7f0a0002;
        
        public static final int canlendar_header=0x7f0a0003;
        
        public static final int canlendar_week_6=0x7f0a0004;
        
        public static final int canlendar_week_7=0x7f0a0005;
        
        public static final int tabbar_1=0x7f0a0000;
        
        public static final int tabbar_2=0x7f0a0001;
    }
    public static final class dimen {
        
        public static final int header_footer_left_right_padding=0x7f070003;
        
        public static final int header_footer_top_bottom_padding=0x7f070004;
        
        public static final int indicator_corner_radius=0x7f070001;
        
        public static final int indicator_internal_padding=0x7f070002;
        
        public static final int indicator_right_padding=0x7f070000;
    }
    public static final class drawable {
        
        public static final int bkgnd=0x7f020000;
        
        public static final int bkgnd_normal=0x7f020001;
        
        public static final int bkgnd_pressed=0x7f020002;
        
        public static final int bottom_bar_highlight=0x7f020003;
        
        public static final int button_options=0x7f020004;
        
        public static final int button_options_bkgnd=0x7f020005;
        
        public static final int button_zoom_in=0x7f020006;
        
        public static final int button_zoom_out=0x7f020007;
        
        public static final int cornbg=0x7f020008;
        
        public static final int default_ptr_flip=0x7f020009;
        
        public static final int default_ptr_rotate=0x7f02000a;
        
        public static final int dm=0x7f02000b;
        
        public static final int download=0x7f02000c;
        
        public static final int foot=0x7f02000d;
        
        public static final int gg=0x7f02000e;
        
        public static final int grid_line=0x7f020048;
        
        public static final int h01=0x7f02000f;
        
        public static final int handle=0x7f020010;
        
        public static final int head=0x7f020011;
        
        public static final int ic_btn_search=0x7f020012;
        
        public static final int ic_launcher=0x7f020013;
        
        public static final int indicator_arrow=0x7f020014;
        
        public static final int indicator_bg_bottom=0x7f020015;
        
        public static final int indicator_bg_top=0x7f020016;
        
        public static final int j1=0x7f020017;
        
        public static final int loginbg=0x7f020018;
        
        public static final int lx=0x7f020019;
        
        public static final int lx1=0x7f02001a;
        
        public static final int lx2=0x7f02001b;
        
        public static final int marker_left=0x7f02001c;
        
        public static final int marker_left_focused=0x7f02001d;
        
        public static final int marker_left_normal=0x7f02001e;
        
        public static final int marker_left_pressed=0x7f02001f;
        
        public static final int marker_right=0x7f020020;
        
        public static final int marker_right_focused=0x7f020021;
        
        public static final int marker_right_normal=0x7f020022;
        
        public static final int marker_right_pressed=0x7f020023;
        
        public static final int menu_about=0x7f020024;
        
        public static final int menu_reset=0x7f020025;
        
        public static final int menu_save=0x7f020026;
        
        public static final int menu_show_all_audio=0x7f020027;
        
        public static final int playback_indicator=0x7f020047;
        
        public static final int ringdroidlogo=0x7f020028;
        
        public static final int rotate_norm=0x7f020029;
        
        public static final int scrollbar_horizontal_thumb=0x7f02002a;
        
        public static final int scrollbar_horizontal_track=0x7f02002b;
        
        public static final int search=0x7f02002c;
        
        public static final int search_editview_clear=0x7f02002d;
        
        public static final int search_i_down2=0x7f02002e;
        
        public static final int selection_border=0x7f020046;
        
        public static final int ss1=0x7f02002f;
        
        public static final int ss2=0x7f020030;
        
        public static final int star=0x7f020031;
        
        public static final int tabbar_music=0x7f020032;
        
        public static final int timecode=0x7f020049;
        
        public static final int timecode_shadow=0x7f02004a;
        
        public static final int title1=0x7f020033;
        
        public static final int title2=0x7f020034;
        
        public static final int tj1=0x7f020035;
        
        public static final int tj2=0x7f020036;
        
        public static final int tray_handle_normal=0x7f020037;
        
        public static final int tray_handle_pressed=0x7f020038;
        
        public static final int tray_handle_selected=0x7f020039;
        
        public static final int type_alarm=0x7f02003a;
        
        public static final int type_bkgnd_alarm=0x7f02004b;
        
        public static final int type_bkgnd_music=0x7f02004e;
        
        public static final int type_bkgnd_notification=0x7f02004d;
        
        public static final int type_bkgnd_ringtone=0x7f02004c;
        
        public static final int type_bkgnd_unsupported=0x7f02004f;
        
        public static final int type_music=0x7f02003b;
        
        public static final int type_notification=0x7f02003c;
        
        public static final int type_ringtone=0x7f02003d;
        
        public static final int waveform_selected=0x7f020043;
        
        public static final int waveform_unselected=0x7f020044;
        
        public static final int waveform_unselected_bkgnd_overlay=0x7f020045;
        
        public static final int wq=0x7f02003e;
        
        public static final int wy=0x7f02003f;
        
        public static final int xz1=0x7f020040;
        
        public static final int xz2=0x7f020041;
        
        public static final int ys=0x7f020042;
    }
    public static final class id {
        
        public static final int about=0x7f08009a;
        
        public static final int adcontainer=0x7f08000e;
        
        public static final int alarmsButton=0x7f08001d;
        
        public static final int alert=0x7f080094;
        
        public static final int baidu=0x7f08006b;
        
        public static final int banner=0x7f08008b;
        
        public static final int banner_rl=0x7f08000d;
        
        public static final int bf=0x7f080089;
        
        public static final int bkgnd=0x7f080025;
        
        public static final int both=0x7f080003;
        
        public static final int btn_speak=0x7f080072;
        
        public static final int button1=0x7f080063;
        
        public static final int button2=0x7f080064;
        
        public static final int button_choose_contact=0x7f080010;
        
        public static final int button_do_nothing=0x7f080011;
        
        public static final int button_make_default=0x7f08000f;
        
        public static final int cancel=0x7f080036;
        
        public static final int cancel_report=0x7f08001a;
        
        public static final int canclebutton=0x7f080024;
        
        public static final int channel1=0x7f08004c;
        
        public static final int channel2=0x7f08004f;
        
        public static final int channel3=0x7f080052;
        
        public static final int channel4=0x7f080055;
        
        public static final int checkbox1=0x7f08007c;
        
        public static final int clearcache=0x7f080098;
        
        public static final int content=0x7f080068;
        
        public static final int currenttime=0x7f080012;
        
        public static final int cust_title=0x7f080070;
        
        public static final int disabled=0x7f080004;
        
        public static final int down_progress_bar=0x7f080091;
        
        public static final int down_progress_info=0x7f080092;
        
        public static final int down_title=0x7f080090;
        
        public static final int downbutton=0x7f080066;
        
        public static final int downfile=0x7f08004b;
        
        public static final int downs=0x7f080071;
        
        public static final int drawer=0x7f080067;
        
        public static final int editButton=0x7f08006e;
        
        public static final int endmarker=0x7f080028;
        
        public static final int endtext=0x7f080032;
        
        public static final int event_info=0x7f08008e;
        
        public static final int event_title=0x7f08008d;
        
        public static final int ffwd=0x7f08002c;
        
        public static final int filename=0x7f080035;
        
        public static final int fl_inner=0x7f08005e;
        
        public static final int flip=0x7f08000a;
        
        public static final int fliper=0x7f080047;
        
        public static final int ft_panel_down=0x7f08003e;
        
        public static final int ft_panel_down_image=0x7f08003f;
        
        public static final int ft_panel_down_progress=0x7f080041;
        
        public static final int ft_panel_down_title=0x7f080040;
        
        public static final int ft_panel_icon=0x7f080037;
        
        public static final int ft_panel_icon_content=0x7f08003a;
        
        public static final int ft_panel_icon_image=0x7f080038;
        
        public static final int ft_panel_icon_time=0x7f08003b;
        
        public static final int ft_panel_icon_title=0x7f080039;
        
        public static final int ft_panel_pic=0x7f08003c;
        
        public static final int ft_panel_pic_image=0x7f08003d;
        
        public static final int goods=0x7f080073;
        
        public static final int gridView1=0x7f08007a;
        
        public static final int gridview=0x7f080000;
        
        public static final int handle=0x7f080069;
        
        public static final int icon=0x7f080043;
        
        public static final int image=0x7f080046;
        
        public static final int imageButton1=0x7f080020;
        
        public static final int imageView1=0x7f08004d;
        
        public static final int imageView2=0x7f080050;
        
        public static final int imageView3=0x7f080053;
        
        public static final int imageView4=0x7f080056;
        
        public static final int img_clear_input=0x7f080079;
        
        public static final int info=0x7f080029;
        
        public static final int input=0x7f080078;
        
        public static final int layout=0x7f080042;
        
        public static final int manualOnly=0x7f080005;
        
        public static final int mark_end=0x7f080030;
        
        public static final int mark_start=0x7f08002f;
        
        public static final int messageback=0x7f080099;
        
        public static final int muics=0x7f08007b;
        
        public static final int next=0x7f080015;
        
        public static final int notice=0x7f080095;
        
        public static final int notificationsButton=0x7f08001e;
        
        public static final int panel_download=0x7f08008f;
        
        public static final int panel_event=0x7f08008c;
        
        public static final int panel_image=0x7f08008a;
        
        public static final int pause=0x7f080014;
        
        public static final int phone=0x7f080093;
        
        public static final int play=0x7f08002a;
        
        public static final int prev=0x7f080013;
        
        public static final int progress=0x7f080017;
        
        public static final int pullDownFromTop=0x7f080006;
        
        public static final int pullFromEnd=0x7f080007;
        
        public static final int pullFromStart=0x7f080008;
        
        public static final int pullUpFromBottom=0x7f080009;
        
        public static final int pull_refresh_list=0x7f080075;
        
        public static final int pull_to_refresh_image=0x7f08005f;
        
        public static final int pull_to_refresh_progress=0x7f080060;
        
        public static final int pull_to_refresh_sub_text=0x7f080062;
        
        public static final int pull_to_refresh_text=0x7f080061;
        
        public static final int record=0x7f080058;
        
        public static final int report_text=0x7f080018;
        
        public static final int rew=0x7f08002b;
        
        public static final int ringtone_type=0x7f080034;
        
        public static final int ringtonesButton=0x7f08001c;
        
        public static final int rotate=0x7f08000b;
        
        public static final int row_album=0x7f08005b;
        
        public static final int row_artist=0x7f08005a;
        
        public static final int row_display_name=0x7f080023;
        
        public static final int row_icon=0x7f080059;
        
        public static final int row_options_button=0x7f08005d;
        
        public static final int row_ringtone=0x7f080021;
        
        public static final int row_starred=0x7f080022;
        
        public static final int row_title=0x7f08005c;
        
        public static final int save=0x7f080033;
        
        public static final int scrollview=0x7f080002;
        
        public static final int search_filter=0x7f08001b;
        
        public static final int search_go_btn=0x7f080077;
        
        public static final int search_input_auto_layout=0x7f080076;
        
        public static final int searchmore=0x7f08006c;
        
        public static final int send_report=0x7f080019;
        
        public static final int setting=0x7f080096;
        
        public static final int share=0x7f08006d;
        
        public static final int showcontrol=0x7f080097;
        
        public static final int slider1=0x7f08007e;
        
        public static final int slider2=0x7f080080;
        
        public static final int slider3=0x7f080082;
        
        public static final int slider4=0x7f080084;
        
        public static final int slider5=0x7f080086;
        
        public static final int slider6=0x7f080088;
        
        public static final int sousuo=0x7f08004a;
        
        public static final int startmarker=0x7f080027;
        
        public static final int starttext=0x7f080031;
        
        public static final int summitButton=0x7f080065;
        
        public static final int text1=0x7f08007d;
        
        public static final int text2=0x7f08007f;
        
        public static final int text3=0x7f080081;
        
        public static final int text4=0x7f080083;
        
        public static final int text5=0x7f080085;
        
        public static final int text6=0x7f080087;
        
        public static final int textView1=0x7f08004e;
        
        public static final int textView2=0x7f080051;
        
        public static final int textView3=0x7f080054;
        
        public static final int textView4=0x7f080057;
        
        public static final int titleTextView=0x7f08001f;
        
        public static final int title_relativeLayout=0x7f08006f;
        
        public static final int totaltime=0x7f080016;
        
        public static final int tuijian=0x7f080048;
        
        public static final int tvMessage=0x7f080045;
        
        public static final int tvTitle=0x7f080044;
        
        public static final int types=0x7f080049;
        
        public static final int typetitle=0x7f080074;
        
        public static final int waveform=0x7f080026;
        
        public static final int webview=0x7f080001;
        
        public static final int workspace=0x7f08006a;
        
        public static final int wv1=0x7f08000c;
        
        public static final int zoom_in=0x7f08002d;
        
        public static final int zoom_out=0x7f08002e;
    }
    public static final class layout {
        
        public static final int about=0x7f030000;
        
        public static final int ad=0x7f030001;
        
        public static final int after_save_action=0x7f030002;
        
        public static final int audio_player_common=0x7f030003;
        
        public static final int audio_player_common_online=0x7f030004;
        
        public static final int bug_report_view=0x7f030005;
        
        public static final int choose_contact=0x7f030006;
        
        public static final int common_lingshen=0x7f030007;
        
        public static final int common_top=0x7f030008;
        
        public static final int contact_row=0x7f030009;
        
        public static final int dialog_work=0x7f03000a;
        
        public static final int editor=0x7f03000b;
        
        public static final int file_save=0x7f03000c;
        
        public static final int ftnotification=0x7f03000d;
        
        public static final int layout_notification=0x7f03000e;
        
        public static final int loading_ctl=0x7f03000f;
        
        public static final int main=0x7f030010;
        
        public static final int main1=0x7f030011;
        
        public static final int media_select=0x7f030012;
        
        public static final int media_select_row=0x7f030013;
        
        public static final int pull_to_refresh_header_horizontal=0x7f030014;
        
        public static final int pull_to_refresh_header_vertical=0x7f030015;
        
        public static final int settings_volume_streams=0x7f030016;
        
        public static final int ui_audioplay=0x7f030017;
        
        public static final int ui_audioplay_local=0x7f030018;
        
        public static final int ui_downs=0x7f030019;
        
        public static final int ui_goods=0x7f03001a;
        
        public static final int ui_login=0x7f03001b;
        
        public static final int ui_music_list=0x7f03001c;
        
        public static final int ui_searchs=0x7f03001d;
        
        public static final int ui_typelist=0x7f03001e;
        
        public static final int volume_control=0x7f03001f;
        
        public static final int widget_goods_item=0x7f030020;
        
        public static final int widget_main_item=0x7f030021;
        
        public static final int widget_music_item=0x7f030022;
        
        public static final int widget_search_item=0x7f030023;
        
        public static final int widget_type=0x7f030024;
        
        public static final int wy_ad_notification=0x7f030025;
    }
    public static final class menu {
        
        public static final int anzhimenu=0x7f0c0000;
        
        public static final int menu=0x7f0c0001;
    }
    public static final class string {
        
        public static final int about_text=0x7f090067;
        
        public static final int about_title=0x7f090066;
        
        public static final int alert_no_button=0x7f090051;
        
        public static final int alert_ok_button=0x7f09004f;
        
        public static final int alert_title_failure=0x7f09004e;
        
        public static final int alert_title_success=0x7f09004d;
        
        public static final int alert_yes_button=0x7f090050;
        
        public static final int app_name=0x7f090007;
        
        public static final int artist_name=0x7f090042;
        
        public static final int bad_extension_error=0x7f09005c;
        
        public static final int button_options=0x7f090013;
        
        public static final int button_start_record_activity=0x7f090021;
        
        public static final int choose_contact_ringtone_button=0x7f09002c;
        
        public static final int choose_contact_title=0x7f09005e;
        
        public static final int confirm_delete_non_ringdroid=0x7f090049;
        
        public static final int confirm_delete_ringdroid=0x7f090048;
        
        public static final int context_menu_contact=0x7f090036;
        
        public static final int context_menu_default_notification=0x7f090038;
        
        public static final int context_menu_default_ringtone=0x7f090037;
        
        public static final int context_menu_delete=0x7f090035;
        
        public static final int context_menu_edit=0x7f090034;
        
        public static final int default_notification_success_message=0x7f09001e;
        
        public static final int default_ringtone_success_message=0x7f090053;
        
        public static final int delete_alarm=0x7f090044;
        
        public static final int delete_audio=0x7f090047;
        
        public static final int delete_cancel_button=0x7f09004b;
        
        public static final int delete_failed=0x7f09004c;
        
        public static final int delete_music=0x7f090046;
        
        public static final int delete_notification=0x7f090045;
        
        public static final int delete_ok_button=0x7f09004a;
        
        public static final int delete_ringtone=0x7f090043;
        
        public static final int delete_tmp_error=0x7f090056;
        
        public static final int do_nothing_with_ringtone_button=0x7f09002d;
        
        public static final int durationformatlong=0x7f090009;
        
        public static final int durationformatshort=0x7f090008;
        
        public static final int edit_intent=0x7f090027;
        
        public static final int end_label=0x7f090026;
        
        public static final int end_marker=0x7f090015;
        
        public static final int error_server_prompt=0x7f090065;
        
        public static final int ffwd=0x7f090019;
        
        public static final int file_save_button_cancel=0x7f09003b;
        
        public static final int file_save_button_save=0x7f09003a;
        
        public static final int file_save_title=0x7f090039;
        
        public static final int hello=0x7f090006;
        
        public static final int main_activity_label=0x7f090020;
        
        public static final int make_default_ringtone_button=0x7f09002b;
        
        public static final int menu_about=0x7f090032;
        
        public static final int menu_privacy=0x7f09001d;
        
        public static final int menu_reset=0x7f090031;
        
        public static final int menu_save=0x7f090030;
        
        public static final int menu_show_all_audio=0x7f090033;
        
        public static final int msg_default_format=0x7f09000d;
        
        public static final int msg_default_meta=0x7f090010;
        
        public static final int msg_default_status=0x7f09000f;
        
        public static final int msg_default_time=0x7f090011;
        
        public static final int msg_default_type=0x7f09000e;
        
        public static final int msg_not_silent_warning=0x7f090073;
        
        public static final int msg_zero_notification_warning=0x7f090072;
        
        public static final int msg_zero_ringer_warning=0x7f090071;
        
        public static final int no=0x7f09000c;
        
        public static final int no_extension_error=0x7f09005d;
        
        public static final int no_sdcard=0x7f090023;
        
        public static final int no_space_error=0x7f09005b;
        
        public static final int no_unique_filename=0x7f090055;
        
        public static final int play=0x7f090017;
        
        public static final int play_error=0x7f090054;
        
        public static final int progress_dialog_loading=0x7f09002e;
        
        public static final int progress_dialog_saving=0x7f09002f;
        
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f090003;
        
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f090005;
        
        public static final int pull_to_refresh_from_bottom_release_label=0x7f090004;
        
        public static final int pull_to_refresh_pull_label=0x7f090000;
        
        public static final int pull_to_refresh_refreshing_label=0x7f090002;
        
        public static final int pull_to_refresh_release_label=0x7f090001;
        
        public static final int read_error=0x7f09005a;
        
        public static final int record_error=0x7f090057;
        
        public static final int rewind=0x7f090016;
        
        public static final int ringdroid_app_name=0x7f09001f;
        
        public static final int ringtone_name_label=0x7f090041;
        
        public static final int ringtone_type_label=0x7f09003c;
        
        public static final int save_button=0x7f09001c;
        
        public static final int save_success_message=0x7f090052;
        
        public static final int sdcard_readonly=0x7f090022;
        
        public static final int sdcard_shared=0x7f090024;
        
        public static final int search_edit_box=0x7f090012;
        
        public static final int server_later=0x7f090063;
        
        public static final int server_never=0x7f090064;
        
        public static final int server_prompt=0x7f090061;
        
        public static final int server_title=0x7f090060;
        
        public static final int server_yes=0x7f090062;
        
        public static final int set_default_notification=0x7f09002a;
        
        public static final int start_label=0x7f090025;
        
        public static final int start_marker=0x7f090014;
        
        public static final int stop=0x7f090018;
        
        public static final int success_contact_ringtone=0x7f09005f;
        
        public static final int time_seconds=0x7f090028;
        
        public static final int too_small_error=0x7f090058;
        
        public static final int true_calce=0x7f09000a;
        
        public static final int txt_volume=0x7f090068;
        
        public static final int txt_volume_alarm=0x7f09006d;
        
        public static final int txt_volume_bind=0x7f090070;
        
        public static final int txt_volume_descr=0x7f090069;
        
        public static final int txt_volume_media=0x7f09006c;
        
        public static final int txt_volume_notification=0x7f09006b;
        
        public static final int txt_volume_ringer=0x7f09006a;
        
        public static final int txt_volume_system=0x7f09006f;
        
        public static final int txt_volume_voice_call=0x7f09006e;
        
        public static final int type_alarm=0x7f09003e;
        
        public static final int type_music=0x7f09003d;
        
        public static final int type_notification=0x7f09003f;
        
        public static final int type_ringtone=0x7f090040;
        
        public static final int what_to_do_with_ringtone=0x7f090029;
        
        public static final int write_error=0x7f090059;
        
        public static final int yes=0x7f09000b;
        
        public static final int zoom_in=0x7f09001a;
        
        public static final int zoom_out=0x7f09001b;
    }
    public static final class style {
        
        public static final int AudioFileInfoOverlayText=0x7f0b0001;
        
        public static final int ChooseContactBackground=0x7f0b0003;
        
        public static final int HorizontalDividerBottom=0x7f0b0008;
        
        public static final int HorizontalDividerTop=0x7f0b0007;
        
        public static final int NoTitle=0x7f0b000a;
        
        public static final int NoTitleDialog=0x7f0b000b;
        
        public static final int TextSmall=0x7f0b0009;
        
        public static final int ToolbarBackground=0x7f0b0002;
        
        public static final int Transparent=0x7f0b0000;
        
        public static final int VerticalDividerForList=0x7f0b0004;
        
        public static final int VerticalDividerLeft=0x7f0b0005;
        
        public static final int VerticalDividerRight=0x7f0b0006;
        
        public static final int main_tab_but_linear=0x7f0b000c;
    }
    public static final class styleable {
        
        public static final int PullToRefresh_ptrAdapterViewBackground=16;
        
        public static final int PullToRefresh_ptrAnimationStyle=12;
        
        public static final int PullToRefresh_ptrDrawable=6;
        
        public static final int PullToRefresh_ptrDrawableBottom=18;
        
        public static final int PullToRefresh_ptrDrawableEnd=8;
        
        public static final int PullToRefresh_ptrDrawableStart=7;
        
        public static final int PullToRefresh_ptrDrawableTop=17;
        
        public static final int PullToRefresh_ptrHeaderBackground=1;
        
        public static final int PullToRefresh_ptrHeaderSubTextColor=3;
        
        public static final int PullToRefresh_ptrHeaderTextAppearance=10;
        
        public static final int PullToRefresh_ptrHeaderTextColor=2;
        
        public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
        
        public static final int PullToRefresh_ptrMode=4;
        
        public static final int PullToRefresh_ptrOverScroll=9;
        
        public static final int PullToRefresh_ptrRefreshableViewBackground=0;
        
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
        
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
        
        public static final int PullToRefresh_ptrShowIndicator=5;
        
        public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
        public static final int[] PullToRefresh={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
            0x7f010010, 0x7f010011, 0x7f010012
        };
        
    }
    public static final class xml {
        
        public static final int setting=0x7f050000;
    }
}
