/*
 * Runs the SDK's injected API beans end to end in the test context and checks the answers for the
 * fixture users zhangsan, lisi and wangwu and for roles 1 and 2. Tests that look up authorities by
 * custom id, or that read the recorded menu request, call authRegister.execute() before asserting.
 * Some tests change shared state as they run: externalUsers registers guest01 and switches its
 * status, mutualPermissions registers a permission, and usernamesWithReservedCharacters appends a
 * user to the users array of UAA.getData(). The last two tests use no API bean and only check
 * toString and JSON output of the value objects.
 */
package cn.tellerex.uaa.example;

import cn.tellerex.common.exception.BusinessSilentException;
import cn.tellerex.common.utils.JsonUtils;
import cn.tellerex.common.vo.SpringPageVO;
import cn.tellerex.uaa.sdk.core.IRoleApi;
import cn.tellerex.uaa.sdk.core.IUaaApi;
import cn.tellerex.uaa.sdk.core.IUaaExternalUserApi;
import cn.tellerex.uaa.sdk.core.IUaaMutualPermissionApi;
import cn.tellerex.uaa.sdk.core.IUaaUserApi;
import cn.tellerex.uaa.sdk.core.auth.AuthRegister;
import cn.tellerex.uaa.sdk.enums.CommonStatus;
import cn.tellerex.uaa.sdk.feign.UserFeignClient;
import cn.tellerex.uaa.sdk.vo.authority.SimpleMenuVO;
import cn.tellerex.uaa.sdk.vo.authority.UserAuthVO;
import cn.tellerex.uaa.sdk.vo.authority.req.LoginReqVO;
import cn.tellerex.uaa.sdk.vo.authority.req.FindUserByUserNameReqVO;
import cn.tellerex.uaa.sdk.vo.role.RoleAuthorityMap;
import cn.tellerex.uaa.sdk.vo.user.ExternalUserVO;
import cn.tellerex.uaa.sdk.vo.user.UserMutualPermissionVO;
import cn.tellerex.uaa.sdk.vo.user.UserProfileVO;
import cn.tellerex.uaa.sdk.vo.user.req.ExternalUserFindReqVO;
import cn.tellerex.uaa.sdk.vo.user.req.ExternalUserListReqVO;
import cn.tellerex.uaa.sdk.vo.user.req.ExternalUserRegisterVO;
import cn.tellerex.uaa.sdk.vo.user.req.ExternalUserUpdateVO;
import cn.tellerex.uaa.sdk.vo.user.req.ExternalUserWithPasswordReqVO;
import cn.tellerex.uaa.sdk.vo.user.req.UpdatePasswordReqVO;
import cn.tellerex.uaa.sdk.vo.user.req.UserMutualPermissionReqVO;
import cn.tellerex.uaa.sdk.vo.user.req.UserQueryReqVO;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.TestPropertySource;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * The sign-on, user, role, external-user, mutual-permission and menu calls, through the example's context; the URI
 * settings that a deployment may set are set (to the server's paths), each to move its own call only.
 */
@TestPropertySource(properties = {"wine.uaa.menu.uploadURI=/openapi/menu/register",
		"wine.uaa.openapi.external-user.register-uri=/openapi/externalUsers/register",
		"wine.uaa.openapi.external-user.find-uri=/openapi/externalUsers/findUser"})
class UaaApiTest extends StandInTest {

	// The SDK facades and the Feign client come from the test context; userLookup calls
	// UserFeignClient directly, passing its two extra string arguments itself.
	@Autowired
	private IUaaApi uaaApi;
	@Autowired
	private IRoleApi roleApi;
	@Autowired
	private IUaaUserApi userApi;
	@Autowired
	private IUaaExternalUserApi externalUserApi;
	@Autowired
	private IUaaMutualPermissionApi mutualPermissionApi;
	@Autowired
	private UserFeignClient userFeignClient;
	@Autowired
	private AuthRegister authRegister;

	@Test
	void signOn() {
		// logout takes the username, not the ticket, yet the test expects the earlier ticket to
		// stop resolving afterwards.
		String ticket = uaaApi.login("lisi", "ls-123456");
		assertThat(uaaApi.getUserByTicket(ticket).getName()).isEqualTo("李四");
		uaaApi.logout("lisi");
		assertThatThrownBy(() -> uaaApi.getUserByTicket(ticket)).isInstanceOf(BusinessSilentException.class);
		// A wrong password must fail with code 401, which is none of the 400, 403 or 500 codes in
		// CommonExceptions.
		assertThatThrownBy(() -> uaaApi.login("lisi", "wrong"))
				.isInstanceOfSatisfying(BusinessSilentException.class, e -> assertThat(e.getCode()).isEqualTo(401));
	}

	@Test
	void authorities() {
		// Authority names are the app code followed by the authority, for example demo plus
		// ORDER_APPROVE gives demoORDER_APPROVE; containsExactly also fixes this order.
		assertThat(uaaApi.getUserAuthDigest("zhangsan").getRoleIds()).containsExactlyInAnyOrder(1L, 2L);
		assertThat(uaaApi.getUserAuthorities("zhangsan")).containsExactly("demoORDER", "demoORDER_APPROVE", "demoORDER_VIEW");
		// Registration runs before the custom-id lookups, and for order-list zhangsan gets the
		// approve URI while lisi gets only the ORDER authority.
		authRegister.execute();
		assertThat(uaaApi.getAuthorityByCustomId("zhangsan", "demo", "order-list").getUris()).containsExactly("/orders/{orderId}/approve");
		assertThat(uaaApi.getAuthorityByCustomId("lisi", "demo", "order-list").getAuths()).extracting("authority").containsExactly("ORDER");
	}

	@Test
	void userLookup() {
		// The lookup returns the profile together with the prefixed authority names.
		UserAuthVO user = uaaApi.getUserByUsername("zhangsan");
		assertThat(user.getProfile().getPhone()).isEqualTo("13800000001");
		assertThat(user.getAuthorities()).contains("demoORDER_APPROVE");
		FindUserByUserNameReqVO reqVO = new FindUserByUserNameReqVO();
		reqVO.setUsername("zhangsan");
		assertThat(userFeignClient.findUserByUsername(reqVO, "Bearer t", "uaa-example").getProfile().getName()).isEqualTo("张三");
	}

	@Test
	void roles() {
		// These role ids must match the ones that getUserAuthDigest returns for the same user.
		assertThat(roleApi.getRoleIdsOfUser("zhangsan")).containsExactlyInAnyOrder(1L, 2L);
		RoleAuthorityMap map = roleApi.getRoleAuthorityMap();
		// Role 2 alone gives ORDER and ORDER_VIEW; zhangsan's third authority, demoORDER_APPROVE,
		// therefore comes from role 1.
		assertThat(map.getAuthorities(Set.of(2L))).containsExactlyInAnyOrder("demoORDER", "demoORDER_VIEW");
		// An unchanged map's MD5 matches the server's, so no change is reported; adding role 9
		// with authority X changes the digest and the check turns true.
		assertThat(roleApi.isRolesChanged(map.toMd5())).isFalse();
		map.put(9L, RoleAuthorityMap.AppCodeWithAuthorities.of("demo", new TreeSet<>(Set.of("X"))));
		assertThat(roleApi.isRolesChanged(map.toMd5())).isTrue();
	}

	@Test
	void externalUsers() {
		ExternalUserRegisterVO register = new ExternalUserRegisterVO();
		register.setUsername("guest01");
		register.setPassword("g-1");
		register.setName("访客");
		register.setProjectCode("demo");
		assertThat(externalUserApi.register(register).getStatus()).isEqualTo(CommonStatus.ENABLE);
		ExternalUserFindReqVO find = new ExternalUserFindReqVO();
		find.setUsername("guest01");
		assertThat(externalUserApi.findUser(find).getName()).isEqualTo("访客");
		ExternalUserListReqVO list = new ExternalUserListReqVO();
		list.setProjectCode("demo");
		list.setSize(2);
		// With size 2 the page holds 2 of the 3 demo external users, while getTotalElements still
		// counts all 3.
		SpringPageVO<ExternalUserVO> page = externalUserApi.listUser(list);
		assertThat(page.getTotalElements()).isEqualTo(3);
		assertThat(page.getContent()).hasSize(2);
		ExternalUserUpdateVO update = new ExternalUserUpdateVO();
		update.setUsername("guest01");
		update.setPhone("13700000000");
		assertThat(externalUserApi.update(update).getPhone()).isEqualTo("13700000000");
		// The login below uses the new password g-2; disabling makes login throw and enabling
		// restores it, so these calls must stay in this order.
		assertThat(externalUserApi.resetPassword("g-2", "guest01")).isTrue();
		ExternalUserWithPasswordReqVO login = new ExternalUserWithPasswordReqVO();
		login.setUsername("guest01");
		login.setPassword("g-2");
		assertThat(externalUserApi.login(login).getName()).isEqualTo("访客");
		externalUserApi.disableUser("guest01");
		assertThatThrownBy(() -> externalUserApi.login(login)).isInstanceOf(BusinessSilentException.class);
		externalUserApi.enableUser("guest01");
		assertThat(externalUserApi.login(login).getStatus()).isEqualTo(CommonStatus.ENABLE);
	}

	@Test
	void userList() {
		UserQueryReqVO byStatus = new UserQueryReqVO();
		byStatus.setStatus(CommonStatus.ENABLE);
		// Size 1 caps the page: 2 users are enabled, but only zhangsan, the first, is returned.
		byStatus.setSize(1);
		SpringPageVO<UserProfileVO> page = userApi.listUser(byStatus);
		assertThat(page.getTotalElements()).isEqualTo(2);
		assertThat(page.getContent()).extracting(UserProfileVO::getUsername).containsExactly("zhangsan");
		UserQueryReqVO byName = new UserQueryReqVO();
		// The single character 王 matches wangwu alone, so the name filter is not an exact match on
		// the username.
		byName.setName("王");
		assertThat(userApi.listUser(byName).getContent()).extracting(UserProfileVO::getUsername).containsExactly("wangwu");
	}

	@Test
	void mutualPermissions() {
		UserMutualPermissionVO permission = new UserMutualPermissionVO();
		permission.setUserId("1");
		permission.setCallerAppId("crm");
		permission.setPermissions(Set.of("ORDER_VIEW"));
		// register takes a list; search then finds the entry by the same userId and callerAppId
		// pair.
		mutualPermissionApi.register(List.of(permission));
		UserMutualPermissionReqVO search = new UserMutualPermissionReqVO();
		search.setUserId("1");
		search.setCallerAppId("crm");
		assertThat(mutualPermissionApi.search(search).getPermissions()).containsExactly("ORDER_VIEW");
	}

	@Test
	void menuRegistration() {
		authRegister.execute();
		// Other tests also call execute(), so earlier bodies may be recorded for this path; the
		// last one is the one this test sent.
		List<JsonNode> received = UAA.received("/openapi/menu/register");
		JsonNode menus = received.get(received.size() - 1);
		assertThat(menus.at("/appVO/code").asText()).isEqualTo("demo");
		assertThat(menus.at("/menuGroupVOS/0/customId").asText()).isEqualTo("order");
		assertThat(menus.at("/menuItemVOS/0/url").asText()).isEqualTo("/orders/{orderId}/approve");
		// A menu item's authorities travel as one semicolon-joined string, here ORDER and
		// ORDER_APPROVE.
		assertThat(menus.at("/menuItemVOS/0/authority").asText()).isEqualTo("ORDER;ORDER_APPROVE");
		assertThat(menus.at("/resourceVOS/0/menuCustomId").asText()).isEqualTo("order-list");
	}

	@Test
	void usernamesWithReservedCharacters() {
		// The space and the @ must survive being carried in requests; each lookup below has to
		// reach this same user.
		String username = "qian qi@demo";
		// The new user is added to the live fixture data with role 2, so the lookups that follow
		// see it with no further setup.
		ObjectNode qianqi = ((ArrayNode) UAA.getData().get("users")).addObject().put("username", username).put("password", "qq-1");
		qianqi.putArray("roleIds").add(2);
		assertThat(roleApi.getRoleIdsOfUser(username)).containsExactly(2L);
		assertThat(uaaApi.getUserAuthDigest(username).getRoleIds()).containsExactly(2L);
		assertThat(uaaApi.getUserAuthorities(username)).containsExactly("demoORDER", "demoORDER_VIEW");
		authRegister.execute();
		assertThat(uaaApi.getAuthorityByCustomId(username, "demo", "order-list").getAuths()).extracting("authority").containsExactly("ORDER");
		String ticket = uaaApi.login(username, "qq-1");
		uaaApi.logout(username);
		assertThatThrownBy(() -> uaaApi.getUserByTicket(ticket)).isInstanceOf(BusinessSilentException.class);
	}

	@Test
	void passwordsStayOutOfToString() {
		UpdatePasswordReqVO update = new UpdatePasswordReqVO();
		// All three objects are checked in one string, so any password that toString printed would
		// bring the word secret into it.
		update.setOldPassWord("old-secret");
		update.setPassWord("new-secret");
		LoginReqVO login = new LoginReqVO();
		login.setPassword("login-secret");
		ExternalUserRegisterVO register = new ExternalUserRegisterVO();
		register.setPassword("register-secret");
		assertThat(update + " " + login + " " + register).doesNotContain("secret");
	}

	@Test
	void menuTreeToJson() {
		// Finding the child's text in the JSON shows that the child nested under the group is
		// written out.
		SimpleMenuVO group = new SimpleMenuVO();
		SimpleMenuVO item = new SimpleMenuVO();
		item.setText("订单列表");
		group.addChild(item);
		assertThat(JsonUtils.obj2Json(group)).contains("订单列表");
	}
}
