/*
 * Tells whether a filter's values are discrete choices or a continuous range.
 */
package com.prisavex.enums;

public enum FilterValueTypeEnum {
    DISCRETE,
    CONTINUOUS;
}
