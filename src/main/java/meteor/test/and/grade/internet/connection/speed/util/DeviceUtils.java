/*
 * Static device and UI helpers covering display metrics, system settings, package info,
 * connectivity and the soft keyboard, plus a few app-specific builders for the speed-test screens.
 * One static Random is shared by randomDouble and by every RandomJitter instance. Several helpers
 * read the process-wide context from Application instead of taking one as a parameter, so they
 * rely on that context being available. Several system lookups catch their failures, log them
 * through Logger and return a fallback value instead of throwing.
 */
package meteor.test.and.grade.internet.connection.speed.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import meteor.test.and.grade.internet.connection.speed.Application;
import meteor.test.and.grade.internet.connection.speed.R;
import meteor.test.and.grade.internet.connection.speed.customviews.Circle;
import meteor.test.and.grade.internet.connection.speed.model.AppSummary;
import meteor.test.and.grade.internet.connection.speed.model.SpeedTestResult;
import meteor.test.and.grade.internet.connection.speed.model.performance.AppItem;
import meteor.test.and.grade.internet.connection.speed.model.performance.AppSummaryRepository;
import meteor.test.and.grade.internet.connection.speed.preferences.AppPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

  public class DeviceUtils {
    private static final String TAG = DeviceUtils.class.getSimpleName();

    private static Random random = new Random();

    /**
     * Gives a uniform value in [min, max) because nextDouble is in [0, 1); randomDouble(2, 4) with
     * a draw of 0.25 gives 2.5.
     */
    public static double randomDouble(double min, double max) {
      return min + random.nextDouble() * (max - min);
    }

    /**
     * Density is the dp-to-px scale, so 16dp at density 2.0 gives 32.0f.
     */
    public static float dpToPixels(Context context, float dp) {
      return dp * context.getResources().getDisplayMetrics().density;
    }
    
    public static int dpToPixelsRounded(Context context, int dp) {
      float scale = context.getResources().getDisplayMetrics().density;
      // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel: 10dp at
      // 1.5 is 15.0 -> 15, and 3dp at 1.5 is 4.5 -> 5.
      return (int) (dp * scale + 0.5f);
    }

    /**
     * Reads the system Resources, so no Context is needed.
     */
    public static int screenWidth() {
      return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight() {
      return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * On KitKat and later the LOCATION_MODE setting decides; earlier versions check whether any
     * location provider is listed as allowed. Any failure in either branch reports location as
     * disabled.
     */
    public static boolean isLocationEnabled(Context context) {
      boolean isLocationEnabled = true;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        try {
          int mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
          isLocationEnabled = mode != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
          Logger.logException(TAG, e);
          isLocationEnabled = false;
        }
      } else {
        try {
          String enabledProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
          isLocationEnabled = !TextUtils.isEmpty(enabledProviders);
        } catch (Exception e) {
          Logger.logException(TAG, e);
          isLocationEnabled = false;
        }
      }
      return isLocationEnabled;
    }

    /**
     * A versionName of "2.1" and versionCode 45 give "2.1 (45)".
     */
    public static String getAppVersionLabel(Context context) {
      return getVersionName(context) + " (" + getVersionCode(context) + ")";
    }

    /**
     * A NameNotFoundException or NullPointerException is logged and leaves the "unknown" fallback.
     */
    public static String getVersionName(Context context) {
      String version = "unknown";
      try {
        PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        version = pi.versionName;
      } catch (PackageManager.NameNotFoundException e) {
        Logger.logException(TAG, e);
      } catch (NullPointerException e) {
        Logger.logException(TAG, e);
      }
      return version;
    }

    /**
     * Returns the code as a String; on failure it stays "()", so getAppVersionLabel would then
     * show "(())".
     */
    public static String getVersionCode(Context context) {
      String version = "()";
      try {
        PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        version = "" + pi.versionCode;
      } catch (PackageManager.NameNotFoundException e) {
        Logger.logException(TAG, e);
      } catch (NullPointerException e) {
        Logger.logException(TAG, e);
      }
      return version;
    }

    /**
     * Draws random values from a band around a base value, where lowerFactor and upperFactor are
     * the fractions of the base below and above it.
     */
    public static class RandomJitter {
      private float upperFactor;
      private float lowerFactor;
      private long baseValue = 0;
      private long upperBound = 0;
      private long lowerBound = 0;
      private long range;

      public RandomJitter(float lowerFactor, float upperFactor) {
        this.lowerFactor = lowerFactor;
        this.upperFactor = upperFactor;
      }

      /**
       * Negative bases are ignored and the previous base and bounds are kept. Base 1000 with
       * lowerFactor 0.1 and upperFactor 0.2 gives bounds 900 and 1200 and a range of 300.
       */
      public void setBaseValue(long baseValue) {
        if (baseValue >= 0) {
          this.baseValue = baseValue;
          this.upperBound = Math.round(baseValue * (1 + upperFactor));
          this.lowerBound = Math.round(baseValue * (1 - lowerFactor));
          range = upperBound - lowerBound;
        }
      }

      // Random value between the bounds, at least 1; -1 when no usable base value is set.
      public long getJitteredValue() {
        long jitteredValue = -1;

        if (this.baseValue > 0 && range != 0) {
          // nextInt(range) is in [0, range), so with the bounds above the results fall in
          // 900..1199 and the upper bound itself is never returned.
          jitteredValue = lowerBound + random.nextInt((int) range);
          // A lowerFactor above 1 makes lowerBound negative; base 10 with lowerFactor 1.5 gives
          // -5, so draws near the bottom would be zero or negative without this clamp.
          jitteredValue = Math.max(1, jitteredValue);
        }
        return jitteredValue;
      }
    }

    /**
     * Builds {"apps": [{"name", "icon_id", "performance"}, ...]} from every stored app summary and
     * rates each app against the given speed result. Returns null when there is no non-null
     * summary. Otherwise it returns a root object, with an empty array if no display item is an
     * AppItem; an entry whose put fails is logged and skipped.
     */
    public static JSONObject buildAppsJson(SpeedTestResult speed) {
      List<Object> entities = new ArrayList<>();

      for (AppSummary summary : AppSummaryRepository.getAll(Application.getContext())) {
        if (summary != null) {
          entities.add(summary.getDisplayItem());
        }
      }

      if (entities.isEmpty()) {
        return null;
      }

      JSONArray appsJson = new JSONArray();
      for (Object entity : entities) {
        // Display items that are not AppItem are left out without logging.
        if (entity instanceof AppItem) {
          AppItem app = (AppItem) entity;
          try {
            JSONObject appJson = new JSONObject();
            appJson.put("name", app.getName().toString());
            appJson.put("icon_id", app.getIconId());
            appJson.put("performance", app.getPerformance(speed));
            appsJson.put(appJson);
          } catch (JSONException e) {
            Logger.logException(e);
          }
        }
      }
      JSONObject appsJsonRoot = new JSONObject();
      try {
        appsJsonRoot.put("apps", appsJson);
      } catch (JSONException e) {
        Logger.logException(e);
      }
      return appsJsonRoot;
    }

    /**
     * Chooses units from the measured speed. Below 1000 kbps the gauge shows kbps and its max is
     * multiplied by 1000, so maxValue is taken in Mbps. 850 kbps with maxValue 50 animates to 850
     * on a 50000 scale, and 12500 kbps animates to 12.5 on a 50 scale. When animate is false only
     * the max and unit change.
     */
    public static void updateCircle(Context context, Circle circle, float maxValue, long speedInKbps, boolean animate) {
      if (speedInKbps < 1000) {
        circle.setMaxValue(maxValue * 1000);
        circle.setUnit(context.getString(R.string.kbps));
        if (animate) circle.animateTo(speedInKbps);
      } else {
        circle.setMaxValue(maxValue);
        circle.setUnit(context.getString(R.string.mbps));
        if (animate) circle.animateTo((float) speedInKbps / 1000);
      }
    }

    /**
     * Maps the stored theme preference to a style; any value not listed in the switch leaves the
     * activity's theme unchanged.
     */
    public static void applyTheme(Activity activity) {
      switch (AppPreferences.getInstance().getTheme()) {
        case NORMAL:
          activity.setTheme(R.style.AppTheme);
          break;
        case COLOR_BLIND_RED:
          activity.setTheme(R.style.AppTheme_ColorBlind_Red);
          break;
      }
    }

    /**
     * Returns {x, y}, the view's top-left corner in screen coordinates.
     */
    public static int[] getLocationOnScreen(View view) {
      int[] location = new int[2];
      view.getLocationOnScreen(location);
      return location;
    }

    /**
     * Targets the Settings data usage activity by its explicit component; where that activity does
     * not exist, the ActivityNotFoundException is logged and nothing opens.
     */
    public static void openDataUsageSettings(Context context) {
      try {
        Intent dataUsageSettingsIntent = new Intent(Intent.ACTION_MAIN, null);
        dataUsageSettingsIntent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
        context.startActivity(dataUsageSettingsIntent);
      } catch (ActivityNotFoundException e) {
        Logger.logException(TAG, e);
      }
    }

    /**
     * Checks only the mobile network type, whichever network is active, and returns false when the
     * service or the network info is unavailable.
     */
    public static boolean isMobileDataConnected(Context context) {
      ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      if (connManager != null) {
        NetworkInfo mobileInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileInfo != null && mobileInfo.isConnected()) return true;
      }
      return false;
    }

    /**
     * Counts a network that is still connecting as well as a connected one; returns false when
     * there is no active network.
     */
    public static boolean isActiveNetworkConnecting(Context context) {
      boolean isActiveNetworkConnected = false;
      ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      if (connManager != null) {
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        isActiveNetworkConnected = (networkInfo != null) && networkInfo.isConnectedOrConnecting();
      }
      return isActiveNetworkConnected;
    }

    /**
     * Lists package names of apps with a launcher activity, ordered by activity display label. A
     * package with several launcher activities appears once per activity, so duplicates are
     * possible.
     */
    public static List<String> getLauncherPackages() {
      Context context = Application.getContext();
      List<String> result = new ArrayList<>();
      final PackageManager pm = context.getPackageManager();

      Intent intent = new Intent(Intent.ACTION_MAIN, null);
      intent.addCategory(Intent.CATEGORY_LAUNCHER);
      List<ResolveInfo> packages = pm.queryIntentActivities(intent, 0);

      // Sorts the ResolveInfo entries before names are extracted, because the labels are resolved
      // through the PackageManager.
      Collections.sort(packages, new ResolveInfo.DisplayNameComparator(pm));

      if (packages != null && !packages.isEmpty()) {
        for (ResolveInfo resolveInfo : packages) {
          if (resolveInfo != null) {
            String packageName = resolveInfo.activityInfo.packageName;
            if (packageName != null && !packageName.isEmpty()) {
              result.add(packageName);
            }
          }
        }
      }
      return result;
    }

    /**
     * The view only supplies the window token; the input method service comes from the application
     * context.
     */
    public static void hideKeyboard(View view) {
      InputMethodManager imm = (InputMethodManager) Application.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
    }

    public static void showKeyboard(View view) {
      InputMethodManager imm = (InputMethodManager) Application.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
      }
    }
  }
