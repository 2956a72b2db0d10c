/*
 * Exercises DeviceUtils under Robolectric: density conversion and screen size, random values and
 * jitter, location mode, version label, view location, the soft keyboard, the data usage settings
 * intent, network state and the launcher listing. Each test first sets the state through
 * Robolectric's shadows, settings or configuration qualifiers, then reads it back through the
 * helper under test.
 */
package meteor.test.and.grade.internet.connection.speed.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {
  /**
   * The Robolectric application, used as the context for the helpers that need one.
   */
  private final Context app = RuntimeEnvironment.getApplication();

  @Test
  @Config(qualifiers = "w400dp-h600dp-hdpi")
  public void convertsDpAtTheScreenDensity() {
    assertEquals(15f, DeviceUtils.dpToPixels(app, 10), 0f);
    assertEquals(5, DeviceUtils.dpToPixelsRounded(app, 3));
    assertEquals(600, DeviceUtils.screenWidth());
    assertEquals(900, DeviceUtils.screenHeight());
  }

  @Test
  public void randomValuesStayInTheirBounds() {
    DeviceUtils.RandomJitter jitter = new DeviceUtils.RandomJitter(0.2f, 0.3f);
    // Before any base value is set the jitter gives -1.
    assertEquals(-1, jitter.getJitteredValue());
    jitter.setBaseValue(1000);
    // The negative base does not replace the earlier 1000: the loop expects values from 800 up to
    // just under 1300, that is 1000 less 20% to 1000 plus 30%.
    jitter.setBaseValue(-5);
    for (int i = 0; i < 1000; i++) {
      // randomDouble gives a value from the lower bound up to but not including the upper one.
      double value = DeviceUtils.randomDouble(2, 3);
      assertTrue(value >= 2 && value < 3);
      long jittered = jitter.getJitteredValue();
      assertTrue(jittered >= 800 && jittered < 1300);
    }
  }

  @Test
  public void readsTheLocationMode() {
    ContentResolver resolver = app.getContentResolver();
    // LOCATION_MODE_HIGH_ACCURACY counts as enabled and LOCATION_MODE_OFF as disabled.
    Settings.Secure.putInt(resolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
    assertTrue(DeviceUtils.isLocationEnabled(app));
    Settings.Secure.putInt(resolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
    assertFalse(DeviceUtils.isLocationEnabled(app));
  }

  @Test
  public void versionLabelComesFromTheManifest() {
    assertEquals("1.0 (1)", DeviceUtils.getAppVersionLabel(app));
  }

  @Test
  public void locatesViewsAndShowsOrHidesTheKeyboard() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FrameLayout parent = new FrameLayout(activity);
    // The parent's padding offsets the child, so the difference between their screen locations
    // equals it: 30 across and 40 down.
    parent.setPadding(30, 40, 0, 0);
    EditText child = new EditText(activity);
    parent.addView(child);
    activity.setContentView(parent);
    // Idling the looper lets the layout pass run, so both views have positions before they are
    // read.
    shadowOf(activity.getMainLooper()).idle();

    int[] parentLocation = DeviceUtils.getLocationOnScreen(parent);
    int[] childLocation = DeviceUtils.getLocationOnScreen(child);
    assertEquals(30, childLocation[0] - parentLocation[0]);
    assertEquals(40, childLocation[1] - parentLocation[1]);

    // The shadow input method manager records whether the soft keyboard was last shown or hidden.
    InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
    DeviceUtils.showKeyboard(child);
    assertTrue(shadowOf(imm).isSoftInputVisible());
    DeviceUtils.hideKeyboard(child);
    assertFalse(shadowOf(imm).isSoftInputVisible());
  }

  @Test
  public void opensTheDataUsageSettings() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    DeviceUtils.openDataUsageSettings(activity);
    Intent started = shadowOf(activity).getNextStartedActivity();
    // The settings screen is opened by an explicit component in the system settings package.
    assertEquals(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"),
            started.getComponent());
  }

  @Test
  public void tellsMobileDataFromAnyActiveNetwork() {
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A mobile network still connecting: it does not count as mobile data connected, but does
    // count as the active network connecting.
    NetworkInfo connecting = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
            ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTING);
    shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, connecting);
    shadowOf(cm).setActiveNetworkInfo(connecting);
    assertFalse(DeviceUtils.isMobileDataConnected(app));
    assertTrue(DeviceUtils.isActiveNetworkConnecting(app));

    NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
    shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, connected);
    assertTrue(DeviceUtils.isMobileDataConnected(app));

    // With no network info at all, both checks answer false rather than throwing.
    shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
    shadowOf(cm).setActiveNetworkInfo(null);
    assertFalse(DeviceUtils.isMobileDataConnected(app));
    assertFalse(DeviceUtils.isActiveNetworkConnecting(app));
  }

  /**
   * Builds a launcher entry labelled through nonLocalizedLabel, so it has a label without any
   * string resource.
   */
  private static ResolveInfo launcher(String packageName, String label) {
    ResolveInfo info = new ResolveInfo();
    info.nonLocalizedLabel = label;
    info.activityInfo = new ActivityInfo();
    info.activityInfo.packageName = packageName;
    info.activityInfo.name = packageName + ".Main";
    return info;
  }

  @Test
  public void listsLauncherPackagesInLabelOrder() {
    Intent intent = new Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER);
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, launcher("com.example.first", "Zebra"));
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, launcher("com.example.second", "Apple"));
    // Apple sorts before Zebra, so the second package comes first: the order follows labels, not
    // the order the entries were added.
    assertEquals(List.of("com.example.second", "com.example.first"), DeviceUtils.getLauncherPackages());
  }
}
