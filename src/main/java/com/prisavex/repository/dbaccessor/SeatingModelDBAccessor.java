/*
 * Spring Data derives a lookup of seating records by their SeatingComponentUnitEnum value.
 */
package com.prisavex.repository.dbaccessor;

import com.prisavex.enums.SeatingComponentUnitEnum;
import com.prisavex.model.SeatingModel;

import java.util.Optional;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface SeatingModelDBAccessor extends CrudRepository<SeatingModel, Long>
{
    /**
     * If several rows share the unit, Spring Data throws instead of choosing one.
     */
    Optional<SeatingModel> findBySeatingComponentUnit(SeatingComponentUnitEnum seatingComponentUnit);
}
