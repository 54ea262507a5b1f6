/*
 * Shows a flat list of help center entries in a RecyclerView and reports taps on article rows as a
 * stream. setItems replaces the list. getItemViewType picks the header or article layout by
 * whether an entry has an article. onBindViewHolder fills the single title field and wires the
 * click to the articlesSelects subject.
 */
package com.landano.ui.support.faq_activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;
import com.zendesk.sdk.model.helpcenter.FlatArticle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Help center articles grouped under section headers. An item without an article is the header of
 * its section; only article rows can be picked.
 */
public class ArticleListAdapter extends RecyclerView.Adapter<ArticleListAdapter.ArticleViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ARTICLE = 1;

    private final List<FlatArticle> items = new ArrayList<>();
    /**
     * A PublishSubject only delivers taps made after a subscriber joins; earlier taps are lost.
     */
    private final PublishSubject<FlatArticle> articlesSelects = PublishSubject.create();

    @Inject
    public ArticleListAdapter() {
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getArticle() == null ? TYPE_HEADER : TYPE_ARTICLE;
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final int layout = viewType == TYPE_HEADER ? R.layout.faq_section_header : R.layout.faq_article_item;
        return new ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder, int position) {
        final FlatArticle item = items.get(position);

        if (item.getArticle() == null) {
            holder.title.setText(item.getSection().getName());
            // Setting null also drops any listener left on a reused view, so header rows never
            // report a tap.
            holder.itemView.setOnClickListener(null);
        } else {
            holder.title.setText(item.getArticle().getTitle());
            // The listener captures this entry, so a tap emits the entry bound here, not whatever
            // is at the position later.
            holder.itemView.setOnClickListener(v -> articlesSelects.onNext(item));
        }
    }

    @Override
    public void onViewRecycled(ArticleViewHolder holder) {
        holder.title.setText(null);
        holder.itemView.setOnClickListener(null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the rows with a copy of the given list; null leaves it empty.
     */
    public void setItems(List<FlatArticle> articles) {
        items.clear();

        if (articles != null)
            items.addAll(articles);

        // notifyDataSetChanged rebinds every row, since the whole list is replaced.
        notifyDataSetChanged();
    }

    public Observable<FlatArticle> articlesSelects() {
        // asObservable hides the subject, so callers can only subscribe and cannot push entries.
        return articlesSelects.asObservable();
    }

    static class ArticleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title) TextView title;

        ArticleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
