package com.pelmetia.sdkDemo;

public final class R {
    private R() {
    }
    
    public static final class anim {
        private anim() {
        }
        
        public static final int dcn_left_in = 0x7f010000;
        
        public static final int dcn_left_out = 0x7f010001;
    }
    
    public static final class color {
        private color() {
        }
        
        public static final int colorAccent = 0x7f020000;
        
        public static final int colorPrimary = 0x7f020001;
        
        public static final int colorPrimaryDark = 0x7f020002;
        
        public static final int color_4d4d4d = 0x7f020003;
        
        public static final int color_FFFFFFFF = 0x7f020004;
        
        public static final int colors_033A83 = 0x7f020005;
        
        public static final int colors_202780 = 0x7f020006;
        
        public static final int sy_colors_d6d7d7 = 0x7f020007;
        
        public static final int sy_transparent = 0x7f020008;
        
        public static final int sy_white = 0x7f020009;
    }
    
    public static final class dimen {
        private dimen() {
        }
        
        public static final int activity_horizontal_margin = 0x7f030000;
        
        public static final int activity_vertical_margin = 0x7f030001;
    }
    
    public static final class drawable {
        private drawable() {
        }
        
        public static final int bg_edge = 0x7f040000;
        
        public static final int bg_floating = 0x7f040001;
        
        public static final int dcn_animation_splash = 0x7f040002;
        
        public static final int dcn_sdk_loading01 = 0x7f040003;
        
        public static final int dcn_sdk_loading02 = 0x7f040004;
        
        public static final int dcn_sdk_loading03 = 0x7f040005;
        
        public static final int dcn_sdk_loading04 = 0x7f040006;
        
        public static final int dcn_sdk_loading05 = 0x7f040007;
        
        public static final int dcn_sdk_splash = 0x7f040008;
        
        public static final int sy_btn_back = 0x7f040009;
        
        public static final int sy_splash_landscape = 0x7f04000a;
        
        public static final int sy_splash_portrait = 0x7f04000b;
    }
    
    public static final class id {
        private id() {
        }
        
        public static final int dcn_init_img = 0x7f050000;
        
        public static final int dcn_init_msg = 0x7f050001;
        
        public static final int dcn_splash_img_frame = 0x7f050002;
        
        public static final int dcn_splash_linear = 0x7f050003;
        
        public static final int dcn_version_tv = 0x7f050004;
        
        public static final int floating = 0x7f050005;
        
        public static final int floatingTv = 0x7f050006;
        
        public static final int roleBt = 0x7f050007;
        
        public static final int switchAccount = 0x7f050008;
        
        public static final int sy_confirm_layout = 0x7f050009;
        
        public static final int sy_login_name = 0x7f05000a;
        
        public static final int sy_login_pwd = 0x7f05000b;
        
        public static final int sy_login_register = 0x7f05000c;
        
        public static final int sy_login_submit = 0x7f05000d;
        
        public static final int sy_pay_alipay = 0x7f05000e;
        
        public static final int sy_pay_money = 0x7f05000f;
        
        public static final int sy_pay_rl_back = 0x7f050010;
        
        public static final int sy_pay_submit = 0x7f050011;
        
        public static final int sy_pay_tv_title = 0x7f050012;
        
        public static final int sy_pay_web_view = 0x7f050013;
        
        public static final int sy_pay_wechat = 0x7f050014;
        
        public static final int sy_register_name = 0x7f050015;
        
        public static final int sy_register_pwd = 0x7f050016;
        
        public static final int sy_register_submit = 0x7f050017;
        
        public static final int sy_tv_confirm_cancel = 0x7f050018;
        
        public static final int sy_tv_confirm_submit = 0x7f050019;
        
        public static final int sy_tv_content = 0x7f05001a;
        
        public static final int sy_tv_title = 0x7f05001b;
        
        public static final int to_login = 0x7f05001c;
        
        public static final int to_logout = 0x7f05001d;
        
        public static final int to_pay = 0x7f05001e;
    }
    
    public static final class layout {
        private layout() {
        }
        
        public static final int activity_main = 0x7f060000;
        
        public static final int dcn_sdk_splash = 0x7f060001;
        
        public static final int sy_activity_pay = 0x7f060002;
        
        public static final int sy_dialog_confirm = 0x7f060003;
        
        public static final int sy_dialog_login = 0x7f060004;
        
        public static final int sy_dialog_money = 0x7f060005;
        
        public static final int sy_dialog_register = 0x7f060006;
    }
    
    public static final class mipmap {
        private mipmap() {
        }
        
        public static final int ic_launcher = 0x7f070000;
        
        public static final int main_bg = 0x7f070001;
    }
    
    public static final class string {
        private string() {
        }
        
        public static final int app_name = 0x7f080000;
        
        public static final int dcn_frame_version_name = 0x7f080001;
        
        public static final int dcn_full_version = 0x7f080002;
        
        public static final int dcn_init_msg = 0x7f080003;
        
        public static final int dcn_update_plugin_failed = 0x7f080004;
        
        public static final int dcn_update_plugin_finish = 0x7f080005;
        
        public static final int dcn_update_plugin_md5_failed = 0x7f080006;
        
        public static final int dcn_update_plugin_progress = 0x7f080007;
        
        public static final int dcn_update_plugin_sign_failed = 0x7f080008;
        
        public static final int dcn_version_name = 0x7f080009;
    }
    
    public static final class style {
        private style() {
        }
        
        public static final int AppTheme = 0x7f090000;
        
        public static final int SYCustomDialog = 0x7f090001;
        
        public static final int SYCustomWhiteDialog = 0x7f090002;
        
        public static final int dcn_dialogWindowAnim = 0x7f090003;
        
        public static final int dcn_dialog_activity = 0x7f090004;
        
        public static final int dcn_float_activity = 0x7f090005;
        
        public static final int dcn_full_screen_activity = 0x7f090006;
    }
    
    public static final class xml {
        private xml() {
        }
        
        public static final int dcn_fileprovider_paths = 0x7f0a0000;
        
        public static final int file_paths = 0x7f0a0001;
        
        public static final int filepath = 0x7f0a0002;
        
        public static final int network_security_config = 0x7f0a0003;
    }
}
