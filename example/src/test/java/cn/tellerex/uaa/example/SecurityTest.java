/*
 * Exercises the SDK's permission checks on the example's approve endpoint and on a locally proxied
 * class, and reads the current operator. Users travel as JSON in the X-Auth-User header, either
 * plain or gzipped and then Base64-encoded. ZHANGSAN holds demoORDER and demoORDER_APPROVE, while
 * LISI holds only demoORDER, so approval passes for the first and is refused for the second. user,
 * approve and both user strings are package-visible so that LogTest and SettingsTest can reuse
 * them.
 */
package cn.tellerex.uaa.example;

import cn.tellerex.common.vo.OperatorVO;
import cn.tellerex.uaa.sdk.core.auth.AuthAspect;
import cn.tellerex.uaa.sdk.core.auth.AuthUtils;
import cn.tellerex.uaa.sdk.core.auth.UaaAuthHelper;
import cn.tellerex.uaa.sdk.core.auth.annotation.SecurityOption;
import cn.tellerex.uaa.sdk.exception.PermissionDenyException;
import cn.tellerex.uaa.sdk.exception.UaaExceptionType;
import cn.tellerex.uaa.sdk.vo.authority.GrantedUser;
import cn.tellerex.uaa.sdk.vo.authority.UserAuthorityVO;
import cn.tellerex.uaa.sdk.vo.user.OnlineUser;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.aop.aspectj.annotation.AspectJProxyFactory;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * The permission checks on the example's annotated endpoint, and the current operator.
 */
class SecurityTest extends StandInTest {

	static final String ZHANGSAN = "{\"userId\":\"1\",\"username\":\"zhangsan\",\"name\":\"Zhang San\",\"phone\":\"13800000001\","
			+ "\"authorities\":[{\"authority\":\"demoORDER\"},{\"authority\":\"demoORDER_APPROVE\"}],"
			+ "\"attributes\":[{\"appCode\":\"crm\",\"content\":\"crm-data\"},{\"appCode\":\"demo\",\"content\":\"demo-data\"}]}";
	static final String LISI = "{\"username\":\"lisi\",\"authorities\":[{\"authority\":\"demoORDER\"}]}";

	@Autowired
	private TestRestTemplate rest;
	@Autowired
	private AuthAspect authAspect;

	static HttpHeaders user(String xAuthUser) {
		HttpHeaders headers = new HttpHeaders();
		headers.set("X-Auth-User", xAuthUser);
		return headers;
	}

	/** POST /orders/7/approve: the order's answer, or the {code, msg} of the error. */
	static JsonNode approve(TestRestTemplate rest, HttpHeaders headers) {
		// Sets the content type on the caller's headers object in place, so the headers passed in
		// come back changed.
		headers.setContentType(MediaType.APPLICATION_JSON);
		return rest.postForObject("/orders/7/approve", new HttpEntity<>(Map.of("remark", "ok"), headers), JsonNode.class);
	}

	@Test
	void permissionCheck() throws IOException {
		assertThat(approve(rest, user(ZHANGSAN)).path("approved").asBoolean()).isTrue();
		// Builds the compressed form: gzip the UTF-8 JSON, then Base64 it; the header must decode
		// to the same user and pass the same check.
		ByteArrayOutputStream gzipped = new ByteArrayOutputStream();
		try (GZIPOutputStream out = new GZIPOutputStream(gzipped)) {
			out.write(ZHANGSAN.getBytes(StandardCharsets.UTF_8));
		}
		assertThat(approve(rest, user(Base64.getEncoder().encodeToString(gzipped.toByteArray()))).path("approved").asBoolean()).isTrue();
		JsonNode denied = approve(rest, user(LISI));
		// A denial comes back as a body with code 403 and a message naming the operation and the
		// user.
		assertThat(denied.path("code").asInt()).isEqualTo(403);
		assertThat(denied.path("msg").asText()).isEqualTo("无权访问:审核订单;登录用户:lisi");
		// Sending no header at all is a different error, USER_MISSING_EXCEPTION, not a 403.
		JsonNode missing = approve(rest, new HttpHeaders());
		assertThat(missing.path("code").asInt()).isEqualTo(UaaExceptionType.BaseExceptions.USER_MISSING_EXCEPTION.getCode());
		assertThat(missing.path("msg").asText()).isEqualTo("用户未登录");
	}

	@Test
	void currentOperator() {
		GrantedUser user = inRequest(ZHANGSAN, UaaAuthHelper::getOperator);
		assertThat(user).extracting(GrantedUser::getUserId, GrantedUser::getUsername, GrantedUser::getIp, GrantedUser::getAttribute)
				.containsExactly("1", "zhangsan", "127.0.0.1", "demo-data");
		assertThat(user.getAuthorities()).contains(new UserAuthorityVO("demoORDER_APPROVE"));
		assertThat(inRequest(ZHANGSAN, AuthUtils::getOperator)).isEqualTo(OperatorVO.of("zhangsan", "Zhang San", "127.0.0.1"));
		OnlineUser online = inRequest(ZHANGSAN, AuthUtils::getOperatorInService);
		assertThat(online).extracting(OnlineUser::getUserId, OnlineUser::getUsername, OnlineUser::getName, OnlineUser::getPhone, OnlineUser::getIp)
				.containsExactly("1", "zhangsan", "Zhang San", "13800000001", "127.0.0.1");
		assertThat(online.getAttributes()).extracting("content").containsExactly("crm-data", "demo-data");
	}

	public static class Reports {
		@SecurityOption(authority = "ORDER,ORDER_APPROVE")
		public boolean commaList() {
			return true;
		}

		@SecurityOption(authority = "ORDER;ORDER_APPROVE")
		public boolean semicolonList() {
			return true;
		}
	}

	@Test
	void authorityLists() {
		// The real aspect wraps a plain instance, so only these annotations are checked. ZHANGSAN
		// passes both lists; LISI, who has ORDER but not ORDER_APPROVE, is refused on the
		// semicolon list.
		AspectJProxyFactory factory = new AspectJProxyFactory(new Reports());
		factory.addAspect(authAspect);
		Reports reports = factory.getProxy();
		assertThat(inRequest(ZHANGSAN, reports::commaList)).isTrue();
		assertThat(inRequest(ZHANGSAN, reports::semicolonList)).isTrue();
		assertThatThrownBy(() -> inRequest(LISI, reports::semicolonList)).isInstanceOf(PermissionDenyException.class);
	}
}
