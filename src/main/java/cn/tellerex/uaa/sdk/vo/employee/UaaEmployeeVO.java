/*
 * Slim view of an employee with name, job number, contact details, status and the ids of the
 * employee's roles. Lombok generates only getters and setters, so this class adds no equals,
 * hashCode or toString of its own, and unlike EmployeeVO it has no derived age.
 */
package cn.tellerex.uaa.sdk.vo.employee;

import cn.tellerex.uaa.sdk.enums.EmployeeStatusEnum;
import cn.tellerex.uaa.sdk.vo.IDQueryVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

import java.util.List;

@ApiModel(description = "员工VO")
@Getter
@Setter
public class UaaEmployeeVO extends IDQueryVO {

  @ApiModelProperty(value = "员工名字", example = "某某")
  private String name;

  @ApiModelProperty(value = "员工工号", example = "xxx")
  private String jobNumber;

  @ApiModelProperty(value = "联系方式", example = "13888888888")
  private String mobile;

  @ApiModelProperty(value = "邮箱", example = "email@example.com")
  private String email;

  @ApiModelProperty(value = "员工状态")
  private EmployeeStatusEnum status;

  @ApiModelProperty(value = "员工角色")
  private List<Long> roleIds;
}
