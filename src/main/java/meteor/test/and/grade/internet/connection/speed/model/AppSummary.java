/*
 * Holds the AppItem shown for one app; AppSummaryRepository makes one per entry of its resource
 * arrays.
 */
package meteor.test.and.grade.internet.connection.speed.model;

import meteor.test.and.grade.internet.connection.speed.model.performance.AppItem;

public class AppSummary {
  private final AppItem displayItem;

  public AppSummary(AppItem displayItem) {
    this.displayItem = displayItem;
  }

  public AppItem getDisplayItem() {
    return displayItem;
  }
}
