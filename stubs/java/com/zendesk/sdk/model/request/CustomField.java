/*
 * Stand-in for com.zendesk.sdk.model.request.CustomField of the Zendesk SDK, which no registry here
 * serves at a version that works with support library 28: the value of one custom ticket field, by
 * field id.
 */
package com.zendesk.sdk.model.request;

import java.io.Serializable;

public class CustomField implements Serializable {

    private final Long id;
    private final String value;

    public CustomField(Long id, String value) {
        this.id = id;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return id + "=" + value;
    }
}
