/*
 * Lists the two kinds of access group: booking or organisation.
 */
package com.prisavex.enums;

public enum AccessGroupTypeEnum {
    BOOKING,
    ORGANISATION
}
