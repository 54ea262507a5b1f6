/*
 * Shows the shop rating screen that ShopRatingPresenter drives through ShopRatingView. The
 * ShopRating to rate arrives as an Intent extra set by start(). Reason checkboxes are inflated at
 * runtime and their check changes all feed one PublishSubject, so the presenter can subscribe once
 * before any boxes exist. Rating bar and submit button events are exposed as RxBinding
 * observables.
 */
package com.landano.ui.shop_rating;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RatingBarChangeEvent;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxRatingBar;
import com.squareup.picasso.Picasso;
import com.landano.R;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;
import com.landano.ui.transform.CircleTransformation;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

import landano.api.model.RatingReason;
import landano.api.model.ShopRating;

public class ShopRatingActivity extends BaseActivity<ShopRatingView, ShopRatingPresenter> implements ShopRatingView {

    public static final String EXTRA_SHOP_RATING = "ShopRatingActivity.shop_rating";

    /**
     * ShopRating must be Parcelable, since shopRating() reads it back with getParcelableExtra.
     */
    public static void start(Context context, ShopRating shopRating) {
        context.startActivity(new Intent(context, ShopRatingActivity.class)
                .putExtra(EXTRA_SHOP_RATING, shopRating));
    }

    /**
     * Exists for the whole activity, so subscriptions made before addReason runs still get events
     * from boxes added later.
     */
    private final PublishSubject<ReasonCheckedEvent> reasonCheckedSubject = PublishSubject.create();

    @BindView(R.id.shop_thumbnail)
    ImageView shopThumbnail;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rating_bar)
    AppCompatRatingBar ratingBar;
    @BindView(R.id.reasons)
    LinearLayout reasons;
    @BindView(R.id.comment)
    EditText comment;
    @BindView(R.id.submit)
    Button submit;
    @Inject
    Picasso picasso;

    @Override
    protected int getLayoutResId() {
        return R.layout.shop_rating;
    }

    @Override
    protected ShopRatingPresenter createPresenter(AppComponent appComponent) {
        return appComponent.shopRatingPresenter();
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public ShopRating shopRating() {
        // Returns null if the activity was started without the extra.
        return getIntent().getParcelableExtra(EXTRA_SHOP_RATING);
    }

    @Override
    public void displayThumbnail(String thumbnailUrl) {
        // fit() waits until the image view has been measured; the circle transformation crops the
        // loaded image to a circle.
        picasso.load(thumbnailUrl)
                .fit()
                .centerCrop()
                .transform(new CircleTransformation())
                .into(shopThumbnail);
    }

    @Override
    public void displayTitle(String title) {
        this.title.setText(title);
    }

    @Override
    public void addReason(final RatingReason reason) {
        // Passing the reasons layout as parent with attachToRoot false gives the box proper layout
        // params, and addView then attaches it.
        final AppCompatCheckBox checkBox = (AppCompatCheckBox) LayoutInflater.from(getContext())
                .inflate(R.layout.shop_rating_reason, reasons, false);
        checkBox.setText(reason.reason());
        reasons.addView(checkBox);
        // RxBinding emits the box's current state on subscribe, so each new box first sends an
        // unchecked event, which only removes the reason from the presenter's set.
        RxCompoundButton.checkedChanges(checkBox)
                .map(isChecked -> new ReasonCheckedEvent(reason, isChecked))
                .subscribe(reasonCheckedSubject);
    }

    @Override
    public int reasonsCount() {
        // The presenter checks this to avoid adding the reasons a second time when the view is
        // taken again.
        return reasons.getChildCount();
    }

    @Override
    public String commentText() {
        return comment.getText().toString();
    }

    @Override
    public void enableSubmitButton() {
        submit.setEnabled(true);
    }

    @Override
    public void toggleReasons(boolean visible) {
        // GONE also removes the reasons from the layout, so no empty space is left.
        reasons.setVisibility(visible? View.VISIBLE:View.GONE);
    }

    @Override
    public void showRatingSubmitted() {
        Toast.makeText(getContext(), "Rating submitted.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void performFinish() {
        finish();
    }

    @Override
    public void setMaxRating(int maxRating) {
        ratingBar.setMax(maxRating);
    }

    @Override
    public Observable<RatingBarChangeEvent> ratingChanges() {
        // RxBinding emits the current rating on subscribe; the presenter keeps only events with
        // fromUser set.
        return RxRatingBar.ratingChangeEvents(ratingBar);
    }

    @Override
    public Observable<Void> submitClicks() {
        return RxView.clicks(submit);
    }

    @Override
    public Observable<ReasonCheckedEvent> reasonCheckedChanges() {
        return reasonCheckedSubject.asObservable();
    }

    @Override
    public void toggleLoading(boolean state) {

    }
}
