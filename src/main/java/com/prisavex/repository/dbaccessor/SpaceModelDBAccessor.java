/*
 * Spring Data derives lookup and deletion of spaces by spaceId from the method names.
 */
package com.prisavex.repository.dbaccessor;

import com.prisavex.model.SpaceModel;

import java.util.Optional;

import org.springframework.data.repository.CrudRepository;

public interface SpaceModelDBAccessor extends CrudRepository<SpaceModel, Long>
{
    Optional<SpaceModel> findBySpaceId(Long spaceId);
    void deleteBySpaceId(Long spaceId);
}
