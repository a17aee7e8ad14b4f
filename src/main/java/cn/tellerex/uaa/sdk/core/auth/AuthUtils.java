/*
 * Deprecated static entry points that expose the base helper's authority check and build operator
 * objects for the current request. They return fixed developer identities when dev mode applies.
 */
package cn.tellerex.uaa.sdk.core.auth;

import cn.tellerex.common.exception.BusinessSilentException;
import cn.tellerex.common.support.rest.HttpServletHelper;
import cn.tellerex.common.vo.OperatorVO;
import cn.tellerex.uaa.sdk.vo.authority.JwtUserDetails;
import cn.tellerex.uaa.sdk.vo.user.OnlineUser;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Deprecated
public class AuthUtils extends AbstractUaaAuthHelper{

    private static final Logger log = LoggerFactory.getLogger(AuthUtils.class);


    public static Boolean hasAuthorities(String... authorities) {
        // In dev mode no user is parsed and null is passed on; the base check then returns true
        // before it would read that user.
        JwtUserDetails userOfLogin = isDevEnable() ? null : getUserOfLogin();
        return hasAuthorities(userOfLogin, authorities);
    }

    @Deprecated
    public static OperatorVO getOperator() throws BusinessSilentException{
        HttpServletRequest currentHttpRequest = getCurrentHttpServletRequest();
        if (isDevEnable()) {
            // Dev mode returns a fixed developer identity. Otherwise the user comes from the
            // header, and in both cases the client IP is read from the servlet request.
            return OperatorVO.of("developer", "开发", HttpServletHelper.getClientIP(currentHttpRequest));
        }
        JwtUserDetails userVo = getUserOfLogin();
        return OperatorVO.of(userVo.getUsername(), userVo.getName(), HttpServletHelper.getClientIP(currentHttpRequest));
    }

    public static OnlineUser getOperatorInService() throws BusinessSilentException{
        HttpServletRequest currentHttpRequest = getCurrentHttpServletRequest();
        if (isDevEnable()) {
            // Same dev shortcut with fixed values; outside dev mode the id, username, name, phone
            // and attributes are copied from the parsed header user.
            return OnlineUser.of("0", "developer", "开发", "135XXXXXXXX", HttpServletHelper.getClientIP(currentHttpRequest),null);
        }
        JwtUserDetails userVo = getUserOfLogin();
        if(log.isTraceEnabled()){
            log.trace("Current login user:{}",userVo);
        }
        return OnlineUser.of(userVo.getUserId(), userVo.getUsername(), userVo.getName(), userVo.getPhone(), HttpServletHelper.getClientIP(currentHttpRequest),userVo.getAttributes());
    }



}
