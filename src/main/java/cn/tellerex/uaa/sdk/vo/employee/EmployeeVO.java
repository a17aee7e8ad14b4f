/*
 * Carries one employee's profile for API responses: name, job number, direct department and its
 * leader, main and part-time posts, status, birthday, gender and contact details. Lombok's @Data
 * generates the accessors, equality and toString. The age is not stored but worked out from the
 * birthday each time getAge is called.
 */
package cn.tellerex.uaa.sdk.vo.employee;

import cn.tellerex.common.utils.DateUtils;
import cn.tellerex.uaa.sdk.enums.EmployeeStatusEnum;
import cn.tellerex.uaa.sdk.enums.GenderEnum;
import cn.tellerex.uaa.sdk.vo.IDQueryVO;
import cn.tellerex.uaa.sdk.vo.org.post.PartTimeVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Date;
import java.util.List;

@ApiModel(description = "员工VO")
@Data
public class EmployeeVO extends IDQueryVO {

  @ApiModelProperty(value = "员工名字", example = "某某")
  private String name;

  @ApiModelProperty(value = "员工工号", example = "xxx")
  private String jobNumber;

  @ApiModelProperty(value = "员工直属部门uid", example = "xxxx")
  private String directUnitUid;

  @ApiModelProperty(value = "员工直属部门名", example = "xxxx")
  private String directUnitName;

  @ApiModelProperty(value = "员工直属部领导", example = "某某")
  private String leader;

  @ApiModelProperty(value = "员工主岗uid", example = "xxxx")
  private String mainPostUid;

  @ApiModelProperty(value = "员工主岗名", example = "xxxx")
  private String mainPostName;

  /**
   * Part-time posts are held three ways: parallel uid and name lists plus a list of PartTimeVO,
   * and nothing here keeps them in step.
   */
  @ApiModelProperty(value = "员工兼职岗位uid")
  private List<String> partTimeUids;

  @ApiModelProperty(value = "员工兼职岗名")
  private List<String> partTimeNames;

  @ApiModelProperty(value = "员工兼职岗uid,员工兼职岗位名")
  private List<PartTimeVO> partTime;

  @ApiModelProperty(value = "员工状态")
  private EmployeeStatusEnum status;

  @ApiModelProperty(value = "员工生日", example = "2019-3-28")
  private Date birthday;

  @ApiModelProperty(value = "员工性别")
  private GenderEnum gender;

  @ApiModelProperty(value = "员工电话", example = "1399090980")
  private String mobile;

  @ApiModelProperty(value = "员工邮箱", example = "123@qq.com")
  private String email;

  /**
   * 获取年龄
   */
  public Integer getAge(){
    Date date = new Date();
    // A missing birthday gives 0 rather than null, and so does a birthday later than the current
    // moment.
    if (this.birthday == null) {
      return 0;
    }
    if (date.before(this.birthday)) {
      return 0;
    }
    int yearNow = DateUtils.getYear(date);
    int monthNow = DateUtils.getMonthOfYear(date);
    int dayOfMonthNow = DateUtils.getDayOfMonth(date);

    int yearBirth = DateUtils.getYear(this.birthday);
    int monthBirth = DateUtils.getMonthOfYear(this.birthday);
    int dayOfMonthBirth = DateUtils.getDayOfMonth(this.birthday);
    // Subtracts the birth year from this year, then takes one off if this year's birthday has not
    // come yet: born on May 20, checked on May 19 gives one less, while on May 20 the count stays.
    int age = yearNow - yearBirth;
    if (monthNow <= monthBirth){
      if (monthNow == monthBirth){
        if (dayOfMonthNow < dayOfMonthBirth){
          age--;
        }
      } else {
        age--;
      }
    }
    return age;
  }
}
