/*
 * Shows a fixed list of three menu complaint kinds. On a tap it hands the chosen kind, any
 * matching instruction text, and the shop and service type it was started with to TicketActivity,
 * then closes itself. The shop and service type travel only through the starting intent, under
 * keys borrowed from ReportAnIssueActivity, so both screens store them the same way.
 */
package com.landano.ui.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.landano.R;

import landano.api.model.Shop;

public class MenuFeedbackActivity extends BaseReportActivity {

  /**
   * These labels are both the visible rows and the ticket type sent on, and the switch below
   * matches on them exactly.
   */
  public static final String ITEM_IS_MISSING_FROM_MENU = "Item is Missing from Menu";
  public static final String INCORRECT_PRICE = "Incorrect Price";
  public static final String OTHER = "Other";

  private String itemIsMissingInstructions;
  private String incorrectPriceInstructions;

  public static void start(Context context, Shop shop, String serviceType) {
    context.startActivity(starter(context, shop, serviceType));
  }

  private static Intent starter(Context context, Shop shop, String serviceType) {
    Intent intent = new Intent(context, MenuFeedbackActivity.class);
    // The shop goes in as a parcelable extra and is read back with getParcelableExtra in getShop.
    intent.putExtra(ReportAnIssueActivity.SHOP_EXTRA, shop);
    intent.putExtra(ReportAnIssueActivity.SERVICE_TYPE_EXTRA, serviceType);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after the base setup, and the strings are read only inside the click handler.
    bindInstructions();
  }

  private void bindInstructions() {
    itemIsMissingInstructions = getResources().getString(R.string.item_is_missing_instructions);
    incorrectPriceInstructions = getResources().getString(R.string.incorrect_price_instructions);
  }

  @Override
  void initListView() {
    String[] reports = new String[]{ITEM_IS_MISSING_FROM_MENU, INCORRECT_PRICE, OTHER};
    ArrayAdapter<String> adapter = new ArrayAdapter<>(
            this,
            R.layout.issue_list_item,
            reports);

    listView.setAdapter(adapter);

    listView.setOnItemClickListener((parent, view, position, id) -> {
      final String s = (String) listView.getItemAtPosition(position);

      // script stays null for OTHER, which has no instruction text. For example, tapping
      // "Incorrect Price" yields ticket type "Incorrect Price" with the incorrect-price
      // instructions.
      String ticketType = null;
      String script = null;
      final Shop shop = getShop();
      final String serviceType = getServiceType();

      switch (s) {
        case ITEM_IS_MISSING_FROM_MENU:
          ticketType = ITEM_IS_MISSING_FROM_MENU;
          script = itemIsMissingInstructions;
          break;
        case INCORRECT_PRICE:
          ticketType = INCORRECT_PRICE;
          script = incorrectPriceInstructions;
          break;
        case OTHER:
          ticketType = OTHER;
          break;
      }
      // No order id or radio choices are passed from this screen, and the R.string.menu text goes
      // last.
      TicketActivity.start(this, ticketType, null, null, shop, serviceType, script, getString(R.string
              .menu));
      // finish removes this picker, so going back from the ticket screen skips it.
      finish();
    });
  }

  @Override
  String titleResId() {
    return getString(R.string.menu_feedback_title);
  }

  @Override
  int toolbarTitleResId() {
    return R.string.menu_feedback;
  }

  private Shop getShop() {
    return getIntent().getParcelableExtra(ReportAnIssueActivity.SHOP_EXTRA);
  }

  private String getServiceType() {
    return getIntent().getStringExtra(ReportAnIssueActivity.SERVICE_TYPE_EXTRA);
  }
}
