/*
 * Labels resource categories, and each constant carries a display name that may differ from its
 * identifier, such as PRIVATE_CABIN shown as "Cabin". getResourceBySubSpaceType maps a sub-space
 * type onto one of these categories.
 */
package com.prisavex.enums;

public enum ResourceCategoryEnum {
    COVER_IMAGE("Featured"),
    COMMON_LOUNGE_AREA("Common Area"),
    AMENITY("Amenities"),
    DESK_WORKSTATION("Workstation"),
    DEDICATED_DESK("Dedicated Desk"),
    HOT_DESK("Hot Desk"),
    MEETING_ROOM("Meeting Room"),
    PRIVATE_CABIN("Cabin"),
    MISCELLANEOUS("Space"),
    CAFE("Cafe"),
    RECEPTION("Reception"),
    CONFERENCE_ROOM("Conference Room"),
    LIFT_LOBBY("Lift Lobby");

    private final String displayName;

    ResourceCategoryEnum(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    /**
     * Only three sub-space types have a matching category. Any other value, including null, falls
     * through to MISCELLANEOUS, whose label is "Space".
     */
    public static ResourceCategoryEnum getResourceBySubSpaceType(SubSpaceTypeEnum subSpaceType) {
        if (subSpaceType == SubSpaceTypeEnum.DEDICATED_DESK) return DEDICATED_DESK;
        if (subSpaceType == SubSpaceTypeEnum.PRIVATE_CABIN) return PRIVATE_CABIN;
        if (subSpaceType == SubSpaceTypeEnum.HOT_DESK) return HOT_DESK;
        return MISCELLANEOUS;
    }
}
