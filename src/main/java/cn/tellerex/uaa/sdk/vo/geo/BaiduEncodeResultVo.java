package cn.tellerex.uaa.sdk.vo.geo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 百度地址解析(地址转经纬度)的结果
 */
@Getter
@Setter
@ToString
public class BaiduEncodeResultVo implements Serializable {

    private static final long serialVersionUID = 5207931856143125604L;

    @ApiModelProperty("经纬度坐标")
    private Location location;

    @ApiModelProperty(value = "是否精确查找, 1为精确, 0为不精确", example = "1")
    private Integer precise;

    @ApiModelProperty(value = "可信度", example = "80")
    private Integer confidence;

    @ApiModelProperty(value = "地址理解程度", example = "100")
    private Integer comprehension;

    @ApiModelProperty(value = "地址类型", example = "门址")
    private String level;

    /**
     * 经纬度坐标
     */
    @Getter
    @Setter
    @ToString
    public static class Location implements Serializable {

        private static final long serialVersionUID = -1867394570216253178L;

        @ApiModelProperty(value = "经度", example = "104.06")
        private BigDecimal lng;

        @ApiModelProperty(value = "纬度", example = "30.54")
        private BigDecimal lat;
    }
}
