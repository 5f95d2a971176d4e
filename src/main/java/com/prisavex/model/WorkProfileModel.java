/*
 * Maps a work profile that ties a user to a required organisation, a contact, a set of access
 * groups and a list of bookings. setOrganisation and setAccessGroups keep both sides of their
 * links in step by calling back into the other entity. The protected add methods append to the
 * lists without touching the other side. The profile owns the organisation column and the
 * access-group join table, while the user, contact and bookings sides hold their own keys.
 */
package com.prisavex.model;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.fasterxml.jackson.annotation.JsonManagedReference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Entity(name = "WORK_PROFILE")
@SequenceGenerator(name = "pkGenerator", sequenceName = "workProfilePkSequence")
@Table(indexes = {
        @Index(columnList = "pk"),
        @Index(columnList = "profileId"),
        @Index(columnList = "username"),
})
public class WorkProfileModel extends BaseModel implements Serializable {

    private Long profileId;

    // Unique column, so reusing a username fails at flush with a constraint violation.
    @Column(unique = true)
    private String username;

    @OneToOne(mappedBy = "workProfile", fetch = FetchType.LAZY)
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    @JsonBackReference
    private UserModel user;

    // optional=false and the non-null ORGANISATION_PK column mean setOrganisation must be called
    // before the profile is flushed.
    @ManyToOne(fetch = FetchType.LAZY,
            optional = false)
    @JoinColumn(name = "ORGANISATION_PK", nullable = false)
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    private OrganisationModel organisation;

    // The contact holds the foreign key and is saved, merged and deleted along with this profile.
    // As a back reference, it is left out of this profile's JSON.
    @OneToOne(
            mappedBy = "workProfile",
            fetch = FetchType.LAZY)
    @Cascade(CascadeType.ALL)
    @JsonBackReference("contact")
    private ContactModel contact;

    @ManyToMany(fetch = FetchType.LAZY)
    @JoinTable(name = "WORK_PROFILE_ACCESS_GROUP_JOIN_TABLE",
            joinColumns = @JoinColumn(name = "WORK_PROFILE_PK", referencedColumnName = "pk"),
            inverseJoinColumns = @JoinColumn(name = "ACCESS_GROUP_PK", referencedColumnName = "pk"))
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    private List<AccessGroupModel> accessGroups = new ArrayList<>();

    // Bookings are fully cascaded, so deleting the profile deletes its bookings. The named
    // reference pairs with a back reference of the same name on each booking.
    @OneToMany(mappedBy = "workProfile",
            fetch = FetchType.LAZY)
    @JsonManagedReference("workProfile")
    @Cascade(CascadeType.ALL)
    private List<BookingModel> bookings = new ArrayList<>();

    public WorkProfileModel() {
    }

    protected void addAccessGroup(final AccessGroupModel accessGroup) {
        accessGroups.add(accessGroup);
    }

    protected void addBooking(final BookingModel booking) {
        bookings.add(booking);
    }

    public void setOrganisation(final OrganisationModel organisation) {
        this.organisation = organisation;
        organisation.addWorkProfile(this);
    }

    // Stores the list as given and calls addWorkProfile on each group. A null list throws a
    // NullPointerException, and a group listed twice is called back twice.
    public void setAccessGroups(final List<AccessGroupModel> accessGroups) {
        this.accessGroups = accessGroups;
        accessGroups.forEach(accessGroup -> accessGroup.addWorkProfile(this));
    }

    public void setProfileId(final Long profileId) {
        this.profileId = profileId;
    }

    public void setUsername(final String username) {
        this.username = username;
    }

    public void setUser(final UserModel user) {
        this.user = user;
    }

    public void setContact(final ContactModel contact) {
        this.contact = contact;
    }

    public void setBookings(final List<BookingModel> bookings) {
        this.bookings = bookings;
    }

    public Long getProfileId() {
        return profileId;
    }

    public String getUsername() {
        return username;
    }

    public UserModel getUser() {
        return user;
    }

    public OrganisationModel getOrganisation() {
        return organisation;
    }

    public ContactModel getContact() {
        return contact;
    }

    public List<AccessGroupModel> getAccessGroups() {
        return accessGroups;
    }

    public List<BookingModel> getBookings() {
        return bookings;
    }
}
