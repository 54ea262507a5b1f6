/*
 * Lets the presenter read the activity's tip settings, total and current tip, ask it to show the
 * dialog once, and receive the chosen option through resolve.
 */
package com.landano.ui.checkout.tip_selection;

import com.landano.data.tip.TipSelectionOption;

import java.math.BigDecimal;
import java.util.List;

import landano.api.model.TipSettings;

public interface TipSelectionView {
  void showDialog(List<TipSelectionOption> tipSelectionOptions, int defaultSelection);

  boolean wasInitialized();

  TipSettings tipSettings();

  BigDecimal total();

  BigDecimal tipValue();

  void resolve(TipSelectionOption tipSelectionOption);
}
