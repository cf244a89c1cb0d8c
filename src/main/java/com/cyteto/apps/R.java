package com.cyteto.apps;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class anim {
        public static final int com_moreapp_sdk_rate_star_anim=0x7f05000b;
    }
    public static final class attr {
        public static final int appDesc=0x7f01002b;
        public static final int appName=0x7f01002a;
        public static final int finishAnim=0x7f01002e;
        public static final int itemBackground1=0x7f01002c;
        public static final int pageBackground=0x7f01002d;
    }
    public static final class color {
        public static final int app_name_default=0x7f0c0007;
        public static final int bg_color=0x7f0c000c;
        public static final int com_sdk_android_app_list_bg=0x7f0c0029;
        public static final int com_sdk_app_desc=0x7f0c002a;
        public static final int com_sdk_app_item_bg=0x7f0c002b;
        public static final int line_color=0x7f0c004b;
        public static final int moretitle_color=0x7f0c0066;
        public static final int text_color=0x7f0c0081;
        public static final int textcolor_black=0x7f0c0082;
        public static final int textcolor_white=0x7f0c0083;
        public static final int textopen_color=0x7f0c0084;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f08001a;
        public static final int activity_vertical_margin=0x7f080059;
        public static final int android_app_list_divier_height=0x7f080061;
        public static final int app_icon_width=0x7f08000c;
        public static final int app_item_width=0x7f08000d;
        public static final int app_list_margin=0x7f080062;
        public static final int app_list_vertical_spacing=0x7f080063;
        public static final int app_name=0x7f080064;
        public static final int com_sdk_app_desc=0x7f08006a;
        public static final int com_sdk_app_detail_margin_title=0x7f08006b;
        public static final int com_sdk_app_icon_height=0x7f08006c;
        public static final int com_sdk_app_icon_width=0x7f08006d;
        public static final int com_sdk_app_item_desc_margin_name=0x7f08006e;
        public static final int com_sdk_app_item_padding=0x7f08006f;
        public static final int com_sdk_app_name=0x7f080070;
        public static final int com_sdk_app_text_margin_icon=0x7f080071;
        public static final int com_sdk_applist_padding=0x7f080072;
    }
    public static final class drawable {
        public static final int com_moreapp_sdk_common_progressbar=0x7f020063;
        public static final int com_moreapp_sdk_item_android_app_bg=0x7f020064;
        public static final int custom_dialog_bg=0x7f020078;
    }
    public static final class id {
        public static final int action_settings=0x7f0e0121;
        public static final int button_comment_cancel=0x7f0e0004;
        public static final int button_comment_later=0x7f0e0005;
        public static final int button_comment_rightnow=0x7f0e0006;
        public static final int button_update_nexttime=0x7f0e0007;
        public static final int button_update_rightnow=0x7f0e0008;
        public static final int iv_app_icon=0x7f0e00af;
        public static final int iv_detail=0x7f0e00e6;
        public static final int iv_icon=0x7f0e00e4;
        public static final int lv_apps=0x7f0e008c;
        public static final int root=0x7f0e00e3;
        public static final int textview_update_desc=0x7f0e0018;
        public static final int textview_update_title=0x7f0e0019;
        public static final int title=0x7f0e0063;
        public static final int tv_app_desc=0x7f0e00e5;
        public static final int tv_app_name=0x7f0e00b0;
        public static final int view_click=0x7f0e00e7;
    }
    public static final class layout {
        public static final int activity_android_apps=0x7f04001c;
        public static final int app_item=0x7f040024;
        public static final int listitem_android_app=0x7f04003e;
        public static final int loading_dialog=0x7f040041;
    }
    public static final class menu {
        public static final int main=0x7f0f0000;
    }
    public static final class string {
        public static final int action_settings=0x7f07004f;
        public static final int app_dialog_cancel=0x7f070051;
        public static final int app_dialog_confirm=0x7f070052;
        public static final int applist_loaded=0x7f070058;
        public static final int applist_loaded_failed=0x7f07002e;
        public static final int apps_dialog_create_shortcut_cancel=0x7f07002d;
        public static final int apps_dialog_create_shortcut_confirm=0x7f07002f;
        public static final int apps_dialog_create_shortcut_msg=0x7f070030;
        public static final int apps_more_app_load_fail=0x7f070031;
        public static final int apps_no_email_client=0x7f070059;
        public static final int attention_later=0x7f070032;
        public static final int cancel=0x7f070033;
        public static final int check_internet=0x7f07002c;
        public static final int com_android_apps_title=0x7f070060;
        public static final int com_moreapp_app_item_free=0x7f070061;
        public static final int com_moreapp_app_item_open=0x7f070062;
        public static final int comment_later=0x7f070034;
        public static final int comment_message=0x7f070063;
        public static final int comment_message_default=0x7f070035;
        public static final int comment_title=0x7f070036;
        public static final int desc=0x7f070037;
        public static final int hello_world=0x7f070075;
        public static final int moer_apps=0x7f070038;
        public static final int more_apps=0x7f070039;
        public static final int ok=0x7f07008a;
        public static final int rate_now=0x7f07003a;
        public static final int update_dialog_title=0x7f07003c;
        public static final int update_now=0x7f07003d;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f09000c;
        public static final int AppTheme=0x7f0900a9;
        public static final int LoginDialogStyle=0x7f0900db;
        public static final int Theme_AndroidAppList_Default=0x7f09011d;
        public static final int Theme_Dialog_Custom=0x7f090132;
        public static final int Theme_Dialog_Update=0x7f090025;
        public static final int com_sdk_app_desc=0x7f090190;
        public static final int com_sdk_app_name=0x7f090191;
    }
    public static final class styleable {
        public static final int[] AndroidAppList={
            0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d,
            0x7f01002e
        };
        public static final int AndroidAppList_appDesc=1;
        public static final int AndroidAppList_appName=0;
        public static final int AndroidAppList_finishAnim=4;
        public static final int AndroidAppList_itemBackground1=2;
        public static final int AndroidAppList_pageBackground=3;
    }
}
