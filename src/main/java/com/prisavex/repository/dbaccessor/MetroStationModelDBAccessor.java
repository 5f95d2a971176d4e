/*
 * Spring Data derives metro-station queries from their method names: it finds or deletes by
 * metroStationId, and finds by name within a city.
 */
package com.prisavex.repository.dbaccessor;

import com.prisavex.model.CityModel;
import com.prisavex.model.MetroStationModel;

import java.util.Optional;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface MetroStationModelDBAccessor extends CrudRepository<MetroStationModel, Long>
{
    Optional<MetroStationModel> findByMetroStationId(Long metroStationId);
    /**
     * Location_City reaches the city through the station's location property, so the city argument
     * is compared there.
     */
    Optional<MetroStationModel> findByNameAndLocation_City(String metroStationName, CityModel city);
    void deleteByMetroStationId(Long metroStationId);
}
