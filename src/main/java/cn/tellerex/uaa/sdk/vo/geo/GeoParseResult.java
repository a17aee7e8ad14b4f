/*
 * Holds the result of resolving a location: one province, city and district node, plus the channel
 * counterparts for province and city and a list of channel entries for the district. Instances are
 * assembled through the nested builder, since the constructor is package-private. After building,
 * only the district can be replaced. The builder passes values straight through, so any level it
 * never receives stays null in the result.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class GeoParseResult {
    private GeoImmutableTreeVO.GeoImmutableProvinceVo province;

    private GeoImmutableTreeVO.GeoImmutableCityVo city;

    private GeoImmutableTreeVO.GeoImmutableDistrictVo district;

    private GeoImmutableTreeVO.GeoImmutableProvinceChannelVo channelProvince;

    private GeoImmutableTreeVO.GeoImmutableCityChannelVo channelCity;

    /**
     * Only the district level holds a list of channel entries; province and city hold one each.
     * The list is kept by reference, so later changes to it show through getChannelDistrict.
     */
    private List<GeoImmutableTreeVO.GeoImmutableDistrictChannelVo> channelDistrict;

    /**
     * This is the only mutator, so district can change after build() while the other five fields
     * stay as built.
     */
    public void setDistrict(GeoImmutableTreeVO.GeoImmutableDistrictVo district) {
        this.district = district;
    }

    @Override
    public String toString() {
        // ToStringBuilder prints each field under the given label, and nested values print through
        // their own toString.
        return new ToStringBuilder(this).append("province", province).append("city", city).append("district", district)
                .append("channelProvince", channelProvince).append("channelCity", channelCity)
                .append("channelDistrict", channelDistrict).toString();
    }

    /**
     * Package-private, so code outside this package creates instances only through builder().
     * Arguments are assigned as given, with no null checks or copies.
     */
    GeoParseResult(GeoImmutableTreeVO.GeoImmutableProvinceVo province, GeoImmutableTreeVO.GeoImmutableCityVo city, GeoImmutableTreeVO.GeoImmutableDistrictVo district, GeoImmutableTreeVO.GeoImmutableProvinceChannelVo channelProvince, GeoImmutableTreeVO.GeoImmutableCityChannelVo channelCity, List<GeoImmutableTreeVO.GeoImmutableDistrictChannelVo> channelDistrict) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.channelProvince = channelProvince;
        this.channelCity = channelCity;
        this.channelDistrict = channelDistrict;
    }

    public static GeoParseResultBuilder builder() {
        return new GeoParseResultBuilder();
    }

    public GeoImmutableTreeVO.GeoImmutableProvinceVo getProvince() {
        return this.province;
    }

    public GeoImmutableTreeVO.GeoImmutableCityVo getCity() {
        return this.city;
    }

    public GeoImmutableTreeVO.GeoImmutableDistrictVo getDistrict() {
        return this.district;
    }

    public GeoImmutableTreeVO.GeoImmutableProvinceChannelVo getChannelProvince() {
        return this.channelProvince;
    }

    public GeoImmutableTreeVO.GeoImmutableCityChannelVo getChannelCity() {
        return this.channelCity;
    }

    public List<GeoImmutableTreeVO.GeoImmutableDistrictChannelVo> getChannelDistrict() {
        return this.channelDistrict;
    }

    /**
     * Collects fields one call at a time, and each setter returns this so the calls chain. For
     * example, builder().province(p).city(c).build() yields a result whose district and all three
     * channel fields are null.
     */
    public static class GeoParseResultBuilder {
        private GeoImmutableTreeVO.GeoImmutableProvinceVo province;

        private GeoImmutableTreeVO.GeoImmutableCityVo city;

        private GeoImmutableTreeVO.GeoImmutableDistrictVo district;

        private GeoImmutableTreeVO.GeoImmutableProvinceChannelVo channelProvince;

        private GeoImmutableTreeVO.GeoImmutableCityChannelVo channelCity;

        private List<GeoImmutableTreeVO.GeoImmutableDistrictChannelVo> channelDistrict;

        GeoParseResultBuilder() {
        }

        public GeoParseResultBuilder province(GeoImmutableTreeVO.GeoImmutableProvinceVo province) {
            this.province = province;
            return this;
        }

        public GeoParseResultBuilder city(GeoImmutableTreeVO.GeoImmutableCityVo city) {
            this.city = city;
            return this;
        }

        public GeoParseResultBuilder district(GeoImmutableTreeVO.GeoImmutableDistrictVo district) {
            this.district = district;
            return this;
        }

        public GeoParseResultBuilder channelProvince(GeoImmutableTreeVO.GeoImmutableProvinceChannelVo channelProvince) {
            this.channelProvince = channelProvince;
            return this;
        }

        public GeoParseResultBuilder channelCity(GeoImmutableTreeVO.GeoImmutableCityChannelVo channelCity) {
            this.channelCity = channelCity;
            return this;
        }

        public GeoParseResultBuilder channelDistrict(List<GeoImmutableTreeVO.GeoImmutableDistrictChannelVo> channelDistrict) {
            this.channelDistrict = channelDistrict;
            return this;
        }

        /**
         * Each call creates a new GeoParseResult from the current values, so one builder can
         * produce several results. Those results share the same channelDistrict list instance.
         */
        public GeoParseResult build() {
            return new GeoParseResult(this.province, this.city, this.district, this.channelProvince, this.channelCity, this.channelDistrict);
        }

        /**
         * Hand-built text listing all six pending values, in a different format from the
         * ToStringBuilder output of the built object.
         */
        public String toString() {
            return "GeoParseResult.GeoParseResultBuilder(province=" + this.province + ", city=" + this.city + ", district=" + this.district + ", channelProvince=" + this.channelProvince + ", channelCity=" + this.channelCity + ", channelDistrict=" + this.channelDistrict + ")";
        }
    }
}
