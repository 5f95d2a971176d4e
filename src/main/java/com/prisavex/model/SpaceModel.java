/*
 * Maps a space, the root of the listing graph, with identifiers, names, a long description, a
 * grade and a priority. It points to a required provider and owns a one-to-one location. Five
 * inverse collections hold its amenities, resources, FAQs, timings and sub-spaces, and each
 * child's own foreign key decides membership. The protected add methods let a child setter append
 * itself, as SpaceAmenityModel.setSpace and SpaceResourceModel.setSpace do, and setting the
 * provider registers the space in the provider's list. Cascade ALL on the location and every child
 * list carries saves and deletes of a space through to all of them.
 */
package com.prisavex.model;

import com.prisavex.enums.SpaceGradeEnum;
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
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.Type;

@Entity(name = "SPACE")
@SequenceGenerator(name = "pkGenerator", sequenceName = "spacePkSequence")
@Table (
        indexes = {
                @Index(columnList = "pk"),
                @Index(columnList = "spaceId"),
                @Index(columnList = "SPACE_PROVIDER_PK"),
                @Index(columnList = "SPACE_LOCATION_PK")
        }
)
public class SpaceModel extends BaseModel implements Serializable
{

    // Business identifier kept apart from the table's primary key and given its own index for
    // lookups.
    private Long spaceId;

    private String name;

    private String displayName;

    // Hibernate's text type maps this to a long text column instead of a length-limited varchar.
    @Type(type="text")
    private String description;

    // Stored by ordinal because no @Enumerated is given, so the order of SpaceGradeEnum constants
    // must not change once rows exist.
    private SpaceGradeEnum grade;

    private Integer priority;

    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "SPACE_PROVIDER_PK", nullable = false)
    @Cascade({CascadeType.PERSIST,CascadeType.MERGE,CascadeType.DETACH})
    private SpaceProviderModel spaceProvider;

    // Owning side of the location link, so SPACE_LOCATION_PK is written from here. The setter does
    // not call SpaceLocationModel.setSpace, so callers set both sides to keep them consistent in
    // memory.
    @OneToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "SPACE_LOCATION_PK", nullable = false)
    @Cascade(CascadeType.ALL)
    @JsonManagedReference
    private SpaceLocationModel spaceLocation;

    // Mapped by each amenity's space field. The managed reference serializes this list, while the
    // amenity's matching back reference omits the space, which prevents a JSON cycle.
    @OneToMany(mappedBy = "space", fetch = FetchType.LAZY)
    @Cascade(CascadeType.ALL)
    @JsonManagedReference
    private List<SpaceAmenityModel> spaceAmenities = new ArrayList<>();

    @OneToMany(mappedBy = "space", fetch = FetchType.LAZY)
    @Cascade(CascadeType.ALL)
    @JsonManagedReference
    private List<SpaceResourceModel> spaceResources = new ArrayList<>();

    @OneToMany(mappedBy = "space", fetch = FetchType.LAZY)
    @Cascade(CascadeType.ALL)
    @JsonManagedReference
    private List<FAQModel> faqs = new ArrayList<>();

    @OneToMany(mappedBy = "space", fetch = FetchType.LAZY)
    @Cascade(CascadeType.ALL)
    @JsonManagedReference
    private List<TimingsModel> timings = new ArrayList<>();

    @OneToMany(mappedBy = "space", fetch = FetchType.LAZY)
    @Cascade(CascadeType.ALL)
    @JsonManagedReference
    private List<SubSpaceModel> subSpaces = new ArrayList<>();

    protected void addSpaceAmenity(SpaceAmenityModel spaceAmenityModel) {
        spaceAmenities.add(spaceAmenityModel);
    }

    protected void addSpaceResource(SpaceResourceModel spaceResourceModel) {
        spaceResources.add(spaceResourceModel);
    }

    protected void addFaq(FAQModel faqModel) {
        faqs.add(faqModel);
    }

    protected void addTiming(TimingsModel timingsModel) {
        timings.add(timingsModel);
    }

    protected void addSubSpace(SubSpaceModel subSpaceModel) {
        subSpaces.add(subSpaceModel);
    }

    // Assigns the provider and appends this space to the provider's list, so null throws
    // NullPointerException. Calling it again with the same provider adds the space to that list a
    // second time, because addSpace does a plain add.
    public void setSpaceProvider(SpaceProviderModel spaceProvider) {
        this.spaceProvider = spaceProvider;
        spaceProvider.addSpace(this);
    }

    public void setSpaceId(final Long spaceId)
    {
        this.spaceId = spaceId;
    }

    public void setName(final String name)
    {
        this.name = name;
    }

    public void setDisplayName(final String displayName)
    {
        this.displayName = displayName;
    }

    public void setDescription(final String description)
    {
        this.description = description;
    }

    public void setGrade(final SpaceGradeEnum grade)
    {
        this.grade = grade;
    }

    public void setPriority(final Integer priority)
    {
        this.priority = priority;
    }

    public void setSpaceLocation(final SpaceLocationModel spaceLocation)
    {
        this.spaceLocation = spaceLocation;
    }

    // Replaces the list without touching each element's space field, so the stored link still
    // comes from the children. The same holds for the other list setters below.
    public void setSpaceAmenities(final List<SpaceAmenityModel> spaceAmenities)
    {
        this.spaceAmenities = spaceAmenities;
    }

    public void setSpaceResources(final List<SpaceResourceModel> spaceResources)
    {
        this.spaceResources = spaceResources;
    }

    public void setFaqs(final List<FAQModel> faqs)
    {
        this.faqs = faqs;
    }

    public void setTimings(final List<TimingsModel> timings)
    {
        this.timings = timings;
    }

    public void setSubSpaces(final List<SubSpaceModel> subSpaces)
    {
        this.subSpaces = subSpaces;
    }

    public Long getSpaceId()
    {
        return this.spaceId;
    }

    public String getName()
    {
        return this.name;
    }

    public String getDisplayName()
    {
        return this.displayName;
    }

    public String getDescription()
    {
        return this.description;
    }

    public SpaceGradeEnum getGrade()
    {
        return this.grade;
    }

    public Integer getPriority()
    {
        return this.priority;
    }

    public SpaceProviderModel getSpaceProvider()
    {
        return this.spaceProvider;
    }

    public SpaceLocationModel getSpaceLocation()
    {
        return this.spaceLocation;
    }

    public List<SpaceAmenityModel> getSpaceAmenities()
    {
        return this.spaceAmenities;
    }

    public List<SpaceResourceModel> getSpaceResources()
    {
        return this.spaceResources;
    }

    public List<FAQModel> getFaqs()
    {
        return this.faqs;
    }

    public List<TimingsModel> getTimings()
    {
        return this.timings;
    }

    public List<SubSpaceModel> getSubSpaces()
    {
        return this.subSpaces;
    }

}
