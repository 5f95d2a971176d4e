/*
 * Maps a sub-space as taken up under a contract, tying the required sub-space to an optional
 * sub-contract and owning the leasing options chosen for it. setSubContract keeps both sides in
 * step by registering this record with the sub-contract, while setSubSpace only stores the link.
 * Leasing options cascade with every operation, so saving or deleting this record does the same to
 * each option in the list.
 */
package com.prisavex.model;

import com.fasterxml.jackson.annotation.JsonBackReference;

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

@Entity(name = "CONTRACTED_SUB_SPACE")
@SequenceGenerator(name = "pkGenerator", sequenceName = "contractedSubSpacePkSequence")
@Table(indexes = {@Index(columnList = "pk"),
                  @Index(columnList = "contractedSubSpaceId"),
                  @Index(columnList = "SUB_SPACE_PK"),
                  @Index(columnList = "SUB_CONTRACT_PK")
                 })
public class ContractedSubSpaceModel extends BaseModel implements Serializable {

    // Indexed business id, held apart from the pk column.
    private Long contractedSubSpaceId;

    // The sub-space is required and its column is NOT NULL. It is serialized.
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "SUB_SPACE_PK", nullable = false)
    @Cascade({org.hibernate.annotations.CascadeType.PERSIST, org.hibernate.annotations.CascadeType.MERGE, org.hibernate.annotations.CascadeType.DETACH})
    private SubSpaceModel subSpace;

    // Optional: the column accepts null, so a record can exist before it is attached to a
    // sub-contract.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "SUB_CONTRACT_PK")
    @Cascade({org.hibernate.annotations.CascadeType.PERSIST, org.hibernate.annotations.CascadeType.MERGE, org.hibernate.annotations.CascadeType.DETACH})
    private SubContractModel subContract;

    // The options' own contractedSubSpace field holds the foreign key; this list mirrors it and is
    // filled through addContractedLeasingOption.
    @OneToMany(mappedBy = "contractedSubSpace", fetch = FetchType.LAZY)
    @Cascade(org.hibernate.annotations.CascadeType.ALL)
    @JsonBackReference
    private List<ContractedLeasingOptionModel> contractedLeasingOptions = new ArrayList<>();

    @SuppressWarnings("unused")
    protected void addContractedLeasingOption(final ContractedLeasingOptionModel contractedLeasingOption) {
        this.contractedLeasingOptions.add(contractedLeasingOption);
    }

    // A null clears the optional link. Each other call appends to the sub-contract again.
    public void setSubContract(final SubContractModel subContract) {
        this.subContract = subContract;
        if (subContract != null) {
            this.subContract.addContractedSubSpace(this);
        }
    }

    public void setContractedSubSpaceId(final Long contractedSubSpaceId) {
        this.contractedSubSpaceId = contractedSubSpaceId;
    }

    // Stores the link only; nothing is added to the sub-space's side.
    public void setSubSpace(final SubSpaceModel subSpace) {
        this.subSpace = subSpace;
    }

    // Replaces the list as given without linking each option back; the options keep whatever
    // sub-space their own field names.
    public void setContractedLeasingOptions(final List<ContractedLeasingOptionModel> contractedLeasingOptions) {
        this.contractedLeasingOptions = contractedLeasingOptions;
    }

    public Long getContractedSubSpaceId() {
        return contractedSubSpaceId;
    }

    public SubSpaceModel getSubSpace() {
        return subSpace;
    }

    @SuppressWarnings("unused")
    public SubContractModel getSubContract() {
        return subContract;
    }

    public List<ContractedLeasingOptionModel> getContractedLeasingOptions() {
        return contractedLeasingOptions;
    }
}
