/*
 * Stand-in for com.zendesk.sdk.model.helpcenter.Category of the Zendesk SDK, which no registry here
 * serves at a version that works with support library 28: the top level of the help center.
 */
package com.zendesk.sdk.model.helpcenter;

import java.io.Serializable;

public class Category implements Serializable {

    private final Long id;
    private final String name;

    public Category(Long id, String name) {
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
