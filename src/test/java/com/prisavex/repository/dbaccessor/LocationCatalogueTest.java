/*
 * Exercises the location finders against the database. Saving a city also stores its new state,
 * and saveLocations adds a landmark area, a metro line and a metro station to a city. The tests
 * look these up by id, by name and by name within a city. They also check what a city's delete
 * removes and what it keeps, and that equal names in two cities are told apart. A last test reads
 * a nested station graph from JSON.
 */
package com.prisavex.repository.dbaccessor;

import static org.assertj.core.api.Assertions.assertThat;

import com.prisavex.Catalogue;
import com.prisavex.model.CityModel;
import com.prisavex.model.LandmarkAreaModel;
import com.prisavex.model.LocationModel;
import com.prisavex.model.MetroLineModel;
import com.prisavex.model.MetroStationModel;
import com.prisavex.model.NearestMetroStationModel;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.support.TransactionTemplate;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class LocationCatalogueTest {

    @Autowired
    private StateModelDBAccessor stateModelDBAccessor;
    @Autowired
    private CityModelDBAccessor cityModelDBAccessor;
    @Autowired
    private LandmarkAreaDBAccessor landmarkAreaDBAccessor;
    @Autowired
    private MetroLineModelDBAccessor metroLineModelDBAccessor;
    @Autowired
    private MetroStationModelDBAccessor metroStationModelDBAccessor;
    /**
     * Wraps several accessor calls where lazy links or derived deletes need a transaction around
     * them.
     */
    @Autowired
    private TransactionTemplate transactionTemplate;
    @Autowired
    private ObjectMapper objectMapper;

    /**
     * Saves, in the caller's transaction, a landmark area, a metro line and a metro station with
     * the given names in the city.
     */
    private MetroStationModel saveLocations(CityModel city, String name) {
        return transactionTemplate.execute(status -> {
            // The city is reloaded inside this transaction, so the new rows point at the managed
            // city instead of the object the caller saved earlier.
            CityModel managedCity = cityModelDBAccessor.findByCityId(city.getCityId()).orElseThrow();
            LandmarkAreaModel landmarkArea = new LandmarkAreaModel();
            landmarkArea.setLandmarkAreaId(Catalogue.nextId());
            landmarkArea.setName(name);
            landmarkArea.setCity(managedCity);
            landmarkAreaDBAccessor.save(landmarkArea);
            MetroLineModel metroLine = new MetroLineModel();
            metroLine.setMetroLineId(Catalogue.nextId());
            metroLine.setName(name);
            metroLine.setCity(managedCity);
            metroLine.setIcon(Catalogue.resource("https://cdn.example/line.png"));
            metroLineModelDBAccessor.save(metroLine);
            // The location carries only a city, and the station finder by city searches through
            // this location.
            LocationModel location = new LocationModel();
            location.setCity(managedCity);
            MetroStationModel metroStation = new MetroStationModel();
            metroStation.setMetroStationId(Catalogue.nextId());
            metroStation.setName(name);
            metroStation.setLocation(location);
            metroStation.setMetroLineList(List.of(metroLine));
            // Callers use the entity returned by save, not the object built here.
            return metroStationModelDBAccessor.save(metroStation);
        });
    }

    @Test
    void savesACityWithItsStateFindsItsLocationsAndDeletesThemById() {
        // The fresh id in the name means that findByName matches only this run's city.
        CityModel city = Catalogue.city("Pune " + Catalogue.nextId());
        // No call saves the state on its own, so the state lookups below depend on this save
        // storing it with the city.
        cityModelDBAccessor.save(city);
        // The state id is kept so the state can still be looked up after its city is gone.
        Long stateId = city.getState().getStateId();

        assertThat(stateModelDBAccessor.findByStateId(stateId)).isPresent();
        assertThat(stateModelDBAccessor.findByName(city.getState().getName())).isPresent();
        assertThat(cityModelDBAccessor.findByCityId(city.getCityId())).get().extracting(CityModel::getName).isEqualTo(city.getName());
        assertThat(cityModelDBAccessor.findByName(city.getName())).isPresent();

        MetroStationModel metroStation = saveLocations(city, "Shivaji Nagar");
        MetroLineModel metroLine = metroStation.getMetroLineList().get(0);
        // The landmark area is found by its own name together with the name of its city.
        LandmarkAreaModel landmarkArea = landmarkAreaDBAccessor.findByNameAndCity_Name("Shivaji Nagar", city.getName()).orElseThrow();
        assertThat(metroLineModelDBAccessor.findByNameAndCity("Shivaji Nagar", city)).get().isEqualTo(metroLine);
        // Stations have no city of their own, so this finder goes through the station's location.
        assertThat(metroStationModelDBAccessor.findByNameAndLocation_City("Shivaji Nagar", city)).get().isEqualTo(metroStation);

        // The city's delete takes its landmark areas and metro lines with it, and keeps its state.
        transactionTemplate.executeWithoutResult(status -> {
            // Both deletes share one transaction, since Spring Data's derived delete queries need
            // a running transaction.
            metroStationModelDBAccessor.deleteByMetroStationId(metroStation.getMetroStationId());
            cityModelDBAccessor.deleteByCityId(city.getCityId());
        });
        assertThat(metroStationModelDBAccessor.findByMetroStationId(metroStation.getMetroStationId())).isEmpty();
        assertThat(cityModelDBAccessor.findByCityId(city.getCityId())).isEmpty();
        assertThat(landmarkAreaDBAccessor.findByLandmarkAreaId(landmarkArea.getLandmarkAreaId())).isEmpty();
        assertThat(metroLineModelDBAccessor.findByMetroLineId(metroLine.getMetroLineId())).isEmpty();
        assertThat(stateModelDBAccessor.findByStateId(stateId)).isPresent();
    }

    @Test
    void findsANameOnlyWithinItsOwnCity() {
        // Two cities with distinct fresh names, into which the same location names are then saved.
        CityModel city = cityModelDBAccessor.save(Catalogue.city("Agra " + Catalogue.nextId()));
        CityModel otherCity = cityModelDBAccessor.save(Catalogue.city("Kochi " + Catalogue.nextId()));
        MetroStationModel metroStation = saveLocations(city, "Central");
        MetroStationModel otherMetroStation = saveLocations(otherCity, "Central");

        // Each name stands in both cities, so a finder that left out the city would find two rows and throw.
        LandmarkAreaModel landmarkArea = landmarkAreaDBAccessor.findByNameAndCity_Name("Central", city.getName()).orElseThrow();
        // isNotEqualTo shows that the second lookup returned the other city's row and not the
        // first one again.
        assertThat(landmarkAreaDBAccessor.findByNameAndCity_Name("Central", otherCity.getName())).get().isNotEqualTo(landmarkArea);
        assertThat(metroLineModelDBAccessor.findByNameAndCity("Central", otherCity)).get()
                .isEqualTo(otherMetroStation.getMetroLineList().get(0));
        assertThat(metroStationModelDBAccessor.findByNameAndLocation_City("Central", city)).get().isEqualTo(metroStation);
        // An unknown city name gives an empty Optional rather than an exception.
        assertThat(landmarkAreaDBAccessor.findByNameAndCity_Name("Central", "Nowhere")).isEmpty();
    }

    @Test
    void readsANearestMetroStationWithItsStationCityAndStateFromJson() throws Exception {
        // The JSON has no ids, and Jackson must build every level from the station's location down
        // to the city's state.
        NearestMetroStationModel nearestMetroStation = objectMapper.readValue("{\"distance\":300,\"metroStation\":{\"name\":\"Central\","
                + "\"location\":{\"city\":{\"name\":\"Agra\",\"state\":{\"name\":\"Uttar Pradesh\"}}}}}", NearestMetroStationModel.class);
        assertThat(nearestMetroStation.getMetroStation().getLocation().getCity().getState().getName()).isEqualTo("Uttar Pradesh");
    }
}
