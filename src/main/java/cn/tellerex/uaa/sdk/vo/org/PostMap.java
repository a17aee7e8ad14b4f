/*
 * Keeps posts in insertion order, and toMd5 digests the map's JSON, so changing the entry order or
 * any serialized post field changes the result.
 */
package cn.tellerex.uaa.sdk.vo.org;

import cn.tellerex.common.utils.JsonUtils;
import cn.tellerex.common.utils.security.MD5Utils;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.LinkedHashMap;

public class PostMap extends LinkedHashMap<String, OrgPostVO> {
    @JsonIgnore
    public String toMd5() {
        String postMapJson = JsonUtils.obj2Json(this);
        return MD5Utils.instance().digest(postMapJson);
    }
}
