/*
 * Marks the outcome of a response as either success or failure.
 */
package com.prisavex.enums;

public enum ResponseStatusEnum {
    SUCCESS,
    FAILURE
}
