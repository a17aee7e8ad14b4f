/*
 * Request body for updating an employee group, made of the create fields plus the id of the group
 * to change.
 */
package cn.tellerex.uaa.sdk.vo.employee;

import cn.tellerex.common.jackson.annotation.Stringify;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import javax.validation.constraints.NotNull;

/**
  * OrgEmployeeGroupUpdateReqVO 员工分组更新请求VO
  */
@Getter
@Setter
@ToString
@ApiModel(description = "员工分组更新请求VO")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OrgEmployeeGroupUpdateReqVO extends OrgEmployeeGroupCreateReqVO {

    /**
     * Required when validated, and it is the only field in the generated toString, since Lombok
     * leaves out superclass fields by default.
     */
    @ApiModelProperty(value = "id", example = "1")
    @NotNull(message = "id 不能为空")
    @Stringify
    private Long id;

}
