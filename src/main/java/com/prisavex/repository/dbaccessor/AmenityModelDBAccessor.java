package com.prisavex.repository.dbaccessor;

import com.prisavex.model.AmenityModel;

import java.util.Optional;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface AmenityModelDBAccessor extends CrudRepository<AmenityModel, Long>
{
    /**
     * An empty Optional means no amenity has this id.
     */
    Optional<AmenityModel> findByAmenityId(Long amenityId);
    Optional<AmenityModel> findByName(String name);
    /**
     * Spring Data derives the delete from the method name and removes the amenity whose amenityId
     * matches.
     */
    void deleteByAmenityId(Long amenityId);
}
