/*
 * Shared header names carried between services, plus the characters used to split authority
 * strings.
 */
package cn.tellerex.uaa.constants;

public interface AuthConstants {

	/**
	 * 请求头中表示请求来源的key
	 */
	String REQUEST_FROM_SOURCE = "x-auth-rfs";

	/**
	 * FEIGN请求时，在HEADER中增加用户信息
	 */
	String AUTH_USER_DETAILS = "X-Auth-User";

	/**
	 * feign请求时，在HEADER中增加登录来源信息
	 */
	String AUTH_CLIENT_DETAILS = "X-Auth-Client";


	/**
	 * authority splits
	 */
	String AUTHORITY_SPLIT_FLAG = ",;";
}
