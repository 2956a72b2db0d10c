package meteor.test.and.grade.internet.connection.speed.model.performance;

import meteor.test.and.grade.internet.connection.speed.model.SpeedTestResult;

/**
 * An app kind and the download speed it needs.
 */
public class AppItem {
  private final CharSequence name;
  private final int iconId;
  private final long requiredSpeedKbps;

  public AppItem(CharSequence name, int iconId, long requiredSpeedKbps) {
    this.name = name;
    this.iconId = iconId;
    this.requiredSpeedKbps = requiredSpeedKbps;
  }

  public CharSequence getName() {
    return name;
  }

  public int getIconId() {
    return iconId;
  }

  // At least 4 times the needed speed is AWESOME, at least 2 times VERY_GOOD, at least that speed
  // OK, anything slower POOR.
  public SpeedGrade getPerformance(SpeedTestResult result) {
    long speed = result.getDownloadSpeedKbps();
    if (speed >= requiredSpeedKbps * 4) return SpeedGrade.AWESOME;
    if (speed >= requiredSpeedKbps * 2) return SpeedGrade.VERY_GOOD;
    if (speed >= requiredSpeedKbps) return SpeedGrade.OK;
    return SpeedGrade.POOR;
  }
}
