package com.example.library_quick_236;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }
        public static final int qk_game_load01 = 0x7f010001;
        public static final int qk_game_load02 = 0x7f010002;
        public static final int qk_game_load03 = 0x7f010003;
        public static final int qk_game_load04 = 0x7f010004;
        public static final int qk_game_load05 = 0x7f010005;
        public static final int qk_game_load06 = 0x7f010006;
        public static final int qk_game_load07 = 0x7f010007;
        public static final int qk_game_load08 = 0x7f010008;
        public static final int qk_game_loadbg = 0x7f010009;
        public static final int qk_game_loading = 0x7f01000a;
    }
    public static final class layout {
        private layout() {
        }
        public static final int qk_game_view_loading = 0x7f030001;
    }
    public static final class id {
        private id() {
        }
        public static final int qk_img_loading = 0x7f020016;
    }

    public static final class style {
        private style() {
        }
        public static final int qk_game_style_loading = 0x7f050000;
    }


}
