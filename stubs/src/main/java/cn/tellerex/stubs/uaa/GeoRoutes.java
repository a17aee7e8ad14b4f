// Stand-in for the UAA server (not to be had): its geo paths, serving the province/city/district tree (with channel
// data) of the stand-in's store and telling whether a client's copy of it, known by its md5, is out of date.
package cn.tellerex.stubs.uaa;

import cn.tellerex.common.utils.JsonUtils;
import cn.tellerex.common.utils.security.MD5Utils;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.List;

import static cn.tellerex.stubs.uaa.UaaStandInServer.*;

final class GeoRoutes {

	private GeoRoutes() {
	}

	static void register(UaaStandInServer s) {
		ObjectNode data = s.getData();
		s.route("/openapi/geo/tree", (q, body) -> data.get("geo"));
		s.route("/openapi/geo/isChanged", (q, body) -> !treeMd5(data.get("geo")).equals(q.get("md5")));
	}

	/**
	 * The md5 the SDK's GeoDataLoader computes for its copy of the tree: the tree read as the SDK's
	 * ProvinceChannelNodeRespVo list and written back as JSON (the stand-in runs beside the SDK).
	 */
	private static String treeMd5(JsonNode tree) {
		try {
			Class<?> nodeClass = Class.forName("cn.tellerex.uaa.sdk.vo.geo.ProvinceChannelNodeRespVo");
			Object copy = JsonUtils.json2Obj(MAPPER.writeValueAsString(tree), List.class, nodeClass);
			return MD5Utils.instance().digest(JsonUtils.obj2Json(copy));
		} catch (ClassNotFoundException | IOException e) {
			throw new IllegalStateException("the SDK's ProvinceChannelNodeRespVo is not on the class path", e);
		}
	}
}
