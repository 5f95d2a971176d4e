/*
 * Describes search filters: each constant bundles a key, a display label, an optional description,
 * a priority, a multi-select flag and a value kind. All six values are fixed when the constant is
 * built and are only read back through the getters.
 */
package com.prisavex.enums;

public enum FilterTypeEnum {
    /**
     * All three filters share priority 0, allow multi-select and take discrete values; only GRADE
     * has a description, while the others pass null.
     */
    SPACE_PROVIDER("spaceProvider", "Company", null, 0, true, FilterValueTypeEnum.DISCRETE),
    GRADE("grade", "Grade", "Acme Rating", 0, true, FilterValueTypeEnum.DISCRETE),
    SUB_SPACE_TYPE("subSpaceType", "Seating Type", null, 0, true, FilterValueTypeEnum.DISCRETE);

    /**
     * getName returns this field, not the enum's built-in name(), so SPACE_PROVIDER yields
     * "spaceProvider" rather than "SPACE_PROVIDER".
     */
    private final String name;
    private final String displayName;
    private final String description;
    private final Integer priority;
    private final Boolean multiSelect;
    private final FilterValueTypeEnum filterValueType;

    FilterTypeEnum(String name, String displayName, String description, Integer priority, Boolean multiSelect, FilterValueTypeEnum filterValueType) {
        this.name = name;
        this.displayName = displayName;
        this.description = description;
        this.priority = priority;
        this.multiSelect = multiSelect;
        this.filterValueType = filterValueType;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDescription() {
        return description;
    }

    public Integer getPriority() {
        return priority;
    }

    public Boolean getMultiSelect() {
        return multiSelect;
    }

    public FilterValueTypeEnum getFilterValueType() {
        return filterValueType;
    }
}
