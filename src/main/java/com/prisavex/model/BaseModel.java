/*
 * Shared mapped superclass that gives each entity a sequence-generated pk, Hibernate-maintained
 * creation and update timestamps, and equality based on pk.
 */
package com.prisavex.model;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import lombok.Data;

import org.hibernate.Hibernate;
import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.UpdateTimestamp;

@Data
@MappedSuperclass
public class BaseModel implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "pkGenerator")
    private Long pk;

    @CreationTimestamp
    private Date createdAt;

    @UpdateTimestamp
    private Date updatedAt;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Hibernate.getClass unwraps lazy proxies, so a proxy can equal its loaded entity.
        if (o == null || Hibernate.getClass(this) != Hibernate.getClass(o)) return false;

        BaseModel baseModel = (BaseModel) o;
        // An unsaved entity (pk null) equals only itself.
        return pk != null && Objects.equals(pk, baseModel.getPk());
    }

    @Override
    public int hashCode() {
        // A per-class constant keeps the hash unchanged when pk is assigned on save.
        return getClass().hashCode();
    }
}
