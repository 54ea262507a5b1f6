/*
 * Loads help center articles when the view has none and inserts a header entry wherever the
 * section name changes. It sends the list to the view and turns article taps into showFaqArticle
 * calls. Subscriptions go through addSubscription, and onDropView also clears SupportHelper's
 * subscriptions.
 */
package com.landano.ui.support.faq_activity;

import com.landano.di.LoadingTransformer;
import com.landano.ui.support.SupportHelper;
import com.zendesk.sdk.model.helpcenter.FlatArticle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import landano.mvp.Presenter;

public class FaqPresenter extends Presenter<FaqView> {
    public static final String TAG = "FaqPresenter";

    private final SupportHelper supportHelper;

    @Override
    public String tag() {
        return TAG;
    }

    @Inject
    public FaqPresenter(SupportHelper supportHelper) {
        this.supportHelper = supportHelper;
    }

    @Override
    protected void onTakeView(FaqView faqView) {
        // The load runs only when the adapter is empty, while tap binding below happens in both
        // cases.
        if (view().articlesCount() == 0) {
            addSubscription(
                    supportHelper.loadHelpCenter()
                            .compose(LoadingTransformer.apply(faqView::toggleLoading))
                            .subscribe(articles -> {
                                this.view().takeArticleList(createHeaders(articles));
                            }, throwable -> {
                                view().showError();
                            }));
        }

        bindUiEvents();
    }

    @Override
    protected void onDropView() {
        super.onDropView();

        supportHelper.clearSubscriptions();
    }

    /**
     * A header is a FlatArticle with null first and third arguments and the article's section.
     * Example: sections A, A, B, A give A-header, a1, a2, B-header, b1, A-header, a3, because only
     * a change from the previous name adds one.
     */
    private List<FlatArticle> createHeaders(List<FlatArticle> articles) {
        List<FlatArticle> mItems = new ArrayList<>();
        String currentSection = null;
        for (FlatArticle article : articles) {
            // Only articles of this help center section are kept when the GH FAQ alone is requested
            if (view().showGHFaqOnly() && article.getSection().getId() != SupportHelper.GRUBHUB_FAQ_ID) {
                continue;
            }
            // Headers follow the kept articles, so a section whose articles were all left out
            // gets none.
            if (!article.getSection().getName().equals(currentSection)) {
                mItems.add(new FlatArticle(null, article.getSection(), null));
                currentSection = article.getSection().getName();
            }
            mItems.add(article);
        }

        return mItems;
    }

    private void bindUiEvents() {
        // Each call adds a new subscription, and onTakeView makes one call per view taken.
        addSubscription(view().articleSelects().subscribe(this::onArticleSelected));
    }

    private void onArticleSelected(FlatArticle article) {
        view().showFaqArticle(article.getArticle().getTitle(), article.getArticle().getBody(), view().orderId());
    }
}
