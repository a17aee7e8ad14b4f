/*
 * Sends one menu registration request and returns its registration result.
 */
package cn.tellerex.uaa.sdk.core;

import cn.tellerex.uaa.sdk.vo.authority.MenusRegisterResVO;
import cn.tellerex.uaa.sdk.vo.authority.req.MenusRegisterReqVO;

public interface IUaaMenuApi {

	MenusRegisterResVO register(MenusRegisterReqVO reqVO);

}
