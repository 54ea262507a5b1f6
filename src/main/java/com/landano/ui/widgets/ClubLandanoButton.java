/*
 * Promotional card with a background image and up to three text lines, all tinted with one color.
 * populate hides the whole card when there is no title, and otherwise shows each line only if it
 * has text. Picasso comes from the app component except in the layout editor's preview mode, where
 * it stays null.
 */
package com.landano.ui.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.landano.R;
import com.landano.LandanoApp;

public class ClubLandanoButton extends FrameLayout {

    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.description)
    TextView description;

    private Picasso picasso;

    public ClubLandanoButton(Context context) {
        super(context);
        init(context);
    }

    public ClubLandanoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClubLandanoButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.club_taping_button, this);
        ButterKnife.bind(this);
        // In the layout editor the app component is not fetched, so picasso stays null. populate's
        // image loading depends on it being set.
        if (!isInEditMode()) {
            picasso = LandanoApp.from(context).appComponent().picasso();
        }
    }

    public void populate(@Nullable String titleText, @Nullable String subtitleText, @Nullable String bodyText, int colorTint, @Nullable String imageUrl) {
        // A null or empty title hides the whole card and returns early, leaving the previous image
        // and texts untouched.
        if (TextUtils.isEmpty(titleText)) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);

        // When imageUrl is empty, the background keeps its current drawable; nothing is cleared.
        if (!TextUtils.isEmpty(imageUrl)) {
            picasso.load(imageUrl).fit().into(background);
        }

        populateTextView(title, titleText, colorTint);
        populateTextView(subtitle, subtitleText, colorTint);
        populateTextView(description, bodyText, colorTint);
    }

    private void populateTextView(TextView textView, String text, int color) {
        // setText still runs on hidden lines, so an empty value also replaces any old text.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        textView.setText(text);
        textView.setTextColor(color);
    }
}
