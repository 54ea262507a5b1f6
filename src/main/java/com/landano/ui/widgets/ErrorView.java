/*
 * Covers its area with an error layout whose refresh view is exposed as a stream of click events.
 * The view can be shown or hidden through its visibility.
 */
package com.landano.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.landano.R;

import rx.Observable;

public class ErrorView extends FrameLayout {

    @BindView(R.id.error_view_refresh) View refresh;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Fields are bound after inflation, and refresh stays null until ButterKnife.bind runs.
        inflate(context, R.layout.error_view, this);
        ButterKnife.bind(this);

        // Consume clicks so they don't reach the views underneath
        setOnClickListener(c -> {});
    }

    /**
     * RxView.clicks installs a click listener on the refresh view when subscribed, so the stream
     * emits once per click.
     */
    public Observable<Void> refreshes() {
        return RxView.clicks(refresh);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden view takes no space in its parent.
     */
    public void hide() {
        setVisibility(View.GONE);
    }
}
