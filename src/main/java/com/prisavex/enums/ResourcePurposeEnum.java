/*
 * States what a resource serves as: an image, a document or an icon.
 */
package com.prisavex.enums;

public enum ResourcePurposeEnum {
    IMAGE,
    DOCUMENT,
    ICON
}
