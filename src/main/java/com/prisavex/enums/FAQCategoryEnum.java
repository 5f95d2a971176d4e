/*
 * Holds FAQ categories, and GENERAL is its only constant.
 */
package com.prisavex.enums;

public enum FAQCategoryEnum {
    GENERAL
}
