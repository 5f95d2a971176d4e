/*
 * Maps a leasing option offered on a sub-space, with a duration type and a minimum and maximum
 * duration, and owns the seating components offered under it. setSubSpace stores the required
 * sub-space and registers this option in its list. In JSON the seating components are written
 * nested under the option, while the option's link to its sub-space is the back side and is left
 * out. Only pk is indexed.
 */
package com.prisavex.model;

import com.prisavex.enums.LeasingDurationTypeEnum;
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

@Entity(name = "LEASING_OPTION")
@SequenceGenerator(name = "pkGenerator", sequenceName = "leasingOptionPkSequence")
@Table(indexes = {@Index(columnList = "pk")})
public class LeasingOptionModel extends BaseModel implements Serializable {
    private LeasingDurationTypeEnum leasingDurationType;
    private Integer minDuration;
    private Integer maxDuration;

    // Required link with a NOT NULL column; saving the option persists or merges the sub-space,
    // and deleting it leaves the sub-space.
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "SUB_SPACE_PK", nullable = false)
    @Cascade({org.hibernate.annotations.CascadeType.PERSIST, org.hibernate.annotations.CascadeType.MERGE, org.hibernate.annotations.CascadeType.DETACH})
    @JsonBackReference
    private SubSpaceModel subSpace;

    @OneToMany(mappedBy = "leasingOption", fetch = FetchType.LAZY)
    @JsonManagedReference
    @Cascade(org.hibernate.annotations.CascadeType.ALL)
    private List<SeatingComponentModel> seatingComponents = new ArrayList<>();

    @SuppressWarnings("unused")
    protected void addSeatingComponent(final SeatingComponentModel seatingComponentModel) {
        this.seatingComponents.add(seatingComponentModel);
    }

    // Null throws a NullPointerException after assignment; each call appends this option to the
    // sub-space again.
    public void setSubSpace(final SubSpaceModel subSpace) {
        this.subSpace = subSpace;
        this.subSpace.addLeasingOption(this);
    }

    public void setLeasingDurationType(final LeasingDurationTypeEnum leasingDurationType) {
        this.leasingDurationType = leasingDurationType;
    }

    public void setMinDuration(final Integer minDuration) {
        this.minDuration = minDuration;
    }

    public void setMaxDuration(final Integer maxDuration) {
        this.maxDuration = maxDuration;
    }

    // Stored as given without setting each component's link; the components' own leasingOption
    // field holds the foreign key.
    public void setSeatingComponents(final List<SeatingComponentModel> seatingComponents) {
        this.seatingComponents = seatingComponents;
    }

    public LeasingDurationTypeEnum getLeasingDurationType() {
        return leasingDurationType;
    }

    @SuppressWarnings("unused")
    public Integer getMinDuration() {
        return minDuration;
    }

    public Integer getMaxDuration() {
        return maxDuration;
    }

    public SubSpaceModel getSubSpace() {
        return subSpace;
    }

    public List<SeatingComponentModel> getSeatingComponents() {
        return seatingComponents;
    }
}
