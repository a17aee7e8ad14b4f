/*
 * Role lookups against the remote UAA service, using the RestTemplate from AbstractUaaApiImpl.
 * There are three calls: a GET for the role ids of one user, a POST for the full role-to-authority
 * map, and a GET that asks whether the caller's role digest is out of date. Each call reads the
 * reply as text and parses it into a JsonResult. It then returns the data when isOK() holds, and
 * otherwise throws BusinessSilentException carrying the server's code and message.
 */
package cn.tellerex.uaa.sdk.core.impl;

import cn.tellerex.common.exception.BusinessSilentException;
import cn.tellerex.common.utils.JsonUtils;
import cn.tellerex.common.vo.JsonResult;
import cn.tellerex.uaa.sdk.core.IRoleApi;
import cn.tellerex.uaa.sdk.vo.role.RoleAuthorityMap;
import cn.tellerex.uaa.sdk.vo.role.RoleQueryVO;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Set;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class RoleApiImpl extends AbstractUaaApiImpl implements IRoleApi {

    @Value("${wine.project.code}")
    private String projectCode;
    /**
     * The three paths below come from wine.uaa.role.* properties with the shown defaults. The two
     * GET paths get "?" and a query string appended, so a path that already carries its own query
     * would end up with two "?".
     */
    @Value("${wine.uaa.role.getRoleIdsOfUserURI:/openapi/roles/getRoleIdsOfUser}")
    private String userRoleIdsFetchUri;
    @Value("${wine.uaa.role.queryURI:/openapi/roles/query}")
    private String roleMapUri;
    @Value("${wine.uaa.role.isRolesChangedURI:/openapi/roles/isRolesChanged}")
    private String roleChangeCheckUri;

    @Override
    public Set<Long> getRoleIdsOfUser(String username) {
        List<BasicNameValuePair> parameters = Lists.newArrayList();
        if (username != null) {
            parameters.add(new BasicNameValuePair("username", username));
        }
        // URLEncodedUtils form-encodes the pairs in UTF-8, so username "a b" becomes username=a+b.
        // With a null username the list is empty and the URL ends in a bare "?".
        String parameter = URLEncodedUtils.format(parameters, "UTF-8");
        String url = userRoleIdsFetchUri + "?" + parameter;

        String responseData = getUaaRestTemplate().getForObject(url, String.class);

        // Passing the raw Set class plus Long as the element type makes the parser build a set of
        // Longs. Because JsonResult<Set> is raw, getData() is returned as Set<Long> without a
        // compile-time check.
        JsonResult<Set> response = JsonUtils.parseJsonResult(responseData, Set.class, Long.class);

        if (response.isOK()) {
            return response.getData();
        }

        throw new BusinessSilentException(response.getCode(), response.getMsg());
    }

    @Override
    public RoleAuthorityMap getRoleAuthorityMap() {
        // No field is set on this RoleQueryVO, so the request asks for the map without any filter
        // chosen here.
        RoleQueryVO vo = new RoleQueryVO();

        String responseData = getUaaRestTemplate().postForObject(roleMapUri, buildJsonEntity(vo), String.class);

        JsonResult<RoleAuthorityMap> response = JsonUtils.parseJsonResult(responseData, RoleAuthorityMap.class);

        if (response.isOK()) {
            return response.getData();
        }

        throw new BusinessSilentException(response.getCode(), response.getMsg());
    }

    @Override
    public Boolean isRolesChanged(String rolesMd5) {

        List<BasicNameValuePair> parameters = Lists.newArrayList();
        if (rolesMd5 != null) {
            // The caller's rolesMd5 goes to the server as-is, and the server's Boolean answer is
            // passed back. A null rolesMd5 sends no parameter at all, leaving only the trailing
            // "?".
            parameters.add(new BasicNameValuePair("rolesMd5", rolesMd5));
        }
        String parameter = URLEncodedUtils.format(parameters, "UTF-8");
        String url = roleChangeCheckUri + "?" + parameter;

        String responseData = getUaaRestTemplate().getForObject(url, String.class);

        JsonResult<Boolean> response = JsonUtils.parseJsonResult(responseData, Boolean.class);

        if (response.isOK()) {
            return response.getData();
        }

        throw new BusinessSilentException(response.getCode(), response.getMsg());
    }
}
