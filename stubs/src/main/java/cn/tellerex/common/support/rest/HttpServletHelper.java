// Stand-in for the maker's cn.tellerex.common library (not to be had): servlet request helpers.
package cn.tellerex.common.support.rest;

import javax.servlet.http.HttpServletRequest;

/**
 * Servlet request helpers.
 */
public class HttpServletHelper {

    /** The client's IP: the first address in X-Forwarded-For, else the remote address; null without a request. */
    public static String getClientIP(HttpServletRequest request) {
        if (request == null) {
            return null;
        }
        String forwardedFor = request.getHeader("X-Forwarded-For");
        if (forwardedFor != null && !forwardedFor.isBlank()) {
            return forwardedFor.split(",")[0].trim();
        }
        return request.getRemoteAddr();
    }
}
