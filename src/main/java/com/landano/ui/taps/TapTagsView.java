/*
 * Horizontal row of coloured tag chips. applyTags rebuilds the row from a tag list, creating one
 * white-text TextView per tag. Each chip's background is a drawable tinted with the tag's hex
 * colour. Margin and text size come from dimension resources bound in the constructor.
 */
package com.landano.ui.taps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.landano.R;
import com.landano.data.api.taps.TapTag;

import java.util.List;

public class TapTagsView extends LinearLayout {
    private static final int CHIP_TEXT_COLOR = Color.WHITE;

    @BindDimen (R.dimen.tap_tag_margin)
    int tagsMargin;

    @BindDimen (R.dimen.tap_tag_text_size)
    int chipTextSize;

    public TapTagsView(Context context) {
        this(context, null);
    }

    public TapTagsView(Context context,  @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TapTagsView(Context context,
                       @Nullable AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ButterKnife.bind(this);

        // Setup background
        setBackgroundResource(R.drawable.tap_tags_background);
    }

    public void applyTags(@Nullable List<TapTag> tags) {
        // Old chips are dropped first, so a null list leaves the row empty.
        removeAllViews();
        if (tags == null) {
            return;
        }

        for (int i = 0; i < tags.size(); ++i) {
            TextView tagView = createTextView(i, tags.get(i));
            // Inserting at position 0 reverses the order: tags [x, y, z] read z, y, x, with the
            // first tag at the far end.
            addView(tagView, 0);
        }
    }

    private TextView createTextView(int index, TapTag tapTag) {
        TextView tagTextView = new TextView(getContext());

        tagTextView.setTextColor(CHIP_TEXT_COLOR);
        // The bound size is already in pixels, so the pixel unit keeps it from being scaled again.
        tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, chipTextSize);
        tagTextView.setText(tapTag.text());
        int drawableId;

        // The first tag, which ends up last in the row, gets the right-edge chip and no margin.
        // Every other tag gets a right margin separating it from the next chip.
        if (index == 0) {
            drawableId = R.drawable.tap_tag_chip_right;
        } else {
            drawableId = R.drawable.tap_tag_chip_regular;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.rightMargin = tagsMargin;
            tagTextView.setLayoutParams(params);
        }

        // mutate gives this chip its own drawable state, so tinting it does not tint other views
        // sharing the resource.
        Drawable chipDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), drawableId).mutate());
        // parseColor throws IllegalArgumentException if colorHex is not a recognised colour
        // string.
        DrawableCompat.setTint(chipDrawable, Color.parseColor(tapTag.colorHex()));
        ViewCompat.setBackground(tagTextView, chipDrawable);

        return tagTextView;
    }

}
