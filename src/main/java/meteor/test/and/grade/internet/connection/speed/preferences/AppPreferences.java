package meteor.test.and.grade.internet.connection.speed.preferences;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import meteor.test.and.grade.internet.connection.speed.Application;

public class AppPreferences {
  public enum Theme {
    NORMAL,
    COLOR_BLIND_RED
  }

  private static final String KEY_THEME = "theme";

  private static final AppPreferences INSTANCE = new AppPreferences();

  public static AppPreferences getInstance() {
    return INSTANCE;
  }

  // The app's default preferences, through the current application context.
  private SharedPreferences preferences() {
    return PreferenceManager.getDefaultSharedPreferences(Application.getContext());
  }

  // The saved theme by its name; NORMAL when none is saved.
  public Theme getTheme() {
    return Theme.valueOf(preferences().getString(KEY_THEME, Theme.NORMAL.name()));
  }
}
