/*
 * Builds a read-only snapshot of a province, city and district tree from the response objects
 * passed to the constructor. The constructor hands the input to a chain of private converters.
 * Provinces convert their cities and province channels, cities convert their districts and city
 * channels, and districts convert their district channels. Each level copies fields one by one
 * into a builder-made nested class. Every converted list is either Collections.emptyList() or a
 * Guava ImmutableList, and the nested classes expose getters only, so the list structure of the
 * tree cannot be changed through it. Equality and hashing go through the JSON form of the province
 * list.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import cn.tellerex.common.jackson.annotation.Stringify;
import cn.tellerex.common.utils.JsonUtils;
import cn.tellerex.uaa.sdk.enums.CommonStatus;

import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Holds one converted province list; it declares an explicit serialVersionUID, so its serialized
 * form is tied to that number rather than to one the JVM computes from the class shape.
 */
public class GeoImmutableTreeVO implements Serializable {
    private static final long serialVersionUID = -5036963120638875355L;

    /**
     * Set once by the constructor and never reassigned, with no setter; it always holds either an
     * empty list or an ImmutableList, so callers of getProvinces cannot add or remove provinces.
     */
    private List<GeoImmutableProvinceVo> provinces;

    /**
     * Conversion runs eagerly here, so the whole input tree is read once, and later adds or
     * removes on the input lists do not change provinces.
     */
    public GeoImmutableTreeVO(List<ProvinceChannelNodeRespVo> tree) {
        this.provinces = convertToImmutableProvinceList(tree);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass instead of instanceof, so an instance of a subclass never equals a plain
        // GeoImmutableTreeVO, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GeoImmutableTreeVO that = (GeoImmutableTreeVO) o;
        // compared by JSON form so nested lists compare by content
        return Objects.equals(JsonUtils.obj2Json(this.provinces), JsonUtils.obj2Json(that.provinces));
    }

    @Override
    public int hashCode() {
        // Hashes the same JSON string that equals compares, so equal trees hash equally; with one
        // argument Objects.hash returns 31 plus the string's hashCode, or 31 when the JSON is
        // null.
        return Objects.hash(JsonUtils.obj2Json(this.provinces));
    }

    public List<GeoImmutableProvinceVo> getProvinces() {
        return provinces;
    }

    /**
     * Province node; its toString prints only id and name, so logging a province does not walk its
     * cities and channels.
     */
    @Getter
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class GeoImmutableProvinceVo implements IIdAndNameAndFormerNameAble {
        @Stringify
        private Long id;
        private String innerCode;
        private String name;
        private Set<String> formerName;
        private String englishName;
        private Set<String> formerEnglishName;
        private Integer idx;
        private String description;
        private String prefix;
        private CommonStatus status;
        @Stringify
        private Long regionId;
        private String nodeId;
        /**
         * Filled from getChannelProvinceRespVos; when built by this class's converters it is never
         * null, at worst an empty list.
         */
        private List<GeoImmutableProvinceChannelVo> channelProvinces;
        private List<GeoImmutableCityVo> cities;

        @Override
        public String toString() {
            return new ToStringBuilder(this).append("id", id).append("name", name).toString();
        }
    }

    /**
     * Channel entry attached to a province and linked back by provinceId; like the province, its
     * toString shows only id and name.
     */
    @Getter
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class GeoImmutableProvinceChannelVo {
        @Stringify
        private Long id;
        private String channelDataId;
        private String code;
        private String channelCode;
        private String name;
        @Stringify
        private Long geoChannelId;
        private BigDecimal lat;
        private BigDecimal lon;
        private String channelName;
        @Stringify
        private Long provinceId;

        @Override
        public String toString() {
            return new ToStringBuilder(this).append("id", id).append("name", name).toString();
        }
    }

    /**
     * City node sitting between a province and its districts; its toString likewise prints only id
     * and name.
     */
    @Getter
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class GeoImmutableCityVo implements IIdAndNameAndFormerNameAble {
        @Stringify
        private Long id;
        private String innerCode;
        private String name;
        private Set<String> formerName;
        private String englishName;
        private Set<String> formerEnglishName;
        private Integer idx;
        private String description;
        private String prefix;
        private CommonStatus status;
        @Stringify
        private Long provinceId;
        private List<GeoImmutableCityChannelVo> channelCities;
        private String nodeId;
        private List<GeoImmutableDistrictVo> districts;

        @Override
        public String toString() {
            return new ToStringBuilder(this).append("id", id).append("name", name).toString();
        }
    }

    /**
     * Channel entry attached to a city, linked back by cityId; unlike the province channel class
     * it keeps the default Object toString.
     */
    @Getter
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class GeoImmutableCityChannelVo {
        @Stringify
        private Long id;
        private String channelDataId;
        private String code;
        private String channelCode;
        private String name;
        @Stringify
        private Long geoChannelId;
        private BigDecimal lat;
        private BigDecimal lon;
        private String channelName;
        @Stringify
        private Long cityId;
    }

    /**
     * Deepest place level: it carries both cityId and provinceId copied from the source, and its
     * only child list is channelDistricts.
     */
    @Getter
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class GeoImmutableDistrictVo implements IIdAndNameAndFormerNameAble {
        @Stringify
        private Long id;
        private String innerCode;
        private String name;
        private Set<String> formerName;
        private String englishName;
        private Set<String> formerEnglishName;
        private Integer idx;
        private String description;
        private String prefix;
        private CommonStatus status;
        @Stringify
        private Long cityId;
        @Stringify
        private Long provinceId;
        private String nodeId;
        private List<GeoImmutableDistrictChannelVo> channelDistricts;
    }

    /**
     * Channel entry attached to a district and linked back by districtId.
     */
    @Getter
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class GeoImmutableDistrictChannelVo {
        @Stringify
        private Long id;
        private String channelDataId;
        private String code;
        private String channelCode;
        private String name;
        @Stringify
        private Long geoChannelId;
        private BigDecimal lat;
        private BigDecimal lon;
        private String channelName;
        @Stringify
        private Long districtId;
    }

    /**
     * Returns Collections.emptyList() for a null or empty input; otherwise it keeps input order
     * and drops null entries, so an input of [null, P] gives a one-element list holding P's copy.
     */
    private List<GeoImmutableProvinceVo> convertToImmutableProvinceList(List<ProvinceChannelNodeRespVo> tree) {
        if (CollectionUtils.isEmpty(tree)) {
            return Collections.emptyList();
        }
        // Nulls must be filtered before ImmutableList.copyOf, which throws NullPointerException on
        // any null element; each province's cities and channels are converted recursively inside
        // this builder chain.
        List<GeoImmutableProvinceVo> provinces = tree.stream().filter(Objects::nonNull).map(so ->
                GeoImmutableProvinceVo.builder().id(so.getId()).innerCode(so.getInnerCode())
                        .name(so.getName()).formerName(so.getFormerName())
                        .englishName(so.getEnglishName()).formerEnglishName(so.formerEnglishName)
                        .idx(so.idx).description(so.description).prefix(so.prefix)
                        .status(so.status).nodeId(so.getNodeId()).regionId(so.getRegionId())
                        .cities(convertToImmutableCityList(so.getCities()))
                        .channelProvinces(convertToImmutableChannelProvinceList(so.getChannelProvinceRespVos()))
                        .build()).collect(Collectors.toList());
        // copyOf copies the collected ArrayList into a read-only list, so getProvinces callers
        // cannot alter it.
        return ImmutableList.copyOf(provinces);
    }

    /**
     * Same pattern one level down: a province whose getCities returns null or empty gets an empty
     * cities list rather than null, so readers can iterate without a null check.
     */
    private List<GeoImmutableCityVo> convertToImmutableCityList(List<CityChannelNodeRespVo> cities) {
        if (CollectionUtils.isEmpty(cities)) {
            return Collections.emptyList();
        }
        List<GeoImmutableCityVo> collect = cities.stream().filter(Objects::nonNull)
                .map(so -> GeoImmutableCityVo.builder().id(so.getId())
                        .innerCode(so.getInnerCode())
                        .name(so.getName()).formerName(so.getFormerName())
                        .englishName(so.getEnglishName()).formerEnglishName(so.formerEnglishName)
                        .idx(so.idx).description(so.description).prefix(so.prefix)
                        .status(so.status).nodeId(so.getNodeId())
                        .provinceId(so.getProvinceId())
                        .districts(convertToImmutableDistrictList(so.getDistricts()))
                        .channelCities(convertToImmutableChannelCityList(so.getChannelCityRespVos()))
                        .build())
                .collect(Collectors.toList());
        return ImmutableList.copyOf(collect);
    }

    /**
     * Each district's channels come from getChannelDistrictReqVos and are converted by
     * convertToImmutableChannelDistrict; districts have no place-level children to recurse into.
     */
    private List<GeoImmutableDistrictVo> convertToImmutableDistrictList(List<DistrictChannelNodeRespVo> districts) {
        if (CollectionUtils.isEmpty(districts)) {
            return Collections.emptyList();
        }
        List<GeoImmutableDistrictVo> immutableDistricts = districts.stream().filter(Objects::nonNull)
                .map(so -> GeoImmutableDistrictVo.builder().id(so.getId())
                        .innerCode(so.getInnerCode())
                        .name(so.getName()).formerName(so.getFormerName())
                        .englishName(so.getEnglishName()).formerEnglishName(so.formerEnglishName)
                        .idx(so.idx).description(so.description).prefix(so.prefix)
                        .status(so.status).nodeId(so.getNodeId())
                        .provinceId(so.getProvinceId()).cityId(so.getCityId())
                        .channelDistricts(convertToImmutableChannelDistrict(so.getChannelDistrictReqVos()))
                        .build()).collect(Collectors.toList());
        return ImmutableList.copyOf(immutableDistricts);
    }

    /**
     * Channel converters do not recurse further; they copy the ten channel fields, including
     * BigDecimal lat and lon, and tag each entry with its parent's id, here provinceId.
     */
    private List<GeoImmutableProvinceChannelVo> convertToImmutableChannelProvinceList(List<GeoChannelProvinceRespVo> vos) {
        if (CollectionUtils.isEmpty(vos)) {
            return Collections.emptyList();
        }
        List<GeoImmutableProvinceChannelVo> collect = vos.stream().filter(Objects::nonNull)
                .map(e -> GeoImmutableProvinceChannelVo.builder()
                        .id(e.getId()).channelDataId(e.getChannelDataId())
                        .code(e.getCode()).channelCode(e.getChannelCode())
                        .name(e.getName()).geoChannelId(e.getGeoChannelId())
                        .lat(e.getLat()).lon(e.getLon())
                        .channelName(e.getChannelName()).provinceId(e.getProvinceId())
                        .build()).collect(Collectors.toList());
        return ImmutableList.copyOf(collect);
    }

    /**
     * Mirrors the province channel converter but fills cityId; a null or empty input gives an
     * empty list.
     */
    private List<GeoImmutableCityChannelVo> convertToImmutableChannelCityList(List<GeoChannelCityRespVo> vos) {
        if (CollectionUtils.isEmpty(vos)) {
            return Collections.emptyList();
        }
        List<GeoImmutableCityChannelVo> collect = vos.stream().filter(Objects::nonNull)
                .map(e -> GeoImmutableCityChannelVo.builder()
                        .id(e.getId()).channelDataId(e.getChannelDataId())
                        .code(e.getCode()).channelCode(e.getChannelCode())
                        .name(e.getName()).geoChannelId(e.getGeoChannelId())
                        .lat(e.getLat()).lon(e.getLon())
                        .channelName(e.getChannelName()).cityId(e.getCityId())
                        .build()).collect(Collectors.toList());
        return ImmutableList.copyOf(collect);
    }

    /**
     * Last converter in the chain; it fills districtId and, like the others, drops null entries
     * before copyOf.
     */
    private List<GeoImmutableDistrictChannelVo> convertToImmutableChannelDistrict(List<GeoChannelDistrictRespVo> vos) {
        if (CollectionUtils.isEmpty(vos)) {
            return Collections.emptyList();
        }
        List<GeoImmutableDistrictChannelVo> collect = vos.stream().filter(Objects::nonNull)
                .map(e -> GeoImmutableDistrictChannelVo.builder()
                        .id(e.getId()).channelDataId(e.getChannelDataId())
                        .code(e.getCode()).channelCode(e.getChannelCode())
                        .name(e.getName()).geoChannelId(e.getGeoChannelId())
                        .lat(e.getLat()).lon(e.getLon())
                        .channelName(e.getChannelName()).districtId(e.getDistrictId())
                        .build()).collect(Collectors.toList());
        return ImmutableList.copyOf(collect);
    }
}
