/*
 * Stand-in for the analytics library's tracker: writes each hit that it is sent, with the screen
 * name set on it, to android.util.Log instead of sending it.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {
  private String screenName;

  Tracker() {
  }

  public void setScreenName(String screenName) {
    this.screenName = screenName;
  }

  public void send(Map<String, String> hit) {
    Map<String, String> fields = new TreeMap<>(hit);
    if (screenName != null) fields.put("screen", screenName);
    Log.i(GoogleAnalytics.TAG, "hit " + fields);
  }
}
