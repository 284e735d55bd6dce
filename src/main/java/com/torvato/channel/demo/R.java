package com.torvato.channel.demo;

public  final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}
        public static final int torvato_demo_logo = 0x7f010000;
    }
    public static final class id {
        private id() {}
        public static final int adTest=0x7f020000;
        public static final int bannerContainer=0x7f020001;
        public static final int bhAdEvent=0x7f020002;
        public static final int bhAdTest=0x7f020003;
        public static final int creatRoleBtn=0x7f020004;
        public static final int destroyBannerAd=0x7f020005;
        public static final int destroyNativeAd=0x7f020006;
        public static final int edBannerAdScenes=0x7f020007;
        public static final int edInterstitialAdScenes=0x7f020008;
        public static final int edNativeAdScenes=0x7f020009;
        public static final int edRewardAdScenes=0x7f02000a;
        public static final int edSplashAdScenes=0x7f02000b;
        public static final int getConfig=0x7f02000c;
        public static final int loadBannerAd=0x7f02000d;
        public static final int loadBhAd=0x7f02000e;
        public static final int loadInterstitialAd=0x7f02000f;
        public static final int loadNativeAd=0x7f020010;
        public static final int loadRewardAd=0x7f020011;
        public static final int nativeAdContainer=0x7f020012;
        public static final int openCustomerServiceActivity=0x7f020013;
        public static final int openUserAuthWeb=0x7f020014;
        public static final int openUserSuperVip=0x7f020015;
        public static final int showExit=0x7f020017;
        public static final int showInterstitialAd=0x7f020018;
        public static final int showRewardAd=0x7f020019;
        public static final int showSplashAd=0x7f02001a;
        public static final int submitDataBtn=0x7f02001b;
        public static final int updateDataBtn=0x7f02001c;
        public static final int upgradeDataBtn=0x7f02001d;
        public static final int userLogin=0x7f02001e;
        public static final int userLogout=0x7f02001f;
        public static final int userPay=0x7f020020;
        public static final int userPay2=0x7f020021;
        public static final int userSwitch=0x7f020022;
    }
    public static final class layout {
        private layout() {}
        public static final int torvato_activity_demo=0x7f030000;
    }
}
