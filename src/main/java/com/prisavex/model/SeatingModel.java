/*
 * Maps a seating type, identified by its unit enum and backed by one required icon resource, to
 * its own table.
 */
package com.prisavex.model;

import com.prisavex.enums.SeatingComponentUnitEnum;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Entity(name = "SEATING")
@SequenceGenerator(name = "pkGenerator", sequenceName = "seatingPkSequence")
@Table (
        indexes = {
                @Index(columnList = "pk"),
                @Index(columnList = "seatingComponentUnit")
        }
)
public class SeatingModel extends BaseModel implements Serializable {

    // With no @Enumerated, JPA stores this enum by its ordinal, so reordering or inserting
    // constants changes which unit existing rows read back as.
    private SeatingComponentUnitEnum seatingComponentUnit;

    // Cascade ALL ties the icon's life to this seating: saving, merging or deleting the seating
    // does the same to its icon.
    @OneToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "RESOURCE_ICON_PK", nullable = false)
    @Cascade(CascadeType.ALL)
    private ResourceModel icon;

    public void setSeatingComponentUnit(final SeatingComponentUnitEnum seatingComponentUnit)
    {
        this.seatingComponentUnit = seatingComponentUnit;
    }

    public void setIcon(final ResourceModel icon)
    {
        this.icon = icon;
    }

    public SeatingComponentUnitEnum getSeatingComponentUnit()
    {
        return this.seatingComponentUnit;
    }

    public ResourceModel getIcon()
    {
        return this.icon;
    }

}
