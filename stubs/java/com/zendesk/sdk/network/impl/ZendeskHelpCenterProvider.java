/*
 * Stand-in for com.zendesk.sdk.network.impl.ZendeskHelpCenterProvider of the Zendesk SDK, which no
 * registry here serves at a version that works with support library 28. Its help center is the data
 * file zendesk/help_center.json on the class path, read on a worker thread; callbacks run on the
 * main thread.
 */
package com.zendesk.sdk.network.impl;

import android.os.Handler;
import android.os.Looper;

import com.zendesk.logger.Logger;
import com.zendesk.sdk.model.helpcenter.Article;
import com.zendesk.sdk.model.helpcenter.Category;
import com.zendesk.sdk.model.helpcenter.FlatArticle;
import com.zendesk.sdk.model.helpcenter.ListArticleQuery;
import com.zendesk.sdk.model.helpcenter.Section;
import com.zendesk.sdk.network.HelpCenterProvider;
import com.zendesk.service.ErrorResponseAdapter;
import com.zendesk.service.ZendeskCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

class ZendeskHelpCenterProvider implements HelpCenterProvider {

    private static final String TAG = "ZendeskHelpCenter";

    /**
     * {"categories": [{"id", "name", "sections": [{"id", "name", "articles": [{"id", "title",
     * "body"}]}]}]}, bodies in HTML.
     */
    static final String RESOURCE = "/zendesk/help_center.json";

    private final ZendeskConfig config;
    private final Executor worker = Executors.newSingleThreadExecutor();

    ZendeskHelpCenterProvider(ZendeskConfig config) {
        this.config = config;
    }

    @Override
    public void listArticlesFlat(ListArticleQuery query, final ZendeskCallback<List<FlatArticle>> callback) {
        if (!config.isInitialized()) {
            onMainThread(() -> callback.onError(new ErrorResponseAdapter("Zendesk is not initialized")));
            return;
        }
        worker.execute(() -> {
            try {
                final List<FlatArticle> articles = readArticles();
                onMainThread(() -> callback.onSuccess(articles));
            } catch (IOException | JSONException e) {
                Logger.e(TAG, "Unable to read the help center", e);
                onMainThread(() -> callback.onError(new ErrorResponseAdapter(e.getMessage())));
            }
        });
    }

    private static List<FlatArticle> readArticles() throws IOException, JSONException {
        JSONArray categories = new JSONObject(readResource()).getJSONArray("categories");
        List<FlatArticle> articles = new ArrayList<>();
        for (int c = 0; c < categories.length(); c++) {
            JSONObject categoryJson = categories.getJSONObject(c);
            Category category = new Category(categoryJson.getLong("id"), categoryJson.getString("name"));
            JSONArray sections = categoryJson.getJSONArray("sections");
            for (int s = 0; s < sections.length(); s++) {
                JSONObject sectionJson = sections.getJSONObject(s);
                Section section = new Section(sectionJson.getLong("id"), sectionJson.getString("name"));
                JSONArray sectionArticles = sectionJson.getJSONArray("articles");
                for (int a = 0; a < sectionArticles.length(); a++) {
                    JSONObject articleJson = sectionArticles.getJSONObject(a);
                    articles.add(new FlatArticle(category, section, new Article(
                            articleJson.getLong("id"), articleJson.getString("title"),
                            articleJson.getString("body"))));
                }
            }
        }
        return Collections.unmodifiableList(articles);
    }

    private static String readResource() throws IOException {
        InputStream in = ZendeskHelpCenterProvider.class.getResourceAsStream(RESOURCE);
        if (in == null) {
            throw new IOException(RESOURCE + " is not on the class path");
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) != -1; ) {
                out.write(chunk, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    private static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
