/*
 * Empty serializable class that declares nothing except its serialVersionUID.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import java.io.Serializable;

public class GeoAllMessageVo implements Serializable {

    private static final long serialVersionUID = 8733912283252888807L;
}
