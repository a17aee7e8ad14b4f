/*
 * SSO and authority client for the UAA service. It covers login, ticket login, logout, user lookup
 * by name, authority sets, the authority digest, and authority lookup by custom id. Every method
 * builds its request from a configured path, calls the inherited RestTemplate, and returns the
 * JsonResult data when isOK() holds; otherwise it throws BusinessSilentException with the returned
 * code and message. Most replies are read as text and parsed with JsonUtils.parseJsonResult.
 * getUserByUsername instead binds straight to JsonResult, and logout uses JsonResult.of without
 * reading any data. The logout path is shared, because getUserByTicket also sends it.
 */
package cn.tellerex.uaa.sdk.core.impl;

import cn.tellerex.common.exception.BusinessSilentException;
import cn.tellerex.common.exception.CommonExceptions;
import cn.tellerex.common.utils.AssertUtils;
import cn.tellerex.common.utils.JsonUtils;
import cn.tellerex.common.vo.JsonResult;
import cn.tellerex.framework.base.config.properties.ProjectConfigBean;
import cn.tellerex.uaa.sdk.core.IUaaApi;
import cn.tellerex.uaa.sdk.exception.UaaExceptionType;
import cn.tellerex.uaa.sdk.vo.authority.UserAuthVO;
import cn.tellerex.uaa.sdk.vo.authority.req.FindUserByTicketReqVO;
import cn.tellerex.uaa.sdk.vo.authority.req.FindUserByUserNameReqVO;
import cn.tellerex.uaa.sdk.vo.authority.req.LoginReqVO;
import cn.tellerex.uaa.sdk.vo.authority.resp.AuthAndUriVO;
import cn.tellerex.uaa.sdk.vo.authority.resp.UserAuthDigest;
import cn.tellerex.uaa.sdk.vo.role.RoleAuthorityMap;
import cn.tellerex.uaa.sdk.vo.user.UserProfileVO;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class UaaApiImpl extends AbstractUaaApiImpl implements IUaaApi {

    /**
     * Each path is overridable through its wine.uaa.sso.* property. The logout path is used as the
     * GET target in logout() and is also sent as logoutURL in ticket logins.
     */
    @Value("${wine.uaa.sso.login-url:/v1/openapi/sso/login}")
    private String loginUri;

    @Value("${wine.uaa.sso.ticket-uri:/v1/openapi/sso/loginByTicket}")
    private String ticketUri;

    @Value("${wine.uaa.sso.get-user-uri:/uaa/sso/findByUsername}")
    private String findUserByUserNameUri;

    @Value("${wine.uaa.sso.get-user-full-auth-uri:/openapi/auth/getFullAuthoritiesOfUser}")
    private String getFullAuthoritiesOfUserUri;
    @Value("${wine.uaa.sso.get-user-auth-digest-uri:/openapi/auth/getUserAuthDigest}")
    private String getUserAuthDigestUri;

    @Value("${wine.uaa.sso.logout-url:/v1/openapi/sso/logout}")
    private String logoutUri;

    @Value("${wine.uaa.sso.get-custom-id:/openapi/auth/getByCustomId}")
    private String getAuthorityByCustomIdUri;

    /**
     * Supplies the project code that getUserByUsername puts into its lookup request.
     */
    @Autowired
    private ProjectConfigBean projectConfigBean;

    @Override
    public String login(String username, String password) {
        LoginReqVO reqVO = new LoginReqVO();
        reqVO.setUsername(username);
        reqVO.setPassword(password);

        String responseData = getUaaRestTemplate().postForObject(loginUri, buildJsonEntity(reqVO), String.class);

        JsonResult<String> response = JsonUtils.parseJsonResult(responseData, String.class);

        if (response.isOK()) {
            // A success reply with null data is still turned into the USER_PWD_ERROR failure
            // through AssertUtils.notNull, so a non-null return is the login result.
            AssertUtils.notNull(response.getData(), UaaExceptionType.LoginException.USER_PWD_ERROR);
            return response.getData();
        }

        throw new BusinessSilentException(response.getCode(), response.getMsg());
    }

    @Override
    public UserProfileVO getUserByTicket(String ticket) {
        FindUserByTicketReqVO reqVO = new FindUserByTicketReqVO();
        reqVO.setTicket(ticket);
        // The configured logout path travels with the ticket, so changing wine.uaa.sso.logout-url
        // changes both this request and the logout() target.
        reqVO.setLogoutURL(logoutUri);

        String responseData = getUaaRestTemplate().postForObject(ticketUri, buildJsonEntity(reqVO), String.class);

        JsonResult<UserProfileVO> response = JsonUtils.parseJsonResult(responseData, UserProfileVO.class);

        if (response.isOK()) {
            return response.getData();
        }

        throw new BusinessSilentException(response.getCode(), response.getMsg());
    }
    //根据用户名获取用户摘要信息,由appCode和对应appCode拥有的权限拼接而成。
    @Override
    public UserAuthDigest getUserAuthDigest(String username) {
        List<BasicNameValuePair> parameters = Lists.newArrayList();
        if (username != null) {
            parameters.add(new BasicNameValuePair("username", username));
        }
        // The query is built the same way as in getUserAuthorities, and a null username leaves a
        // URL ending in "?".
        String parameter = URLEncodedUtils.format(parameters, "UTF-8");
        String url = getUserAuthDigestUri + "?" + parameter;

        String responseData = getUaaRestTemplate().getForObject(url, String.class);

        JsonResult<UserAuthDigest> response = JsonUtils.parseJsonResult(responseData, UserAuthDigest.class);

        if (response.isOK()) {
            return response.getData();
        }

        throw new BusinessSilentException(response.getCode(), response.getMsg());
    }

    @Override
    public Set<String> getUserAuthorities(String username) {
        List<BasicNameValuePair> parameters = Lists.newArrayList();
        if (username != null) {
            parameters.add(new BasicNameValuePair("username", username));
        }
        String parameter = URLEncodedUtils.format(parameters, "UTF-8");
        String url = getFullAuthoritiesOfUserUri + "?" + parameter;

        String responseData = getUaaRestTemplate().getForObject(url, String.class);

        // The data is parsed as a list whose elements are AppCodeWithAuthorities, one per app
        // code.
        JsonResult<List> response = JsonUtils.parseJsonResult(responseData, List.class, RoleAuthorityMap.AppCodeWithAuthorities.class);

        if (response.isOK()) {
            List<RoleAuthorityMap.AppCodeWithAuthorities> data = response.getData();
            // A success reply without data yields an empty set, so callers never receive null from
            // a successful call.
            if (data == null) {
                return Sets.newTreeSet();
            }
            // The per-app authorities are merged into a TreeSet, which sorts them and drops
            // duplicates. For example, entries ["b","a"] and ["a","c"] give {"a","b","c"}.
            Set<String> authorities = Sets.newTreeSet();
            for (RoleAuthorityMap.AppCodeWithAuthorities responseDatum : data) {
                authorities.addAll(responseDatum.getAppCodePrefixAuthorities());
            }
            return authorities;
        }

        throw new BusinessSilentException(response.getCode(), response.getMsg());
    }

    @Override
    public UserAuthVO getUserByUsername(String username) {
        FindUserByUserNameReqVO reqVO = new FindUserByUserNameReqVO();
        reqVO.setUsername(username);
        //业务项目代码
        reqVO.setProjectCode(projectConfigBean.getCode());

        // The body is bound to the raw JsonResult type, so its data field carries no UserAuthVO
        // type information.
        JsonResult response = getUaaRestTemplate().postForObject(findUserByUserNameUri, buildJsonEntity(reqVO), JsonResult.class);
        // The null check runs before isOK() because an empty body would otherwise be dereferenced.
        // The check uses the PARAM_ERROR type.
        AssertUtils.notNull(response, CommonExceptions.PARAM_ERROR);

        if (response.isOK()) {
            // The untyped data is written back to JSON and read again as UserAuthVO to get the
            // concrete type.
            return JsonUtils.json2Obj(JsonUtils.obj2Json(response.getData()), UserAuthVO.class);
        }

        throw new BusinessSilentException(response.getCode(), response.getMsg());
    }

    @Override
    public AuthAndUriVO getAuthorityByCustomId(String username, String appCode, String customId) {
        // Unlike the other query builders, all three pairs are added without a null check.
        List<BasicNameValuePair> parameters = Lists.newArrayList();
        parameters.add(new BasicNameValuePair("username", username));
        parameters.add(new BasicNameValuePair("appCode", appCode));
        parameters.add(new BasicNameValuePair("customId", customId));
        String parameter = URLEncodedUtils.format(parameters, "UTF-8");
        String url = getAuthorityByCustomIdUri + "?" + parameter;

        // The POST has a null body, so username, appCode and customId reach the server only
        // through the query string.
        String responseData = getUaaRestTemplate().postForObject(url, null, String.class);

        JsonResult<AuthAndUriVO> response = JsonUtils.parseJsonResult(responseData, AuthAndUriVO.class);

        if (response.isOK()) {
            return response.getData();
        }

        throw new BusinessSilentException(response.getCode(), response.getMsg());
    }

    @Override
    public void logout(String username) {
        List<BasicNameValuePair> parameters = Lists.newArrayList();
        if (username != null) {
            parameters.add(new BasicNameValuePair("username", username));
        }
        String parameter = URLEncodedUtils.format(parameters, "UTF-8");
        String url = logoutUri + "?" + parameter;

        String responseData = getUaaRestTemplate().getForObject(url, String.class);

        // JsonResult.of is used because only the status matters here, and any data in the reply is
        // ignored.
        JsonResult<String> response = JsonResult.of(responseData);

        if (response.isOK()) {
            return;
        }

        throw new BusinessSilentException(response.getCode(), response.getMsg());
    }
}
