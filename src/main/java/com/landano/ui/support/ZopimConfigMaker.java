/*
 * Turns a support request into an array of "Key: Value" strings describing the user, the issue
 * and, when an order is given, the order and its shop. generateTags fills one map with user and
 * issue entries, then adds order entries only for a non-null OrderDetails. Finally it formats each
 * entry. The app version arrives once through injection and appears in every result.
 */
package com.landano.ui.support;

import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

import landano.api.model.Campus;
import landano.api.model.OrderDetails;
import landano.api.model.ServiceType;
import landano.api.model.UserInfo;

public class ZopimConfigMaker {

  private final String appVersion;

  @Inject
  public ZopimConfigMaker(@Named("app_version_name") String appVersion) {
    this.appVersion = appVersion;
  }

  public String[] generateTags(final String issueType, final String subject,
                               @Nullable OrderDetails orderDetails,
                               final UserInfo userInfo, final Campus campus) {
    // ArrayMap does not keep insertion order, so the tags may come back in an order that differs
    // from the put calls.
    final Map<String, String> tags = new ArrayMap<>();
    appendNonOrderRelatedParams(tags, issueType, subject, userInfo, campus);

    // Without an order the result holds nine tags. With one it holds sixteen, since none of the
    // keys overlap.
    if (orderDetails != null) {
      appendOrderRelatedParams(tags, orderDetails);
    }

    // Runs synchronously on the caller's thread: from over a collection emits on subscription, and
    // toBlocking().first() returns the one list. A null value becomes the text "null", so a
    // missing campus gives "Campus: null".
    return Observable.from(tags.entrySet())
            .map(entry -> entry.getKey() + ": " + entry.getValue())
            .toList()
            .toBlocking()
            .first()
            .toArray(new String[tags.size()]);
  }

  private void appendNonOrderRelatedParams(
          final Map<String, String> tags,
          final String issueType,
          final String subject,
          final UserInfo userInfo,
          final Campus campus) {
    tags.put("User Type", "Customer");
    tags.put("Type of issue", issueType);
    tags.put("Subject", subject);
    // userInfo must be non-null, and its profile id is stringified, so an id of 42 gives "User ID:
    // 42".
    tags.put("User ID", String.valueOf(userInfo.profileId()));
    tags.put("User Email", userInfo.email());
    tags.put("User Name", userInfo.fullName());
    tags.put("Campus", campus != null ? campus.name() : null);
    tags.put("App Version", appVersion);
    tags.put("Source", "Android");
  }

  private void appendOrderRelatedParams(final Map<String, String> tags, final OrderDetails orderDetails) {
    tags.put("Service Type", serviceTypeString(orderDetails.serviceType()));
    tags.put("Order Status", orderDetails.statusString());
    tags.put("Order ID", String.valueOf(orderDetails.internalOrderId()));
    tags.put("Creation Time Date/Time", orderDetails.received());
    tags.put("Merchant ID", String.valueOf(orderDetails.shopId()));
    tags.put("Merchant Name", orderDetails.shopName());
    tags.put("Merchant Phone Number", orderDetails.shopPhone());
  }

  private String serviceTypeString(final ServiceType serviceType) {
    // A null serviceType throws here, since switching on a null enum reference fails, and any
    // constant other than PICKUP or DELIVERY gives "n/a".
    switch (serviceType) {
      case PICKUP:
        return "Pickup";
      case DELIVERY:
        return "Delivery";
      default:
        return "n/a";
    }
  }

}
