/*
 * Maps a timing entry for a space: a day plus integer start and end times, bound to exactly one
 * required space. The entry registers itself with that space through setSpace.
 */
package com.prisavex.model;

import com.prisavex.enums.DayEnum;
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

@Entity(name = "TIMINGS")
@SequenceGenerator(name = "pkGenerator", sequenceName = "timingsPkSequence")
@Table(indexes = {
        @Index(columnList = "pk"),
        @Index(columnList = "SPACE_PK"),
})
public class TimingsModel extends BaseModel implements Serializable {

    private DayEnum day;

    private Integer startTime;

    private Integer endTime;

    // SPACE_PK is non-null, so setSpace must run before the row is flushed. Persisting or merging
    // a timing also persists or merges its space. As a back reference, the space is omitted when a
    // timing is written as JSON.
    @ManyToOne(fetch = FetchType.LAZY,
            optional = false)
    @JoinColumn(name = "SPACE_PK", nullable = false)
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    @JsonBackReference
    private SpaceModel space;

    public TimingsModel() {
    }

    // Sets the field, then calls addTiming on the space. With a null argument that call throws
    // after the field has already been set.
    public void setSpace(final SpaceModel space) {
        this.space = space;
        space.addTiming(this);
    }

    public void setDay(final DayEnum day) {
        this.day = day;
    }

    public void setStartTime(final Integer startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(final Integer endTime) {
        this.endTime = endTime;
    }

    public DayEnum getDay() {
        return day;
    }

    public Integer getStartTime() {
        return startTime;
    }

    public Integer getEndTime() {
        return endTime;
    }

    public SpaceModel getSpace() {
        return space;
    }
}
