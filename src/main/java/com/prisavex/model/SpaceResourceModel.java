/*
 * Maps a resource attached to a space, a sub-space or a space amenity, tagged with a category and
 * owning one required ResourceModel. Each parent setter stores the parent and appends this object
 * to that parent's resource list, so both sides see the same link before flush. All three parent
 * columns are nullable and nothing here limits how many are set, so a resource may hang off one,
 * several or none.
 */
package com.prisavex.model;

import com.prisavex.enums.ResourceCategoryEnum;
import com.fasterxml.jackson.annotation.JsonBackReference;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Entity(name = "SPACE_RESOURCE")
@SequenceGenerator(name = "pkGenerator", sequenceName = "spaceResourcePkSequence")
@Table (
        indexes = {
                @Index(columnList = "pk"),
                @Index(columnList = "SPACE_AMENITY_PK"),
                @Index(columnList = "SPACE_PK"),
                @Index(columnList = "SUB_SPACE_PK"),
                @Index(columnList = "RESOURCE_PK")
        }
)
public class SpaceResourceModel extends BaseModel implements Serializable {
    private ResourceCategoryEnum resourceCategory;

    // The named back reference "spaceAmenity" pairs with the managed list of the same name on
    // SpaceAmenityModel, so the amenity is omitted from this object's JSON.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "SPACE_AMENITY_PK")
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    @JsonBackReference("spaceAmenity")
    private SpaceAmenityModel spaceAmenity;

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

    // Cascade ALL owns the underlying resource, which is saved and deleted with this row, and the
    // non-null column requires one before insert.
    @OneToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "RESOURCE_PK", nullable = false)
    @Cascade(CascadeType.ALL)
    private ResourceModel resource;

    // Null is ignored, so no setter here clears a parent. Calling twice with the same amenity
    // appends this object to its list twice.
    public void setSpaceAmenity(SpaceAmenityModel spaceAmenity) {
        if (spaceAmenity != null) {
            this.spaceAmenity = spaceAmenity;
            spaceAmenity.addSpaceResource(this);
        }
    }

    public void setSpace(SpaceModel space) {
        if (space != null) {
            this.space = space;
            space.addSpaceResource(this);
        }
    }

    public void setSubSpace(SubSpaceModel subSpace) {
        if (subSpace != null) {
            this.subSpace = subSpace;
            subSpace.addSpaceResource(this);
        }
    }

    public void setResourceCategory(final ResourceCategoryEnum resourceCategory) {
        this.resourceCategory = resourceCategory;
    }

    public void setResource(final ResourceModel resource) {
        this.resource = resource;
    }

    public ResourceCategoryEnum getResourceCategory() {
        return this.resourceCategory;
    }

    public SpaceAmenityModel getSpaceAmenity() {
        return this.spaceAmenity;
    }

    public SpaceModel getSpace() {
        return this.space;
    }

    public SubSpaceModel getSubSpace() {
        return this.subSpace;
    }

    public ResourceModel getResource() {
        return this.resource;
    }

}
