/*
 * Resolves the logged-in user for the current web request and decides whether that user holds
 * required authorities. getUserOfLogin reads the user-details header from the request bound to the
 * current thread. It accepts either a raw JSON object or Base64-encoded gzip data, and builds a
 * synthetic user for white-listed calling applications. hasAuthorities tries several shortcut
 * rules before requiring an exact match for every requested authority. Every environment check
 * reads the shared UaaAuthEnvConfiguration instance and treats a null instance as disabled.
 */
package cn.tellerex.uaa.sdk.core.auth;

import cn.tellerex.common.utils.AssertUtils;
import cn.tellerex.common.utils.GzipUtils;
import cn.tellerex.common.utils.JsonUtils;
import cn.tellerex.uaa.constants.AuthConstants;
import cn.tellerex.uaa.sdk.exception.UaaExceptionType;
import cn.tellerex.uaa.sdk.vo.authority.JwtUserDetails;
import cn.tellerex.uaa.sdk.vo.authority.UserAuthorityVO;

import java.util.Base64;
import java.util.Collections;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpRequest;
import org.springframework.http.server.ServletServerHttpRequest;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public abstract class AbstractUaaAuthHelper {

    private static final Logger log = LoggerFactory.getLogger(AbstractUaaAuthHelper.class);

    /**
     * 允许访问所有资源
     */
    public static final String MAGIC_ALL = "*";

    /**
     * Returns the user parsed from the user-details header; a synthetic user is built only when
     * that header is absent and the caller is white-listed.
     */
    protected static JwtUserDetails getUserOfLogin() {
        HttpRequest currentHttpRequest = getCurrentRequest();
        // 如果不是ServletRequest或者是一个空的ServletRequest，直接拦截
        AssertUtils.notNull(currentHttpRequest, UaaExceptionType.BaseExceptions.USER_MISSING_EXCEPTION);
        String userOfLogin = currentHttpRequest.getHeaders().getFirst(AuthConstants.AUTH_USER_DETAILS);
        // A value starting with '{' and ending with '}' is used as plain JSON; anything else is
        // decoded from Base64, gunzipped and turned into text with the platform default charset.
        if (userOfLogin != null && !isLikeRawJsonObject(userOfLogin)) {
            try {
                byte[] bytes = Base64.getDecoder().decode(currentHttpRequest.getHeaders().getFirst(AuthConstants.AUTH_USER_DETAILS));
                byte[] gzipBytes = GzipUtils.decompress(bytes);
                userOfLogin = new String(gzipBytes);
            } catch (Exception e) {
                log.warn("Decode X-Auth-User failed.", e);
            }
        }
        // 如果是白名单内部应用，直接放行
        // 内部应用中，如果含有User信息，则仍然优先识别
        if (userOfLogin == null && isWhiteListApplication()) {
            // The caller name comes from the request-source header, then X-Soa-From, then the
            // configured application name. The chosen value, possibly null, fills the first three
            // constructor arguments.
            String requestApplication = getCurrentRequest().getHeaders().getFirst(AuthConstants.REQUEST_FROM_SOURCE);
            if (requestApplication == null) {
                requestApplication = getCurrentRequest().getHeaders().getFirst("X-Soa-From");
            }
            if (requestApplication == null) {
                UaaAuthEnvConfiguration authEnvConfiguration = UaaAuthEnvConfiguration.getAuthEnvConfiguration();
                requestApplication = authEnvConfiguration == null ? null : authEnvConfiguration.getApplicationName();
            }
            return new JwtUserDetails(requestApplication, requestApplication, requestApplication, "", Collections.EMPTY_LIST);
        }
        AssertUtils.hasText(userOfLogin, UaaExceptionType.BaseExceptions.USER_MISSING_EXCEPTION);

        if (log.isTraceEnabled()) {
            log.trace("Current login user:{}", userOfLogin);
        }
        return JsonUtils.json2Obj(userOfLogin, JwtUserDetails.class);
    }

    /**
     * 判断用户是否拥有制定权限
     */
    public static Boolean hasAuthorities(JwtUserDetails userOfLogin, String... authorities) {
        // Checks run in a fixed order and the first decisive one wins. userOfLogin is not read
        // before the user-list check, so a null user passes only when no authority is requested,
        // dev mode applies or the caller is white-listed.
        if (ArrayUtils.isEmpty(authorities)) {
            return true;
        }

        if (isDevEnable()) {
            return true;
        }

        if (isWhiteListApplication()) {
            return true;
        }

        if (CollectionUtils.isEmpty(userOfLogin.getAuthorities())) {
            if (log.isDebugEnabled()) {
                log.debug("User {} has empty authorities.", userOfLogin.getUsername());
            }
            return false;
        }

        // The wildcard grants everything only to the configured debug user in a dev and debug
        // environment; for any other user a granted '*' is just another string.
        if (isDebugUser(userOfLogin.getUsername())) {
            for (UserAuthorityVO grantedAuthority : userOfLogin.getAuthorities()) {
                if (grantedAuthority.getAuthority().equals(MAGIC_ALL)) {
                    return true;
                }
            }
        }

        // Every requested authority must equal some granted one exactly, so the check is an AND:
        // requesting A and B from a user granted A and C fails on B and returns false.
        for (String authority : authorities) {
            Boolean matchedCurrentAuthority = false;
            for (UserAuthorityVO grantedAuthority : userOfLogin.getAuthorities()) {
                if (grantedAuthority.getAuthority().equals(authority)) {
                    matchedCurrentAuthority = true;
                    break;
                }
            }
            if (!matchedCurrentAuthority) {
                if (log.isTraceEnabled()) {
                    log.trace("Authorities '{}' not matched '{}' by user:{}"
                            , JsonUtils.obj2Json(userOfLogin.getAuthorities())
                            , JsonUtils.obj2Json(authorities)
                            , userOfLogin.getUsername());
                }
                return false;
            }
        }
        return true;
    }

    protected static boolean isLikeRawJsonObject(String content) {
        return content != null
                && content.startsWith("{")
                && content.endsWith("}");
    }

    /**
     * 判断请求来源是否是白名单内部应用
     */
    protected static boolean isWhiteListApplication() {
        UaaAuthEnvConfiguration uaaAuthEnvConfiguration = UaaAuthEnvConfiguration.getAuthEnvConfiguration();
        if (uaaAuthEnvConfiguration == null && log.isDebugEnabled()) {
            log.debug("AuthEnvConfiguration is null.");
        }
        return uaaAuthEnvConfiguration != null && uaaAuthEnvConfiguration.isRequestFromWhiteListApplication();
    }

    /**
     * 判断是否为开发环境且请求未携带用户信息
     */
    protected static Boolean isDevEnable() {
        UaaAuthEnvConfiguration instance = UaaAuthEnvConfiguration.getAuthEnvConfiguration();
        // Dev mode applies only while the user header is absent or blank, so a dev request that
        // carries a user is still checked normally.
        return instance != null && instance.isDev() && StringUtils.isBlank(getCurrentRequest().getHeaders().getFirst(AuthConstants.AUTH_USER_DETAILS));
    }

    protected static boolean isDebugUser(String userOfLogin) {
        UaaAuthEnvConfiguration instance = UaaAuthEnvConfiguration.getAuthEnvConfiguration();
        return instance != null && instance.isDev() && instance.isDebug() && userOfLogin != null && userOfLogin.equals(instance.getDebugUser());
    }

    protected static HttpServletRequest getCurrentHttpServletRequest() {
        try {
            RequestAttributes requestAttributes = RequestContextHolder.currentRequestAttributes();
            if (!(requestAttributes instanceof ServletRequestAttributes)) {
                return null;
            }
            return ((ServletRequestAttributes) requestAttributes).getRequest();
        } catch (Exception e) {
            return null;
        }

    }


    /**
     * Servlet requests are wrapped so their headers can be read through HttpHeaders. Other
     * attribute types are cast to HttpRequest, and a failed cast or no bound request yields null
     * through the catch.
     */
    protected static HttpRequest getCurrentRequest() {
        try {
            RequestAttributes requestAttributes = RequestContextHolder.currentRequestAttributes();
            if (requestAttributes instanceof ServletRequestAttributes) {
                return new ServletServerHttpRequest(((ServletRequestAttributes) requestAttributes).getRequest());
            }
            return (HttpRequest) requestAttributes;
        } catch (Exception e) {
            return null;
        }

    }


}
