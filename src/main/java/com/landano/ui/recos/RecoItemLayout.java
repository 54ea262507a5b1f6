/*
 * Renders one recommendation as a vertical card. The constructor inflates the card layout, injects
 * the price formatter and binds the views. bind then rebuilds one section row per cart item and
 * sets the price line. When the recommendation's out-of-stock flag is set, rows turn dark grey and
 * the price line shows the out-of-stock text instead.
 */
package com.landano.ui.recos;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;
import com.landano.LandanoApp;
import com.landano.data.PriceFormatter;

import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;

import landano.api.model.catalog.CartItem;
import landano.api.model.catalog.Modifier;
import landano.api.model.catalog.Reco;

public class RecoItemLayout extends LinearLayout {

  @BindView(R.id.sections) ViewGroup sections;
  @BindView(R.id.price) TextView price;
  @Inject PriceFormatter priceFormatter;

  public RecoItemLayout(final Context context) {
    super(context);
    setOrientation(LinearLayout.VERTICAL);
    // Inflation must come before ButterKnife.bind so the sections and price ids exist when they
    // are looked up.
    inflate(context, R.layout.reco_item, this);
    // Injection has to run before any bind call, because bindPrice reads priceFormatter.
    LandanoApp.from(getContext()).appComponent().inject(this);
    ButterKnife.bind(this);
  }

  public void bind(final Reco item, final String currency) {
    // Clearing first lets the same layout be rebound without stacking rows from an earlier
    // recommendation.
    sections.removeAllViews();
    final LayoutInflater inflater = LayoutInflater.from(getContext());
    for (int i = 0; i < item.items().size(); i++) {
      appendSection(inflater, item.items().get(i), item.outOfStock());
    }
    bindPrice(item,currency);
  }

  private void bindPrice(final Reco item,final String currency){
    if(item.outOfStock()){
      price.setText(R.string.out_of_stock);
    }else{
      price.setText(priceFormatter.format(item.price(), currency));
    }
  }

  private void appendSection(final LayoutInflater inflater, final CartItem item, boolean isOutOfStock) {

    // Passing this as parent with false gives the row LinearLayout params without attaching it
    // here; it is added to sections at the end.
    final View view = inflater.inflate(R.layout.reco_item_section, this, false);

    final TextView primary = ButterKnife.findById(view, R.id.primary);
    primary.setText(primaryText(item));
    if(isOutOfStock){
      primary.setTextColor(ContextCompat.getColor(getContext(),R.color.dark_gray));
    }

    final TextView secondary = ButterKnife.findById(view, R.id.secondary);
    final boolean hasModifiers = !item.modifiers().isEmpty();
    // reduce emits an error on an empty source, so only items with modifiers reach secondaryText;
    // the others hide the line.
    if (hasModifiers){
      Observable<String> modifiers = secondaryText(item);
      // Observable.from, map and reduce use no scheduler, so the text is set synchronously, before
      // the row is added.
      modifiers.subscribe(secondary::setText);
    }
    secondary.setVisibility(hasModifiers ? View.VISIBLE : View.GONE);
    if(isOutOfStock){
      secondary.setTextColor(ContextCompat.getColor(getContext(),R.color.dark_gray));
    }

    sections.addView(view);
  }

  static String primaryText(final CartItem item) {
    final String itemName = item.item();
    if (item.quantity() == 1) {
      return itemName;
    } else {
      // Quantity 3 for "Latte" gives "3x Latte"; Locale.US keeps the digits ASCII whatever the
      // device locale.
      return String.format(Locale.US, "%dx %s", item.quantity(), itemName);
    }
  }

  /**
   * Modifier titles A, B and C fold to "A, B, C"; a single modifier emits its title unchanged.
   */
  static Observable<String> secondaryText(final CartItem item) {
    return Observable.from(item.modifiers())
        .map(Modifier::title)
        .reduce((titleOne, titleTwo) -> titleOne + ", " + titleTwo);
  }
}
