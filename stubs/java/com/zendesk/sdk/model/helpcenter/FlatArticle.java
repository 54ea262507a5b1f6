/*
 * Stand-in for com.zendesk.sdk.model.helpcenter.FlatArticle of the Zendesk SDK, which no registry
 * here serves at a version that works with support library 28: an article together with its section
 * and category, as the flat article list gives it.
 */
package com.zendesk.sdk.model.helpcenter;

import java.io.Serializable;

public class FlatArticle implements Serializable {

    private final Category category;
    private final Section section;
    private final Article article;

    public FlatArticle(Category category, Section section, Article article) {
        this.category = category;
        this.section = section;
        this.article = article;
    }

    public Category getCategory() {
        return category;
    }

    public Section getSection() {
        return section;
    }

    public Article getArticle() {
        return article;
    }
}
