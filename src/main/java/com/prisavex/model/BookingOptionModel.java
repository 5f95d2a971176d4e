/*
 * Persists a booking option (table BOOKING_OPTION) whose validity is described by a duration type,
 * a duration count and a start date. It owns the many-to-many join table to access groups, points
 * to one quantity, and is the parent of its bookings. The setters keep both in-memory sides in
 * step by calling the add methods on the linked entities. The protected add methods here are the
 * hooks those entities call back.
 */
package com.prisavex.model;

import com.prisavex.enums.ValidityDurationTypeEnum;
import com.fasterxml.jackson.annotation.JsonManagedReference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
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

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Getter
@Setter
@Entity(name = "BOOKING_OPTION")
@SequenceGenerator(name = "pkGenerator", sequenceName = "bookingOptionPkSequence")
@Table(indexes = {
        @Index(columnList = "pk"),
        @Index(columnList = "bookingOptionId"),
        @Index(columnList = "validityDurationStartDate"),
        @Index(columnList = "QUANTITY_PK")
})
public class BookingOptionModel extends BaseModel implements Serializable{

    private Long bookingOptionId;

    private ValidityDurationTypeEnum validityDurationType;

    private Integer validityDuration;

    private Date validityDurationStartDate;

    // This is the owning side: rows in BOOKING_OPTION_ACCESS_GROUP_JOIN_TABLE pair this option's
    // pk with an access group's pk, and AccessGroupModel.bookingOptions only mirrors them.
    @ManyToMany(fetch = FetchType.LAZY)
    @JoinTable(name = "BOOKING_OPTION_ACCESS_GROUP_JOIN_TABLE",
        joinColumns = @JoinColumn(name = "BOOKING_OPTION_PK", referencedColumnName = "pk"),
        inverseJoinColumns = @JoinColumn(name = "ACCESS_GROUP_PK", referencedColumnName = "pk")
    )
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    private List<AccessGroupModel> accessGroups = new ArrayList<>();

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "QUANTITY_PK")
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    private QuantityModel quantity;

    // Because of CascadeType.ALL, saving or deleting the option does the same to its bookings.
    // @JsonManagedReference serializes them while each booking's bookingOption field is skipped.
    @OneToMany(mappedBy = "bookingOption", fetch = FetchType.LAZY)
    @JsonManagedReference
    @Cascade(value = CascadeType.ALL)
    private List<BookingModel> bookings = new ArrayList<>();

    protected void addAccessGroup(AccessGroupModel accessGroup) {
        accessGroups.add(accessGroup);
    }
    protected void addBooking(BookingModel booking) {
        bookings.add(booking);
    }

    // The caller's list becomes the field. This option is then registered on each access group,
    // and a null list throws after the field is set.
    public void setAccessGroups(List<AccessGroupModel> accessGroups) {
        this.accessGroups = accessGroups;
        accessGroups.forEach(accessGroup -> accessGroup.addBookingOption(this));
    }
    // Quantity must be non-null because addBookingOption is called on it.
    public void setQuantity(QuantityModel quantity) {
        this.quantity = quantity;
        quantity.addBookingOption(this);
    }
    public void setBookings(List<BookingModel> bookings) {
        // setBookingOption adds each booking back through addBooking
        this.bookings = new ArrayList<>();
        // Example: with [b1, b2], the field starts empty, b1's setter adds b1 to give [b1], and
        // b2's setter gives [b1, b2]. The caller's list is never stored, and assigning it directly
        // would list each booking twice.
        bookings.forEach(booking -> booking.setBookingOption(this));
    }

}
