/*
 * Request body for creating an employee group, made of a name, a code, an optional description and
 * the set of member job numbers. Bean Validation bounds the text fields, and Jackson leaves out
 * null fields when writing the object.
 */
package cn.tellerex.uaa.sdk.vo.employee;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

import java.util.Set;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
  * OrgEmployeeGroupCreateReqVO 员工分组创建请求VO
  */
@Getter
@Setter
@ApiModel(description = "员工分组创建请求VO")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OrgEmployeeGroupCreateReqVO {

    @ApiModelProperty(value = "分组名称", example = "财务")
    @NotNull(message = "名字 不能为空")
    @Size(min = 1, max = 100, message = "名字 长度范围1-100")
    private String name;

    @ApiModelProperty(value = "编码", example = "code")
    @NotNull(message = "编码 不能为空")
    @Size(min = 1, max = 24, message = "编码 长度范围1-24")
    private String code;

    @ApiModelProperty(value = "描述", example = "有财务审批的相关员工")
    @Size(max = 100, message = "描述 长度范围0-100")
    private String description;

    /**
     * As a Set it drops duplicate job numbers and keeps no order, and with no constraint a null or
     * empty set is accepted.
     */
    @ApiModelProperty(value = "员工id集合", example = "[\"1\",\"2\"]")
    private Set<String> employeeJobNumbers;

  @Override
  public String toString() {
    // Hand-written, so any field added to this class must be added here too.
    return "OrgEmployeeGroupCreateReqVO(" +
      "name=" + getName() +
      ", code=" + getCode() +
      ", description=" + getDescription() +
      ", employeeJobNumbers=" + getEmployeeJobNumbers() +
      ")";
  }
}
