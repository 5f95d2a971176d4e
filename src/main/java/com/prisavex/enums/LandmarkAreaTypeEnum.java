/*
 * Classifies landmark areas; its single constant PRIME carries the label "Prime" that
 * getDisplayName returns.
 */
package com.prisavex.enums;

public enum LandmarkAreaTypeEnum {
    PRIME("Prime");

    private final String displayName;

    private LandmarkAreaTypeEnum(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
