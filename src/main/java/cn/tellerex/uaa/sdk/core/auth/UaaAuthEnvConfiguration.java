/*
 * Exposes the running application's environment and security settings, and decides whether a
 * caller is a whitelisted application. The Spring constructor stores the bean in a static field so
 * code outside Spring can reach it through getAuthEnvConfiguration, which returns null until the
 * bean has been constructed. isRequestFromWhiteListApplication reads the calling application from
 * the current request's headers, or uses this application's own name if neither header is present.
 * It then passes that name to isWhiteListApplication, which checks it against the whitelist held
 * in UaaAuthSecurityProperties.
 */
package cn.tellerex.uaa.sdk.core.auth;

import cn.tellerex.common.utils.ValueUtils;
import cn.tellerex.uaa.constants.AuthConstants;
import cn.tellerex.uaa.sdk.config.properties.UaaAuthSecurityProperties;

import javax.annotation.Nullable;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.http.HttpRequest;
import org.springframework.http.server.ServletServerHttpRequest;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 环境配置
 *
 */
@Component
@RefreshScope
public class UaaAuthEnvConfiguration {

    private static final Logger log = LoggerFactory.getLogger(UaaAuthEnvConfiguration.class);

    /**
     * isDev compares this with the configured environment name, ignoring case.
     */
    private static final String DEV = "dev";

    /**
     * Defaults to an empty string when the property is absent, and an empty string never matches
     * DEV.
     */
    @Value("${wine.environment:}")
    private String environment;
    /**
     * Kept as text and parsed with Boolean.valueOf, so only "true" in any letter case turns it on;
     * any other text, such as "yes", counts as false.
     */
    @Value("${wine.environment.dev:false}")
    private String isDev;

    /**
     * Used as the caller identity when a request carries neither source header.
     */
    @Value("${spring.application.name}")
    private String applicationName;

    private final UaaAuthSecurityProperties uaaAuthSecurityProperties;

    /**
     * Static handle to the most recently constructed bean, read through getAuthEnvConfiguration.
     */
    private static UaaAuthEnvConfiguration instance;

    @Autowired
    public UaaAuthEnvConfiguration(UaaAuthSecurityProperties uaaAuthSecurityProperties) {
        this.uaaAuthSecurityProperties = uaaAuthSecurityProperties;
        // Each construction overwrites the static reference, so it always points at the latest
        // bean built.
        instance = this;
    }

    public boolean isDev() {
        // Returns true if either test passes. For example, environment "DEV" with flag "false"
        // gives true, and an empty environment with flag "TRUE" also gives true.
        return (environment != null && environment.equalsIgnoreCase(DEV)) || (isDev != null && Boolean.valueOf(isDev));
    }

    public Boolean isDebug() {
        return ValueUtils.getValue(uaaAuthSecurityProperties.getDebug());
    }

    public String getDebugUser() {
        return uaaAuthSecurityProperties.getDebugUser();
    }

    /**
     * 获取请求经过的所有应用（应用1=>应用2=>...=>当前应用），此方法返回true只代表最后一个应用在白名单，经过的其他应用不保证在白名单
     * header中的应用列表来自于网关或者starter
     */
    public Boolean isRequestFromWhiteListApplication() {
        // 首先判断请求头中的信息，如果有则表示最后一次从a->本应用
        HttpRequest currentRequest = getCurrentRequest();
        // The primary source header is read first, and getFirst takes its first value if it is
        // repeated. When no request is bound to the thread, the name stays null.
        String requestApplication = currentRequest == null ? null : currentRequest.getHeaders().getFirst(AuthConstants.REQUEST_FROM_SOURCE);
        if (requestApplication == null && currentRequest != null) {
            // The X-Soa-From header is consulted only when the primary header is absent.
            requestApplication = currentRequest.getHeaders().getFirst("X-Soa-From");
        }
        // 请求头都没信息，则表示上一次请求为本应用，直接以本应用名称判断
        if (requestApplication == null) {
            // For example, a call with neither header, or one made outside a web request, checks
            // this application's own name against the whitelist.
            requestApplication = applicationName;
        }
        return isWhiteListApplication(requestApplication);
    }

    /**
     * 根据配置和应用名称判断请求发起方是否在白名单中
     *
     * @param application 请求发送方(应用1)
     * @return true表示该应用不需要做权限认证
     */
    public Boolean isWhiteListApplication(String application) {
        // An unset or empty whitelist is only logged at debug level here; the check below then
        // returns false for every application.
        if (CollectionUtils.isEmpty(uaaAuthSecurityProperties.getWhiteListApplications())) {
            log.debug("应用白名单未设置，openapi访问可能权限验证不通过，可以通过 wine.security.web.whiteListApplications 配置应用白名单");
        }

        // Returns false when the whitelist is empty, when the application is null, or when the
        // name is not contained in the whitelist.
        boolean isInWhiteList = CollectionUtils.isNotEmpty(uaaAuthSecurityProperties.getWhiteListApplications())
                && application != null && uaaAuthSecurityProperties.getWhiteListApplications().contains(application);
        if (!isInWhiteList && log.isDebugEnabled()) {
            log.debug("请求发起方'{}'不在应用白名单:'{}'中", application, uaaAuthSecurityProperties.getWhiteListApplications());
        }
        return isInWhiteList;
    }

    @Nullable
    public static UaaAuthEnvConfiguration getAuthEnvConfiguration () {
        return instance;
    }

    public String getApplicationName() {
        return applicationName;
    }

    /**
     * 获取当前请求
     * <p>
     * 当前请求不一定是，本次请求经过的第一个应用，例如应用 a->b->c->本应用，此方法返回的应用可能是app c，也可能是app b
     *
     * @return 返回的原始request，包括一些自定义的请求头；获取不到时返回null
     */
    private static HttpRequest getCurrentRequest() {
        // RequestContextHolder throws when no request is bound to the current thread; that
        // failure, like any other here, makes the method return null instead of throwing.
        try {
            RequestAttributes requestAttributes = RequestContextHolder.currentRequestAttributes();
            if (requestAttributes instanceof ServletRequestAttributes) {
                // Wraps servlet requests so their headers can be read through the HttpRequest
                // interface.
                return new ServletServerHttpRequest(((ServletRequestAttributes) requestAttributes).getRequest());
            } else {
                return (HttpRequest) requestAttributes;
            }
        } catch (Exception e) {
            // 有些时候可能获取不到
            return null;
        }
    }
}
