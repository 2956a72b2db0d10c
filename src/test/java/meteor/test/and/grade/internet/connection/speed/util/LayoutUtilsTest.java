/*
 * Checks that LayoutUtils reads the layout direction from the configuration and sets padding by
 * start and end.
 */
package meteor.test.and.grade.internet.connection.speed.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LayoutUtilsTest {
  @Test
  public void leftToRightByDefault() {
    assertFalse(LayoutUtils.isRtl(RuntimeEnvironment.getApplication()));
  }

  @Test
  @Config(qualifiers = "ar-ldrtl")
  public void rightToLeftUnderAnRtlLocale() {
    assertTrue(LayoutUtils.isRtl(RuntimeEnvironment.getApplication()));
  }

  @Test
  public void setsRelativePadding() {
    View view = new View(RuntimeEnvironment.getApplication());
    // The arguments are start, top, end and bottom, read back as relative padding.
    LayoutUtils.setPaddingCompat(view, 1, 2, 3, 4);
    assertEquals(1, view.getPaddingStart());
    assertEquals(2, view.getPaddingTop());
    assertEquals(3, view.getPaddingEnd());
    assertEquals(4, view.getPaddingBottom());
  }
}
