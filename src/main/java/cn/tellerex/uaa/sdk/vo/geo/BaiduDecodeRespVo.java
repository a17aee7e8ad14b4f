/*
 * Top-level shape of a Baidu reverse-geocoding reply. It holds the numeric status and a nested
 * result whose address component carries the decoded address parts.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 百度查询地址解析返回的信息
 *
 */
public class BaiduDecodeRespVo implements Serializable {

    private static final long serialVersionUID = 755792166373967723L;
    @ApiModelProperty(value = "状态" , example = "1")
    private Integer status;
    /**
     * May be null when the reply has no result, so callers should check status and result before
     * reading the address component.
     */
    @ApiModelProperty("百度结果")
    private BaiduDecodeResultVo result;

    public Integer getStatus() {
        return status;
    }

    public BaiduDecodeResultVo getResult() {
        return result;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setResult(BaiduDecodeResultVo result) {
        this.result = result;
    }
}
