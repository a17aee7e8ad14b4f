/*
 * Serializable wrapper around a single name string, so an API payload carries the name as an
 * object rather than a bare string.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("GEO名称对象")
public class GeoNameObjVo implements Serializable {

    /**
     * A fixed serial version id keeps serialized instances readable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = -164978379427037830L;

    @ApiModelProperty(value = "GEO名称",example = "xx")
    private String geoName;

    public String getGeoName() {
        return this.geoName;
    }

    public void setGeoName(String geoName) {
        this.geoName = geoName;
    }
}
