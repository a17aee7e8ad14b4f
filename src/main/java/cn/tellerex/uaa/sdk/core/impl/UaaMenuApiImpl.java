/*
 * Registers menus with the UAA service. It posts the request as a JSON entity to the configured
 * path (default /openapi/menu/register) and returns the parsed MenusRegisterResVO when the reply
 * is OK, or throws BusinessSilentException otherwise.
 */
package cn.tellerex.uaa.sdk.core.impl;

import cn.tellerex.common.exception.BusinessSilentException;
import cn.tellerex.common.utils.JsonUtils;
import cn.tellerex.common.vo.JsonResult;
import cn.tellerex.uaa.sdk.core.IUaaMenuApi;
import cn.tellerex.uaa.sdk.vo.authority.MenusRegisterResVO;
import cn.tellerex.uaa.sdk.vo.authority.req.MenusRegisterReqVO;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class UaaMenuApiImpl extends AbstractUaaApiImpl implements IUaaMenuApi {

    @Value("${wine.uaa.menu.uploadURI:/openapi/menu/register}")
    private String menuRegisterUri;

    @Override
    public MenusRegisterResVO register(MenusRegisterReqVO reqVO) {
        // The request is wrapped with buildJsonEntity, and the reply is read as text so JsonUtils
        // can build the typed JsonResult.
        String responseData = getUaaRestTemplate().postForObject(menuRegisterUri, buildJsonEntity(reqVO), String.class);

        JsonResult<MenusRegisterResVO> response = JsonUtils.parseJsonResult(responseData, MenusRegisterResVO.class);

        if (response.isOK()) {
            return response.getData();
        }

        throw new BusinessSilentException(response.getCode(), response.getMsg());
    }
}
