/*
 * Contract between FaqPresenter and FaqActivity. The presenter pushes loading state, lists, errors
 * and article navigation, and pulls the article count, taps, order id and GH-only flag.
 */
package com.landano.ui.support.faq_activity;

import com.zendesk.sdk.model.helpcenter.FlatArticle;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

interface FaqView {
    void toggleLoading(boolean show);

    Observable<FlatArticle> articleSelects();

    void takeArticleList(List<FlatArticle>  articles);

    void showError();

    void showFaqArticle(String title, String body, String orderId);

    int articlesCount();

    ArrayList<FlatArticle> articles();

    String orderId();

    boolean showGHFaqOnly();
}
