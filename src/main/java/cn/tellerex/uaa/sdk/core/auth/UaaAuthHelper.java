/*
 * Singleton that holds a project code and an organization dimension code, and uses them to tailor
 * data about the logged-in user. getOperator copies the login user from the parent helper into a
 * GrantedUser, adds the client IP of the current servlet request, and picks the attribute whose
 * app code equals the project code. getEmployeeOrgInfo looks up an employee's organization and
 * post through OrgDataLoader under the configured dimension. Both static methods read fields of
 * the shared instance, so setters called on getInstance() change what they return.
 */
package cn.tellerex.uaa.sdk.core.auth;

import cn.tellerex.common.support.rest.HttpServletHelper;
import cn.tellerex.uaa.constants.OrgConstants;
import cn.tellerex.uaa.sdk.core.impl.dataloader.OrgDataLoader;
import cn.tellerex.uaa.sdk.vo.authority.GrantedUser;
import cn.tellerex.uaa.sdk.vo.authority.JwtUserDetails;
import cn.tellerex.uaa.sdk.vo.authority.UserAttributeSimpleVo;
import cn.tellerex.uaa.sdk.vo.org.EmployeeOrgPostInfo;

import java.util.Collection;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

public class UaaAuthHelper extends AbstractUaaAuthHelper {

    private static final Logger log = LoggerFactory.getLogger(UaaAuthHelper.class);

    /**
     * Created eagerly when the class loads; the static methods read its fields directly.
     */
    private static final UaaAuthHelper instance = new UaaAuthHelper();

    private String projectCode;

    private String dimensionCode = OrgConstants.DEFAULT_DIMENSION_CODE;

    public static UaaAuthHelper getInstance() {
        return instance;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setDimensionCode(String dimensionCode) {
        // Null or blank input is ignored, so the dimension code keeps its current value, which
        // starts at the default dimension.
        if (StringUtils.isNotBlank(dimensionCode)) {
            this.dimensionCode = dimensionCode;
        }
    }

    public static GrantedUser getOperator () {
        JwtUserDetails userOfLogin = getUserOfLogin();
        GrantedUser grantedUser = new GrantedUser();
        // Copies the same-named properties from the login details onto the granted user.
        BeanUtils.copyProperties(userOfLogin, grantedUser);
        HttpServletRequest currentRequest = getCurrentHttpServletRequest();
        // The IP stays null when no servlet request is available.
        grantedUser.setIp(currentRequest == null? null : HttpServletHelper.getClientIP(currentRequest));
        if (grantedUser.getAttribute()!=null && CollectionUtils.isNotEmpty(userOfLogin.getAttributes())) {
            for (UserAttributeSimpleVo userAttributeSimpleVo : grantedUser.getAttributes()) {
                // The loop does not stop at a match, so when several attributes share the project
                // code, the last one wins.
                if (Objects.equals(instance.projectCode, userAttributeSimpleVo.getAppCode())) {
                    grantedUser.setAttribute(userAttributeSimpleVo.getContent());
                }
            }
        }
        return grantedUser;
    }

    public String filterAttributeOfCurrentProject (Collection<UserAttributeSimpleVo> userAttributeSimpleVos) {
        if (CollectionUtils.isNotEmpty(userAttributeSimpleVos)) {
            for (UserAttributeSimpleVo userAttributeSimpleVo : userAttributeSimpleVos) {
                // Returns the first match. Because Objects.equals is used, a null project code
                // matches an attribute whose app code is also null.
                if (Objects.equals(instance.projectCode, userAttributeSimpleVo.getAppCode())) {
                    return userAttributeSimpleVo.getContent();
                }
            }
        }
        // Returns an empty string, not null, when the collection is empty or nothing matches.
        return "";
    }

    public static EmployeeOrgPostInfo getEmployeeOrgInfo (String jobNumber) {
        if (StringUtils.isNotBlank(jobNumber)) {
            try {
                // Any Throwable from the loader is swallowed and logged only at trace level, so
                // callers get null both on failure and for a blank job number.
                return OrgDataLoader.getInstance().getEmployeeOrgInfo(instance.dimensionCode, jobNumber);
            } catch (Throwable e) {
                if (log.isTraceEnabled()) {
                    log.trace("Load employee[{}] post info failed.", jobNumber, e);
                }
            }
        }
        return null;
    }
}
