/*
 * Persists an amenity (table AMENITY) with an id, a name and a required icon resource. Primary
 * keys come from amenityPkSequence.
 */
package com.prisavex.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Getter
@Setter
@Entity(name = "AMENITY")
@SequenceGenerator(name = "pkGenerator", sequenceName = "amenityPkSequence")
@Table(indexes = {
        @Index(columnList = "pk"),
        @Index(columnList = "amenityId"),
        @Index(columnList = "name")
})
public class AmenityModel extends BaseModel implements Serializable {

    private Long amenityId;

    private String name;

    // The icon is mandatory (ICON_RESOURCE_PK is non-null), and CascadeType.ALL means that saving,
    // merging or deleting the amenity does the same to its ResourceModel.
    @OneToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "ICON_RESOURCE_PK", nullable = false)
    @Cascade(value = CascadeType.ALL)
    private ResourceModel icon;

}
