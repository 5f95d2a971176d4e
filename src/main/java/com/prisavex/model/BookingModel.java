/*
 * Persists a booking (table BOOKING) with its status, passes used and credits used. It also holds
 * foreign keys to a work profile, a contracted seating component and a booking option. Each of the
 * three setters stores the reference and then calls addBooking on the target, so the parent's
 * bookings list includes this booking without a separate call. The @JsonBackReference fields are
 * left out when a booking is serialized, and each one pairs with a managed reference of the same
 * name on the parent.
 */
package com.prisavex.model;

import com.prisavex.enums.BookingStatusEnum;
import com.fasterxml.jackson.annotation.JsonBackReference;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Getter
@Setter
@Entity(name = "BOOKING")
@SequenceGenerator(name = "pkGenerator", sequenceName = "bookingPkSequence")
@Table(indexes = {
        @Index(columnList = "pk"),
        @Index(columnList = "bookingId"),
        @Index(columnList = "bookingStatus"),
        @Index(columnList = "WORK_PROFILE_PK"),
        @Index(columnList = "CONTRACTED_SEATING_COMPONENT_PK"),
        @Index(columnList = "BOOKING_OPTION_PK")
})
public class BookingModel extends BaseModel implements Serializable {

    private Long bookingId;

    private BookingStatusEnum bookingStatus;

    private Integer numberOfPassesUsed;

    private Double creditsUsed;

    // The name "workProfile" must match the name of the managed reference on the parent side, or
    // Jackson cannot pair them.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "WORK_PROFILE_PK")
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    @JsonBackReference("workProfile")
    private WorkProfileModel workProfile;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CONTRACTED_SEATING_COMPONENT_PK")
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    @JsonBackReference("contractedSeatingComponent")
    private ContractedSeatingComponentModel contractedSeatingComponent;

    // This back reference has no name, so it pairs with the unnamed @JsonManagedReference on
    // BookingOptionModel.bookings.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "BOOKING_OPTION_PK")
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    @JsonBackReference
    private BookingOptionModel bookingOption;

    // The profile must be non-null. The setter only adds, so it removes nothing from a previously
    // set profile's list, and calling it twice with the same profile lists this booking twice
    // there.
    public void setWorkProfile(WorkProfileModel workProfile) {
        this.workProfile = workProfile;
        workProfile.addBooking(this);
    }
    public void setContractedSeatingComponent(ContractedSeatingComponentModel contractedSeatingComponent) {
        this.contractedSeatingComponent = contractedSeatingComponent;
        contractedSeatingComponent.addBooking(this);
    }
    // BookingOptionModel.setBookings clears its list before it calls this setter for each booking,
    // so the addBooking call here refills that list exactly once.
    public void setBookingOption(BookingOptionModel bookingOption) {
        this.bookingOption = bookingOption;
        bookingOption.addBooking(this);
    }

}
