/*
 * Persists a postal address with optional map coordinates and a required city as the LOCATION
 * entity. Each value field has a plain setter and getter with no checks or derived values; only
 * the city link carries persistence rules. JOINED inheritance means any subclass keeps its own
 * columns in a separate table joined to LOCATION by key.
 */
package com.prisavex.model;


import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.Type;

/**
 * The CITY_PK index backs lookups of locations by city, and the sequence is registered under the
 * generator name pkGenerator.
 */
@Entity(name = "LOCATION")
@SequenceGenerator(name = "pkGenerator", sequenceName = "locationPkSequence")
@Table(indexes = {@Index(columnList = "pk"), @Index(columnList = "CITY_PK")})
@Inheritance(strategy = InheritanceType.JOINED)
public class LocationModel extends BaseModel implements Serializable {
    private String addressLine1;
    private String addressLine2;
    private String addressLine3;
    // Latitude and longitude are boxed Doubles, so a location can be stored with no coordinates at
    // all.
    private Double latitude;
    private Double longitude;
    private String pinCode;
    // Hibernate's text type maps this column to an unbounded text type rather than a
    // length-limited varchar, so long URLs fit.
    @Type(type = "text")
    private String googlePinUrl;

    public void setAddressLine1(final String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(final String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setAddressLine3(final String addressLine3) {
        this.addressLine3 = addressLine3;
    }

    public void setLatitude(final Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(final Double longitude) {
        this.longitude = longitude;
    }

    public void setPinCode(final String pinCode) {
        this.pinCode = pinCode;
    }

    public void setGooglePinUrl(final String googlePinUrl) {
        this.googlePinUrl = googlePinUrl;
    }

    // Every location needs a city because the column is not nullable, so setCity must be given a
    // non-null city before the row is flushed. Saving, merging or detaching a location carries
    // over to its city. Deleting does not, since REMOVE is not cascaded.
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "CITY_PK", nullable = false)
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH})
    private CityModel city;

    public void setCity(final CityModel city) {
        this.city = city;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getAddressLine3() {
        return addressLine3;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getGooglePinUrl() {
        return googlePinUrl;
    }

    public CityModel getCity() {
        return city;
    }

}
