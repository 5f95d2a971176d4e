/*
 * Spring Data derives metro-line queries from their method names: it finds or deletes by
 * metroLineId, and finds by name within a city.
 */
package com.prisavex.repository.dbaccessor;

import com.prisavex.model.CityModel;
import com.prisavex.model.MetroLineModel;

import java.util.Optional;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface MetroLineModelDBAccessor extends CrudRepository<MetroLineModel, Long>
{
    Optional<MetroLineModel> findByMetroLineId(Long metroLineId);
    void deleteByMetroLineId(Long metroLineId);
    /**
     * A row is returned only when both the line name and the city association match the arguments.
     */
    Optional<MetroLineModel> findByNameAndCity(String metroLineName, CityModel city);
}
