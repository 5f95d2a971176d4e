/*
 * Lists supported file formats: PDF plus the image types PNG, JPEG, SVG and WEBP.
 */
package com.prisavex.enums;

public enum FileTypeEnum {
    PDF,
    PNG,
    JPEG,
    SVG,
    WEBP
}
