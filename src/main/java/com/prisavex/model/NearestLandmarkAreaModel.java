/*
 * Persists one distance from a space location to a landmark area, as a join entity that carries
 * its own distance value. Each side's setter also appends this link to that side's list, so the
 * objects in memory match what will be stored. Both sides are required, because their join columns
 * are not nullable.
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

@Entity(name = "NEAREST_LANDMARK_AREA")
@SequenceGenerator(name = "pkGenerator", sequenceName = "nearestLandmarkAreaPkSequence")
@Table(indexes = {@Index(columnList = "pk"), @Index(columnList = "SPACE_LOCATION_PK"), @Index(columnList = "LANDMARK_AREA_PK")})
public class NearestLandmarkAreaModel extends BaseModel implements Serializable {
    // Boxed Integer, so a link can be stored without a distance.
    private Integer distance;

    // Jackson skips this back reference when serializing, which stops a loop from the link back to
    // its space location.
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "SPACE_LOCATION_PK", nullable = false)
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    @JsonBackReference
    private SpaceLocationModel spaceLocation;

    // Saving or merging a link carries over to the landmark area, but deleting a link never
    // deletes the area.
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "LANDMARK_AREA_PK", nullable = false)
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    private LandmarkAreaModel landmarkArea;

    // landmarkArea must be non-null, because addNearestLandmarkArea is called on it after the
    // assignment.
    public void setLandmarkArea(LandmarkAreaModel landmarkArea) {
        this.landmarkArea = landmarkArea;
        landmarkArea.addNearestLandmarkArea(this);
    }

    // spaceLocation must be non-null for the same reason. Each call appends this link to the given
    // location's list again.
    public void setSpaceLocation(SpaceLocationModel spaceLocation) {
        this.spaceLocation = spaceLocation;
        spaceLocation.addNearestLandmarkArea(this);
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

    public LandmarkAreaModel getLandmarkArea() {
        return landmarkArea;
    }

}
