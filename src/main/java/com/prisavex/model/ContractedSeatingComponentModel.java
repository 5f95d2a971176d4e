/*
 * Maps a contracted block of seating under a leasing option: the number of units, unit price and
 * credit, and the allowed size range for one booking component. It links to one required leasing
 * option and one required seating, to access groups through its own join table, and to the
 * bookings made against it. Setters for the leasing option and access groups also update the other
 * side's collection, while setSeating and setBookings only store the value. Bookings cascade with
 * every operation, so deleting a component removes its bookings.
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
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;

@Entity(name = "CONTRACTED_SEATING_COMPONENT")
@SequenceGenerator(name = "pkGenerator", sequenceName = "contractedSeatingComponentPkSequence")
@Table(indexes = {@Index(columnList = "pk"),
                  @Index(columnList = "pricePerUnit"),
                  @Index(columnList = "creditPerUnit"),
                  @Index(columnList = "CONTRACTED_LEASING_OPTION_PK"),
                  @Index(columnList = "SEATING_PK")
                 })
public class ContractedSeatingComponentModel extends BaseModel implements Serializable {
    private Long contractedSeatingComponentId;
    private Integer numberOfSeatingUnits;
    private Double pricePerUnit;
    private Double creditPerUnit;
    private Integer minBookingComponentSize;
    private Integer maxBookingComponentSize;

    // Required link whose column is NOT NULL; as the JSON back side it is left out when writing
    // and restored from the enclosing option when reading.
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "CONTRACTED_LEASING_OPTION_PK", nullable = false)
    @Cascade({org.hibernate.annotations.CascadeType.PERSIST, org.hibernate.annotations.CascadeType.MERGE, org.hibernate.annotations.CascadeType.DETACH})
    @JsonBackReference
    private ContractedLeasingOptionModel contractedLeasingOption;

    // Unlike the leasing option, this link is serialized, and setSeating adds nothing to the
    // seating's side.
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "SEATING_PK", nullable = false)
    @Cascade({org.hibernate.annotations.CascadeType.PERSIST, org.hibernate.annotations.CascadeType.MERGE, org.hibernate.annotations.CascadeType.DETACH})
    private SeatingModel seating;

    // This side names the join table and its join columns, so the pairs written there come from
    // this list. Without REMOVE in the cascade, deleting a component leaves the groups themselves.
    @ManyToMany(fetch = FetchType.LAZY)
    @JoinTable(name = "CONTRACTED_SEATING_COMPONENT_ACCESS_GROUP_JOIN_TABLE",
            joinColumns = { @JoinColumn(name = "CONTRACTED_SEATING_COMPONENT_PK", referencedColumnName = "pk") },
            inverseJoinColumns = { @JoinColumn(name = "ACCESS_GROUP_PK", referencedColumnName = "pk") })
    @Cascade({org.hibernate.annotations.CascadeType.PERSIST, org.hibernate.annotations.CascadeType.MERGE, org.hibernate.annotations.CascadeType.DETACH})
    private List<AccessGroupModel> accessGroups = new ArrayList<>();

    // The reference name must match the back reference of the same name on the booking side, which
    // Jackson uses to pair the two.
    @OneToMany(mappedBy = "contractedSeatingComponent", fetch = FetchType.LAZY)
    @JsonManagedReference("contractedSeatingComponent")
    @Cascade(org.hibernate.annotations.CascadeType.ALL)
    private List<BookingModel> bookings = new ArrayList<>();

    @SuppressWarnings("unused")
    protected void addAccessGroup(final AccessGroupModel accessGroup) {
        this.accessGroups.add(accessGroup);
    }

    // Appends without checking for duplicates; it is protected, so only classes in this package or
    // subclasses can call it.
    protected void addBooking(final BookingModel booking) {
        this.bookings.add(booking);
    }

    // A null argument throws a NullPointerException after the field is set; each call appends this
    // component to the option's list again.
    public void setContractedLeasingOption(final ContractedLeasingOptionModel contractedLeasingOption) {
        this.contractedLeasingOption = contractedLeasingOption;
        this.contractedLeasingOption.addContractedSeatingComponent(this);
    }

    // The list is stored as given, not copied, and each group is told of this component; a null
    // list or null element throws a NullPointerException, and groups in the old list are not
    // removed from their side.
    public void setAccessGroups(final List<AccessGroupModel> accessGroups) {
        this.accessGroups = accessGroups;
        this.accessGroups.forEach(accessGroup -> accessGroup.addContractedSeatingComponent(this));
    }

    public void setContractedSeatingComponentId(final Long contractedSeatingComponentId) {
        this.contractedSeatingComponentId = contractedSeatingComponentId;
    }

    @SuppressWarnings("unused")
    public void setNumberOfSeatingUnits(final Integer numberOfSeatingUnits) {
        this.numberOfSeatingUnits = numberOfSeatingUnits;
    }

    public void setPricePerUnit(final Double pricePerUnit) {
        this.pricePerUnit = pricePerUnit;
    }

    public void setCreditPerUnit(final Double creditPerUnit) {
        this.creditPerUnit = creditPerUnit;
    }

    public void setMinBookingComponentSize(final Integer minBookingComponentSize) {
        this.minBookingComponentSize = minBookingComponentSize;
    }

    public void setMaxBookingComponentSize(final Integer maxBookingComponentSize) {
        this.maxBookingComponentSize = maxBookingComponentSize;
    }

    public void setSeating(final SeatingModel seating) {
        this.seating = seating;
    }

    @SuppressWarnings("unused")
    public void setBookings(final List<BookingModel> bookings) {
        this.bookings = bookings;
    }

    public Long getContractedSeatingComponentId() {
        return contractedSeatingComponentId;
    }

    @SuppressWarnings("unused")
    public Integer getNumberOfSeatingUnits() {
        return numberOfSeatingUnits;
    }

    public Double getPricePerUnit() {
        return pricePerUnit;
    }

    public Double getCreditPerUnit() {
        return creditPerUnit;
    }

    public Integer getMinBookingComponentSize() {
        return minBookingComponentSize;
    }

    public Integer getMaxBookingComponentSize() {
        return maxBookingComponentSize;
    }

    public ContractedLeasingOptionModel getContractedLeasingOption() {
        return contractedLeasingOption;
    }

    public SeatingModel getSeating() {
        return seating;
    }

    public List<AccessGroupModel> getAccessGroups() {
        return accessGroups;
    }

    @SuppressWarnings("unused")
    public List<BookingModel> getBookings() {
        return bookings;
    }
}
