/*
 * Summarizes a user's permissions as a set of role ids plus string key-value extra data, with
 * Lombok-generated accessors.
 */
package cn.tellerex.uaa.sdk.vo.authority.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Map;
import java.util.Set;

@Data
@ApiModel(description = "用户权限摘要")
public class UserAuthDigest {
    /**
     * Has no default, so it stays null until it is set.
     */
    @ApiModelProperty(value = "角色id集体") private Set<Long> roleIds;

    @ApiModelProperty(value = "扩展数据map") private Map<String, String> extraDataMap;
}
