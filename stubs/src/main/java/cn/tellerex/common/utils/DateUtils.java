// Stand-in for the maker's cn.tellerex.common library (not to be had): date fields.
package cn.tellerex.common.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Fields of a date, in the default time zone.
 */
public class DateUtils {

    public static int getYear(Date date) {
        return field(date, Calendar.YEAR);
    }

    /** The month, 1 to 12. */
    public static int getMonthOfYear(Date date) {
        return field(date, Calendar.MONTH) + 1;
    }

    /** The day, from 1. */
    public static int getDayOfMonth(Date date) {
        return field(date, Calendar.DAY_OF_MONTH);
    }

    private static int field(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }
}
