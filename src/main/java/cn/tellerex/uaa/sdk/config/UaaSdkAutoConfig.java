/*
 * Spring configuration that turns on the SDK. It binds the two property classes, scans the SDK
 * core and api packages, and enables Feign clients in the feign package and scheduling. After
 * construction it copies the project and dimension codes into the shared auth helper singleton.
 */
package cn.tellerex.uaa.sdk.config;

import cn.tellerex.uaa.sdk.config.properties.ServiceAuthorityConfig;
import cn.tellerex.uaa.sdk.config.properties.UaaAuthSecurityProperties;
import cn.tellerex.uaa.sdk.core.auth.UaaAuthHelper;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * uaa sdk自动配置类
 */
@Configuration
@EnableConfigurationProperties({UaaAuthSecurityProperties.class,ServiceAuthorityConfig.class})
@ComponentScan({ "cn.tellerex.uaa.sdk.core", "cn.tellerex.uaa.sdk.api" })
@EnableFeignClients("cn.tellerex.uaa.sdk.feign")
@EnableScheduling
public class UaaSdkAutoConfig {
	// Required property with no default, so startup fails on an unresolved placeholder if it is
	// missing.
	@Value(value = "${wine.project.code}")
	private String projectCode;
	// Falls back to DEFAULT when unset, matching OrgConstants.DEFAULT_DIMENSION_CODE.
	@Value(value = "${wine.uaa.org.defaultDimension:DEFAULT}")
	private String dimensionCode;

	@PostConstruct
	public void setup(){
		UaaAuthHelper.getInstance().setProjectCode(projectCode);
		UaaAuthHelper.getInstance().setDimensionCode(dimensionCode);
	}
}
