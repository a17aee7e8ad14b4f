// Stand-in for the UAA server (not to be had): its sign-on, authority, role, user, external-user,
// mutual-permission, menu and operate-log paths, served from the stand-in's store.
package cn.tellerex.stubs.uaa;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.*;
import java.util.stream.Collectors;

import static cn.tellerex.stubs.uaa.UaaStandInServer.*;

final class SsoRoutes {

	private SsoRoutes() {
	}

	static void register(UaaStandInServer s) {
		ObjectNode data = s.getData();
		ArrayNode users = (ArrayNode) data.get("users");
		ArrayNode externalUsers = (ArrayNode) data.get("externalUsers");
		ArrayNode mutualPermissions = data.putArray("mutualPermissions");

		s.route("/v1/openapi/sso/login", (q, body) -> {
			ObjectNode user = checkPassword(users, body);
			String ticket = UUID.randomUUID().toString();
			s.getTickets().put(ticket, user.get("username").asText());
			return ticket;
		});
		s.route("/v1/openapi/sso/loginByTicket", (q, body) -> {
			String username = s.getTickets().get(body.path("ticket").asText());
			if (username == null) {
				throw new Refusal(401, "ticket expired or unknown");
			}
			return profile(find(users, "username", username));
		});
		s.route("/v1/openapi/sso/logout", (q, body) -> {
			s.getTickets().values().removeIf(u -> u.equals(q.get("username")));
			return null;
		});
		Route findByUsername = (q, body) -> userAuth(data, find(users, "username", body.path("username").asText()));
		s.route("/uaa/sso/findByUsername", findByUsername);
		s.route("/openapi/sso/findByUsername", findByUsername);
		s.bare("/openapi/sso/findByUsername");

		s.route("/openapi/auth/getFullAuthoritiesOfUser", (q, body) -> rolesOf(data, find(users, "username", q.get("username"))));
		s.route("/openapi/auth/getUserAuthDigest", (q, body) -> {
			ObjectNode user = find(users, "username", q.get("username"));
			Map<String, Object> digest = new LinkedHashMap<>();
			digest.put("roleIds", user.get("roleIds"));
			digest.put("extraDataMap", user.path("extraDataMap"));
			return digest;
		});
		s.route("/openapi/auth/getByCustomId", (q, body) -> authorityByCustomId(s, data, find(users, "username", q.get("username")), q.get("customId")));

		s.route("/openapi/roles/getRoleIdsOfUser", (q, body) -> find(users, "username", q.get("username")).get("roleIds"));
		s.route("/openapi/roles/query", (q, body) -> data.get("roles"));
		s.route("/openapi/roles/isRolesChanged", (q, body) ->
				!sdkMd5("cn.tellerex.uaa.sdk.vo.role.RoleAuthorityMap", data.get("roles")).equals(q.get("rolesMd5")));

		s.route("/openapi/users/query", (q, body) -> page(list(users).stream()
				.filter(u -> matches(u, "name", q) && matches(u, "username", q) && matches(u, "phone", q)
						&& matches(u, "status", q) && matches(u, "projectCode", q))
				.map(SsoRoutes::profile).collect(Collectors.toList()), q));

		s.route("/openapi/externalUsers/register", (q, body) -> {
			if (list(externalUsers).stream().anyMatch(u -> u.path("username").equals(body.path("username")))) {
				throw refuse("username already registered: " + body.path("username").asText());
			}
			ObjectNode user = externalUsers.addObject().setAll((ObjectNode) body);
			user.put("id", externalUsers.size() + 1000L);
			user.put("status", "ENABLE");
			return profile(user);
		});
		s.route("/openapi/externalUsers/login", (q, body) -> {
			ObjectNode user = checkPassword(externalUsers, body);
			if (!"ENABLE".equals(user.path("status").asText())) {
				throw new Refusal(403, "user disabled: " + user.path("username").asText());
			}
			return profile(user);
		});
		s.route("/openapi/externalUsers/update", (q, body) -> {
			ObjectNode user = find(externalUsers, "username", body.path("username").asText());
			body.fields().forEachRemaining(f -> {
				if (!f.getValue().isNull() && !"password".equals(f.getKey()) && !"status".equals(f.getKey())) {
					user.set(f.getKey(), f.getValue());
				}
			});
			return profile(user);
		});
		s.route("/openapi/externalUsers/findUser", (q, body) -> profile(find(externalUsers, "username", q.get("username"))));
		s.route("/openapi/externalUsers", (q, body) -> page(list(externalUsers).stream().filter(u -> matches(u, "projectCode", q))
				.map(SsoRoutes::profile).collect(Collectors.toList()), q));
		s.route("/openapi/externalUsers/resetPassword", (q, body) -> {
			find(externalUsers, "username", body.path("username").asText()).put("password", body.path("password").asText());
			return true;
		});
		s.route("/openapi/externalUsers/disableUser", (q, body) -> {
			find(externalUsers, "username", body.path("username").asText()).put("status", "DISABLE");
			return true;
		});
		s.route("/openapi/externalUsers/enableUser", (q, body) -> {
			find(externalUsers, "username", body.path("username").asText()).put("status", "ENABLE");
			return true;
		});

		s.route("/openapi/mutualPermission/register", (q, body) -> {
			mutualPermissions.addAll((ArrayNode) body);
			return null;
		});
		s.route("/openapi/mutualPermission/search", (q, body) -> list(mutualPermissions).stream()
				.filter(p -> p.path("userId").equals(body.path("userId")) && p.path("callerAppId").equals(body.path("callerAppId")))
				.reduce((first, last) -> last).orElseThrow(() -> refuse("no mutual permission registered for " + body)));

		s.keep("/openapi/menu/register", body -> {
			Map<String, Integer> counts = new LinkedHashMap<>();
			for (String part : new String[] {"menuGroupVOS", "menuItemVOS", "resourceVOS"}) {
				counts.put(part, body.path(part).size());
			}
			return counts;
		});
		s.keep("/openapi/optlog/addOperateLog", body -> body.size());
	}

	private static ObjectNode checkPassword(ArrayNode users, JsonNode body) {
		ObjectNode user = (ObjectNode) list(users).stream().filter(u -> u.path("username").equals(body.path("username")))
				.findFirst().orElse(null);
		if (user == null || !user.path("password").equals(body.path("password"))) {
			throw new Refusal(401, "username or password wrong");
		}
		return user;
	}

	/** A user as the server shows it: without its password, role ids and extra data. */
	private static ObjectNode profile(JsonNode user) {
		ObjectNode profile = user.deepCopy();
		profile.remove(Arrays.asList("password", "roleIds", "extraDataMap"));
		return profile;
	}

	private static boolean matches(JsonNode user, String field, Map<String, String> query) {
		String wanted = query.get(field);
		return wanted == null || wanted.isEmpty() || user.path(field).asText().contains(wanted);
	}

	/** The user's roles' app codes with their authorities (RoleAuthorityMap.AppCodeWithAuthorities). */
	private static List<JsonNode> rolesOf(ObjectNode data, JsonNode user) {
		return list(user.path("roleIds")).stream().map(id -> data.get("roles").get(id.asText()))
				.filter(Objects::nonNull).collect(Collectors.toList());
	}

	private static Set<String> prefixedAuthorities(ObjectNode data, JsonNode user) {
		return rolesOf(data, user).stream().flatMap(r -> list(r.path("authorities")).stream()
				.map(a -> r.path("code").asText() + a.asText())).collect(Collectors.toCollection(TreeSet::new));
	}

	private static Map<String, Object> userAuth(ObjectNode data, ObjectNode user) {
		Map<String, Object> auth = new LinkedHashMap<>();
		auth.put("profile", profile(user));
		auth.put("authorities", prefixedAuthorities(data, user));
		auth.put("attributes", user.path("attributes"));
		return auth;
	}

	/** The user's authorities among the registered menu with that custom id and its resources, and their URLs. */
	private static Map<String, Object> authorityByCustomId(UaaStandInServer s, ObjectNode data, ObjectNode user, String customId) {
		Set<String> held = rolesOf(data, user).stream().flatMap(r -> list(r.path("authorities")).stream())
				.map(JsonNode::asText).collect(Collectors.toSet());
		Set<String> auths = new TreeSet<>();
		Set<String> uris = new TreeSet<>();
		for (JsonNode menus : s.received("/openapi/menu/register")) {
			for (JsonNode menu : list(menus.path("menuItemVOS"))) {
				collect(menu, "customId", customId, held, auths, uris);
			}
			for (JsonNode resource : list(menus.path("resourceVOS"))) {
				collect(resource, "menuCustomId", customId, held, auths, uris);
			}
		}
		Map<String, Object> result = new LinkedHashMap<>();
		result.put("auths", auths.stream().map(a -> Collections.singletonMap("authority", a)).collect(Collectors.toList()));
		result.put("uris", uris);
		return result;
	}

	/** A menu item's or resource's authorities (joined by ';') that the user holds, and its URL where it holds one. */
	private static void collect(JsonNode menu, String field, String customId, Set<String> held, Set<String> auths, Set<String> uris) {
		if (customId.equals(menu.path(field).asText())) {
			for (String authority : menu.path("authority").asText().split(";")) {
				if (held.contains(authority)) {
					auths.add(authority);
					uris.add(menu.path("url").asText());
				}
			}
		}
	}
}
