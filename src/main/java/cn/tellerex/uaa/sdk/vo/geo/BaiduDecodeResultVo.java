/*
 * Middle layer of a Baidu decode reply. It only wraps the address component object.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import java.io.Serializable;

public class BaiduDecodeResultVo implements Serializable {
    private static final long serialVersionUID = 602418771814619483L;
    private BaiduAddressComponentVo addressComponent;

    /**
     * Static, so Jackson's bean serialization does not treat it as a property. It simply exposes
     * the class's serialization id.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public BaiduAddressComponentVo getAddressComponent() {
        return addressComponent;
    }

    public void setAddressComponent(BaiduAddressComponentVo addressComponent) {
        this.addressComponent = addressComponent;
    }
}
