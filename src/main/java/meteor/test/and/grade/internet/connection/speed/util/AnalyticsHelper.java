/*
 * Wraps a single Google Analytics tracker in an enum singleton. init builds the tracker from the
 * app's tracker XML config, and the event and screen-view methods send hits through it. Until init
 * has run, those two methods drop their hits with a debug log, while the activity start/stop
 * reports call the analytics instance directly.
 */
package meteor.test.and.grade.internet.connection.speed.util;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import meteor.test.and.grade.internet.connection.speed.R;

public enum AnalyticsHelper {
  INSTANCE;

  private static final String TAG = AnalyticsHelper.class.getSimpleName();

  private GoogleAnalytics analytics;
  private Tracker tracker;

  /**
   * Must run before the other methods so that both analytics and tracker are set; calling it again
   * replaces the tracker.
   */
  public void init(Context context) {
    analytics = GoogleAnalytics.getInstance(context);
    tracker = analytics.newTracker(R.xml.analytics_tracker);
  }

  public void sendEvent(String category, String action, String label, long value) {
    if (tracker == null) {
      Logger.debug(TAG, "Default analytics tracker == null");
      return;
    }
    tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).setValue(value).build());
  }

  public void onActivityStart(Activity activity) {
    analytics.reportActivityStart(activity);
  }

  public void onActivityStop(Activity activity) {
    analytics.reportActivityStop(activity);
  }

  public void sendScreenView(String screenName) {
    if (tracker == null) {
      Logger.debug(TAG, "Default analytics tracker == null");
      return;
    }
    // The screen name is stored on the tracker itself, so it also applies to later hits sent
    // through the same tracker.
    tracker.setScreenName(screenName);
    tracker.send(new HitBuilders.ScreenViewBuilder().build());
  }
}
