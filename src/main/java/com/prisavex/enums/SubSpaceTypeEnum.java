/*
 * Three sub-space types: hot desks, dedicated desks and private cabins.
 */
package com.prisavex.enums;

public enum SubSpaceTypeEnum {

    HOT_DESK,
    DEDICATED_DESK,
    PRIVATE_CABIN

}
