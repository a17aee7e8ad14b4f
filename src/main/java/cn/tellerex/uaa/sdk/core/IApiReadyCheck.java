/*
 * Lets callers ask whether a locally cached API's data has loaded.
 */
package cn.tellerex.uaa.sdk.core;

public interface IApiReadyCheck {

	/**
	 * 本地缓存中的数据是否就绪
	 * @return
	 */
	boolean isReady();

}
