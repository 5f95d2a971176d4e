/*
 * Pairs each failure to fetch a record from the database with a fixed code string and a readable
 * message, so callers can report both together through the two getters.
 */
package com.prisavex.enums;

public enum ErrorCodeEnum {

    // DB

    GET_AMENITY_MODEL_ERROR("LMS10050101", "Error while fetching Amenity from DB"),
    GET_STATE_MODEL_ERROR("LMS10050102", "Error while fetching State from DB"),
    GET_CITY_MODEL_ERROR("LMS10050103", "Error while fetching City from DB"),
    GET_LANDMARK_AREA_MODEL_ERROR("LMS10050104", "Error while fetching Landmark Area from DB"),
    GET_METRO_LINE_MODEL_ERROR("LMS10050105", "Error while fetching Metro Line from DB"),
    GET_METRO_STATION_MODEL_ERROR("LMS10050106", "Error while fetching Metro Station from DB"),
    GET_SEATING_MODEL_ERROR("LMS10050107", "Error while fetching Seating from DB"),
    GET_SPACE_PROVIDER_MODEL_ERROR("LMS10050108", "Error while fetching Space Provider from DB"),
    /**
     * The codes share the prefix LMS100501 and end in 01 through 09 in declaration order, so no
     * two constants have the same code.
     */
    GET_SPACE_MODEL_ERROR("LMS10050109", "Error while fetching Space from DB")


    ;

    /**
     * Both fields are final and set only by the constructor, so a constant's code and message
     * never change.
     */
    private final String code;

    private final String message;

    ErrorCodeEnum(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
