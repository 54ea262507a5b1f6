/*
 * Shows a single-choice list of school affiliations as AffiliationView rows inside a LinearLayout
 * and reports taps as an Observable of the chosen SchoolAffiliation. setState rebuilds every row
 * and pre-checks the row whose name equals the given startup name. Each row's click listener
 * unchecks the previous row, records the new index in currentChecked and emits the affiliation.
 * Only taps emit, not the startup selection, and emission happens before the tapped row is
 * checked.
 */
package com.landano.ui.school_affiliation.school_affiliation_layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;
import com.landano.ui.widgets.AffiliationView;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

import landano.api.model.SchoolAffiliation;

public class SchoolAffiliationLayout extends FrameLayout {

    /**
     * A PublishSubject replays nothing, so subscribers see only taps made after they subscribe.
     */
    private final PublishSubject<SchoolAffiliation> affiliationIdSubject = PublishSubject.create();

    /**
     * Child index of the last tapped row, or null before any tap. The startup selection also
     * sets it.
     */
    private Integer currentChecked = null;
    /**
     * Compared against each affiliation's name while rows are built; a null value matches no row,
     * since equals(null) is false.
     */
    private String startupAffiliation;
    /**
     * Passed to check and unCheck on taps only; the startup row is checked with false, so it never
     * animates.
     */
    private boolean useAnimation;

    @BindView(R.id.affiliation_list)
    LinearLayout affiliationLayout;

    public SchoolAffiliationLayout(@NonNull Context context) {
        this(context, null);
    }

    public SchoolAffiliationLayout(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);

        // Inflates into this view itself, so the list lives inside this FrameLayout; bind must
        // follow inflation so the id can be found.
        inflate(context, R.layout.school_affiliation_layout, this);
        ButterKnife.bind(this);

    }

    public void setState(List<SchoolAffiliation> affiliations, String selectedAffiliation, boolean useAnimation) {
        // Stored before populating because populateAffiliationsList reads startupAffiliation.
        this.startupAffiliation = selectedAffiliation;
        this.useAnimation = useAnimation;
        populateAffiliationsList(affiliations);
    }

    private void populateAffiliationsList(List<SchoolAffiliation> affiliations) {
        affiliationLayout.removeAllViews();
        // Resetting the index together with removing views keeps it from pointing at a row that no
        // longer exists; a null list leaves the layout empty.
        currentChecked = null;
        if(affiliations == null) {
            return;
        }

        for(int i = 0; i < affiliations.size(); i ++) {
            AffiliationView aView = new AffiliationView(getContext());
            aView.setAffiliationText(affiliations.get(i).name());

            // Example: with names A, B, C and startup B, row 1 is checked without animation and
            // currentChecked becomes 1.
            if(affiliations.get(i).name().equals(startupAffiliation)) {
                aView.check(false);
                currentChecked = i;
            }

            // Each listener captures its own affiliation and index; the index equals the child
            // index because rows are added in list order.
            aView.setOnClickListener(new AffiliationOnClickListener(affiliations.get(i), i));
            affiliationLayout.addView(aView);
        }
    }

    /**
     * pos comes from currentChecked or a listener and is a valid child index only while the rows
     * are unchanged.
     */
    private AffiliationView getViewByPosition(Integer pos){
        return (AffiliationView) affiliationLayout.getChildAt(pos);
    }

    public class AffiliationOnClickListener implements OnClickListener {

        private final SchoolAffiliation affiliation;
        private final Integer pressedPosition;

        public AffiliationOnClickListener(SchoolAffiliation affiliation, Integer pressedPosition) {
            this.affiliation = affiliation;
            this.pressedPosition = pressedPosition;
        }

        @Override
        public void onClick(View view) {
            // Example: with currentChecked 1, a tap on row 2 unchecks row 1, sets currentChecked
            // to 2, emits C and checks row 2; tapping the row already checked unchecks, rechecks
            // and emits it again.
            if(currentChecked != null) {
                getViewByPosition(currentChecked).unCheck(useAnimation);
            }
            currentChecked = pressedPosition;
            affiliationIdSubject.onNext(affiliation);
            getViewByPosition(pressedPosition).check(useAnimation);
        }
    }

    /**
     * Exposes the subject as a plain Observable so callers can subscribe but cannot push values.
     */
    public Observable<SchoolAffiliation> affiliationClick() {
        return affiliationIdSubject.asObservable();
    }
}
