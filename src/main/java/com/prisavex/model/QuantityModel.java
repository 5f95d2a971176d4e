/*
 * Persists pass and credit amounts, each as an Each figure and a GroupTotal figure, together with
 * a validity frequency and its type. Values are stored exactly as set, with no checks and no
 * derived sums, so any relation between the Each and GroupTotal figures is kept by callers.
 * bookingOptions is the inverse side of BookingOptionModel.quantity and is filled through
 * addBookingOption.
 */
package com.prisavex.model;

import com.prisavex.enums.ValidityFrequencyTypeEnum;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Entity(name = "QUANTITY")
@SequenceGenerator(name = "pkGenerator", sequenceName = "quantityPkSequence")
@Table(indexes = @Index(columnList = "pk"))
public class QuantityModel extends BaseModel implements Serializable {
    /**
     * All amounts are boxed types, so any of them may be null.
     */
    private Integer numberOfPassesEach;
    private Integer numberOfPassesGroupTotal;
    /**
     * Credits are Doubles and can hold fractional amounts such as 2.5, while passes are whole
     * Integers.
     */
    private Double numberOfCreditsAssignedEach;
    private Double numberOfCreditsAssignedGroupTotal;

    private ValidityFrequencyTypeEnum validityFrequencyType;

    private Integer validityFrequency;

    /**
     * Cascading ALL means deleting a quantity deletes every booking option linked to it.
     * JsonIgnore leaves the list out of JSON output.
     */
    @OneToMany(mappedBy = "quantity", fetch = FetchType.LAZY)
    @Cascade(CascadeType.ALL)
    @JsonIgnore
    private List<BookingOptionModel> bookingOptions = new ArrayList<>();

    /**
     * Protected append with no duplicate check, so the same option added twice is listed twice.
     */
    protected void addBookingOption(BookingOptionModel bookingOption) {
        this.bookingOptions.add(bookingOption);
    }

    public void setNumberOfPassesEach(final Integer numberOfPassesEach) {
        this.numberOfPassesEach = numberOfPassesEach;
    }

    public void setNumberOfPassesGroupTotal(final Integer numberOfPassesGroupTotal) {
        this.numberOfPassesGroupTotal = numberOfPassesGroupTotal;
    }

    public void setNumberOfCreditsAssignedEach(final Double numberOfCreditsAssignedEach) {
        this.numberOfCreditsAssignedEach = numberOfCreditsAssignedEach;
    }

    public void setNumberOfCreditsAssignedGroupTotal(final Double numberOfCreditsAssignedGroupTotal) {
        this.numberOfCreditsAssignedGroupTotal = numberOfCreditsAssignedGroupTotal;
    }

    public void setValidityFrequencyType(final ValidityFrequencyTypeEnum validityFrequencyType) {
        this.validityFrequencyType = validityFrequencyType;
    }

    public void setValidityFrequency(final Integer validityFrequency) {
        this.validityFrequency = validityFrequency;
    }

    /**
     * Replaces the list without setting quantity on its elements, so it does not change which
     * quantity a stored booking option points to.
     */
    public void setBookingOptions(final List<BookingOptionModel> bookingOptions) {
        this.bookingOptions = bookingOptions;
    }

    public Integer getNumberOfPassesEach() {
        return numberOfPassesEach;
    }

    public Integer getNumberOfPassesGroupTotal() {
        return numberOfPassesGroupTotal;
    }

    public Double getNumberOfCreditsAssignedEach() {
        return numberOfCreditsAssignedEach;
    }

    public Double getNumberOfCreditsAssignedGroupTotal() {
        return numberOfCreditsAssignedGroupTotal;
    }

    public ValidityFrequencyTypeEnum getValidityFrequencyType() {
        return validityFrequencyType;
    }

    public Integer getValidityFrequency() {
        return validityFrequency;
    }

    public List<BookingOptionModel> getBookingOptions() {
        return bookingOptions;
    }


}
