/*
 * Builds unsaved, linked entity graphs for the tests, and saves nothing itself. Every id comes
 * from one counter seeded from the clock, and callers often build names from these ids, so rows
 * left in the database by earlier runs do not clash with new ones. subSpace builds the longest
 * chain, running from provider, city and state through location and space down to a hot-desk
 * sub-space. The caller then saves that chain from the space.
 */
package com.prisavex;

import com.prisavex.enums.SeatingComponentUnitEnum;
import com.prisavex.enums.SubSpaceTypeEnum;
import com.prisavex.model.CityModel;
import com.prisavex.model.LocationModel;
import com.prisavex.model.ResourceModel;
import com.prisavex.model.SeatingModel;
import com.prisavex.model.SpaceLocationModel;
import com.prisavex.model.SpaceModel;
import com.prisavex.model.SpaceProviderModel;
import com.prisavex.model.StateModel;
import com.prisavex.model.SubSpaceModel;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Unsaved catalogue records for the tests, with ids and names that no earlier run has used.
 */
public final class Catalogue {

    /**
     * The seed is the start time in milliseconds times 1000. A run started at 1,000 ms hands out
     * 1,000,001 upward, and a run started at 1,002 ms begins at 1,002,001, so the first run can
     * issue 2,000 ids before the ranges overlap.
     */
    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis() * 1000);

    private Catalogue() {
    }

    /**
     * AtomicLong's increment returns a distinct value on each call, even across threads.
     */
    public static long nextId() {
        return IDS.incrementAndGet();
    }

    /**
     * Each call also makes a new state named after the city, so no two cities built here share a
     * state.
     */
    public static CityModel city(String name) {
        StateModel state = new StateModel();
        state.setStateId(nextId());
        state.setName("State of " + name);
        CityModel city = new CityModel();
        city.setCityId(nextId());
        city.setName(name);
        city.setState(state);
        return city;
    }

    public static ResourceModel resource(String url) {
        ResourceModel resource = new ResourceModel();
        resource.setUrl(url);
        return resource;
    }

    /**
     * The icon URL ends in the unit's string form, so each unit gets its own icon URL.
     */
    public static SeatingModel seating(SeatingComponentUnitEnum unit) {
        SeatingModel seating = new SeatingModel();
        seating.setSeatingComponentUnit(unit);
        seating.setIcon(resource("https://cdn.example/" + unit));
        return seating;
    }

    /**
     * A hot desk in a new space of a new provider, located in a new city.
     */
    public static SubSpaceModel subSpace(String name) {
        // The location and the space location hold the same city object, so the whole chain refers
        // to a single city.
        SpaceProviderModel provider = new SpaceProviderModel();
        provider.setSpaceProviderId(nextId());
        provider.setName("Provider " + name);
        CityModel city = city("City " + name);
        LocationModel location = new LocationModel();
        location.setAddressLine1("1 Main Road");
        location.setCity(city);
        SpaceLocationModel spaceLocation = new SpaceLocationModel();
        spaceLocation.setCity(city);
        spaceLocation.setLocationModel(location);
        SpaceModel space = new SpaceModel();
        space.setSpaceId(nextId());
        space.setName(name);
        space.setSpaceProvider(provider);
        space.setSpaceLocation(spaceLocation);
        SubSpaceModel subSpace = new SubSpaceModel();
        subSpace.setSubSpaceId(nextId());
        subSpace.setType(SubSpaceTypeEnum.HOT_DESK);
        subSpace.setSpace(space);
        return subSpace;
    }
}
