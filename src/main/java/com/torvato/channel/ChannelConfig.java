/*
 * Holds one class name, stored encoded and decoded once when this class loads.
 */
package com.torvato.channel;

import com.torvato.open.utils.StringDecoder;

public class ChannelConfig {
    /**
     * Static, so decoding runs once during class initialization, not per instance.
     */
    private static String platformClass = StringDecoder.decode("Y29tLmljZWZveC5jaGFubmVsLnF1aWNrLlF1aWNrTVNESw==");
}
