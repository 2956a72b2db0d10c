/*
 * Holds the speed-grade colours read from the current theme in an enum singleton. Every colour
 * field is 0 until init runs with a themed context, and running init again after a theme change
 * refreshes them. getColorFor maps a SpeedGrade to its background colour, while resolveThemeColor
 * looks up any other colour attribute directly without caching.
 */
package meteor.test.and.grade.internet.connection.speed.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;

import meteor.test.and.grade.internet.connection.speed.R;
import meteor.test.and.grade.internet.connection.speed.model.performance.SpeedGrade;

  public enum ThemeColors {
    INSTANCE;

    private static final String TAG = ThemeColors.class.getSimpleName();

    private int awesomeColor;
    private int veryGoodColor;
    private int okColor;
    private int poorColor;
    private int awesomeTextColor;
    private int veryGoodTextColor;
    private int okTextColor;
    private int poorTextColor;

    @SuppressLint("ResourceType")
    public void init(Context context) {
      // The order of attributes in this array fixes the indexes read below: 0-3 are the grade
      // colours and 4-7 their text colours.
      TypedArray themeAttrs = context.getTheme().obtainStyledAttributes(
              new int[] {
                      R.attr.speed_awesome, R.attr.speed_very_good, R.attr.speed_ok, R.attr.speed_poor,
                      R.attr.speed_awesome_text, R.attr.speed_very_good_text, R.attr.speed_ok_text, R.attr.speed_poor_text});
      // The fallback colours apply when the theme does not define the attribute.
      awesomeColor = themeAttrs.getColor(0, Color.YELLOW);
      veryGoodColor = themeAttrs.getColor(1, Color.RED);
      okColor = themeAttrs.getColor(2, Color.MAGENTA);
      poorColor = themeAttrs.getColor(3, Color.GRAY);
      awesomeTextColor = themeAttrs.getColor(4, Color.WHITE);
      veryGoodTextColor = themeAttrs.getColor(5, Color.WHITE);
      okTextColor = themeAttrs.getColor(6, Color.WHITE);
      poorTextColor = themeAttrs.getColor(7, Color.GRAY);
      // Recycled only after all values are read, since a TypedArray must not be used once
      // recycled.
      themeAttrs.recycle();
    }

    public int getColorFor(SpeedGrade speed) {
      // Null and unlisted grades fall back to the poor colour.
      if (speed == null) return poorColor;
      switch (speed) {
        case AWESOME:
          return awesomeColor;
        case VERY_GOOD:
          return veryGoodColor;
        case OK:
          return okColor;
        case POOR:
          return poorColor;
        default:
          return poorColor;
      }
    }

    public int resolveThemeColor(Context context, int colorAttribute) {
      TypedValue typedValue = new TypedValue();
      Resources.Theme theme = context.getTheme();
      // Passing true resolves references to their final value; if the theme lacks the attribute,
      // data keeps its default of 0.
      theme.resolveAttribute(colorAttribute, typedValue, true);
      return typedValue.data;
    }

    public int getAwesomeColor() {
      return awesomeColor;
    }

    public int getVeryGoodColor() {
      return veryGoodColor;
    }

    public int getOkColor() {
      return okColor;
    }

    public int getPoorColor() {
      return poorColor;
    }

    public int getAwesomeTextColor() {
      return awesomeTextColor;
    }

    public int getVeryGoodTextColor() {
      return veryGoodTextColor;
    }

    public int getOkTextColor() {
      return okTextColor;
    }

    public int getPoorTextColor() {
      return poorTextColor;
    }
  }
