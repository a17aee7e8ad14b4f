/*
 * Enforces authority checks before methods of classes marked SecurityRole or methods marked
 * SecurityOption, and throws PermissionDenyException when the current user lacks them. The
 * required set is built from both annotations' authority strings, with each part prefixed by the
 * project code. It is then checked through AuthUtils.hasAuthorities.
 */
package cn.tellerex.uaa.sdk.core.auth;

import cn.tellerex.common.exception.BusinessSilentException;
import cn.tellerex.uaa.sdk.core.auth.annotation.MenuResource;
import cn.tellerex.uaa.sdk.core.auth.annotation.SecurityOption;
import cn.tellerex.uaa.sdk.core.auth.annotation.SecurityRole;
import cn.tellerex.uaa.sdk.exception.PermissionDenyException;
import cn.tellerex.uaa.sdk.vo.authority.GrantedUser;

import com.google.common.collect.Sets;

import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class AuthAspect {

    private static final Logger log = LoggerFactory.getLogger(AuthAspect.class);

    @Value("${wine.project.code}")
    private String projectCode;


    @Before("@within(cn.tellerex.uaa.sdk.core.auth.annotation.SecurityRole) || @annotation(cn.tellerex.uaa.sdk.core.auth.annotation.SecurityOption)")
    public void consistencyProcess(JoinPoint thisJoinPoint) {
        MethodSignature signature = (MethodSignature) thisJoinPoint.getSignature();
        // The class annotation is read from the target object's class and the method annotation
        // from the signature's method. Either may be null, and null values are skipped by
        // buildAuthorities. An empty set still makes AuthUtils resolve the login user, but the
        // base check then returns true.
        SecurityRole securityRole = thisJoinPoint.getTarget().getClass().getAnnotation(SecurityRole.class);
        SecurityOption securityOption = signature.getMethod().getAnnotation(SecurityOption.class);
        Set<String> authorities = buildAuthorities(securityRole == null ? null : securityRole.authority()
                , securityOption == null ? null : securityOption.authority());
        if (!AuthUtils.hasAuthorities(authorities.toArray(new String[0]))) {
            StringBuilder message = new StringBuilder();
            message.append("无权访问:");
            if (securityOption != null) {
                MenuResource[] menuResources = securityOption.bindToResources();
                for (MenuResource item : menuResources) {
                    message.append(item.resourceName())
                            .append(";");
                }
                // Drops the trailing ';' after the last resource name.
                message.deleteCharAt(message.length() - 1);
            }
            // Adding the username is best effort: a BusinessSilentException while resolving the
            // operator is ignored, so the denial below is still thrown.
            try {
                GrantedUser user = UaaAuthHelper.getOperator();
                if (user != null) {
                    message.append(";登录用户:").append(user.getUsername());
                }
            } catch (BusinessSilentException e) {
                // ignore
            }
            throw new PermissionDenyException(message.toString());
        }
    }

    private Set<String> buildAuthorities(String... originAuthorities) {
        Set<String> singleAuthorities = Sets.newHashSet();
        for (String originAuthority : originAuthorities) {
            if (StringUtils.isNotBlank(originAuthority)) {
                // Values are split on ',' or ';' and each part gets the project code prepended, so
                // code 'p' with 'a,b;c' yields pa, pb and pc; duplicates collapse in the set.
                String[] authorities = originAuthority.split("[,;]");
                for (String singleAuthority : authorities) {
                    singleAuthorities.add(projectCode + singleAuthority);
                }
            }
        }
        return singleAuthorities;
    }
}
