/*
 * Empty serializable result type that declares only its serial version id.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import java.io.Serializable;

/**
 * 百度地理编码的结果(SDK未读取其字段)
 */
public class BaiduEncodeResultVo implements Serializable {

    private static final long serialVersionUID = 5207931856143125604L;
}
