/*
 * Contract for a geo data source: the channel tree, provinces, cities by province and districts by
 * city, plus checks for stale data and readiness.
 */
package cn.tellerex.uaa.sdk.core.geo;

import cn.tellerex.uaa.sdk.vo.geo.GeoImmutableTreeVO;
import cn.tellerex.uaa.sdk.vo.geo.ProvinceChannelNodeRespVo;

import java.util.List;

public interface IGeoApi {
    List<ProvinceChannelNodeRespVo> getGeoTree();
    List<GeoImmutableTreeVO.GeoImmutableProvinceVo> getProvinces();
    List<GeoImmutableTreeVO.GeoImmutableCityVo> getCities(Long provinceId);
    List<GeoImmutableTreeVO.GeoImmutableDistrictVo> getDistricts(Long cityId);

    /**
     * 判断本地数据是否过期
     */
    boolean isGeoChanged(String version);

    boolean isReady();
}
