/*
 * Carries a verification code image as an identifier plus a base64 string; Lombok generates
 * accessors, and Jackson leaves null fields out of the output.
 */
package cn.tellerex.uaa.sdk.vo.authority;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

/**
 * @description 验证码信息
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
@ApiModel(description = "验证码信息")
public class VerificationCodeVO implements Serializable {

    /**
     * Fixed so that serialized instances stay readable across builds of this class.
     */
    private static final long serialVersionUID = -1501206026313154899L;

    @ApiModelProperty(value = "唯一标识") private String uuid;

    @ApiModelProperty(value = "图片base64字符串，gif格式") private String srcBase64;

}
