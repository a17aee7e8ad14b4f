/*
 * Ordered map of post types that can yield an MD5 digest of its JSON form.
 */
package cn.tellerex.uaa.sdk.vo.org.post;

import cn.tellerex.common.utils.JsonUtils;
import cn.tellerex.common.utils.security.MD5Utils;
import cn.tellerex.uaa.sdk.vo.org.OrgPostTypeVO;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.LinkedHashMap;

public class PostTypeMap extends LinkedHashMap<String, OrgPostTypeVO> {

    @JsonIgnore
    public String toMd5(){
        // The map keeps insertion order, so equal entries added in another order can give a
        // different digest.
        String postTypeMapJson = JsonUtils.obj2Json(this);
        return MD5Utils.instance().digest(postTypeMapJson);
    }

}
