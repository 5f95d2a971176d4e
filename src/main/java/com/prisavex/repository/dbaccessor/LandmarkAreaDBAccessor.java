/*
 * Spring Data derives each landmark-area query below from its method name.
 */
package com.prisavex.repository.dbaccessor;

import com.prisavex.model.LandmarkAreaModel;

import java.util.Optional;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface LandmarkAreaDBAccessor extends CrudRepository<LandmarkAreaModel, Long>
{
    Optional<LandmarkAreaModel> findByLandmarkAreaId(Long landmarkAreaId);
    /**
     * City_Name walks the city association and compares its name, so the second argument is a city
     * name string.
     */
    Optional<LandmarkAreaModel> findByNameAndCity_Name(String name, String city);
    void deleteByLandmarkAreaId(Long landmarkAreaId);
}
