/*
 * Lists the seven weekdays starting with Monday, so MONDAY has ordinal zero.
 */
package com.prisavex.enums;

public enum DayEnum {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY
}
