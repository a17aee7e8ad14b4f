// Stand-in for the maker's cn.tellerex.common library (not to be had): defaults for null values.
package cn.tellerex.common.utils;

/**
 * A value, or a default when it is null.
 */
public class ValueUtils {

    public static <T> T getValue(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }

    /** The value, or false when null. */
    public static Boolean getValue(Boolean value) {
        return getValue(value, Boolean.FALSE);
    }

    /** The value, or 0 when null. */
    public static Integer getValue(Integer value) {
        return getValue(value, 0);
    }
}
