/*
 * Persists an access group (table ACCESS_GROUP) that belongs to one organisation and is linked to
 * many work profiles, contracted seating components and booking options. For the three
 * many-to-many links this class is the inverse side: the join rows are owned by the accessGroups
 * field of each other entity. Each public setter stores its argument and then calls the other
 * entity's protected add method, so both in-memory sides agree. The other entities call the
 * protected add methods here for the same reason.
 */
package com.prisavex.model;

import com.prisavex.enums.AccessGroupTypeEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Getter
@Setter
@Entity(name = "ACCESS_GROUP")
@SequenceGenerator(name = "pkGenerator", sequenceName = "accessGroupPkSequence")
@Table(indexes = {
        @Index(columnList = "pk"),
        @Index(columnList = "accessGroupId"),
        @Index(columnList = "name"),
        @Index(columnList = "accessGroupType"),
        @Index(columnList = "ORGANISATION_PK")
})
public class AccessGroupModel extends BaseModel implements Serializable{

    private Long accessGroupId;

    private String name;

    private String displayName;

    private AccessGroupTypeEnum accessGroupType;

    // Because of mappedBy, only changes made through WorkProfileModel's accessGroups reach the
    // join table, and this list just mirrors that side in memory.
    @ManyToMany(mappedBy = "accessGroups", fetch = FetchType.LAZY)
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    private List<WorkProfileModel> workProfiles = new ArrayList<>();

    @ManyToMany(mappedBy = "accessGroups", fetch = FetchType.LAZY)
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    private List<ContractedSeatingComponentModel> contractedSeatingComponents = new ArrayList<>();

    // This is the owning side of the organisation link, since the ORGANISATION_PK column lives in
    // this table and is indexed above.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ORGANISATION_PK")
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    private OrganisationModel organisation;

    @ManyToMany(mappedBy = "accessGroups", fetch = FetchType.LAZY)
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    private List<BookingOptionModel> bookingOptions = new ArrayList<>();

    // These hooks append without checking for duplicates, so registering the same entity twice
    // lists it twice. They write nothing to the database themselves.
    protected void addWorkProfile(WorkProfileModel workProfile) {
        workProfiles.add(workProfile);
    }
    protected void addContractedSeatingComponent(ContractedSeatingComponentModel contractedSeatingComponent) {
        contractedSeatingComponents.add(contractedSeatingComponent);
    }
    protected void addBookingOption(BookingOptionModel bookingOption) {
        bookingOptions.add(bookingOption);
    }

    // The caller's list becomes the field itself. Each profile then gets this group added to its
    // own list, so a null list throws at forEach after the field is already set.
    public void setWorkProfiles(List<WorkProfileModel> workProfiles) {
        this.workProfiles = workProfiles;
        workProfiles.forEach(workProfile -> workProfile.addAccessGroup(this));
    }
    public void setContractedSeatingComponents(List<ContractedSeatingComponentModel> contractedSeatingComponents) {
        this.contractedSeatingComponents = contractedSeatingComponents;
        contractedSeatingComponents.forEach(contractedSeatingComponent -> contractedSeatingComponent.addAccessGroup(this));
    }
    // Organisation must be non-null because addAccessGroup is called on it. Nothing is removed
    // from a previously set organisation.
    public void setOrganisation(OrganisationModel organisation) {
        this.organisation = organisation;
        organisation.addAccessGroup(this);
    }
    public void setBookingOptions(List<BookingOptionModel> bookingOptions) {
        this.bookingOptions = bookingOptions;
        bookingOptions.forEach(bookingOption -> bookingOption.addAccessGroup(this));
    }

}
