/*
 * Checks that AnalyticsHelper's events, screen views and activity start and stop reach the
 * analytics stub, read back as log messages under the Analytics tag.
 */
package meteor.test.and.grade.internet.connection.speed.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsHelperTest {
  @Test
  public void eventsAndScreenViewsReachTheTracker() {
    AnalyticsHelper.INSTANCE.sendEvent("speed", "test", "wifi", 42);
    AnalyticsHelper.INSTANCE.sendScreenView("Results");
    // A null label and a zero value are still sent: the third hit carries label=null and value=0.
    AnalyticsHelper.INSTANCE.sendEvent("speed", "share", null, 0);

    List<String> log = LoggerTest.logged("Analytics");
    // The expected strings list the hit's fields in key order.
    assertEquals("hit {action=test, category=speed, label=wifi, type=event, value=42}", log.get(0));
    assertEquals("hit {screen=Results, type=screenview}", log.get(1));
    // The screen name stays on the tracker for later hits.
    assertEquals("hit {action=share, category=speed, label=null, screen=Results, type=event, value=0}", log.get(2));
  }

  @Test
  public void reportsActivityStartAndStop() {
    // The activity is only created, not started; each call logs its class name.
    Activity activity = Robolectric.buildActivity(Activity.class).get();
    AnalyticsHelper.INSTANCE.onActivityStart(activity);
    AnalyticsHelper.INSTANCE.onActivityStop(activity);

    List<String> log = LoggerTest.logged("Analytics");
    assertEquals("activity start: android.app.Activity", log.get(0));
    assertEquals("activity stop: android.app.Activity", log.get(1));
  }
}
