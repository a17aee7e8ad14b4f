/*
 * Resolves free-text addresses to province, city and district records, optionally with
 * channel-specific variants, then applies a fallback policy for a missing district. The text is
 * first matched by a GeoParser, which is built lazily from the tree in GeoDataLoader. The matched
 * ids are then resolved into immutable tree objects and channel data. The parser is cached in a
 * volatile field behind double-checked locking, and refresh clears it so the next parse rebuilds
 * it from current data. All overloads funnel into the four-argument channel method, with
 * DO_NOTHING and a null custom fallback as defaults.
 */
package cn.tellerex.uaa.sdk.core.geo;

import cn.tellerex.common.exception.BusinessSilentException;
import cn.tellerex.common.exception.CommonExceptions;
import cn.tellerex.common.utils.geo.GeoParser;
import cn.tellerex.uaa.sdk.vo.geo.GeoImmutableTreeVO;
import cn.tellerex.uaa.sdk.vo.geo.GeoParseResult;
import cn.tellerex.uaa.sdk.vo.geo.IIdAndNameAndFormerNameAble;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.validation.constraints.NotNull;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class GeoHelper {

    private static final Logger log = LoggerFactory.getLogger(GeoHelper.class);

    /**
     * Null until the first parse and again after each refresh. It is volatile so that a parser
     * built under the lock is visible to other threads.
     */
    private volatile GeoParser geoParser;

    /**
     * Monitor guarding the parser build. Because string literals are interned, any code that
     * synchronizes on the same "GEO" literal shares this lock.
     */
    public static final String GEO_HELPER_LOCK = "GEO";

    /**
     * 根据地址解析省市区，区县解析失败时，不作额外处理
     * 
     * @param address 地址
     * @return {@link GeoParseResult}
     */
    public GeoParseResult parseAddress(String address) {
        // Uses DO_NOTHING, so a missing district stays null.
        return parseAddress(address, GeoDistrictParseFailedFallbackPolicy.DO_NOTHING);
    }

    /**
     * 根据地址解析省市区
     * 
     * @param address 地址
     * @param geoDistrictParseFailedFallbackPolicy 区县解析失败时的降级策略
     * @return {@link GeoParseResult}
     */
    public GeoParseResult parseAddress(String address, @NotNull GeoDistrictParseFailedFallbackPolicy geoDistrictParseFailedFallbackPolicy) {
        // Passes no custom fallback, so with CUSTOM the result comes back unchanged.
        return parseAddress(address, geoDistrictParseFailedFallbackPolicy, null);
    }

    /**
     * 根据地址解析省市区
     *
     * @param address 地址
     * @param geoDistrictParseFailedFallbackPolicy 区县解析失败时的降级策略
     * @param customerGeoDistrictParseFailedFallback 用户自定义区县解析失败时的降级策略
     * @return {@link GeoParseResult}
     */
    public GeoParseResult parseAddress(String address, @NotNull GeoDistrictParseFailedFallbackPolicy geoDistrictParseFailedFallbackPolicy, ICustomerGeoDistrictParseFailedFallback customerGeoDistrictParseFailedFallback) {
        // 解析结果
        GeoParseResult geoInfo = getGeoChannelDataByAddress(null, address, geoDistrictParseFailedFallbackPolicy, customerGeoDistrictParseFailedFallback);
        // The call above passes a null channel code, so only the base province, city and district
        // are filled; a result that already has a district is returned as is.
        if (geoInfo.getDistrict() != null) {
            return geoInfo;
        }
        // Reached only when the fallback inside the channel call left the district null, for
        // example with DO_NOTHING, or with SAME_TO_CITY when no city was found.
        return handleDistrictFallback(geoInfo, geoDistrictParseFailedFallbackPolicy, customerGeoDistrictParseFailedFallback);
    }

    /**
     * 根据地址与渠道code解析渠道的省市区
     *
     * @param channelCode 渠道code
     * @param address 地址
     * @return {@link GeoParseResult}
     */
    public GeoParseResult getGeoChannelDataByAddress(@NotNull String channelCode, @NotNull String address) {
        // Defaults to DO_NOTHING.
        return getGeoChannelDataByAddress(channelCode, address, GeoDistrictParseFailedFallbackPolicy.DO_NOTHING);
    }

    /**
     * 根据地址与渠道code解析渠道的省市区
     *
     * @param channelCode 渠道code
     * @param address 地址
     * @param geoDistrictParseFailedFallbackPolicy 区县解析失败时的降级策略
     * @return {@link GeoParseResult}
     */
    public GeoParseResult getGeoChannelDataByAddress(@NotNull String channelCode, @NotNull String address, @NotNull GeoDistrictParseFailedFallbackPolicy geoDistrictParseFailedFallbackPolicy) {
        return getGeoChannelDataByAddress(channelCode, address, geoDistrictParseFailedFallbackPolicy, null);
    }

    /**
     * 根据地址与渠道code解析渠道的省市区
     *
     * @param channelCode 渠道code
     * @param address 地址
     * @param geoDistrictParseFailedFallbackPolicy 区县解析失败时的降级策略
     * @param customerGeoDistrictParseFailedFallback 用户自定义区县解析失败时的降级策略
     * @return {@link GeoParseResult}
     */
    public GeoParseResult getGeoChannelDataByAddress(String channelCode, @NotNull String address, @NotNull GeoDistrictParseFailedFallbackPolicy geoDistrictParseFailedFallbackPolicy, ICustomerGeoDistrictParseFailedFallback customerGeoDistrictParseFailedFallback) {
        // 根据地址解析出来的省市区
        GeoParser.GeoParseResult geoParseResult = getGeoParser().parse(address);
        // The first call may build the parser, and throws BusinessSilentException if the geo tree
        // cannot be loaded.
        return getGeoChannelDataByAddress(channelCode, geoParseResult, geoDistrictParseFailedFallbackPolicy, customerGeoDistrictParseFailedFallback);
    }

    /**
     * 根据渠道code、基础解析结果，解析渠道的省市区
     *
     * @param channelCode 渠道code
     * @param geoParseResult  基础解析结果
     * @return {@link GeoParseResult}
     */
    public GeoParseResult getGeoChannelDataByAddress(@NotNull String channelCode, @NotNull GeoParser.GeoParseResult geoParseResult) {
        return getGeoChannelDataByAddress(channelCode, geoParseResult, GeoDistrictParseFailedFallbackPolicy.DO_NOTHING);
    }

    /**
     * 根据渠道code、基础解析结果，解析渠道的省市区
     *
     * @param channelCode 渠道code
     * @param geoParseResult  基础解析结果
     * @param geoDistrictParseFailedFallbackPolicy 区县解析失败时的降级策略
     * @return {@link GeoParseResult}
     */
    public GeoParseResult getGeoChannelDataByAddress(@NotNull String channelCode, @NotNull GeoParser.GeoParseResult geoParseResult, @NotNull GeoDistrictParseFailedFallbackPolicy geoDistrictParseFailedFallbackPolicy) {
        return getGeoChannelDataByAddress(channelCode, geoParseResult, geoDistrictParseFailedFallbackPolicy, null);
    }

    public GeoParseResult getGeoChannelDataByAddress(@NotNull String channelCode, @NotNull GeoParser.GeoParseResult geoParseResult, @NotNull GeoDistrictParseFailedFallbackPolicy geoDistrictParseFailedFallbackPolicy, ICustomerGeoDistrictParseFailedFallback customerGeoDistrictParseFailedFallback) {
        GeoParseResult.GeoParseResultBuilder geoParseResultBuilder = GeoParseResult.builder();
        // If nothing matched at any level, an empty result is returned without applying the
        // fallback policy.
        if (geoParseResult.getProvince() == null && geoParseResult.getCity() == null && geoParseResult.getDistrict() == null) {
            return geoParseResultBuilder.build();
        }
        // Parser ids are strings; Long.valueOf below converts them and throws
        // NumberFormatException for a non-numeric id.
        GeoDataLoader geoDataLoader = GeoDataLoader.getInstance();
        // 省市区
        GeoImmutableTreeVO.GeoImmutableProvinceVo province = geoParseResult.getProvince() == null? null : geoDataLoader.getProvinces(Long.valueOf(geoParseResult.getProvince().getId()));
        // The city lookup is scoped by the resolved province id, which is null when the province
        // was not matched or not found. The district lookup below is scoped the same way by the
        // city id.
        GeoImmutableTreeVO.GeoImmutableCityVo city = geoParseResult.getCity() == null? null : geoDataLoader.getCityByCityIdAndProvinceId(Long.valueOf(geoParseResult.getCity().getId()), province == null? null : province.getId());
        GeoImmutableTreeVO.GeoImmutableDistrictVo district = geoParseResult.getDistrict() == null? null : geoDataLoader.getDistrict(Long.valueOf(geoParseResult.getDistrict().getId()), city == null? null : city.getId());
        // 组装基础省市区
        geoParseResultBuilder.province(province).city(city).district(district);
        // 组装渠道专用省市区
        if (StringUtils.isNotBlank(channelCode)) {
            // Channel variants are filled only for a non-blank channel code. Each is derived from
            // the base object resolved above, which may be null.
            geoParseResultBuilder.channelProvince(geoDataLoader.getChannelProvince(province, channelCode))
                    .channelCity(geoDataLoader.getChannelCity(city, channelCode))
                    .channelDistrict(geoDataLoader.getChannelDistrict(district, channelCode));
        }

        // The policy sees the whole result; SAME_TO_CITY fills only the base district and leaves
        // channelDistrict as it was resolved.
        return handleDistrictFallback(geoParseResultBuilder.build(), geoDistrictParseFailedFallbackPolicy, customerGeoDistrictParseFailedFallback);
    }

    /**
     * 重新加载地区树
     */
    void refresh() {
        if (log.isInfoEnabled()) {
            log.info("Received GeoChangedEvent, reload geoParser.");
        }
        // Clearing the parser instead of rebuilding it moves the cost to the next parse, which
        // rebuilds from GeoDataLoader's current tree.
        geoParser = null;
    }

    private GeoParseResult handleDistrictFallback(GeoParseResult geoInfo, @NotNull GeoDistrictParseFailedFallbackPolicy geoDistrictParseFailedFallbackPolicy, ICustomerGeoDistrictParseFailedFallback customerGeoDistrictParseFailedFallback) {
        // A null policy is treated like CUSTOM, so the custom callback decides; without a
        // callback, the result passes through unchanged.
        boolean needCustomFallback = geoDistrictParseFailedFallbackPolicy == null || geoDistrictParseFailedFallbackPolicy == GeoDistrictParseFailedFallbackPolicy.CUSTOM;
        // 以降级策略为准，geoDistrictParseFailedFallbackPolicy=CUSTOM时以用户自定义为准
        if (needCustomFallback) {
            return customerGeoDistrictParseFailedFallback == null? geoInfo : customerGeoDistrictParseFailedFallback.fallback(geoInfo);
        }
        // The remaining policies, DO_NOTHING and SAME_TO_CITY, both carry a non-null function,
        // since CUSTOM was handled above.
        return geoDistrictParseFailedFallbackPolicy.getCustomerGeoDistrictParseFailedFallback().fallback(geoInfo);
    }

    /**
     * 懒加载
     */
    private GeoParser getGeoParser() {
        // Reading the volatile field once into a local keeps the fast path to one read. The
        // re-read under the lock stops two threads from both building a parser.
        GeoParser parser = geoParser;
        if (parser == null) {
            synchronized (GEO_HELPER_LOCK) {
                parser = geoParser;
                if (parser == null) {
                    GeoImmutableTreeVO geoTree = GeoDataLoader.getInstance().getGeoTree();
                    if (geoTree == null) {
                        // When there is no tree, the method throws and the field stays null, so
                        // the next call tries again.
                        throw new BusinessSilentException(CommonExceptions.SERVER_ERROR, "GEO数据源加载失败");
                    }

                    // Provinces are given no parent id.
                    Set<GeoParser.IdAndNameAndParentId> provinces = new HashSet<>(toIdAndNameAndParentIdCollection(geoTree.getProvinces(), null));
                    // The initial capacities only size the sets; they do not limit them.
                    Set<GeoParser.IdAndNameAndParentId> cities = new HashSet<>(500);
                    Set<GeoParser.IdAndNameAndParentId> districts = new HashSet<>(3000);

                    for (GeoImmutableTreeVO.GeoImmutableProvinceVo province : geoTree.getProvinces()) {
                        // A province without cities contributes no cities or districts.
                        if (CollectionUtils.isEmpty(province.getCities())) {
                            continue;
                        }
                        // Each city records its province id as parent, and each district below
                        // records its city id.
                        cities.addAll(toIdAndNameAndParentIdCollection(province.getCities(), province.getId().toString()));
                        for (GeoImmutableTreeVO.GeoImmutableCityVo city : province.getCities()) {
                            districts.addAll(toIdAndNameAndParentIdCollection(city.getDistricts(), city.getId().toString()));
                        }
                    }

                    // Assigns the field only after the parser is fully built, so other threads see
                    // either null or a complete parser.
                    geoParser = parser = GeoParser.builder()
                            .provinces(provinces)
                            .cities(cities)
                            .districts(districts)
                            .build();
                }
            }
        }
        return parser;
    }

    private Collection<GeoParser.IdAndNameAndParentId> toIdAndNameAndParentIdCollection(Collection<? extends IIdAndNameAndFormerNameAble> areaGeoResponseCollection, String parentId) {
        // Null or empty input returns an immutable empty list.
        if (CollectionUtils.isEmpty(areaGeoResponseCollection)) {
            return Collections.emptyList();
        }

        Set<GeoParser.IdAndNameAndParentId>  idAndNameAndParentIdCollection = new HashSet<>(areaGeoResponseCollection.size() * 2);
        for (IIdAndNameAndFormerNameAble abstractAreaGeoResponseVo : areaGeoResponseCollection) {
            // Adds one entry per area, with the area's trimmed current name.
            idAndNameAndParentIdCollection.add(GeoParser.IdAndNameAndParentId.builder()
                    .id(abstractAreaGeoResponseVo.getId().toString())
                    .name(StringUtils.trim(abstractAreaGeoResponseVo.getName()))
                    .parentId(parentId)
                    .build());
            // Each non-blank former name adds a further entry with the same id and current name,
            // plus nameForMatch set to the trimmed former name; for example, an area with one
            // former name yields two entries.
            if (CollectionUtils.isNotEmpty(abstractAreaGeoResponseVo.getFormerName())) {
                for (String formerName : abstractAreaGeoResponseVo.getFormerName()) {
                    if (StringUtils.isNotBlank(formerName)) {
                        idAndNameAndParentIdCollection.add(GeoParser.IdAndNameAndParentId.builder()
                                .id(abstractAreaGeoResponseVo.getId().toString())
                                .name(StringUtils.trim(abstractAreaGeoResponseVo.getName()))
                                .nameForMatch(StringUtils.trim(formerName))
                                .parentId(parentId)
                                .build());
                    }
                }
            }
        }
        return idAndNameAndParentIdCollection;
    }
}
