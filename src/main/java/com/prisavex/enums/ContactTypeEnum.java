/*
 * Distinguishes the two contact kinds: an email address or a mobile number.
 */
package com.prisavex.enums;

public enum ContactTypeEnum {
    EMAIL,
    MOBILE_NUMBER
}
