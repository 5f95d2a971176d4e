/*
 * Maps one leasing option chosen under a contracted sub-space, holding its duration type and
 * length, and owning the seating components contracted under it. The sub-space is required: the
 * join column is NOT NULL and setContractedSubSpace registers this option in the sub-space's list.
 * For JSON, the component list is the managed side and each component's link back here is the back
 * side, so components are written nested in the option and their parent link is filled in again
 * when read.
 */
package com.prisavex.model;

import com.prisavex.enums.LeasingDurationTypeEnum;
import com.fasterxml.jackson.annotation.JsonBackReference;
import com.fasterxml.jackson.annotation.JsonManagedReference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;

@Entity(name = "CONTRACTED_LEASING_OPTION")
@SequenceGenerator(name = "pkGenerator", sequenceName = "contractedLeasingOptionPkSequence")
@Table(indexes = {@Index(columnList = "pk"),
                  @Index(columnList = "leasingDurationType"),
                  @Index(columnList = "CONTRACTED_SUB_SPACE_PK")
                 })
public class ContractedLeasingOptionModel extends BaseModel implements Serializable {
    private LeasingDurationTypeEnum leasingDurationType;
    private Integer leasingDuration;

    // Deleting the option does not delete its sub-space; saving it persists or merges the
    // sub-space.
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "CONTRACTED_SUB_SPACE_PK", nullable = false)
    @Cascade({org.hibernate.annotations.CascadeType.PERSIST, org.hibernate.annotations.CascadeType.MERGE, org.hibernate.annotations.CascadeType.DETACH})
    @JsonBackReference
    private ContractedSubSpaceModel contractedSubSpace;

    @OneToMany(mappedBy = "contractedLeasingOption", fetch = FetchType.LAZY)
    @Cascade(org.hibernate.annotations.CascadeType.ALL)
    @JsonManagedReference
    private List<ContractedSeatingComponentModel> contractedSeatingComponents = new ArrayList<>();

    @SuppressWarnings("unused")
    protected void addContractedSeatingComponent(final ContractedSeatingComponentModel contractedSeatingComponent) {
        this.contractedSeatingComponents.add(contractedSeatingComponent);
    }

    // Passing null throws a NullPointerException at the back-link call, after the field has
    // already been set; repeated calls append this option again to the sub-space's list.
    public void setContractedSubSpace(final ContractedSubSpaceModel contractedSubSpace) {
        this.contractedSubSpace = contractedSubSpace;
        this.contractedSubSpace.addContractedLeasingOption(this);
    }

    public void setLeasingDurationType(final LeasingDurationTypeEnum leasingDurationType) {
        this.leasingDurationType = leasingDurationType;
    }

    public void setLeasingDuration(final Integer leasingDuration) {
        this.leasingDuration = leasingDuration;
    }

    // Replaces the list as given without setting each component's link here; the foreign key is
    // taken from each component's contractedLeasingOption field.
    public void setContractedSeatingComponents(final List<ContractedSeatingComponentModel> contractedSeatingComponents) {
        this.contractedSeatingComponents = contractedSeatingComponents;
    }

    public LeasingDurationTypeEnum getLeasingDurationType() {
        return leasingDurationType;
    }

    public Integer getLeasingDuration() {
        return leasingDuration;
    }

    @SuppressWarnings("unused")
    public ContractedSubSpaceModel getContractedSubSpace() {
        return contractedSubSpace;
    }

    public List<ContractedSeatingComponentModel> getContractedSeatingComponents() {
        return contractedSeatingComponents;
    }
}
