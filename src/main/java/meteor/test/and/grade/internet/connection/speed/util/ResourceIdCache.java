/*
 * Resolves resource ids by name through Resources.getIdentifier and memoises them in a static map
 * keyed by the entry name followed by the resource class's simple name. The lowercased simple name
 * of the given class is passed as the resource type for the lookup.
 */
package meteor.test.and.grade.internet.connection.speed.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ResourceIdCache {
  private static final String TAG = ResourceIdCache.class.getSimpleName();

  /**
   * Lives for the whole process; entries are never removed.
   */
  private static Map<String, Integer> cache = new HashMap<>();

  public static int getResourceId(String entryName, Class<?> resourceType, Context context) {
    String resourceTypeName = resourceType.getSimpleName().toLowerCase();
    Integer resourceId = getCachedId(entryName, resourceType);
    if (resourceId == null) {
      resourceId = lookupResourceId(entryName, resourceTypeName, context);
      // Every result is cached, including 0 (getIdentifier's not-found value) and -1 from a failed
      // lookup, so misses are not retried.
      cacheId(entryName, resourceType, resourceId);
    }
    return resourceId;
  }

  private static Integer getCachedId(String entryName, Class<?> resourceType) {
    String key = entryName + resourceType.getSimpleName();
    return !cache.containsKey(key) ? null : cache.get(key);
  }

  private static void cacheId(String entryName, Class<?> resourceType, int resourceId) {
    String key = entryName + resourceType.getSimpleName();
    cache.put(key, resourceId);
  }

  private static int lookupResourceId(String entryName, String resourceTypeName, Context context) {
    int resourceId = -1;
    try {
      resourceId = context.getResources().getIdentifier(entryName, resourceTypeName, context.getPackageName());
    } catch (Exception e) {
      Logger.logException(TAG, "getResourceId", e);
    }
    return resourceId;
  }
}
