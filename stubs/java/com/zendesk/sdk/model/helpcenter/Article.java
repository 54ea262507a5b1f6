/*
 * Stand-in for com.zendesk.sdk.model.helpcenter.Article of the Zendesk SDK, which no registry here
 * serves at a version that works with support library 28: one help article, its body in HTML.
 */
package com.zendesk.sdk.model.helpcenter;

import java.io.Serializable;

public class Article implements Serializable {

    private final Long id;
    private final String title;
    private final String body;

    public Article(Long id, String title, String body) {
        this.id = id;
        this.title = title;
        this.body = body;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
