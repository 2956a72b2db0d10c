/*
 * The grades from best to worst, as AppItem.getPerformance picks them.
 */
package meteor.test.and.grade.internet.connection.speed.model.performance;

public enum SpeedGrade {
  AWESOME,
  VERY_GOOD,
  OK,
  POOR
}
