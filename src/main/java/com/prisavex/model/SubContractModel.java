/*
 * Maps a sub-contract with an execution start and end date and an active flag, tied to at most one
 * contract and owning a list of contracted sub-spaces. setContract keeps both sides of the
 * contract link in step by calling back into the contract. Saves, merges and deletes reach every
 * contracted sub-space through the cascade, and that list is left out of JSON output.
 */
package com.prisavex.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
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
import org.hibernate.annotations.CascadeType;

@Entity(name = "SUB_CONTRACT")
@SequenceGenerator(name = "pkGenerator", sequenceName = "subContractPkSequence")
@Table(indexes = {
        @Index(columnList = "pk"),
        @Index(columnList = "executionStartDate"),
        @Index(columnList = "executionEndDate"),
        @Index(columnList = "active"),
        @Index(columnList = "CONTRACT_PK"),
})
public class SubContractModel extends BaseModel implements Serializable {

    private Date executionStartDate;

    private Date executionEndDate;

    private Boolean active;

    // Owning side of the contract link, so the CONTRACT_PK column is written from this field.
    // Persisting or merging a sub-contract also persists or merges its contract. The column has no
    // not-null rule, so a sub-contract can be saved without a contract.
    @ManyToOne(
            fetch = FetchType.LAZY)
    @JoinColumn(name = "CONTRACT_PK")
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    private ContractModel contract;

    @OneToMany(
            mappedBy = "subContract",
            fetch = FetchType.LAZY)
    @Cascade(CascadeType.ALL)
    @JsonIgnore
    private List<ContractedSubSpaceModel> contractedSubSpaces = new ArrayList<>();

    public SubContractModel() {
    }

    protected void addContractedSubSpace(final ContractedSubSpaceModel contractedSubSpace) {
        contractedSubSpaces.add(contractedSubSpace);
    }

    // Sets the field first and then calls addSubContract on the contract, so a null argument
    // throws a NullPointerException after the field has already changed.
    public void setContract(final ContractModel contract) {
        this.contract = contract;
        contract.addSubContract(this);
    }

    public void setExecutionStartDate(final Date executionStartDate) {
        this.executionStartDate = executionStartDate;
    }

    public void setExecutionEndDate(final Date executionEndDate) {
        this.executionEndDate = executionEndDate;
    }

    public void setActive(final Boolean active) {
        this.active = active;
    }

    public void setContractedSubSpaces(final List<ContractedSubSpaceModel> contractedSubSpaces) {
        this.contractedSubSpaces = contractedSubSpaces;
    }

    public Date getExecutionStartDate() {
        return executionStartDate;
    }

    public Date getExecutionEndDate() {
        return executionEndDate;
    }

    public Boolean getActive() {
        return active;
    }

    public ContractModel getContract() {
        return contract;
    }

    public List<ContractedSubSpaceModel> getContractedSubSpaces() {
        return contractedSubSpaces;
    }
}
