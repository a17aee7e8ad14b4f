/*
 * Top-level shape of a Baidu forward-geocoding reply: a status code and a nested encode result.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * @Description 百度的返回数据
 */

public class BaiduEncodeRespVo implements Serializable {

    @ApiModelProperty(value = "状态" , example = "1")
    private Integer status;
    @ApiModelProperty("BaiduEncodeResultVo")
    private BaiduEncodeResultVo result;

    public Integer getStatus() {
        return status;
    }

    public BaiduEncodeResultVo getResult() {
        return result;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setResult(BaiduEncodeResultVo result) {
        this.result = result;
    }
}
