/*
 * Persists a reference to a file: its URL, its file type and the purpose it serves. It has plain
 * setters and getters with no checks.
 */
package com.prisavex.model;

import com.prisavex.enums.FileTypeEnum;
import com.prisavex.enums.ResourcePurposeEnum;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Index;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity(name = "RESOURCE")
@SequenceGenerator(name = "pkGenerator", sequenceName = "resourcePkSequence")
@Table(indexes = @Index(columnList = "pk"))
public class ResourceModel extends BaseModel implements Serializable {
    private String url;

    private FileTypeEnum fileType;

    private ResourcePurposeEnum resourcePurpose;

    public void setUrl(final String url) {
        this.url = url;
    }

    public void setFileType(final FileTypeEnum fileType) {
        this.fileType = fileType;
    }

    public void setResourcePurpose(final ResourcePurposeEnum resourcePurpose) {
        this.resourcePurpose = resourcePurpose;
    }

    public String getUrl() {
        return url;
    }

    public FileTypeEnum getFileType() {
        return fileType;
    }

    public ResourcePurposeEnum getResourcePurpose() {
        return resourcePurpose;
    }
}
