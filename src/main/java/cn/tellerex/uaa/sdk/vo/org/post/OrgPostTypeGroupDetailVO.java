/*
 * Detailed result for a post-type group. On top of the inherited id, audit and create fields, it
 * holds the group's post types and roles as lists, and null fields are omitted from JSON.
 */
package cn.tellerex.uaa.sdk.vo.org.post;

import cn.tellerex.uaa.sdk.vo.role.RoleSimpleVO;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "岗位类型分组详细结果")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OrgPostTypeGroupDetailVO extends OrgPostTypeGroupSimpleVO{

    @ApiModelProperty("组内岗位类型集体")
    private List<OrgPostTypeSimpleVO> postTypes;

    @ApiModelProperty("角色集合")
    private List<RoleSimpleVO> roles;

    public List<OrgPostTypeSimpleVO> getPostTypes() {
        return postTypes;
    }

    public List<RoleSimpleVO> getRoles() {
        return roles;
    }

    public void setPostTypes(List<OrgPostTypeSimpleVO> postTypes) {
        this.postTypes = postTypes;
    }

    public void setRoles(List<RoleSimpleVO> roles) {
        this.roles = roles;
    }

    @Override
    public String toString() {
        // Prints only the two lists declared here; inherited fields such as id and name are not
        // included.
        return "OrgPostTypeGroupDetailVO(postTypes=" + this.getPostTypes() + ", roles=" + this.getRoles() + ")";
    }
}
