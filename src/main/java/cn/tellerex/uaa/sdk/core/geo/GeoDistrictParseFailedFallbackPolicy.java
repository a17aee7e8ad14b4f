/*
 * Enumerates what to do when address parsing finds no district. Each constant carries a
 * description and a fallback function that GeoHelper applies. CUSTOM has no function of its own
 * and defers to a fallback supplied by the caller.
 */
package cn.tellerex.uaa.sdk.core.geo;

import cn.tellerex.common.enums.DescribableEnum;
import cn.tellerex.uaa.sdk.vo.geo.GeoImmutableTreeVO;

/**
 * 地址解析不到区县时的降级策略
 *
 */
public enum GeoDistrictParseFailedFallbackPolicy implements DescribableEnum {
    /** 什么都不作 */
    DO_NOTHING("什么都不作", sourceGeoData -> sourceGeoData),
    /** 用地址中解析的城市填充区 */
    SAME_TO_CITY("和上级城市相同", sourceGeoData -> {
        // Acts only when the district is missing and a city is present; otherwise the input is
        // returned unchanged.
        if (sourceGeoData.getDistrict() == null && sourceGeoData.getCity() != null) {
            GeoImmutableTreeVO.GeoImmutableCityVo city = sourceGeoData.getCity();
            // The new district copies the city's name, English name, inner code and status, and
            // points at the city and its province; no id is set on it.
            GeoImmutableTreeVO.GeoImmutableDistrictVo district = GeoImmutableTreeVO.GeoImmutableDistrictVo.builder()
                    .cityId(city.getId())
                    .provinceId(city.getProvinceId())
                    .name(city.getName())
                    .englishName(city.getEnglishName())
                    .innerCode(city.getInnerCode())
                    .status(city.getStatus())
                    .build();
            sourceGeoData.setDistrict(district);
        }
        return sourceGeoData;
    }),
    /**
     * The function is null because GeoHelper handles CUSTOM before it would call it.
     */
    CUSTOM("自定义", null);

    private String desc;
    private ICustomerGeoDistrictParseFailedFallback customerGeoDistrictParseFailedFallback;

    @Override
    public String getDesc() {
        return desc;
    }

    public ICustomerGeoDistrictParseFailedFallback getCustomerGeoDistrictParseFailedFallback() {
        return customerGeoDistrictParseFailedFallback;
    }

    GeoDistrictParseFailedFallbackPolicy(String desc, ICustomerGeoDistrictParseFailedFallback customerGeoDistrictParseFailedFallback) {
        this.desc = desc;
        this.customerGeoDistrictParseFailedFallback = customerGeoDistrictParseFailedFallback;
    }
}
