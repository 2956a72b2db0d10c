/*
 * Builds the list of graded apps from three parallel resource arrays, names, needed speeds in kbps
 * and icon drawables, giving one AppSummary per name in array order.
 */
package meteor.test.and.grade.internet.connection.speed.model.performance;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import java.util.ArrayList;
import java.util.List;

import meteor.test.and.grade.internet.connection.speed.R;
import meteor.test.and.grade.internet.connection.speed.model.AppSummary;

public class AppSummaryRepository {
  // The apps that the speed is graded for, from res/values/arrays.xml.
  public static List<AppSummary> getAll(Context context) {
    Resources resources = context.getResources();
    String[] names = resources.getStringArray(R.array.app_names);
    int[] requiredSpeeds = resources.getIntArray(R.array.app_required_speeds);
    TypedArray icons = resources.obtainTypedArray(R.array.app_icons);
    List<AppSummary> summaries = new ArrayList<>();
    // The loop runs over names, so the speed and icon arrays must be at least as long; an icon
    // entry that is not a resource gives id 0.
    for (int i = 0; i < names.length; i++) {
      summaries.add(new AppSummary(new AppItem(names[i], icons.getResourceId(i, 0), requiredSpeeds[i])));
    }
    // A TypedArray must be recycled once done with, and must not be read after.
    icons.recycle();
    return summaries;
  }
}
