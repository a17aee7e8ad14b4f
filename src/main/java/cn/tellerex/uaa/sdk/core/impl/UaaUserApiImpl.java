/*
 * Queries users from the UAA open API. The request object becomes URL-encoded query parameters,
 * which are sent as a GET through the rest template from AbstractUaaApiImpl. The JSON reply is
 * then unwrapped into a page of user profiles or turned into an exception.
 */
package cn.tellerex.uaa.sdk.core.impl;

import cn.tellerex.common.exception.BusinessSilentException;
import cn.tellerex.common.utils.JsonUtils;
import cn.tellerex.common.vo.JsonResult;
import cn.tellerex.common.vo.SpringPageVO;
import cn.tellerex.uaa.sdk.core.IUaaUserApi;
import cn.tellerex.uaa.sdk.vo.user.UserProfileVO;
import cn.tellerex.uaa.sdk.vo.user.req.UserQueryReqVO;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 用户相关接口
 */
@Component
public class UaaUserApiImpl extends AbstractUaaApiImpl implements IUaaUserApi {

    /**
     * Path of the user query endpoint; when the property is not set it falls back to
     * /openapi/users/query.
     */
    @Value("${wine.uaa.openapi.user.query-uri:/openapi/users/query}")
    private String userListUserURI;

    @Override
    public SpringPageVO<UserProfileVO> listUser(UserQueryReqVO reqVO) throws BusinessSilentException {
        // name, username and phone are always added, while status and projectCode are only added
        // when set, so an unset status or blank project code is left out of the query.
        List<BasicNameValuePair> parameters = Lists.newArrayList();
        parameters.add(new BasicNameValuePair("name", reqVO.getName()));
        parameters.add(new BasicNameValuePair("username", reqVO.getUsername()));
        parameters.add(new BasicNameValuePair("phone", reqVO.getPhone()));
        if (reqVO.getStatus() != null) {
            parameters.add(new BasicNameValuePair("status", reqVO.getStatus().name()));
        }
        if(StringUtils.isNotBlank(reqVO.getProjectCode())){
            parameters.add(new BasicNameValuePair("projectCode", reqVO.getProjectCode()));
        }
        parameters.add(new BasicNameValuePair("page", String.valueOf(reqVO.getPage())));
        parameters.add(new BasicNameValuePair("size", String.valueOf(reqVO.getSize())));
        // Values are percent-encoded as UTF-8 and joined with '&', then appended after '?' to the
        // configured path.
        String parameter = URLEncodedUtils.format(parameters, "UTF-8");
        String uri = userListUserURI + "?" + parameter;
        String responseData = getUaaRestTemplate().getForObject(uri, String.class);
        // The page and element types are passed explicitly so the page's items are parsed as
        // UserProfileVO.
        JsonResult<SpringPageVO> response = JsonUtils.parseJsonResult(responseData, SpringPageVO.class, UserProfileVO.class);
        if (response.isOK()) {
            return response.getData();
        }
        // A non-OK result is raised with the server's code and message instead of returning
        // anything.
        throw new BusinessSilentException(response.getCode(),response.getMsg());
    }
}
