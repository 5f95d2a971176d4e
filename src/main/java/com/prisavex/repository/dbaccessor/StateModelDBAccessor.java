/*
 * Spring Data derives state queries from their method names: it finds or deletes by stateId, and
 * finds by name.
 */
package com.prisavex.repository.dbaccessor;

import com.prisavex.model.StateModel;

import java.util.Optional;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface StateModelDBAccessor extends CrudRepository<StateModel, Long>
{
    Optional<StateModel> findByStateId(Long stateId);
    void deleteByStateId(Long stateId);
    /**
     * An empty Optional means no state has that name.
     */
    Optional<StateModel> findByName(String stateName);
}
