/*
 * Serializable type with no fields, only a fixed serial version id.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import java.io.Serializable;

/**
 * 百度逆地理编码结果中的地址组成部分(SDK未读取其字段)
 */
public class BaiduAddressComponentVo implements Serializable {

    private static final long serialVersionUID = 3520946012598136231L;
}
