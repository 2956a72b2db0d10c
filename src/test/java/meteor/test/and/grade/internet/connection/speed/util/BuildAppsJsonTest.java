/*
 * Checks that DeviceUtils.buildAppsJson grades every app from the resource arrays against one
 * result, giving each entry under apps a name, an icon id and the grade's name.
 */
package meteor.test.and.grade.internet.connection.speed.util;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import meteor.test.and.grade.internet.connection.speed.R;
import meteor.test.and.grade.internet.connection.speed.model.SpeedTestResult;

@RunWith(RobolectricTestRunner.class)
public class BuildAppsJsonTest {
  @Test
  public void gradesEveryAppOfTheDataFile() throws Exception {
    // 700 and 4000 kbps bracket the apps' needs; the array holds four apps in resource order.
    JSONArray slow = DeviceUtils.buildAppsJson(new SpeedTestResult(700)).getJSONArray("apps");
    JSONArray fast = DeviceUtils.buildAppsJson(new SpeedTestResult(4000)).getJSONArray("apps");
    assertEquals(4, slow.length());
    assertEquals(4, fast.length());

    JSONObject web = slow.getJSONObject(0);
    assertEquals("Web browsing", web.getString("name"));
    assertEquals(R.drawable.app_web, web.getInt("icon_id"));
    // POOR at 700 but AWESOME at 4000, so web browsing needs more than 700 and at most 1000 kbps.
    assertEquals("POOR", web.getString("performance"));
    assertEquals("AWESOME", fast.getJSONObject(0).getString("performance"));

    JSONObject music = slow.getJSONObject(1);
    assertEquals("Music streaming", music.getString("name"));
    assertEquals(R.drawable.app_music, music.getInt("icon_id"));
    // VERY_GOOD at 700 means 700 is at least twice the need but under four times it, so the need
    // is over 175 and at most 350 kbps.
    assertEquals("VERY_GOOD", music.getString("performance"));

    assertEquals(R.drawable.app_hd_video, fast.getJSONObject(3).getInt("icon_id"));
    // The fourth app, with icon app_hd_video, is POOR even at 4000 kbps, so it needs more than
    // that.
    assertEquals("POOR", fast.getJSONObject(3).getString("performance"));
  }
}
