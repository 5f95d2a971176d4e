/*
 * Enumerates type tags for DTOs, covering resources, locations, spaces, organisations, bookings,
 * users and roles; reordering the constants changes their ordinals.
 */
package com.prisavex.enums;

public enum DTOTypeEnum {

    ICON,
    RESOURCES,
    STATE,
    METRO_STATIONS,
    LANDMARK_AREAS,
    LOCATION,
    METRO_LINES,
    LEASING_OPTIONS,
    AMENITIES,
    SPACE_PROVIDER,
    SUB_SPACES,
    CITY,
    ORGANISATION,
    SUB_CONTRACT,
    CONTACT,
    ACCESS_GROUP,
    BOOKING,
    USER,
    USER_PROFILE,
    WORK_PROFILE,
    ROLE
}
