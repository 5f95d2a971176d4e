/*
 * Maps a user profile holding a profile id, a unique username, an encrypted password string, a
 * link back to its user and a list of contacts. It is the inverse side of the user link. Its
 * contacts hang off it through a fully cascaded, lazily loaded list that is left out of JSON.
 */
package com.prisavex.model;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Entity(name = "USER_PROFILE")
@SequenceGenerator(name = "pkGenerator", sequenceName = "userProfilePkSequence")
@Table(indexes = {
        @Index(columnList = "pk"),
        @Index(columnList = "profileId"),
        @Index(columnList = "username"),
})
public class UserProfileModel extends BaseModel implements Serializable {

    private Long profileId;

    // A second profile with the same username fails at flush with a unique-constraint violation.
    @Column(unique = true)
    private String username;

    private String encryptedPassword;

    // Inverse side: the foreign key lives in USER_PROFILE_PK on the user table. setUser therefore
    // only changes the Java object, and UserModel.setUserProfile must also be called for the link
    // to be stored.
    @OneToOne(mappedBy = "userProfile", fetch = FetchType.LAZY)
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    @JsonBackReference
    private UserModel user;

    @OneToMany(
            mappedBy = "userProfile",
            fetch = FetchType.LAZY)
    @Cascade(CascadeType.ALL)
    @JsonIgnore
    private List<ContactModel> contactList = new ArrayList<>();

    public UserProfileModel() {
    }

    protected void addContact(final ContactModel contact) {
        contactList.add(contact);
    }

    public void setProfileId(final Long profileId) {
        this.profileId = profileId;
    }

    public void setUsername(final String username) {
        this.username = username;
    }

    public void setEncryptedPassword(final String encryptedPassword) {
        this.encryptedPassword = encryptedPassword;
    }

    public void setUser(final UserModel user) {
        this.user = user;
    }

    // Replaces the list outright. The contacts own the foreign key, so each one must still
    // reference this profile.
    public void setContactList(final List<ContactModel> contactList) {
        this.contactList = contactList;
    }

    public Long getProfileId() {
        return profileId;
    }

    public String getUsername() {
        return username;
    }

    public String getEncryptedPassword() {
        return encryptedPassword;
    }

    public UserModel getUser() {
        return user;
    }

    public List<ContactModel> getContactList() {
        return contactList;
    }
}
