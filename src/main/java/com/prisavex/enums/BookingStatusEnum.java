/*
 * Lists the booking states: created, accepted and cancelled.
 */
package com.prisavex.enums;

public enum BookingStatusEnum {
    CREATED,
    ACCEPTED,
    CANCELLED
}
