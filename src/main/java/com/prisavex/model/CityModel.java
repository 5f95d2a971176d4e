/*
 * Persists a city (table CITY) that belongs to a required state and is the parent of space
 * locations, metro lines and landmark areas. The foreign key for each child list lives in the
 * child's city column. setState stores the state and registers this city on it through addCity.
 * All three child lists are left out of JSON and are deleted along with the city.
 */
package com.prisavex.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Getter
@Setter
@Entity(name = "CITY")
@SequenceGenerator(name = "pkGenerator", sequenceName = "cityPkSequence")
@Table(indexes = {
        @Index(columnList = "pk"),
        @Index(columnList = "cityId"),
        @Index(columnList = "name"),
})
public class CityModel extends BaseModel implements Serializable {

    private Long cityId;

    private String name;

    private String displayName;

    // The state is required (STATE_PK is non-null), and a new state is persisted together with the
    // city through PERSIST.
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "STATE_PK", nullable = false)
    @Cascade(value = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    private StateModel state;

    // The DELETE and REMOVE cascades delete a city's space locations along with it. There is no
    // PERSIST cascade, so new children must be saved separately.
    @OneToMany(mappedBy = "city", fetch = FetchType.LAZY)
    @Cascade(value = {CascadeType.DETACH, CascadeType.DELETE, CascadeType.REMOVE})
    @JsonIgnore
    private List<SpaceLocationModel> spaceLocations = new ArrayList<>();

    @OneToMany(mappedBy = "city", fetch = FetchType.LAZY)
    @Cascade(value = {CascadeType.DETACH, CascadeType.DELETE, CascadeType.REMOVE})
    @JsonIgnore
    private List<MetroLineModel> metroLineList = new ArrayList<>();

    @OneToMany(mappedBy = "city", fetch = FetchType.LAZY)
    @Cascade(value = {CascadeType.DETACH, CascadeType.DELETE, CascadeType.REMOVE})
    @JsonIgnore
    private List<LandmarkAreaModel> landmarkAreas = new ArrayList<>();

    // These hooks only append to the in-memory lists, with no duplicate check. The stored link
    // comes from the city column on the child.
    protected void addSpaceLocation(SpaceLocationModel spaceLocationModel) {
        spaceLocations.add(spaceLocationModel);
    }
    protected void addMetroLine(MetroLineModel metroLineModel) {
        metroLineList.add(metroLineModel);
    }
    protected void addLandmarkArea(LandmarkAreaModel landmarkAreaModel) {
        landmarkAreas.add(landmarkAreaModel);
    }

    // The state must be non-null because addCity is called on it.
    public void setState(StateModel state) {
        this.state = state;
        state.addCity(this);
    }

}
