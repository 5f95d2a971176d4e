/*
 * Maps an amenity as offered at a space or a sub-space, with a category, free text, a required
 * reference to the generic amenity and a list of space resources attached to it. Setting the space
 * or sub-space links both directions by also appending this object to the parent's list. A space
 * resource calls back into addSpaceResource the same way. Both parent columns are nullable, so the
 * parent depends on which setter was called with a non-null value, and nothing here stops both
 * being set.
 */
package com.prisavex.model;

import com.prisavex.enums.AmenityCategoryEnum;
import com.fasterxml.jackson.annotation.JsonBackReference;
import com.fasterxml.jackson.annotation.JsonManagedReference;

import java.io.Serializable;
import java.util.ArrayList;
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

@Entity(name = "SPACE_AMENITY")
@SequenceGenerator(name = "pkGenerator", sequenceName = "spaceAmenityPkSequence")
@Table (
        indexes = {
                @Index(columnList = "pk"),
                @Index(columnList = "SPACE_PK"),
                @Index(columnList = "SUB_SPACE_PK"),
                @Index(columnList = "AMENITY_PK"),
        }
)
public class SpaceAmenityModel extends BaseModel implements Serializable {
    private AmenityCategoryEnum amenityCategory;

    private String description;

    // Default-named back reference, paired with the managed spaceAmenities list on SpaceModel, so
    // the space is left out when this amenity is written as JSON.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "SPACE_PK")
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    @JsonBackReference
    private SpaceModel space;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "SUB_SPACE_PK")
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    @JsonBackReference("subSpace")
    private SubSpaceModel subSpace;

    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "AMENITY_PK", nullable = false)
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    private AmenityModel amenity;

    // Inverse side: SPACE_AMENITY_PK lives on each SpaceResourceModel, so only that object's
    // spaceAmenity field decides the stored link. Cascade ALL saves and deletes the listed
    // resources together with this amenity.
    @OneToMany(mappedBy = "spaceAmenity", fetch = FetchType.LAZY)
    @Cascade(CascadeType.ALL)
    @JsonManagedReference("spaceAmenity")
    private List<SpaceResourceModel> spaceResources = new ArrayList<>();

    protected void addSpaceResource(SpaceResourceModel spaceResourceModel) {
        spaceResources.add(spaceResourceModel);
    }

    // A null space is ignored rather than clearing the field, so this setter cannot detach an
    // amenity from its space.
    public void setSpace(SpaceModel space) {
        if(space != null) {
            this.space = space;
            space.addSpaceAmenity(this);
        }
    }

    // Same rule for the sub-space: null leaves the current link and the sub-space's list
    // unchanged.
    public void setSubSpace(SubSpaceModel subSpace) {
        if(subSpace != null) {
            this.subSpace = subSpace;
            subSpace.addSpaceAmenity(this);
        }
    }

    public void setAmenityCategory(final AmenityCategoryEnum amenityCategory) {
        this.amenityCategory = amenityCategory;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setAmenity(final AmenityModel amenity) {
        this.amenity = amenity;
    }

    public void setSpaceResources(final List<SpaceResourceModel> spaceResources) {
        this.spaceResources = spaceResources;
    }

    public AmenityCategoryEnum getAmenityCategory() {
        return this.amenityCategory;
    }

    public String getDescription() {
        return this.description;
    }

    public SpaceModel getSpace() {
        return this.space;
    }

    public SubSpaceModel getSubSpace() {
        return this.subSpace;
    }

    public AmenityModel getAmenity() {
        return this.amenity;
    }

    public List<SpaceResourceModel> getSpaceResources() {
        return this.spaceResources;
    }
}
