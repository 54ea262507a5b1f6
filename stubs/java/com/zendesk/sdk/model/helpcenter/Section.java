/*
 * Stand-in for com.zendesk.sdk.model.helpcenter.Section of the Zendesk SDK, which no registry here
 * serves at a version that works with support library 28: a group of articles inside a category.
 */
package com.zendesk.sdk.model.helpcenter;

import java.io.Serializable;

public class Section implements Serializable {

    private final Long id;
    private final String name;

    public Section(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
