/*
 * Summary of an employee group, inheriting name, code, description and member job numbers from the
 * create request and adding the id, enabled status and audit fields for who created and last
 * changed it and when. Lombok's @ToString without callSuper prints only the fields declared here.
 */
package cn.tellerex.uaa.sdk.vo.employee;

import cn.tellerex.common.jackson.annotation.Stringify;
import cn.tellerex.uaa.sdk.enums.CommonStatus;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.sql.Timestamp;

/**
  * OrgEmployeeGroupSimpleVO 员工分组简要VO
  */
@Getter
@Setter
@ToString
@ApiModel(description = "员工分组简要结果")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OrgEmployeeGroupSimpleVO extends OrgEmployeeGroupCreateReqVO {

    @ApiModelProperty(value = "id", example = "1")
    @Stringify
    private Long id;

    @ApiModelProperty(value = "是否启用")
    private CommonStatus status;

    @ApiModelProperty(value = "创建人账号", example = "8888888")
  private String createBy;
  
    /**
     * Jackson writes these timestamps as text in the yyyy-MM-dd HH:mm:ss pattern in GMT+8,
     * whatever the server's own time zone.
     */
    @ApiModelProperty(value = "创建", example = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
  private Timestamp createTimestamp;

    @ApiModelProperty(value = "修改人账号", example = "8888888")
  private String updateBy;
  
    @ApiModelProperty(value = "最后一次修改时间", example = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
  private Timestamp updateTimestamp;

}
