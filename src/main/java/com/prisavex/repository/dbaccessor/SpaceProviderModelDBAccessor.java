package com.prisavex.repository.dbaccessor;

import com.prisavex.model.SpaceProviderModel;

import java.util.Optional;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface SpaceProviderModelDBAccessor extends CrudRepository<SpaceProviderModel, Long>
{
    Optional<SpaceProviderModel> findBySpaceProviderId(Long spaceProviderId);
    Optional<SpaceProviderModel> findByName(String name);
    /**
     * Spring Data derives the delete from the method name and removes the provider whose
     * spaceProviderId matches.
     */
    void deleteBySpaceProviderId(Long spaceProviderId);
}
