/*
 * Carries the filter criteria for a paged employee query: name, job number, group, unit, post and
 * status fields, on top of the paging fields inherited from PageVO. Lombok's Data generates the
 * accessors, equals, hashCode and toString. The Swagger annotations describe each field in the
 * generated API documentation.
 */
package cn.tellerex.uaa.sdk.vo.employee;

import cn.tellerex.common.jackson.annotation.Stringify;
import cn.tellerex.common.vo.PageVO;
import cn.tellerex.uaa.sdk.enums.EmployeeStatusEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel(description = "员工VO")
@Data
public class EmployeePageReqVO extends PageVO {

    @ApiModelProperty(value = "员工名字", example = "某某")
    private String name;

    @ApiModelProperty(value = "员工工号", example = "xxx")
    private String jobNumber;

    @Stringify
    @ApiModelProperty(value = "员工分组id", example = "1")
    private Long employeeGroupId;

    @ApiModelProperty(value = "员工分组CODE", example = "STORE_MANAGE")
    private String employeeGroupCode;

    @ApiModelProperty(value = "员工直属部门uid", example = "xxxx")
    private String directUnitUid;

    /**
     * Unlike the other filters, this field has no ApiModelProperty, so Swagger lists it without a
     * description or example.
     */
    private String parentUnitUid;

    /**
     * This is one of the deprecated main-post filters. The post fields without the main prefix,
     * such as postTypeUid, match main and secondary posts alike.
     */
    @ApiModelProperty(value = "员工主岗类型uid", example = "xxxx")
    @Deprecated
    private String mainPostTypeUid;

    @ApiModelProperty(value = "员工岗位类型uid，不分主副岗", example = "xxxx")
    private String postTypeUid;


    @Stringify
    @ApiModelProperty(value = "员工主岗岗位类型分组id", example = "1")
    @Deprecated
    private Long mainPostTypeGroupId;

    @Stringify
    @ApiModelProperty(value = "员工岗位类型分组id", example = "1")
    private Long postTypeGroupId;

    @ApiModelProperty(value = "员工主岗岗位类型分组的code", example = "STORE_MANAGER")
    @Deprecated
    private String mainPostTypeGroupCode;

    @ApiModelProperty(value = "员工岗位类型分组的code", example = "STORE_MANAGER")
    private String postTypeGroupCode;

    @ApiModelProperty(value = "员工主岗uid", example = "xxxx")
    @Deprecated
    private String mainPostUid;

    @ApiModelProperty(value = "员工岗位的uid,不分主副岗", example = "xxxx")
    private String postUid;

    /**
     * Typed as EmployeeStatusEnum, so only that enum's constants or null can be set.
     */
    @ApiModelProperty("员工状态")
    private EmployeeStatusEnum status;
}
