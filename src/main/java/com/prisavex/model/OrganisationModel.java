/*
 * Persists an organisation with its identifiers, names and domain. It holds the inverse sides of
 * three one-to-many links, each owned by a field named organisation on WorkProfileModel,
 * ContractModel and AccessGroupModel. The protected add methods let those classes append to the
 * lists here. The public list setters replace a list wholesale without touching the elements.
 * Because the lists are inverse, the organisation a child row belongs to is stored from the
 * child's organisation field, not from these lists.
 */
package com.prisavex.model;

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

/**
 * The organisationId, name and domain indexes back lookups by each of those columns.
 */
@Entity(name = "ORGANISATION")
@SequenceGenerator(name = "pkGenerator", sequenceName = "organisationPkSequence")
@Table(indexes = {@Index(columnList = "pk"), @Index(columnList = "organisationId"), @Index(columnList = "name"), @Index(columnList = "domain")})
public class OrganisationModel extends BaseModel implements Serializable {
    private Long organisationId;
    private String name;
    private String displayName;
    private String domain;

    // ALL is cascaded on all three collections, so deleting an organisation deletes its work
    // profiles, contracts and access groups. JsonIgnore leaves them out of JSON.
    @OneToMany(mappedBy = "organisation", fetch = FetchType.LAZY)
    @Cascade(CascadeType.ALL)
    @JsonIgnore
    private List<WorkProfileModel> workProfiles = new ArrayList<>();

    @OneToMany(mappedBy = "organisation", fetch = FetchType.LAZY)
    @Cascade(CascadeType.ALL)
    @JsonIgnore
    private List<ContractModel> contracts = new ArrayList<>();

    @OneToMany(mappedBy = "organisation", fetch = FetchType.LAZY)
    @Cascade(CascadeType.ALL)
    @JsonIgnore
    private List<AccessGroupModel> accessGroups = new ArrayList<>();

    // Protected means only classes in this package and subclasses can append. No duplicate check
    // is made, and the same holds for addContract and addAccessGroup.
    protected void addWorkProfile(WorkProfileModel workProfile) {
        this.workProfiles.add(workProfile);
    }

    protected void addContract(ContractModel contract) {
        this.contracts.add(contract);
    }

    protected void addAccessGroup(AccessGroupModel accessGroup) {
        this.accessGroups.add(accessGroup);
    }

    public void setOrganisationId(final Long organisationId) {
        this.organisationId = organisationId;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setDisplayName(final String displayName) {
        this.displayName = displayName;
    }

    public void setDomain(final String domain) {
        this.domain = domain;
    }

    // Keeps the given list itself, not a copy. A child whose organisation field points elsewhere
    // stays stored under that other organisation, even if it is placed in this list.
    public void setWorkProfiles(final List<WorkProfileModel> workProfiles) {
        this.workProfiles = workProfiles;
    }

    public void setContracts(final List<ContractModel> contracts) {
        this.contracts = contracts;
    }

    public void setAccessGroups(final List<AccessGroupModel> accessGroups) {
        this.accessGroups = accessGroups;
    }

    public Long getOrganisationId() {
        return organisationId;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDomain() {
        return domain;
    }

    public List<WorkProfileModel> getWorkProfiles() {
        return workProfiles;
    }

    public List<ContractModel> getContracts() {
        return contracts;
    }

    public List<AccessGroupModel> getAccessGroups() {
        return accessGroups;
    }
}
