/*
 * Layout helpers for right-to-left support: reads the layout direction from a resource flag and
 * applies start/end padding where the platform supports it.
 */
package meteor.test.and.grade.internet.connection.speed.util;

import android.content.Context;
import android.os.Build;
import android.view.View;

import meteor.test.and.grade.internet.connection.speed.R;

public class LayoutUtils {
  public static boolean isRtl(Context context) {
    return context.getResources().getBoolean(R.bool.is_rtl_layout);
  }

  public static void setPaddingCompat(View view, int start, int top, int end, int bottom) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      view.setPaddingRelative(start, top, end, bottom);
    } else {
      // Before API 17 there is no relative padding, so start and end are applied as left and right
      // even in RTL layouts.
      view.setPadding(start, top, end, bottom);
    }
  }
}
