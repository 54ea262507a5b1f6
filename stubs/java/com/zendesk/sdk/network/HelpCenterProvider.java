/*
 * Stand-in for com.zendesk.sdk.network.HelpCenterProvider of the Zendesk SDK, which no registry
 * here serves at a version that works with support library 28.
 */
package com.zendesk.sdk.network;

import com.zendesk.sdk.model.helpcenter.FlatArticle;
import com.zendesk.sdk.model.helpcenter.ListArticleQuery;
import com.zendesk.service.ZendeskCallback;

import java.util.List;

public interface HelpCenterProvider {

    /** Every article with its section and category, category by category, section by section. */
    void listArticlesFlat(ListArticleQuery query, ZendeskCallback<List<FlatArticle>> callback);
}
