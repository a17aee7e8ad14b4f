/*
 * Grants a caller application a set of permissions it may use on behalf of one user.
 */
package cn.tellerex.uaa.sdk.vo.user;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Set;

import lombok.Data;

/**
 * 用户在系统间交互的权限
 */
@ApiModel(description = "用户系统交互权限VO")
@Data
public class UserMutualPermissionVO {

    /**
     * The user id is a string, set as 1 in the tests.
     */
    @ApiModelProperty(value = "userId", example = "1")
    private String userId;

    @ApiModelProperty(value = "调用方APP名字", example = "UAA")
    private String callerAppId;

    /**
     * Entries are looked up by userId and callerAppId, as the test shows when it registers
     * ORDER_VIEW for user 1 and caller crm and reads it back.
     */
    @ApiModelProperty(value = "调用方可代该用户使用的权限")
    private Set<String> permissions;
}
