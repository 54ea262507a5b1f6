/*
 * Stand-in for com.zendesk.sdk.model.helpcenter.ListArticleQuery of the Zendesk SDK, which no
 * registry here serves at a version that works with support library 28. The app lists with the
 * defaults, which ask for every article.
 */
package com.zendesk.sdk.model.helpcenter;

public class ListArticleQuery {

    public ListArticleQuery() {
    }
}
