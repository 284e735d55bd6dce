package com.torvato.channel.demos;

public final class R {
	
	public static final class style {
		public static final int qk_game_style_loading = 2131034112;
	}
	
    @SuppressWarnings("all")
    public static final class string {
        public static final int app_name = 2130968576 ;
    }

	@SuppressWarnings("all")
	public static final class layout {
		public static final int torvato_activity_demo = 2130903040 ;
		public static final int qk_game_view_loading = 2130903041 ;
	}

	@SuppressWarnings("all")
	public static final class id {
		public static final int adTest = 2130837504 ;
		public static final int bannerContainer = 2130837505 ;
		public static final int bhAdEvent = 2130837506 ;
		public static final int bhAdTest = 2130837507 ;
		public static final int creatRoleBtn = 2130837508 ;
		public static final int destroyBannerAd = 2130837509 ;
		public static final int destroyNativeAd = 2130837510 ;
		public static final int edBannerAdScenes = 2130837511 ;
		public static final int edInterstitialAdScenes = 2130837512 ;
		public static final int edNativeAdScenes = 2130837513 ;
		public static final int edRewardAdScenes = 2130837514 ;
		public static final int edSplashAdScenes = 2130837515 ;
		public static final int getConfig = 2130837516 ;
		public static final int loadBannerAd = 2130837517 ;
		public static final int loadBhAd = 2130837518 ;
		public static final int loadInterstitialAd = 2130837519 ;
		public static final int loadNativeAd = 2130837520 ;
		public static final int loadRewardAd = 2130837521 ;
		public static final int nativeAdContainer = 2130837522 ;
		public static final int openCustomerServiceActivity = 2130837523 ;
		public static final int openUserAuthWeb = 2130837524 ;
		public static final int openUserSuperVip = 2130837525 ;
		public static final int qk_img_loading = 2130837526 ;
		public static final int showExit = 2130837527 ;
		public static final int showInterstitialAd = 2130837528 ;
		public static final int showRewardAd = 2130837529 ;
		public static final int showSplashAd = 2130837530 ;
		public static final int submitDataBtn = 2130837531 ;
		public static final int updateDataBtn = 2130837532 ;
		public static final int upgradeDataBtn = 2130837533 ;
		public static final int userLogin = 2130837534 ;
		public static final int userLogout = 2130837535 ;
		public static final int userPay = 2130837536 ;
		public static final int userPay2 = 2130837537 ;
		public static final int userSwitch = 2130837538 ;
	}

	@SuppressWarnings("all")
	public static final class drawable {
		public static final int torvato_demo_logo = 2130771968 ;
		public static final int qk_game_load01 = 2130771969 ;
		public static final int qk_game_load02 = 2130771970 ;
		public static final int qk_game_load03 = 2130771971 ;
		public static final int qk_game_load04 = 2130771972 ;
		public static final int qk_game_load05 = 2130771973 ;
		public static final int qk_game_load06 = 2130771974 ;
		public static final int qk_game_load07 = 2130771975 ;
		public static final int qk_game_load08 = 2130771976 ;
		public static final int qk_game_loadbg = 2130771977 ;
		public static final int qk_game_loading = 2130771978 ;
	}
}
