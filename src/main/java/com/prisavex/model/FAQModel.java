/*
 * Maps one question-and-answer entry with a category, attached to a required space.
 */
package com.prisavex.model;

import com.prisavex.enums.FAQCategoryEnum;
import com.fasterxml.jackson.annotation.JsonBackReference;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;

@Entity(name = "FAQ")
@SequenceGenerator(name = "pkGenerator", sequenceName = "faqPkSequence")
@Table(indexes = {@Index(columnList = "pk")})
public class FAQModel extends BaseModel implements Serializable {

    // Only the pk column has an index declared here, so these fields have none.
    private String question;
    private String answer;
    private FAQCategoryEnum category;

    // Left out of JSON as the back side; saving an entry persists or merges its space, and
    // deleting it leaves the space.
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @JoinColumn(name = "SPACE_PK", nullable = false)
    @Cascade({org.hibernate.annotations.CascadeType.PERSIST, org.hibernate.annotations.CascadeType.MERGE, org.hibernate.annotations.CascadeType.DETACH})
    @JsonBackReference
    private SpaceModel space;

    // The space must not be null, since addFaq is called on it right after assignment; repeated
    // calls append this entry to the space again.
    public void setSpace(final SpaceModel space) {
        this.space = space;
        this.space.addFaq(this);
    }

    public void setQuestion(final String question) {
        this.question = question;
    }

    public void setAnswer(final String answer) {
        this.answer = answer;
    }

    @SuppressWarnings("unused")
    public void setCategory(final FAQCategoryEnum category) {
        this.category = category;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public FAQCategoryEnum getCategory() {
        return category;
    }

    public SpaceModel getSpace() {
        return space;
    }
}
