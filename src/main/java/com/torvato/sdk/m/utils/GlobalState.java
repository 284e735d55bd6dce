package com.torvato.sdk.m.utils;

import com.torvato.open.utils.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class GlobalState {

    public static int initialValue = 1;
    public static List<Float> samples = new ArrayList<>();
    public static String sessionId = System.currentTimeMillis() + StringDecoder.decode("");

    public static class VisitorConfig {

        public static final String visitorKey = StringDecoder.decode("dmlzaXRvcg==");
        public static final String visitorIdKey = StringDecoder.decode("dmlzaXRvcklk");
        public static int limit = 2;
        public static int loginCount = 0;
        public static String message = StringDecoder.decode("5ri45a6i5qih5byP5LiL77yM55So5oi35ri45oiP5pWw5o2u5LiN5L+d5a2Y44CC");
        public static String title = StringDecoder.decode("5o+Q56S6");
    }
}
