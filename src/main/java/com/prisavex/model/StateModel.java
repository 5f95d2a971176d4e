/*
 * Maps a state with its business id and name, plus an in-memory list of its cities. The list is
 * inverse to the state field on CityModel, which holds the foreign key, and is filled through the
 * protected addCity helper.
 */
package com.prisavex.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Entity(name = "STATE")
@SequenceGenerator(name = "pkGenerator", sequenceName = "statePkSequence")
@Table (
        indexes = {
                @Index(columnList = "pk"),
                @Index(columnList = "stateId"),
                @Index(columnList = "name")
        }
)
public class StateModel extends BaseModel implements Serializable {

    private Long stateId;

    private String name;

    // JsonIgnore keeps cities out of state JSON. Cascade ALL means saving or deleting a state
    // carries through to the cities in this list.
    @OneToMany(mappedBy = "state", fetch = FetchType.LAZY)
    @Cascade(CascadeType.ALL)
    @JsonIgnore
    private List<CityModel> cities = new ArrayList<>();

    // Plain append with no duplicate check.
    protected void addCity(CityModel city) {
        cities.add(city);
    }

    public void setStateId(final Long stateId)
    {
        this.stateId = stateId;
    }

    public void setName(final String name)
    {
        this.name = name;
    }

    public void setCities(final List<CityModel> cities)
    {
        this.cities = cities;
    }

    public Long getStateId()
    {
        return this.stateId;
    }

    public String getName()
    {
        return this.name;
    }

    public List<CityModel> getCities()
    {
        return this.cities;
    }
}
