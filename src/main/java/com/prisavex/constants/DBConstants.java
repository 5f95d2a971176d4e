/*
 * Holds shared string constants: two message prefixes for not-found errors and a set of camelCase
 * names such as city, spaceProvider and priority.
 */
package com.prisavex.constants;

public class DBConstants {
    /**
     * The prefix ends with an arrow and no value, so the caller appends the identifier, giving for
     * example "Entity Not Found | ID => 42".
     */
    public static final String ENTITY_NOT_FOUND = "Entity Not Found | ID => ";
    public static final String ENTITY_NOT_FOUND_BY_NAME = "Entity Not Found | Name => ";
    public static final String CITY = "city";
    public static final String SPACE_LOCATION = "spaceLocation";
    public static final String SPACE_PROVIDER = "spaceProvider";
    public static final String NAME = "name";
    public static final String GRADE = "grade";
    public static final String SPACE_AMENITIES = "spaceAmenities";
    public static final String AMENITY_CATEGORY = "amenityCategory";
    public static final String SUB_SPACES = "subSpaces";
    public static final String TYPE = "type";
    public static final String SPACES = "spaces";
    public static final String PRIORITY = "priority";
}
