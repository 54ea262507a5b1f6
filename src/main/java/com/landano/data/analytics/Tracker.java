/*
 * Contract for sending a named analytics event, with or without JSON parameters.
 */
package com.landano.data.analytics;

import org.json.JSONObject;

public interface Tracker {
  void track(String name, JSONObject params);
  void track(String name);
}
