/*
 * Lists validity duration units: day, month, an eleven-month term and year.
 */
package com.prisavex.enums;

public enum ValidityDurationTypeEnum {

    DAY,
    MONTH,
    _11_MONTHS,
    YEAR
}
