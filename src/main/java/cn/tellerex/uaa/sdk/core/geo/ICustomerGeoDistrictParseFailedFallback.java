package cn.tellerex.uaa.sdk.core.geo;

import cn.tellerex.uaa.sdk.vo.geo.GeoParseResult;

/**
 * 自定义地址解析到区县时的错误降级策略
 */
public interface ICustomerGeoDistrictParseFailedFallback {

    /**
     * 区县解析失败时的降级策略
     * 
     * @param sourceGeoData 从地址中解析到的省市
     * @return 降级后的省市区
     */
    GeoParseResult fallback(GeoParseResult sourceGeoData);
}
