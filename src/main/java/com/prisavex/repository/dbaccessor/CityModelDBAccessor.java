/*
 * Spring Data derives each query from its method name: it finds cities by cityId or name and
 * deletes by cityId.
 */
package com.prisavex.repository.dbaccessor;

import com.prisavex.model.CityModel;

import java.util.Optional;

import org.springframework.data.repository.CrudRepository;

public interface CityModelDBAccessor extends CrudRepository<CityModel, Long>
{
    Optional<CityModel> findByCityId(Long cityId);
    void deleteByCityId(Long cityId);
    Optional<CityModel> findByName(String name);
}
