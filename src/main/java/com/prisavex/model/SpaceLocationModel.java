/*
 * Maps the location record of a space: a required city, a required owned LocationModel, and lists
 * of nearest metro stations and landmark areas. Setting the city appends this location to the
 * city's own collection through addSpaceLocation, and the two lists are filled through the
 * protected add methods. The space link is the inverse of SpaceModel.spaceLocation, so the foreign
 * key lives on the space row and this side only mirrors it in memory.
 */
package com.prisavex.model;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.fasterxml.jackson.annotation.JsonManagedReference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Entity(name = "SPACE_LOCATION")
@SequenceGenerator(name = "pkGenerator", sequenceName = "spaceLocationPkSequence")
@Table (
        indexes = {
                @Index(columnList = "pk"),
                @Index(columnList = "CITY_PK"),
                @Index(columnList = "LOCATION_PK")
        }
)
public class SpaceLocationModel extends BaseModel implements Serializable {

    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "CITY_PK", nullable = false)
    @Cascade({CascadeType.PERSIST,CascadeType.MERGE,CascadeType.DETACH})
    private CityModel city;

    // Cascade ALL makes the location part of this record: it is saved, merged and deleted together
    // with it.
    @OneToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "LOCATION_PK", nullable = false)
    @Cascade(CascadeType.ALL)
    private LocationModel locationModel;

    // Because mappedBy points at SpaceModel.spaceLocation, writing this field alone stores
    // nothing, and the space must be given this location through its own setter. The back
    // reference pairs with SpaceModel's managed spaceLocation and drops the space from this
    // object's JSON. Cascade ALL here also means deleting a location deletes its space.
    @OneToOne(mappedBy = "spaceLocation", fetch = FetchType.LAZY)
    @Cascade(CascadeType.ALL)
    @JsonBackReference
    private SpaceModel space;

    @OneToMany(mappedBy = "spaceLocation", fetch = FetchType.LAZY)
    @Cascade(CascadeType.ALL)
    @JsonManagedReference
    private List<NearestMetroStationModel> nearestMetroStations = new ArrayList<>();

    @OneToMany(mappedBy = "spaceLocation", fetch = FetchType.LAZY)
    @Cascade(CascadeType.ALL)
    @JsonManagedReference
    private List<NearestLandmarkAreaModel> nearestLandmarkAreas = new ArrayList<>();

    protected void addNearestMetroStation(NearestMetroStationModel nearestMetroStationModel) {
        nearestMetroStations.add(nearestMetroStationModel);
    }

    protected void addNearestLandmarkArea(NearestLandmarkAreaModel nearestLandmarkAreaModel) {
        nearestLandmarkAreas.add(nearestLandmarkAreaModel);
    }

    // A null city throws NullPointerException from the back-link call after the field has already
    // been assigned.
    public void setCity(CityModel city) {
        this.city = city;
        city.addSpaceLocation(this);
    }

    public void setLocationModel(final LocationModel locationModel)
    {
        this.locationModel = locationModel;
    }

    public void setSpace(final SpaceModel space)
    {
        this.space = space;
    }

    public void setNearestMetroStations(final List<NearestMetroStationModel> nearestMetroStations)
    {
        this.nearestMetroStations = nearestMetroStations;
    }

    public void setNearestLandmarkAreas(final List<NearestLandmarkAreaModel> nearestLandmarkAreas)
    {
        this.nearestLandmarkAreas = nearestLandmarkAreas;
    }

    public CityModel getCity()
    {
        return this.city;
    }

    public LocationModel getLocationModel()
    {
        return this.locationModel;
    }

    public SpaceModel getSpace()
    {
        return this.space;
    }

    public List<NearestMetroStationModel> getNearestMetroStations()
    {
        return this.nearestMetroStations;
    }

    public List<NearestLandmarkAreaModel> getNearestLandmarkAreas()
    {
        return this.nearestLandmarkAreas;
    }
}
