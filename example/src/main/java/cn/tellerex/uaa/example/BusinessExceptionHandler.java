/*
 * Turns any BusinessSilentException thrown by a web handler into a JsonResult body holding the
 * exception's code and message, so the caller gets a normal JSON reply.
 */
package cn.tellerex.uaa.example;

import cn.tellerex.common.exception.BusinessSilentException;
import cn.tellerex.common.vo.JsonResult;

import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 业务异常(如SDK的无权访问、用户未登录)以 {code, msg} 返回
 */
@RestControllerAdvice
public class BusinessExceptionHandler {

	@ExceptionHandler(BusinessSilentException.class)
	public JsonResult<Void> onBusinessException(BusinessSilentException e) {
		// Only code and msg are set; all other JsonResult fields stay as the no-arg constructor
		// leaves them.
		JsonResult<Void> result = new JsonResult<>();
		result.setCode(e.getCode());
		result.setMsg(e.getMessage());
		return result;
	}
}
