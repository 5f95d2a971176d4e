/*
 * Maps a space provider with its business id, names and website, plus an in-memory list of its
 * spaces. The list is inverse to SpaceModel.spaceProvider and is filled by addSpace, which
 * SpaceModel.setSpaceProvider calls, so the provider row holds no column for it.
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

@Entity(name = "SPACE_PROVIDER")
@SequenceGenerator(name = "pkGenerator", sequenceName = "spaceProviderPkSequence")
@Table (
        indexes = {
                @Index(columnList = "pk"),
                @Index(columnList = "spaceProviderId"),
                @Index(columnList = "name")
        }
)
public class SpaceProviderModel extends BaseModel implements Serializable {

    private Long spaceProviderId;

    private String name;

    private String displayName;

    private String website;

    // JsonIgnore leaves the spaces out of provider JSON entirely, while SpaceModel's provider
    // field carries no Jackson annotation, so serialization runs only from space to provider.
    // Cascade ALL makes deleting a provider delete its spaces too.
    @OneToMany(mappedBy = "spaceProvider", fetch = FetchType.LAZY)
    @Cascade(CascadeType.ALL)
    @JsonIgnore
    private List<SpaceModel> spaces = new ArrayList<>();

    // Appends without a duplicate check, so each call with the same space adds one more entry.
    public void addSpace(SpaceModel space) {
        spaces.add(space);
    }

    public void setSpaceProviderId(final Long spaceProviderId)
    {
        this.spaceProviderId = spaceProviderId;
    }

    public void setName(final String name)
    {
        this.name = name;
    }

    public void setDisplayName(final String displayName)
    {
        this.displayName = displayName;
    }

    public void setWebsite(final String website)
    {
        this.website = website;
    }

    public void setSpaces(final List<SpaceModel> spaces)
    {
        this.spaces = spaces;
    }

    public Long getSpaceProviderId()
    {
        return this.spaceProviderId;
    }

    public String getName()
    {
        return this.name;
    }

    public String getDisplayName()
    {
        return this.displayName;
    }

    public String getWebsite()
    {
        return this.website;
    }

    public List<SpaceModel> getSpaces()
    {
        return this.spaces;
    }
}
