/*
 * Holds the contact details used for notification: email, robot token, mobile number, job number
 * and name. Lombok generates a builder, an all-arguments constructor, a no-argument constructor
 * that leaves every field null, and getters and setters.
 */
package cn.tellerex.uaa.sdk.vo.log;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@ApiModel(description = "联系人")
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
public class Contact {
    
    @ApiModelProperty(value = "邮箱", example = "a@b.c")
    private String email;
    
    @ApiModelProperty(value = "钉钉机器人token", example = "xxxxxxx")
    private String dingTalkRobotToken;
    
    @ApiModelProperty(value = "联系人手机号", example = "13333333333")
    private String mobile;
    
    @ApiModelProperty(value = "工号", example = "8888888")
    private String jobNumber;
    
    @ApiModelProperty(value = "联系人名称", example = "张三")
    private String name;

}
