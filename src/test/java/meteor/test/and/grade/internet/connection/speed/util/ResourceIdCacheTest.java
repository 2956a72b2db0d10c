/*
 * Checks that ResourceIdCache finds an id by name in an R class, answers 0 for an unknown name,
 * and serves a repeated name from its cache.
 */
package meteor.test.and.grade.internet.connection.speed.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import meteor.test.and.grade.internet.connection.speed.R;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdCacheTest {
  @Test
  public void findsResourcesByNameAndAnswersRepeatsFromTheCache() {
    Context context = RuntimeEnvironment.getApplication();
    assertEquals(R.string.kbps, ResourceIdCache.getResourceId("kbps", R.string.class, context));
    // An unknown name gives 0 rather than an exception.
    assertEquals(0, ResourceIdCache.getResourceId("no_such_string", R.string.class, context));

    // A context without resources would fail the lookup; the cached id is returned instead.
    assertEquals(R.string.kbps, ResourceIdCache.getResourceId("kbps", R.string.class, new ContextWrapper(null)));
  }
}
