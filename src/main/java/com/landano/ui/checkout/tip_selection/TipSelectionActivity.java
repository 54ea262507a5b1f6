/*
 * Shows the tip choices as a single-choice dialog over a transparent activity and returns the
 * chosen option to the caller. start packs the tip settings, the total as a string and an optional
 * current tip into the Intent, and onCreate unpacks them. The presenter then reads them back
 * through the view methods to build the list and pick the default row. OK after tapping a row sets
 * RESULT_OK with the option under EXTRA_OPTION; cancel, dismissal, or OK with no tapped row just
 * finishes.
 */
package com.landano.ui.checkout.tip_selection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;

import com.landano.R;
import com.landano.data.PriceFormatter;
import com.landano.data.tip.TipSelectionOption;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import landano.api.model.TipSettings;

public class TipSelectionActivity extends BaseActivity<TipSelectionView, TipSelectionPresenter> implements TipSelectionView{


    public static final String EXTRA_TIP_SETTINGS = "TipSelectionActivity.tip_settings";
    public static final String EXTRA_TOTAL = "TipSelectionActivity.total";
    public static final String EXTRA_OPTION = "TipSelectionActivity.option";
    public static final String EXTRA_TIP_VALUE = "TipSelectionActivity.tip_value";

    @Inject
    PriceFormatter formatter;

    private TipSettings tipSettings;
    private BigDecimal total;
    /**
     * Index of the row the user last tapped. It stays null until a tap, because preselecting the
     * default row does not set it.
     */
    private Integer currSelection;
    /**
     * Set once the dialog has been shown, so the presenter does not show it again when it takes
     * this view a second time.
     */
    private boolean initialized;
    private BigDecimal tipValue;


    public static void start(Activity activity, TipSettings tipSettings, String total, int reqCode, @Nullable BigDecimal tipValue){
        Intent intent = new Intent(activity, TipSelectionActivity.class);
        intent.putExtra(EXTRA_TIP_SETTINGS, tipSettings);
        // The total travels as a string and is parsed back into a BigDecimal in onCreate, so it
        // must be a valid decimal string or onCreate throws NumberFormatException.
        intent.putExtra(EXTRA_TOTAL, total);
        if (tipValue != null){
            intent.putExtra(EXTRA_TIP_VALUE, tipValue.toString());
        }

        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        transparentActivity = true;
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        tipSettings = intent.getParcelableExtra(EXTRA_TIP_SETTINGS);
        total = new BigDecimal(intent.getStringExtra(EXTRA_TOTAL));
        // tipValue stays null when the caller passed none, and the presenter then picks the
        // default row from the tip settings instead.
        if (intent.hasExtra(EXTRA_TIP_VALUE)){
            tipValue = new BigDecimal(intent.getStringExtra(EXTRA_TIP_VALUE));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tip_selection;
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected TipSelectionPresenter createPresenter(AppComponent appComponent) {
        return appComponent.tipSettingsPresenter();
    }

    @Override
    public void showDialog(List<TipSelectionOption> tipSelectionOptions, int defaultSelection) {
        TipSelectionAdapter adapter = new TipSelectionAdapter(this, tipSelectionOptions, formatter);
        new AlertDialog.Builder(this).setTitle(R.string.tip).setNegativeButton(android.R.string.cancel, (dialog, which) -> finish())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (currSelection == null){
                        finish();
                    }else{
                        resolve(tipSelectionOptions.get(currSelection));
                    }
                }).setOnDismissListener(dialog -> finish())
                .setSingleChoiceItems(adapter, defaultSelection, (dialog, which) -> currSelection = which)
                .create().show();
        initialized = true;
    }

    @Override
    public boolean wasInitialized() {
        return initialized;
    }

    @Override
    public TipSettings tipSettings() {
        return tipSettings;
    }

    @Override
    public BigDecimal total() {
        return total;
    }

    @Override
    public BigDecimal tipValue() {
        return tipValue;
    }

    @Override
    public void resolve(TipSelectionOption tipSelectionOption) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_OPTION, tipSelectionOption));
        finish();
    }
}
