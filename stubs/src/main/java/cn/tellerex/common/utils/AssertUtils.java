// Stand-in for the maker's cn.tellerex.common library (not to be had): assertions that throw BusinessSilentException.
package cn.tellerex.common.utils;

import cn.tellerex.common.exception.BusinessSilentException;
import cn.tellerex.common.exception.ExceptionType;

/**
 * Assertions throwing a {@link BusinessSilentException} of the given type when they fail.
 */
public class AssertUtils {

    /** Fails with the type's description as message. */
    public static void notNull(Object object, ExceptionType type) {
        notNull(object, type, type.getDescription());
    }

    public static void notNull(Object object, ExceptionType type, String msg) {
        if (object == null) {
            throw new BusinessSilentException(type, msg);
        }
    }

    /** Fails when the text is null, empty or only whitespace. */
    public static void hasText(String text, ExceptionType type) {
        if (text == null || text.isBlank()) {
            throw new BusinessSilentException(type, type.getDescription());
        }
    }
}
