/*
 * Refreshable web security settings under wine.security.web: a debug switch, the user to act as in
 * debug mode, and applications exempt from authorization checks.
 */
package cn.tellerex.uaa.sdk.config.properties;

import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;

@ConfigurationProperties("wine.security.web")
@RefreshScope
public class UaaAuthSecurityProperties {
	/**
	 * 是否启用debug模式
	 */
	private Boolean debug = false;

	/**
	 * debug模式下使用的用户
	 */
	private String debugUser;

	/**
	 * 无需鉴权的应用白名单
	 */
	private List<String> whiteListApplications;


	/**
	 * Boxed Boolean: it starts as false, but setDebug(null) leaves it null, which throws if
	 * unboxed.
	 */
	public Boolean getDebug() {
		return debug;
	}

	public String getDebugUser() {
		return debugUser;
	}

	public List<String> getWhiteListApplications() {
		return whiteListApplications;
	}

	public void setDebug(Boolean debug) {
		this.debug = debug;
	}

	public void setDebugUser(String debugUser) {
		this.debugUser = debugUser;
	}

	public void setWhiteListApplications(List<String> whiteListApplications) {
		this.whiteListApplications = whiteListApplications;
	}
}
