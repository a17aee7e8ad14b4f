/*
 * Request body for updating a post-type group: the create request's fields plus the id of the
 * group to change, which validation requires.
 */
package cn.tellerex.uaa.sdk.vo.org.post;

import cn.tellerex.common.jackson.annotation.Stringify;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

@ApiModel(description = "岗位类型分组更新请求VO")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OrgPostTypeGroupUpdateReqVO extends OrgPostTypeGroupCreateReqVO{

    @ApiModelProperty(value = "id" , example = "1")
    @NotNull(message = "id 不能为空")
    @Stringify
    private Long id ;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Prints only the id; inherited fields are left out.
        return "OrgPostTypeGroupUpdateReqVO(id=" + this.getId() + ")";
    }
}
