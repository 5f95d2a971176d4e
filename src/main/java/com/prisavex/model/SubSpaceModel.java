/*
 * Maps a sub-space that must belong to one space and that owns its resources, leasing options and
 * amenities. setSpace sets the required parent and calls back into it, while the three protected
 * add methods append to the child lists without touching the children. Every save, merge or delete
 * of a sub-space cascades to all three lazily loaded lists. JSON output carries the children but
 * not the parent space.
 */
package com.prisavex.model;

import com.prisavex.enums.SubSpaceTypeEnum;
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

@Entity(name = "SUB_SPACE")
@SequenceGenerator(name = "pkGenerator", sequenceName = "subSpacePkSequence")
@Table(indexes = {
        @Index(columnList = "pk"),
        @Index(columnList = "subSpaceId"),
        @Index(columnList = "SPACE_PK"),
})
public class SubSpaceModel extends BaseModel implements Serializable {

    private Long subSpaceId;

    private SubSpaceTypeEnum type;

    private String summary;

    private String description;

    // optional=false and the non-null SPACE_PK column mean a sub-space cannot be flushed until
    // setSpace has run. As a back reference the space is skipped in JSON, which stops
    // serialisation from cycling back through the space's sub-spaces.
    @ManyToOne(fetch = FetchType.LAZY,
            optional = false)
    @JoinColumn(name = "SPACE_PK", nullable = false)
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    @JsonBackReference
    private SpaceModel space;

    // Each child holds the foreign key, since the list is mapped by subSpace. Adding to this list
    // alone writes no link, so every child must also point at this sub-space. The reference name
    // subSpace pairs this list with a back reference of the same name on the child.
    @OneToMany(
            mappedBy = "subSpace",
            fetch = FetchType.LAZY)
    @Cascade(CascadeType.ALL)
    @JsonManagedReference("subSpace")
    private List<SpaceResourceModel> spaceResources = new ArrayList<>();

    // Uses Jackson's default reference name, unlike the two named lists beside it, so the matching
    // back reference on the child must be unnamed as well.
    @OneToMany(
            mappedBy = "subSpace",
            fetch = FetchType.LAZY)
    @Cascade(CascadeType.ALL)
    @JsonManagedReference
    private List<LeasingOptionModel> leasingOptions = new ArrayList<>();

    @OneToMany(
            mappedBy = "subSpace",
            fetch = FetchType.LAZY)
    @Cascade(CascadeType.ALL)
    @JsonManagedReference("subSpace")
    private List<SpaceAmenityModel> spaceAmenities = new ArrayList<>();


    public SubSpaceModel() {
    }

    // Sets the field, then calls addSubSpace on the space. A null space throws a
    // NullPointerException at that call.
    public void setSpace(final SpaceModel space) {
        this.space = space;
        space.addSubSpace(this);
    }

    protected void addSpaceResource(final SpaceResourceModel spaceResourceModel) {
        spaceResources.add(spaceResourceModel);
    }

    protected void addLeasingOption(final LeasingOptionModel leasingOptionModel) {
        leasingOptions.add(leasingOptionModel);
    }

    protected void addSpaceAmenity(final SpaceAmenityModel spaceAmenityModel) {
        spaceAmenities.add(spaceAmenityModel);
    }

    public void setSubSpaceId(final Long subSpaceId) {
        this.subSpaceId = subSpaceId;
    }

    public void setType(final SubSpaceTypeEnum type) {
        this.type = type;
    }

    public void setSummary(final String summary) {
        this.summary = summary;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    // Replaces the list object outright and does not call back into the children, unlike setSpace.
    public void setSpaceResources(final List<SpaceResourceModel> spaceResources) {
        this.spaceResources = spaceResources;
    }

    public void setLeasingOptions(final List<LeasingOptionModel> leasingOptions) {
        this.leasingOptions = leasingOptions;
    }

    public void setSpaceAmenities(final List<SpaceAmenityModel> spaceAmenities) {
        this.spaceAmenities = spaceAmenities;
    }

    public Long getSubSpaceId() {
        return subSpaceId;
    }

    public SubSpaceTypeEnum getType() {
        return type;
    }

    public String getSummary() {
        return summary;
    }

    public String getDescription() {
        return description;
    }

    public SpaceModel getSpace() {
        return space;
    }

    public List<SpaceResourceModel> getSpaceResources() {
        return spaceResources;
    }

    public List<LeasingOptionModel> getLeasingOptions() {
        return leasingOptions;
    }

    public List<SpaceAmenityModel> getSpaceAmenities() {
        return spaceAmenities;
    }
}
