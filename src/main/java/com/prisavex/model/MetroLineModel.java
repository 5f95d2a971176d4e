/*
 * Persists a metro line with its city, an icon resource and the stations it serves. The station
 * link is many-to-many and owned by MetroStationModel.metroLineList. setMetroStations and setCity
 * therefore write this line into the other side's list, so both in-memory views match. Only the
 * owning side's list decides which join-table rows are written.
 */
package com.prisavex.model;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Entity(name = "METRO_LINE")
@SequenceGenerator(name = "pkGenerator", sequenceName = "metroLinePkSequence")
@Table(indexes = {@Index(columnList = "pk"), @Index(columnList = "metroLineId"), @Index(columnList = "name"), @Index(columnList = "CITY_PK")})
public class MetroLineModel extends BaseModel implements Serializable {
    private Long metroLineId;
    private String name;

    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "CITY_PK", nullable = false)
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    private CityModel city;

    // The icon is cascaded with ALL, so saving or deleting a line saves or deletes its icon
    // resource too. The icon must be set before flush because its column is not nullable.
    @OneToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "ICON_RESOURCE_PK", nullable = false)
    @Cascade(CascadeType.ALL)
    private ResourceModel icon;

    // This is the inverse side, so changes made only here are not written to
    // METRO_LINE_METRO_STATION_JOIN_TABLE. The station's metroLineList must also hold this line.
    @ManyToMany(mappedBy = "metroLineList", fetch = FetchType.LAZY)
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    private List<MetroStationModel> metroStations = new ArrayList<>();

    // Appends without a duplicate check, so a station passed twice appears twice.
    protected void addMetroStation(MetroStationModel metroStationModel) {
        this.metroStations.add(metroStationModel);
    }

    // Keeps the given list itself, not a copy, and adds this line to each station's metroLineList.
    // A null list is assigned first and then throws NullPointerException at forEach.
    public void setMetroStations(List<MetroStationModel> metroStations) {
        this.metroStations = metroStations;
        metroStations.forEach(metroStation -> metroStation.addMetroLine(this));
    }

    // city must be non-null, because addMetroLine is called on it right after the assignment.
    public void setCity(CityModel city) {
        this.city = city;
        city.addMetroLine(this);
    }

    public void setMetroLineId(final Long metroLineId) {
        this.metroLineId = metroLineId;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setIcon(final ResourceModel icon) {
        this.icon = icon;
    }

    public Long getMetroLineId() {
        return metroLineId;
    }

    public String getName() {
        return name;
    }

    public CityModel getCity() {
        return city;
    }

    public ResourceModel getIcon() {
        return icon;
    }

    public List<MetroStationModel> getMetroStations() {
        return metroStations;
    }

}
