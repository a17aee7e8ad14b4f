package cn.tellerex.uaa.sdk.vo.geo;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

/**
 * 百度逆地址解析结果中的地址要素
 */
@Getter
@Setter
@ToString
public class BaiduAddressComponentVo implements Serializable {

    private static final long serialVersionUID = -3189207564128412790L;

    @ApiModelProperty(value = "国家", example = "中国")
    private String country;

    @ApiModelProperty(value = "省名", example = "四川省")
    private String province;

    @ApiModelProperty(value = "城市名", example = "成都市")
    private String city;

    @ApiModelProperty(value = "区县名", example = "武侯区")
    private String district;

    @ApiModelProperty(value = "乡镇名", example = "")
    private String town;

    @ApiModelProperty(value = "街道名", example = "天府大道")
    private String street;

    @ApiModelProperty(value = "街道门牌号", example = "1号")
    @JsonProperty("street_number")
    private String streetNumber;

    @ApiModelProperty(value = "行政区划代码", example = "510107")
    private String adcode;
}
