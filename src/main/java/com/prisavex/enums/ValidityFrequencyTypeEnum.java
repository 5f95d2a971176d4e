/*
 * Lists validity frequency units, with the same four constants as ValidityDurationTypeEnum but as
 * a separate type.
 */
package com.prisavex.enums;

public enum ValidityFrequencyTypeEnum {
    DAY,
    MONTH,
    _11_MONTHS,
    YEAR
}
