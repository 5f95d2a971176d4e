/*
 * Maps one priced block of seats offered under a leasing option to its own table, with foreign
 * keys to a required leasing option and a required seating type. Setting the leasing option also
 * registers this component in that option's own collection, so both sides agree in memory before
 * the session flushes. The seating link is one-way. Saving a component cascades persist and merge
 * to a new or detached option and seating, but deleting it does not delete them.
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

@Entity(name = "SEATING_COMPONENT")
@SequenceGenerator(name = "pkGenerator", sequenceName = "seatingComponentPkSequence")
@Table (
        indexes = {
                @Index(columnList = "pk"),
                @Index(columnList = "LEASING_OPTION_PK"),
                @Index(columnList = "SEATING_PK")
        }
)
public class SeatingComponentModel extends BaseModel implements Serializable {

    private Integer numberOfSeatingUnits;

    private Double pricePerUnit;

    private Integer minBookingComponentSize;

    private Integer maxBookingComponentSize;

    // Owning side of the link, so the LEASING_OPTION_PK column is written from this field. The
    // back reference keeps the option out of this component's JSON, which stops a serialization
    // loop.
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "LEASING_OPTION_PK", nullable = false)
    @Cascade({CascadeType.PERSIST,CascadeType.MERGE,CascadeType.DETACH})
    @JsonBackReference
    private LeasingOptionModel leasingOption;

    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "SEATING_PK", nullable = false)
    @Cascade({CascadeType.PERSIST,CascadeType.MERGE,CascadeType.DETACH})
    private SeatingModel seating;

    // Assigns the field and then calls back into the option, so a null argument throws
    // NullPointerException from that call. Nothing here removes this component from an option set
    // earlier.
    public void setLeasingOption(LeasingOptionModel leasingOption) {
        this.leasingOption = leasingOption;
        leasingOption.addSeatingComponent(this);
    }

    public void setNumberOfSeatingUnits(final Integer numberOfSeatingUnits)
    {
        this.numberOfSeatingUnits = numberOfSeatingUnits;
    }

    public void setPricePerUnit(final Double pricePerUnit)
    {
        this.pricePerUnit = pricePerUnit;
    }

    public void setMinBookingComponentSize(final Integer minBookingComponentSize)
    {
        this.minBookingComponentSize = minBookingComponentSize;
    }

    public void setMaxBookingComponentSize(final Integer maxBookingComponentSize)
    {
        this.maxBookingComponentSize = maxBookingComponentSize;
    }

    public void setSeating(final SeatingModel seating)
    {
        this.seating = seating;
    }

    public Integer getNumberOfSeatingUnits()
    {
        return this.numberOfSeatingUnits;
    }

    public Double getPricePerUnit()
    {
        return this.pricePerUnit;
    }

    public Integer getMinBookingComponentSize()
    {
        return this.minBookingComponentSize;
    }

    public Integer getMaxBookingComponentSize()
    {
        return this.maxBookingComponentSize;
    }

    public LeasingOptionModel getLeasingOption()
    {
        return this.leasingOption;
    }

    public SeatingModel getSeating()
    {
        return this.seating;
    }

}
