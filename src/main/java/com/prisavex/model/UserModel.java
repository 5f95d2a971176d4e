/*
 * Maps a user with name parts, a user profile, a work profile and a list of roles. The user is the
 * owning side of both profile links and of the role join table, so those foreign keys and the
 * USER_ROLE_JOIN_TABLE rows are written from here. Both profiles are fully cascaded from the user,
 * while roles receive only persist, merge and detach.
 */
package com.prisavex.model;

import com.fasterxml.jackson.annotation.JsonManagedReference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Entity(name = "USER")
@SequenceGenerator(name = "pkGenerator", sequenceName = "userPkSequence")
@Table(indexes = {
        @Index(columnList = "pk"),
        @Index(columnList = "userId"),
        @Index(columnList = "USER_PROFILE_PK"),
        @Index(columnList = "WORK_PROFILE_PK"),
})
public class UserModel extends BaseModel implements Serializable {

    private Long userId;

    private String firstName;

    private String middleName;

    private String lastName;

    // Holds the USER_PROFILE_PK column. UserProfileModel.user is mapped by this field, so only
    // setting it here changes the stored link. Under the full cascade, deleting a user also
    // deletes its user profile.
    @OneToOne(
            fetch = FetchType.LAZY)
    @JoinColumn(name = "USER_PROFILE_PK")
    @Cascade(CascadeType.ALL)
    @JsonManagedReference
    private UserProfileModel userProfile;

    @OneToOne(
            fetch = FetchType.LAZY)
    @JoinColumn(name = "WORK_PROFILE_PK")
    @Cascade(CascadeType.ALL)
    @JsonManagedReference
    private WorkProfileModel workProfile;

    // Each role is persisted or merged along with the user but never removed with it.
    @ManyToMany(fetch = FetchType.LAZY)
    @JoinTable(name = "USER_ROLE_JOIN_TABLE",
            joinColumns = @JoinColumn(name = "USER_PK", referencedColumnName = "pk"),
            inverseJoinColumns = @JoinColumn(name = "ROLE_PK", referencedColumnName = "pk"))
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    private List<RoleModel> roles = new ArrayList<>();

    public UserModel() {
    }

    // Adds without a duplicate check and without touching the role.
    protected void addRole(final RoleModel role) {
        roles.add(role);
    }

    // Stores the given list object itself and then calls addUser on every role in it. A null list
    // throws a NullPointerException, and a role listed twice gets addUser twice.
    public void setRoles(final List<RoleModel> roles) {
        this.roles = roles;
        roles.forEach(role -> role.addUser(this));
    }

    public void setUserId(final Long userId) {
        this.userId = userId;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public void setMiddleName(final String middleName) {
        this.middleName = middleName;
    }

    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    public void setUserProfile(final UserProfileModel userProfile) {
        this.userProfile = userProfile;
    }

    public void setWorkProfile(final WorkProfileModel workProfile) {
        this.workProfile = workProfile;
    }

    public Long getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public UserProfileModel getUserProfile() {
        return userProfile;
    }

    public WorkProfileModel getWorkProfile() {
        return workProfile;
    }

    public List<RoleModel> getRoles() {
        return roles;
    }
}
