// Stand-in for the UAA server (not to be had): its organisation paths — the org-unit tree, posts and post types of each
// dimension, the post-type groups and the employees with their posts — served from the "org" section of the store.
package cn.tellerex.stubs.uaa;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.MissingNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.*;
import java.util.stream.Collectors;

import static cn.tellerex.stubs.uaa.UaaStandInServer.*;

final class OrgRoutes {

	private static final String SDK_ORG = "cn.tellerex.uaa.sdk.vo.org.";

	private OrgRoutes() {
	}

	static void register(UaaStandInServer s) {
		JsonNode org = s.getData().get("org");

		s.route("/openapi/orgUnits/getTree", (q, body) -> dimension(org, q.get("dimensionCode")).get("tree"));
		s.route("/openapi/orgUnits/isChanged", (q, body) ->
				!sdkMd5(SDK_ORG + "OrgNodeVO", dimension(org, q.get("dimensionCode")).get("tree")).equals(q.get("orgMd5")));
		s.route("/openapi/orgPosts/getFullPost", (q, body) -> dimension(org, q.get("dimensionCode")).get("posts"));
		s.route("/openapi/orgPosts/isChanged", (q, body) ->
				!sdkMd5(SDK_ORG + "PostMap", dimension(org, q.get("dimensionCode")).get("posts")).equals(q.get("postMd5")));
		s.route("/openapi/orgPostTypes/getFullPostType", (q, body) -> dimension(org, q.get("dimensionCode")).get("postTypes"));
		s.route("/openapi/orgPostTypes/isChanged", (q, body) ->
				!sdkMd5(SDK_ORG + "post.PostTypeMap", dimension(org, q.get("dimensionCode")).get("postTypes")).equals(q.get("md5")));
		s.route("/openapi/v1/uaa/org/getPostTypeUidsByPostTypeGroupCode", (q, body) ->
				array(org.get("postTypeGroups").get(q.getOrDefault("postTypeGroupCode", ""))));

		s.route("/openapi/orgEmployees/getOrgPostInfo", (q, body) -> {
			JsonNode posts = dimension(org, q.get("dimensionCode")).get("posts");
			JsonNode employee = find(org.get("employees"), "jobNumber", q.get("jobNumber"));
			Map<String, Object> info = new LinkedHashMap<>();
			info.put("mainOrgPostUid", employee.path("mainPostUid").asText(null));
			info.put("orgUnitUidOfMainOrgPost", posts.path(employee.path("mainPostUid").asText()).path("orgUnitUid").asText(null));
			info.put("deputyOrgPostUids", employee.path("partTimeUids"));
			return info;
		});
		s.route("/openapi/orgEmployees/getEmployeeByQuery", (q, body) -> {
			JsonNode dimension = dimension(org, "DEFAULT");
			List<ObjectNode> found = list(org.get("employees")).stream().map(e -> employee(dimension, e))
					.filter(e -> matches(org, dimension, e, body)).collect(Collectors.toList());
			return page(found, Map.of("page", body.path("page").asText("0"), "size", body.path("size").asText("10")));
		});
	}

	private static JsonNode dimension(JsonNode org, String dimensionCode) {
		JsonNode dimension = org.get("dimensions").get(String.valueOf(dimensionCode));
		if (dimension == null) {
			throw refuse("no such org dimension: " + dimensionCode);
		}
		return dimension;
	}

	/** The org unit of that uid in the tree, or a missing node. */
	private static JsonNode unit(JsonNode node, String uid) {
		if (uid.equals(node.path("uid").asText())) {
			return node;
		}
		for (JsonNode child : node.path("children")) {
			JsonNode found = unit(child, uid);
			if (!found.isMissingNode()) {
				return found;
			}
		}
		return MissingNode.getInstance();
	}

	/** An employee as the server shows it (EmployeeVO): with the names of its posts and its main post's org unit. */
	private static ObjectNode employee(JsonNode dimension, JsonNode stored) {
		JsonNode posts = dimension.get("posts");
		JsonNode mainPost = posts.path(stored.path("mainPostUid").asText());
		JsonNode directUnit = unit(dimension.get("tree"), mainPost.path("orgUnitUid").asText());
		ObjectNode employee = stored.deepCopy();
		employee.put("mainPostName", mainPost.path("name").asText(null));
		employee.put("directUnitUid", directUnit.path("uid").asText(null));
		employee.put("directUnitName", directUnit.path("name").asText(null));
		employee.put("leader", directUnit.path("leaderName").asText(null));
		ArrayNode partTimeNames = employee.putArray("partTimeNames");
		ArrayNode partTime = employee.putArray("partTime");
		for (JsonNode uid : stored.path("partTimeUids")) {
			String name = posts.path(uid.asText()).path("name").asText(null);
			partTimeNames.add(name);
			partTime.addObject().put("uid", uid.asText()).put("name", name);
		}
		return employee;
	}

	/**
	 * Whether the employee fits the query (EmployeePageReqVO): name contains; job number, unit, status, main post equal;
	 * a post, post type and post-type group among those of all its posts, or of its main post; its unit in the parent unit's tree.
	 */
	private static boolean matches(JsonNode org, JsonNode dimension, JsonNode employee, JsonNode query) {
		List<String> postUids = new ArrayList<>(List.of(employee.path("mainPostUid").asText()));
		employee.path("partTimeUids").forEach(p -> postUids.add(p.asText()));
		List<String> postTypes = postUids.stream().map(p -> dimension.get("posts").path(p).path("postTypeUid").asText())
				.collect(Collectors.toList());
		List<String> mainPostType = postTypes.subList(0, 1);
		String parentUnitUid = query.path("parentUnitUid").asText("");
		return employee.path("name").asText().contains(query.path("name").asText(""))
				&& same(employee, query, "jobNumber") && same(employee, query, "directUnitUid") && same(employee, query, "status")
				&& same(employee, query, "mainPostUid") && among(query, "postUid", postUids)
				&& among(query, "postTypeUid", postTypes) && among(query, "mainPostTypeUid", mainPostType)
				&& inGroup(org, query, "postTypeGroupCode", postTypes) && inGroup(org, query, "mainPostTypeGroupCode", mainPostType)
				&& (parentUnitUid.isEmpty() || !unit(unit(dimension.get("tree"), parentUnitUid),
				employee.path("directUnitUid").asText()).isMissingNode());
	}

	/** Whether the query names no post-type group in that field, or the group it names holds any of the post types. */
	private static boolean inGroup(JsonNode org, JsonNode query, String field, List<String> postTypes) {
		String group = query.path(field).asText("");
		return group.isEmpty()
				|| list(array(org.get("postTypeGroups").get(group))).stream().anyMatch(t -> postTypes.contains(t.asText()));
	}

	private static boolean among(JsonNode query, String field, List<String> values) {
		String wanted = query.path(field).asText("");
		return wanted.isEmpty() || values.contains(wanted);
	}

	private static boolean same(JsonNode employee, JsonNode query, String field) {
		JsonNode wanted = query.path(field);
		return wanted.isNull() || wanted.isMissingNode() || wanted.equals(employee.path(field));
	}
}
