/*
 * A value object with a single Long id; @Data generates its accessors, equals, hashCode and
 * toString.
 */
package cn.tellerex.uaa.sdk.vo;

import cn.tellerex.common.jackson.annotation.Stringify;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 带数据库id的VO
 */
@Data
public class IDQueryVO {

    @ApiModelProperty(value = "id", example = "1")
    @Stringify
    private Long id;
}
