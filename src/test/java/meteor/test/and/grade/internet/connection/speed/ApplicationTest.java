/*
 * Checks under Robolectric that the application class from the manifest runs, publishes its
 * context and leaves analytics ready to send.
 */
package meteor.test.and.grade.internet.connection.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import meteor.test.and.grade.internet.connection.speed.util.AnalyticsHelper;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {
  @Test
  public void startsFromTheManifestAndInitialisesAnalytics() {
    android.app.Application app = RuntimeEnvironment.getApplication();
    assertTrue(app instanceof Application);
    // getContext must be the application object itself, since on an Application
    // getApplicationContext returns that object.
    assertSame(app, Application.getContext());

    // The analytics stub turns the event into one log line under the Analytics tag, whose text
    // includes its category field.
    AnalyticsHelper.INSTANCE.sendEvent("start", "open", "main", 1);
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Analytics");
    assertEquals(1, logs.size());
    assertTrue(logs.get(0).msg.contains("category=start"));
  }
}
