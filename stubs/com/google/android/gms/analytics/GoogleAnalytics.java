/*
 * Stand-in for the analytics library, which no reachable registry serves. It sends nothing
 * anywhere: it logs what the app reports (see Tracker).
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {
  static final String TAG = "Analytics";

  private static GoogleAnalytics instance;

  private GoogleAnalytics() {
  }

  public static synchronized GoogleAnalytics getInstance(Context context) {
    if (instance == null) instance = new GoogleAnalytics();
    return instance;
  }

  // The settings resource is not read: the stand-in tracker only logs.
  public Tracker newTracker(int configResId) {
    return new Tracker();
  }

  public void reportActivityStart(Activity activity) {
    Log.i(TAG, "activity start: " + activity.getClass().getName());
  }

  public void reportActivityStop(Activity activity) {
    Log.i(TAG, "activity stop: " + activity.getClass().getName());
  }
}
