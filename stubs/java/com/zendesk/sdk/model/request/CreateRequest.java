/*
 * Stand-in for com.zendesk.sdk.model.request.CreateRequest of the Zendesk SDK, which no registry
 * here serves at a version that works with support library 28: a support ticket to send; the
 * request provider gives it an id when it accepts it.
 */
package com.zendesk.sdk.model.request;

import java.util.List;
import java.util.Map;

public class CreateRequest {

    private String id;
    private String subject;
    private String description;
    private Map<String, String> metadata;
    private List<CustomField> customFields;

    public CreateRequest() {
    }

    /** Null until the request was created. */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }

    public void setMetadata(Map<String, String> metadata) {
        this.metadata = metadata;
    }

    public List<CustomField> getCustomFields() {
        return customFields;
    }

    /** Keeps the list itself, so fields the caller adds later still go with the request. */
    public void setCustomFields(List<CustomField> customFields) {
        this.customFields = customFields;
    }
}
