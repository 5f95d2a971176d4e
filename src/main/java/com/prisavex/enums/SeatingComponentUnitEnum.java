/*
 * Names the unit a seating component is counted in: desk or seat.
 */
package com.prisavex.enums;

public enum SeatingComponentUnitEnum {
    DESK,
    SEAT
}
