/*
 * Mutual-permission client for the UAA service. register posts a list of UserMutualPermissionVO
 * entries and only checks the status. search posts one query and returns the matching
 * UserMutualPermissionVO. Both calls wrap the body with buildJsonEntity and read the reply through
 * JsonUtils.parseJsonResult. A reply that is not OK throws BusinessSilentException with its code
 * and message.
 */
package cn.tellerex.uaa.sdk.core.impl;

import cn.tellerex.common.exception.BusinessSilentException;
import cn.tellerex.common.utils.JsonUtils;
import cn.tellerex.common.vo.JsonResult;
import cn.tellerex.uaa.sdk.core.IUaaMutualPermissionApi;
import cn.tellerex.uaa.sdk.vo.user.UserMutualPermissionVO;
import cn.tellerex.uaa.sdk.vo.user.req.UserMutualPermissionReqVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class UaaMutualPermissionApiImpl extends AbstractUaaApiImpl implements IUaaMutualPermissionApi {

    @Value("${wine.uaa.openapi.user.mutual-permission-register-uri:/openapi/mutualPermission/register}")
    private String permissionRegisterUri;

    @Value("${wine.uaa.openapi.user.mutual-permission-search-uri:/openapi/mutualPermission/search}")
    private String permissionSearchUri;

    @Override
    public void register(List<UserMutualPermissionVO> reqVOs) {
        // The whole list is sent in one request, so the server sees all entries together.
        String responseData = getUaaRestTemplate().postForObject(permissionRegisterUri, buildJsonEntity(reqVOs), String.class);

        // The data is parsed as a String but never read, because only isOK() decides the outcome.
        JsonResult<String> response = JsonUtils.parseJsonResult(responseData, String.class);

        if (!response.isOK()) {
            throw new BusinessSilentException(response.getCode(), response.getMsg());
        }
    }

    @Override
    public UserMutualPermissionVO search(UserMutualPermissionReqVO reqVO) {
        // The query VO is sent as a JSON entity, and a success reply's data is returned as it
        // comes, including when it is null.
        String responseData = getUaaRestTemplate().postForObject(permissionSearchUri, buildJsonEntity(reqVO), String.class);

        JsonResult<UserMutualPermissionVO> response = JsonUtils.parseJsonResult(responseData, UserMutualPermissionVO.class);

        if (response.isOK()) {
            return response.getData();
        }

        throw new BusinessSilentException(response.getCode(), response.getMsg());
    }
}
