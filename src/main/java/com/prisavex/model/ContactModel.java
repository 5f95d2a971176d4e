/*
 * Persists a contact entry (table CONTACT), which is a typed value. It is optionally tied
 * one-to-one to a work profile and many-to-one to a user profile, and both foreign keys are stored
 * and indexed in this table.
 */
package com.prisavex.model;

import com.prisavex.enums.ContactTypeEnum;
import com.fasterxml.jackson.annotation.JsonManagedReference;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Getter
@Setter
@Entity(name = "CONTACT")
@SequenceGenerator(name = "pkGenerator", sequenceName = "contactPkSequence")
@Table(indexes = {
        @Index(columnList = "pk"),
        @Index(columnList = "contactType"),
        @Index(columnList = "WORK_PROFILE_PK"),
        @Index(columnList = "USER_PROFILE_PK")
})
public class ContactModel extends BaseModel implements Serializable {

    private ContactTypeEnum contactType;

    private String value;

    // With CascadeType.ALL, saving or deleting a contact does the same to its work profile. The
    // managed reference named "contact" means the profile is written out when the contact is
    // serialized.
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "WORK_PROFILE_PK")
    @Cascade(value = CascadeType.ALL)
    @JsonManagedReference("contact")
    private WorkProfileModel workProfile;

    // Only this link has a custom setter that updates the other side. workProfile uses the plain
    // Lombok setter.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "USER_PROFILE_PK")
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    private UserProfileModel userProfile;

    // The user profile must be non-null because addContact is called on it. Nothing is removed
    // from a previously set profile.
    public void setUserProfile(UserProfileModel userProfile) {
        this.userProfile = userProfile;
        userProfile.addContact(this);
    }

}
