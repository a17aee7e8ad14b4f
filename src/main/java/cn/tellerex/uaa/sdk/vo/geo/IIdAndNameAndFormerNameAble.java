/*
 * Contract for any type that exposes an id, a current name and a set of former names.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import java.util.Set;

public interface IIdAndNameAndFormerNameAble {

    Long getId();

    String getName();

    Set<String> getFormerName();
}
