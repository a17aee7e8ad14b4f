package cn.tellerex.uaa.sdk.core;

import cn.tellerex.uaa.sdk.vo.log.ExceptionLogVO;
import cn.tellerex.uaa.sdk.vo.log.OperateReqVO;

import java.util.Collection;

/**
 * uaa日志类接口
 */
public interface IUaaLogApi {

	/**
	 * 用于上传操作日志到UAA接口
	 * @param operateLogs
	 */
	void uploadOperateLog(Collection<OperateReqVO> operateLogs);


	/**
	 * 将异常日志上传到UAA
	 * @param exceptionLog
	 */
	void addExceptionLog(ExceptionLogVO exceptionLog);

}
