/*
 * Names the three categories an amenity can belong to: featured, general, sub-space.
 */
package com.prisavex.enums;

public enum AmenityCategoryEnum {

    FEATURED,
    GENERAL,
    SUB_SPACE
}
