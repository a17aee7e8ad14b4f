// Stand-in for the maker's cn.tellerex.common library (not to be had): URL/path joining.
package cn.tellerex.common.utils.network;

/**
 * URL helpers.
 */
public class UrlUtils {

    /** Joins two parts with exactly one '/' between them. */
    public static String join(String base, String path) {
        String head = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
        String tail = path.startsWith("/") ? path.substring(1) : path;
        return head + "/" + tail;
    }
}
