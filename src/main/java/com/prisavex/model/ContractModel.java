/*
 * Maps a contract row with its identifiers, sign date and execution period, linked many-to-one to
 * an organisation and one-to-many to sub-contracts. The entity declares its own sequence under the
 * generator name pkGenerator and indexes the id, number, execution dates and organisation foreign
 * key. Links are kept on both sides in Java: setOrganisation stores the organisation and then
 * appends this contract to it, and sub-contracts join the list through the protected
 * addSubContract, reachable from classes in this package. Both relations load lazily, so they are
 * read through a proxy that needs an open session.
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

@Entity(name = "CONTRACT")
@SequenceGenerator(name = "pkGenerator", sequenceName = "contractPkSequence")
@Table(indexes = {@Index(columnList = "pk"),
                  @Index(columnList = "contractId"),
                  @Index(columnList = "contractNumber"),
                  @Index(columnList = "executionStartDate"),
                  @Index(columnList = "executionEndDate"),
                  @Index(columnList = "ORGANISATION_PK")
                 })
public class ContractModel extends BaseModel implements Serializable {

    private Long contractId;
    private String contractNumber;
    private Date signDate;
    private Date executionStartDate;
    private Date executionEndDate;

    // Saving a contract persists or merges its organisation, but deleting the contract leaves the
    // organisation; the column may be null here.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ORGANISATION_PK")
    @Cascade({org.hibernate.annotations.CascadeType.PERSIST, org.hibernate.annotations.CascadeType.MERGE, org.hibernate.annotations.CascadeType.DETACH})
    private OrganisationModel organisation;

    // Cascade ALL means persisting, merging or deleting a contract does the same to every
    // sub-contract in this list. Jackson ignores it in JSON.
    @OneToMany(mappedBy = "contract", fetch = FetchType.LAZY)
    @Cascade(org.hibernate.annotations.CascadeType.ALL)
    @JsonIgnore
    private List<SubContractModel> subContracts = new ArrayList<>();

    @SuppressWarnings("unused")
    protected void addSubContract(final SubContractModel subContract) {
        this.subContracts.add(subContract);
    }

    // The organisation must not be null, since it is dereferenced right after assignment; each
    // call appends this contract to that organisation again, so a repeated call can add it twice.
    public void setOrganisation(final OrganisationModel organisation) {
        this.organisation = organisation;
        this.organisation.addContract(this);
    }

    public void setContractId(final Long contractId) {
        this.contractId = contractId;
    }

    public void setContractNumber(final String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setSignDate(final Date signDate) {
        this.signDate = signDate;
    }

    @SuppressWarnings("unused")
    public void setExecutionStartDate(final Date executionStartDate) {
        this.executionStartDate = executionStartDate;
    }

    @SuppressWarnings("unused")
    public void setExecutionEndDate(final Date executionEndDate) {
        this.executionEndDate = executionEndDate;
    }

    // The list is stored as given with no back-links; because the relation is mappedBy contract,
    // the database link comes from each sub-contract's own field, not from this list.
    public void setSubContracts(final List<SubContractModel> subContracts) {
        this.subContracts = subContracts;
    }

    public Long getContractId() {
        return contractId;
    }

    @SuppressWarnings("unused")
    public String getContractNumber() {
        return contractNumber;
    }

    public Date getSignDate() {
        return signDate;
    }

    public Date getExecutionStartDate() {
        return executionStartDate;
    }

    @SuppressWarnings("unused")
    public Date getExecutionEndDate() {
        return executionEndDate;
    }

    public OrganisationModel getOrganisation() {
        return organisation;
    }

    @SuppressWarnings("unused")
    public List<SubContractModel> getSubContracts() {
        return subContracts;
    }
}
