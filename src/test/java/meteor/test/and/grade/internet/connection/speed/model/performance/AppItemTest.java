/*
 * Checks each grade boundary of AppItem.getPerformance for an app needing 1000 kbps.
 */
package meteor.test.and.grade.internet.connection.speed.model.performance;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import meteor.test.and.grade.internet.connection.speed.model.SpeedTestResult;

public class AppItemTest {
  @Test
  public void gradesBySpeedAgainstTheNeededSpeed() {
    AppItem app = new AppItem("Video", 0, 1000);
    // Each threshold is inclusive at its exact multiple: 999 is one short of OK, while 1999 and
    // 3999 stay in the band below 2x and 4x.
    assertEquals(SpeedGrade.POOR, app.getPerformance(new SpeedTestResult(999)));
    assertEquals(SpeedGrade.OK, app.getPerformance(new SpeedTestResult(1000)));
    assertEquals(SpeedGrade.OK, app.getPerformance(new SpeedTestResult(1999)));
    assertEquals(SpeedGrade.VERY_GOOD, app.getPerformance(new SpeedTestResult(2000)));
    assertEquals(SpeedGrade.VERY_GOOD, app.getPerformance(new SpeedTestResult(3999)));
    assertEquals(SpeedGrade.AWESOME, app.getPerformance(new SpeedTestResult(4000)));
  }
}
