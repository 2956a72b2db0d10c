/*
 * A measured download speed in kbps, which AppItem.getPerformance compares with each app's needed
 * speed.
 */
package meteor.test.and.grade.internet.connection.speed.model;

/**
 * One measured result.
 */
public class SpeedTestResult {
  private final long downloadSpeedKbps;

  public SpeedTestResult(long downloadSpeedKbps) {
    this.downloadSpeedKbps = downloadSpeedKbps;
  }

  public long getDownloadSpeedKbps() {
    return downloadSpeedKbps;
  }
}
