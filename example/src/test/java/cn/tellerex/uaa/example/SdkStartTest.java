/*
 * Starts the example application and checks that exactly one UaaSdkAutoConfig bean exists. It then
 * checks that filterAttributeOfCurrentProject, given attributes of two apps, returns the content
 * of the one whose appCode is demo, the project code of this application.
 */
package cn.tellerex.uaa.example;

import cn.tellerex.uaa.sdk.config.UaaSdkAutoConfig;
import cn.tellerex.uaa.sdk.core.auth.UaaAuthHelper;
import cn.tellerex.uaa.sdk.vo.authority.UserAttributeSimpleVo;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

import static org.assertj.core.api.Assertions.assertThat;

class SdkStartTest extends StandInTest {

	@Autowired
	private ApplicationContext context;

	@Test
	void hostPicksUpTheSdkAndHandsItTheProjectCode() {
		assertThat(context.getBeansOfType(UaaSdkAutoConfig.class)).hasSize(1);
		UserAttributeSimpleVo other = new UserAttributeSimpleVo();
		other.setAppCode("crm");
		other.setContent("crm-data");
		UserAttributeSimpleVo mine = new UserAttributeSimpleVo();
		mine.setAppCode("demo");
		mine.setContent("demo-data");
		assertThat(UaaAuthHelper.getInstance().filterAttributeOfCurrentProject(List.of(other, mine))).isEqualTo("demo-data");
	}
}
