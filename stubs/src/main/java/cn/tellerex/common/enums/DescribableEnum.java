// Stand-in for the maker's cn.tellerex.common library (not to be had): an enum with a description.
package cn.tellerex.common.enums;

/**
 * An enum whose constants carry a description.
 */
public interface DescribableEnum {

    String getDesc();
}
