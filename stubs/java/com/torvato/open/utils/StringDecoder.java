package com.torvato.open.utils;

/**
 * Stand-in for the msdk's routine that reads its hidden strings. No decoder is written here:
 * every call returns the same placeholder, the empty string, whatever the input.
 */
public class StringDecoder {

    private static final String PLACEHOLDER = "";

    public static String decode(String hidden) {
        return PLACEHOLDER;
    }

    public static String ee(String hidden) {
        return PLACEHOLDER;
    }
}
