/*
 * Maps a named landmark area of a given type within a required city, and groups the
 * nearest-landmark-area entries that point at it. setCity records the city and registers this area
 * in the city's collection, so both sides agree in memory. The area id, name and city column are
 * indexed for lookups. The nearest-landmark-area list is the inverse side, filled through the
 * protected addNearestLandmarkArea.
 */
package com.prisavex.model;

import com.prisavex.enums.LandmarkAreaTypeEnum;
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

import org.hibernate.annotations.Cascade;

@Entity(name = "LANDMARK_AREA")
@SequenceGenerator(name = "pkGenerator", sequenceName = "landmarkAreaPkSequence")
@Table(indexes = {@Index(columnList = "pk"),
                  @Index(columnList = "landmarkAreaId"),
                  @Index(columnList = "name"),
                  @Index(columnList = "CITY_PK")
                 })
public class LandmarkAreaModel extends BaseModel implements Serializable {
    private Long landmarkAreaId;
    private String name;
    private LandmarkAreaTypeEnum type;

    // The city is required and is serialized. Saving an area persists or
    // merges a new city. Deleting the area leaves the city.
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "CITY_PK", nullable = false)
    @Cascade({org.hibernate.annotations.CascadeType.PERSIST, org.hibernate.annotations.CascadeType.MERGE, org.hibernate.annotations.CascadeType.DETACH})
    private CityModel city;

    // Cascade ALL deletes these entries with the landmark area. The list is omitted from JSON.
    @OneToMany(mappedBy = "landmarkArea", fetch = FetchType.LAZY)
    @Cascade(org.hibernate.annotations.CascadeType.ALL)
    @JsonIgnore
    private List<NearestLandmarkAreaModel> nearestLandmarkAreas = new ArrayList<>();

    // Appends without checking for duplicates; protected, so callable only from this package or
    // subclasses.
    @SuppressWarnings("unused")
    protected void addNearestLandmarkArea(final NearestLandmarkAreaModel nearestLandmarkAreaModel) {
        this.nearestLandmarkAreas.add(nearestLandmarkAreaModel);
    }

    // A null city throws a NullPointerException once the field is set; calling this again with the
    // same city appends the area a second time.
    public void setCity(final CityModel city) {
        this.city = city;
        this.city.addLandmarkArea(this);
    }

    public void setLandmarkAreaId(final Long landmarkAreaId) {
        this.landmarkAreaId = landmarkAreaId;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setType(final LandmarkAreaTypeEnum type) {
        this.type = type;
    }

    // The list is stored as given; the entries' own landmarkArea field decides the stored link, so
    // replacing the list does not move them.
    @SuppressWarnings("unused")
    public void setNearestLandmarkAreas(final List<NearestLandmarkAreaModel> nearestLandmarkAreas) {
        this.nearestLandmarkAreas = nearestLandmarkAreas;
    }

    public Long getLandmarkAreaId() {
        return landmarkAreaId;
    }

    public String getName() {
        return name;
    }

    public LandmarkAreaTypeEnum getType() {
        return type;
    }

    public CityModel getCity() {
        return city;
    }

    @SuppressWarnings("unused")
    public List<NearestLandmarkAreaModel> getNearestLandmarkAreas() {
        return nearestLandmarkAreas;
    }
}
