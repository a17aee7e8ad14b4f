/*
 * The uid and name of a part-time post held by an employee.
 */
package cn.tellerex.uaa.sdk.vo.org.post;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 员工的兼职岗位
 */
@ApiModel(description = "兼职岗位")
@Data
public class PartTimeVO {

    @ApiModelProperty(value = "兼职岗位uid", example = "xxxx")
    private String uid;

    /**
     * The name is carried alongside the uid, so showing the post needs no second lookup.
     */
    @ApiModelProperty(value = "兼职岗位名", example = "xxxx")
    private String name;
}
