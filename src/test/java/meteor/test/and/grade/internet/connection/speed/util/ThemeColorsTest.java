/*
 * Checks that DeviceUtils.applyTheme picks the activity theme from the saved preference, and that
 * ThemeColors, once initialised on that activity, gives each grade that theme's colour.
 * ThemeColors.INSTANCE is shared across tests, so each test initialises it again.
 */
package meteor.test.and.grade.internet.connection.speed.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import meteor.test.and.grade.internet.connection.speed.R;
import meteor.test.and.grade.internet.connection.speed.model.performance.SpeedGrade;

@RunWith(RobolectricTestRunner.class)
public class ThemeColorsTest {
  /**
   * applyTheme runs before init, so init sees the theme just chosen.
   */
  private static Activity themedActivity() {
    Activity activity = Robolectric.buildActivity(Activity.class).get();
    DeviceUtils.applyTheme(activity);
    ThemeColors.INSTANCE.init(activity);
    return activity;
  }

  @Test
  public void normalThemeByDefault() {
    Activity activity = themedActivity();
    assertEquals(R.style.AppTheme, activity.getThemeResId());

    ThemeColors colors = ThemeColors.INSTANCE;
    assertEquals(0xFF2E7D32, colors.getColorFor(SpeedGrade.AWESOME));
    assertEquals(0xFF7CB342, colors.getColorFor(SpeedGrade.VERY_GOOD));
    assertEquals(0xFFFFB300, colors.getColorFor(SpeedGrade.OK));
    assertEquals(0xFFD32F2F, colors.getColorFor(SpeedGrade.POOR));
    // A null grade gets the POOR colour.
    assertEquals(0xFFD32F2F, colors.getColorFor(null));
    assertEquals(0xFF000000, colors.getOkTextColor());
    assertEquals(0xFFFFFFFF, colors.resolveThemeColor(activity, R.attr.speed_poor_text));
  }

  @Test
  public void savedColorBlindTheme() {
    // The enum name saved under the theme key switches to the colour-blind style; commit writes it
    // before the activity is built.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        .edit().putString("theme", "COLOR_BLIND_RED").commit();
    Activity activity = themedActivity();
    assertEquals(R.style.AppTheme_ColorBlind_Red, activity.getThemeResId());

    assertEquals(0xFF0072B2, ThemeColors.INSTANCE.getColorFor(SpeedGrade.AWESOME));
    assertEquals(0xFFD55E00, ThemeColors.INSTANCE.getColorFor(SpeedGrade.POOR));
    // The same text attribute resolves to a different colour in each theme.
    assertEquals(0xFF000000, ThemeColors.INSTANCE.resolveThemeColor(activity, R.attr.speed_poor_text));
  }
}
