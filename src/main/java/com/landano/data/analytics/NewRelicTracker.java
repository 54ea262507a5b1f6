/*
 * Forwards analytics calls straight to the New Relic Android agent's static API: custom events
 * with an event type, a name and optional attributes, plus the interaction name. The nested
 * holders and the TYPE_ constants hold the fixed strings that callers pass as event names,
 * attribute keys and event types.
 */
package com.landano.data.analytics;

import com.newrelic.agent.android.NewRelic;

import java.util.Map;

import javax.inject.Inject;

public class NewRelicTracker {

  /**
   * Empty injectable constructor; the class keeps no fields, so every instance behaves the same.
   */
  @Inject
  public NewRelicTracker() {
  }

  /**
   * Passes null in place of the attribute map, so the event carries only its type and name.
   */
  public void track(String eventType, String eventName) {
    NewRelic.recordCustomEvent(eventType, eventName, null);
  }

  /**
   * The map goes to the agent unchanged; keys such as those in NewRelicParams become the event's
   * attribute names.
   */
  public void track(String eventType, String eventName, Map<String, Object> params) {
    NewRelic.recordCustomEvent(eventType, eventName, params);
  }

  public void setInteractionName(String interactionName) {
    NewRelic.setInteractionName(interactionName);
  }


  /**
   * Event names, passed as the second argument of track.
   */
  public static final class NewRelicEvents {
    public static final String CHECKOUT_CLICK = "Checkout click";
    public static final String CATEGORIES_SHOWN = "Categories Shown";
    public static final String ITEMS_SHOWN = "Items Shown";
    public static final String CATEGORY_CLICKED = "Category Clicked";
    public static final String MENU_SCREEN = "Menu Screen";
  }

  /**
   * Attribute keys for the params map given to track.
   */
  public static final class NewRelicParams {
    public static final String CATEGORY_NAME = "Category Name";
    public static final String ITEM_NAME = "Item Name";
    public static final String ITEM_VALUE = "Item Value";
    public static final String DELIVERY_TYPE = "Delivery Type";
    public static final String SHOP_NAME = "Shop Name";
    public static final String NUM_OF_CATEGORIES = "Number Of Categories";
    public static final String NUM_OF_ITEMS = "Number Of Items";
    public static final String SHOP_ID = "Shop Id";
    public static final String SERVICE_TYPE = "Service type";
  }
  /**
   * Event types, passed as the first argument of track.
   */
  public static final String TYPE_CLICK = "Click event type";
  public static final String TYPE_SCREEN = "Screen shown type";
  public static final String TYPE_ACTION = "Action type";
}
