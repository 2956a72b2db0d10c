/*
 * Stores the application context in a static field when the process starts, so code without a
 * context can reach it, then initialises analytics; getContext gives null before onCreate has run.
 */
package meteor.test.and.grade.internet.connection.speed;

import android.content.Context;

import meteor.test.and.grade.internet.connection.speed.util.AnalyticsHelper;

public class Application extends android.app.Application {
  private static Context context;

  public static Context getContext() {
    return context;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    context = getApplicationContext();
    AnalyticsHelper.INSTANCE.init(this);
  }
}
