/*
 * Lists lease duration units, with an eleven-month term spelled _11_MONTHS because Java
 * identifiers cannot start with a digit.
 */
package com.prisavex.enums;

public enum LeasingDurationTypeEnum {
    MONTH,
    DAY,
    _11_MONTHS,
    YEAR;
}
