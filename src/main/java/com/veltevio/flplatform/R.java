package com.veltevio.flplatform;

public final class R {
	private R() {
	}
	
	public static final class layout {
		private layout() {
		}
		
		public static final int editbox_root = 0x7f09001d;
		public static final int surface_root = 0x7f090051;
		public static final int test = 0x7f090052;
		public static final int videoview = 0x7f090053;
		public static final int webview = 0x7f090054;
	}
	
	public static final class id {
		private id() {
		}
		
		public static final int btn_close = 0x7f07002f;
		public static final int mBtnDone = 0x7f070158;
		public static final int mInputEditText = 0x7f07015a;
		public static final int mTextViewTitle = 0x7f07015b;
		public static final int root = 0x7f070182;
		public static final int info_view = 0x7f07009e;
		public static final int progressBar = 0x7f070179;
		public static final int videoView = 0x7f0701d5;
		public static final int imageView1 = 0x7f07009b;
		public static final int webView = 0x7f0701dc;

		public static final int tv1 = 0x7f0701b5;
		public static final int tv2 = 0x7f0701b6;
		public static final int tv3 = 0x7f0701b7;
	}
	
	public static final class string {
		private string() {
		}
		
		public static final int input_placeholder = 0x7f0b0086;
		public static final int exit_game_cancel_btn = 0x7f0b0028;
		public static final int exit_game_content = 0x7f0b0029;
		public static final int exit_game_ok_btn = 0x7f0b002a;
		public static final int exit_game_title = 0x7f0b002b;
	}
}
