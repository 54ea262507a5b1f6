/*
 * Contract between the activity and the presenter: the getters expose the request parameters, and
 * the resolve methods perform the final hand-off.
 */
package com.landano.ui.support.chat_activity;

import com.zopim.android.sdk.api.ZopimChat;

import landano.api.model.OrderDetails;
import landano.api.model.UserInfo;

public interface ChatPreloadView {

  /**
   * The presenter treats any navigateTo value other than 1 as email.
   */
  int NAVIGATE_TO_CHAT = 1;
  int NAVIGATE_TO_EMAIL = 2;

  void resolveToChat(ZopimChat.SessionConfig config, UserInfo userInfo);

  void resolveToEmail(String subject, UserInfo userInfo, OrderDetails orderDetails);

  void toggleLoading(boolean isLoading);

  boolean useLastOrder();

  int navigateTo();

  long orderId();

  String issueType();
  String issueSubject();
}
