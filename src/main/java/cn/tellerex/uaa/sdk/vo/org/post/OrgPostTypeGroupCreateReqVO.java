/*
 * Request body for creating a post-type group, carrying its name, code, description, member
 * post-type uids and role ids. Bean Validation annotations require name and code and bound the
 * length of all three text fields, and null fields are left out of JSON output. The update request
 * and the simple result type both extend it, so they inherit these constraints and accessors.
 */
package cn.tellerex.uaa.sdk.vo.org.post;

import cn.tellerex.common.jackson.annotation.SetStringify;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Set;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@ApiModel(description = "岗位类型分组创建请求VO")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OrgPostTypeGroupCreateReqVO {


    @ApiModelProperty(value = "分组名称" , example = "店长")
    @NotNull(message = "名字 不能为空")
    @Size(min = 1,max = 100,message = "名字 长度范围1-100")
    private String name ;

    @ApiModelProperty(value = "编码" , example = "code")
    @NotNull(message = "编码 不能为空")
    @Size(min = 1,max = 24,message = "编码 长度范围1-24")
    private String code ;

    @ApiModelProperty(value = "描述" , example = "门店店长职务的所有岗位")
    @Size(max = 100,message = "描述 长度范围0-100")
    private String description ;

    @ApiModelProperty(value = "岗位类型Uid集合" , example = "[\"1\",\"2\"]")
    private Set<String> postTypeUids;

    /**
     * The example shows the ids as JSON strings, while the field holds Long values.
     */
    @ApiModelProperty(value = "角色id集合" , example = "[\"1\",\"2\"]")
    @SetStringify
    private Set<Long> roleIds;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Set<String> getPostTypeUids() {
        return postTypeUids;
    }

    public Set<Long> getRoleIds() {
        return roleIds;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPostTypeUids(Set<String> postTypeUids) {
        this.postTypeUids = postTypeUids;
    }

    public void setRoleIds(Set<Long> roleIds) {
        this.roleIds = roleIds;
    }

    @Override
    public String toString() {
        return "OrgPostTypeGroupCreateReqVO(name=" + this.getName() + ", code=" + this.getCode() + ", description=" + this.getDescription() + ", postTypeUids=" + this.getPostTypeUids() + ", roleIds=" + this.getRoleIds() + ")";
    }
}
