/*
 * Persists one distance from a space location to a metro station, as a join entity that carries
 * its own distance value. Each side's setter also appends this link to that side's list, keeping
 * the in-memory graph in step with the foreign keys stored here. Both sides are required, because
 * their join columns are not nullable.
 */
package com.prisavex.model;

import com.fasterxml.jackson.annotation.JsonBackReference;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Entity(name = "NEAREST_METRO_STATION")
@SequenceGenerator(name = "pkGenerator", sequenceName = "nearestMetroStationPkSequence")
@Table(indexes = {@Index(columnList = "pk"), @Index(columnList = "SPACE_LOCATION_PK"), @Index(columnList = "METRO_STATION_PK")})
public class NearestMetroStationModel extends BaseModel implements Serializable {
    private Integer distance;

    // Jackson skips this back reference when serializing, so output does not loop back to the
    // space location.
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "SPACE_LOCATION_PK", nullable = false)
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    @JsonBackReference
    private SpaceLocationModel spaceLocation;

    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "METRO_STATION_PK", nullable = false)
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    private MetroStationModel metroStation;

    // metroStation must be non-null. addNearestMetroStation appends without a check, so calling
    // this twice with the same station lists the link twice. Switching to another station leaves
    // the link in the old station's list.
    public void setMetroStation(MetroStationModel metroStation) {
        this.metroStation = metroStation;
        metroStation.addNearestMetroStation(this);
    }

    // spaceLocation must be non-null, because addNearestMetroStation is called on it after the
    // assignment.
    public void setSpaceLocation(SpaceLocationModel spaceLocation) {
        this.spaceLocation = spaceLocation;
        spaceLocation.addNearestMetroStation(this);
    }

    public void setDistance(final Integer distance) {
        this.distance = distance;
    }

    public Integer getDistance() {
        return distance;
    }

    public SpaceLocationModel getSpaceLocation() {
        return spaceLocation;
    }

    public MetroStationModel getMetroStation() {
        return metroStation;
    }

}
