/*
 * Lists eight kinds of order problem. When one is tapped, it opens TicketActivity with that kind
 * as the ticket type, plus the order id, shop and service type from the starting intent. It also
 * passes a set of radio-button choices, loaded from string-array resources, for that kind. The
 * static start method packs the three extras that getOrderId, getShop and getServiceType read
 * back. onCreate loads every choice array once after the base setup, and the tap handler picks one
 * of them. After starting the ticket screen the activity finishes, so it does not remain beneath
 * it.
 */
package com.landano.ui.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.landano.R;

import landano.api.model.Shop;

public class ReportAnIssueActivity extends BaseReportActivity {

  /**
   * The same strings serve as the rows and as the ticket types, and initListView's switch compares
   * against them, so renaming a label changes what is sent too.
   */
  public static final String MISSING_OR_INCORRECT = "Missing or incorrect items";
  public static final String FOOD_QUALITY = "Food quality";
  public static final String DELIVERY_TIMING = "Delivery timing";
  public static final String MERCHANT_SERVICE = "Merchant service";
  public static final String COURIER_SERVICE = "Courier service";
  public static final String NEVER_DELIVERED = "Never delivered";
  public static final String PAYMENT_OR_CHARGE = "Payment or charge question";
  public static final String SOMETHING_ELSE = "Something else";
  /**
   * SHOP_EXTRA and SERVICE_TYPE_EXTRA are also used by MenuFeedbackActivity to store its shop and
   * service type.
   */
  public static final String ORDER_ID_EXTRA = "ReportAnIssueActivity.order id";
  public static final String SHOP_EXTRA = "ReportAnIssueActivity.shop";
  public static final String SERVICE_TYPE_EXTRA = "ReportAnIssueActivity.service type";
  /**
   * These share names with the fields bound through BaseReportActivity.
   * ReportAnIssueActivity_ViewBinding fills these ones, and code in this class refers to them.
   */
  @BindView(R.id.coordinator)
  CoordinatorLayout coordinator;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.report_an_issue_list_view)
  ListView listView;

  /**
   * There is one choice array per ticket type that offers choices, and Never delivered and
   * Something else have none.
   */
  private String[] missingOrIncorrectRadioButtons;
  private String[] foodQualityRadioButtons;
  private String[] deliveryTimingRadioButtons;
  private String[] merchantServiceRadioButtons;
  private String[] courierServiceRadioButtons;
  private String[] paymentOrChangeRadioButtons;

  public static void start(Context context, String orderId, Shop shop, String serviceType) {
    context.startActivity(starter(context, orderId, shop, serviceType));
  }

  private static Intent starter(Context context, String orderId, Shop shop, String serviceType) {
    Intent intent = new Intent(context, ReportAnIssueActivity.class);
    intent.putExtra(ORDER_ID_EXTRA, orderId);
    intent.putExtra(SHOP_EXTRA, shop);
    intent.putExtra(SERVICE_TYPE_EXTRA, serviceType);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    bindStringArrays();
  }

  /**
   * Fills the six arrays the tap handler reads. A ticket type with no array here reaches
   * TicketActivity with null choices.
   */
  private void bindStringArrays() {
    missingOrIncorrectRadioButtons = getResources().getStringArray(R.array.missingOrIncorrect);
    foodQualityRadioButtons = getResources().getStringArray(R.array.foodQuality);
    deliveryTimingRadioButtons = getResources().getStringArray(R.array.deliveryTiming);
    merchantServiceRadioButtons = getResources().getStringArray(R.array.merchantService);
    courierServiceRadioButtons = getResources().getStringArray(R.array.courierService);
    paymentOrChangeRadioButtons = getResources().getStringArray(R.array.paymentOrChange);
  }

  @Override
  void initListView() {
    // Rows appear in this order, and a tapped position indexes this array through the adapter.
    String[] reports = new String[]{
            MISSING_OR_INCORRECT,
            FOOD_QUALITY,
            DELIVERY_TIMING,
            MERCHANT_SERVICE,
            COURIER_SERVICE,
            NEVER_DELIVERED,
            PAYMENT_OR_CHARGE,
            SOMETHING_ELSE
    };
    ArrayAdapter<String> adapter = new ArrayAdapter<>(
            this,
            R.layout.issue_list_item,
            reports);
    listView.setAdapter(adapter);

    listView.setOnItemClickListener((parent, view, position, id) -> {
      // The adapter holds only these Strings, so the cast holds and s is always one of the eight
      // constants.
      final String s = (String) listView.getItemAtPosition(position);

      String ticketType = null;
      final String orderId = getOrderId();
      final Shop shop = getShop();
      final String serviceType = getServiceType();
      // Stays null for NEVER_DELIVERED and SOMETHING_ELSE. For example, tapping "Food quality"
      // sends ticket type "Food quality" with the foodQuality array.
      String[] radioGroupItems = null;
      switch (s) {
        case MISSING_OR_INCORRECT:
          ticketType = MISSING_OR_INCORRECT;
          radioGroupItems = missingOrIncorrectRadioButtons;
          break;
        case FOOD_QUALITY:
          ticketType = FOOD_QUALITY;
          radioGroupItems = foodQualityRadioButtons;
          break;
        case DELIVERY_TIMING:
          ticketType = DELIVERY_TIMING;
          radioGroupItems = deliveryTimingRadioButtons;
          break;
        case MERCHANT_SERVICE:
          ticketType = MERCHANT_SERVICE;
          radioGroupItems = merchantServiceRadioButtons;
          break;
        case COURIER_SERVICE:
          ticketType = COURIER_SERVICE;
          radioGroupItems = courierServiceRadioButtons;
          break;
        case NEVER_DELIVERED:
          ticketType = NEVER_DELIVERED;
          break;
        case PAYMENT_OR_CHARGE:
          ticketType = PAYMENT_OR_CHARGE;
          radioGroupItems = paymentOrChangeRadioButtons;
          break;
        case SOMETHING_ELSE:
          ticketType = SOMETHING_ELSE;
          break;
      }

      // No instruction script is passed here, and the R.string.order text goes last where the menu
      // screen passes R.string.menu.
      TicketActivity.start(this, ticketType, orderId, radioGroupItems, shop, serviceType, null, getString(R.string
              .order));

      // Finishing removes the list, so going back from the ticket screen skips it.
      finish();

    });
  }

  /**
   * Returns the resolved text, while toolbarTitleResId below returns the resource id itself.
   */
  @Override
  String titleResId() {
    return getString(R.string.report_an_issue_title);
  }

  @Override
  int toolbarTitleResId() {
    return R.string.report_an_issue;
  }

  /**
   * Returns null when the activity was started without this extra, for instance by an intent not
   * built through starter.
   */
  private String getOrderId() {
    return getIntent().getStringExtra(ORDER_ID_EXTRA);
  }

  private Shop getShop() {
    return getIntent().getParcelableExtra(SHOP_EXTRA);
  }

  private String getServiceType() {
    return getIntent().getStringExtra(SERVICE_TYPE_EXTRA);
  }

}
