package com.torvato.channel;

import com.torvato.open.utils.StringDecoder;

public class ChannelConfig {
    private static String platformClass = StringDecoder.decode("Y29tLnRvcnZhdG8uY2hhbm5lbC5xdWljay5RdWlja01TREs=");
}
