/*
 * Persists a metro station with its location, the lines it belongs to and the distance links that
 * name it as a nearest station. It owns the many-to-many join to METRO_LINE, so its metroLineList
 * decides which join rows are stored. setMetroLineList mirrors each line back through
 * addMetroStation on that line. The distance links arrive through
 * NearestMetroStationModel.setMetroStation, which calls addNearestMetroStation here.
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
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Entity(name = "METRO_STATION")
@SequenceGenerator(name = "pkGenerator", sequenceName = "metroStationPkSequence")
@Table(indexes = {@Index(columnList = "pk"), @Index(columnList = "metroStationId"), @Index(columnList = "name")})
public class MetroStationModel extends BaseModel implements Serializable {
    private Long metroStationId;
    private String name;

    // Owning side of the station–line link: each element becomes one row of
    // METRO_LINE_METRO_STATION_JOIN_TABLE, keyed by this station's pk and the line's pk. Deleting
    // a station does not delete its lines, since REMOVE is not cascaded.
    @ManyToMany(fetch = FetchType.LAZY)
    @JoinTable(name = "METRO_LINE_METRO_STATION_JOIN_TABLE", joinColumns = @JoinColumn(name = "METRO_STATION_PK", referencedColumnName = "pk"), inverseJoinColumns = @JoinColumn(name = "METRO_LINE_PK", referencedColumnName = "pk"))
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    private List<MetroLineModel> metroLineList = new ArrayList<>();

    // Cascading ALL means the location is saved and deleted together with the station. It must be
    // set before flush because LOCATION_PK is not nullable.
    @OneToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "LOCATION_PK", nullable = false)
    @Cascade(CascadeType.ALL)
    private LocationModel location;

    // ALL is cascaded, so removing a station also removes its NearestMetroStation rows. JsonIgnore
    // leaves this list out of JSON output.
    @OneToMany(mappedBy = "metroStation", fetch = FetchType.LAZY)
    @Cascade(CascadeType.ALL)
    @JsonIgnore
    private List<NearestMetroStationModel> nearestMetroStations = new ArrayList<>();

    // Called from MetroLineModel.setMetroStations to mirror the line side. It appends without a
    // duplicate check.
    protected void addMetroLine(MetroLineModel metroLineModel) {
        this.metroLineList.add(metroLineModel);
    }

    // Called from NearestMetroStationModel.setMetroStation so this station's list shows the new
    // link. No duplicate check is made.
    protected void addNearestMetroStation(NearestMetroStationModel nearestMetroStationModel) {
        this.nearestMetroStations.add(nearestMetroStationModel);
    }

    // Stores the given list itself and adds this station to each line's metroStations, so both
    // sides match in memory. A null list throws at forEach.
    public void setMetroLineList(List<MetroLineModel> metroLineList) {
        this.metroLineList = metroLineList;
        metroLineList.forEach(metroLine -> metroLine.addMetroStation(this));
    }

    public void setMetroStationId(final Long metroStationId) {
        this.metroStationId = metroStationId;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setLocation(final LocationModel location) {
        this.location = location;
    }

    // Replaces the list wholesale and does not set metroStation on its elements, unlike
    // setMetroLineList, which updates the other side.
    public void setNearestMetroStations(final List<NearestMetroStationModel> nearestMetroStations) {
        this.nearestMetroStations = nearestMetroStations;
    }

    public Long getMetroStationId() {
        return metroStationId;
    }

    public String getName() {
        return name;
    }

    public List<MetroLineModel> getMetroLineList() {
        return metroLineList;
    }

    public LocationModel getLocation() {
        return location;
    }

    public List<NearestMetroStationModel> getNearestMetroStations() {
        return nearestMetroStations;
    }
}
