package com.torvato.open.utils;

/**
 * Stand-in for the msdk's second reader of hidden strings: it answers with StringDecoder's placeholder.
 */
public class IiCc extends StringDecoder {
}
