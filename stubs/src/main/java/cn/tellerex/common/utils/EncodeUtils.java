// Stand-in for the maker's cn.tellerex.common library (not to be had): URL encoding.
package cn.tellerex.common.utils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Encoding helpers.
 */
public class EncodeUtils {

    /** URL-encodes the text as UTF-8 (form encoding); null stays null. */
    public static String urlEncode(String text) {
        return text == null ? null : URLEncoder.encode(text, StandardCharsets.UTF_8);
    }
}
