/*
 * Persists a role with its identifiers, a display name and an access priority, together with the
 * inverse side of the many-to-many link owned by UserModel.roles. setUsers stores the given list
 * and calls addRole on each user, so both sides match in memory. Only the users' roles lists
 * decide which join rows are stored.
 */
package com.prisavex.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.ManyToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Entity(name = "ROLE")
@SequenceGenerator(name = "pkGenerator", sequenceName = "rolePkSequence")
@Table(indexes = {@Index(columnList = "pk"), @Index(columnList = "roleId"), @Index(columnList = "name")})
public class RoleModel extends BaseModel implements Serializable {
    private Long roleId;
    private String name;
    private String displayName;
    private Integer accessPriority;

    // Saving or merging a role carries over to its users. Deleting a role never deletes them,
    // since REMOVE is not cascaded.
    @ManyToMany(mappedBy = "roles", fetch = FetchType.LAZY)
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    private List<UserModel> users = new ArrayList<>();

    // Appends without a duplicate check, so a user added twice appears twice.
    protected void addUser(UserModel user) {
        this.users.add(user);
    }

    // Keeps the given list itself, not a copy. A null list is assigned and then throws at forEach.
    // A user who already holds this role gets addRole called again.
    public void setUsers(List<UserModel> users) {
        this.users = users;
        users.forEach(user -> user.addRole(this));
    }

    public void setRoleId(final Long roleId) {
        this.roleId = roleId;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setDisplayName(final String displayName) {
        this.displayName = displayName;
    }

    public void setAccessPriority(final Integer accessPriority) {
        this.accessPriority = accessPriority;
    }

    public Long getRoleId() {
        return roleId;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Integer getAccessPriority() {
        return accessPriority;
    }

    public List<UserModel> getUsers() {
        return users;
    }
}
