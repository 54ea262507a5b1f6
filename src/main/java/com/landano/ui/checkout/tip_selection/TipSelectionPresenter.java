/*
 * Builds the tip option list once from the view's settings and total. It then asks the view to
 * show that list with a default row, unless the view has already shown it. The list is kept across
 * view attachments, so a recreated view reuses it.
 */
package com.landano.ui.checkout.tip_selection;

import com.landano.data.tip.TipSelectionOption;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import landano.api.model.TipSettings;
import landano.mvp.Presenter;

public class TipSelectionPresenter extends Presenter<TipSelectionView> {

    private List<TipSelectionOption> options;

    @Inject
    public TipSelectionPresenter() {
    }

    @Override
    protected void onTakeView(TipSelectionView tipSelectionView) {
        if (options == null){
            options = createOptionsList(tipSelectionView.tipSettings(), tipSelectionView.total());
        }
        if (!tipSelectionView.wasInitialized()){
            view().showDialog(options, findDefaultSelection());
        }
    }

    private int findDefaultSelection() {
        BigDecimal tipValue = view().tipValue();
        if (tipValue == null) {
            // In fixed mode with a positive default tip, createOptionsList puts a zero row first,
            // so index 1 holds the default amount; otherwise row 0 is chosen.
            return view().tipSettings().defaultTip().compareTo(BigDecimal.ZERO) > 0 ? 1 : 0;
        }
        for (int i = 0; i < options.size(); i++) {
            // BigDecimal equals also compares scale, so a tip of 2.0 does not match a price of
            // 2.00, and the search falls back to row 0.
            if (options.get(i).price().equals(tipValue)) {
                return i;
            }
        }
        return 0;
    }

    static List<TipSelectionOption> createOptionsList(TipSettings tipSettings, BigDecimal total) {
        List<TipSelectionOption> list = new ArrayList<>();
        boolean isPercent = "p".equals(tipSettings.type());
        BigDecimal defaultTip = tipSettings.defaultTip();
        for (int i = 0; i < OPTIONS_AMOUNT ; i++) {
            TipSelectionOption.Builder builder = TipSelectionOption.builder().currency(tipSettings.currency());
            // With increment 5 and total 40 in percent mode, the prices are 0, 2, 4 up to 18. In
            // fixed mode with default 2 and increment 1, they are 2 through 11, and a leading 0
            // row is then added.
            BigDecimal increment = tipSettings.increment().multiply(BigDecimal.valueOf(i));
            if (isPercent){
                builder.price(total.multiply(increment).divide(BigDecimal.valueOf(100)));
            }else{
                builder.price(defaultTip.add(increment));
            }
            list.add(builder.build());
        }
        if (list.get(0).price().compareTo(BigDecimal.ZERO) > 0){
            list.add(0, TipSelectionOption.builder().price(BigDecimal.ZERO).currency(tipSettings.currency()).build());
        }
        return list;
    }

    @Override
    public String tag() {
        return TAG;
    }

    private static final int OPTIONS_AMOUNT = 10;

    public static final String TAG = "TipSelectionPresenter";
}
