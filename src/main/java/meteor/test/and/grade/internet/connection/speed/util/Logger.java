/*
 * Wraps android.util.Log, prefixing tags with "Meteor." and framing error output between start and
 * end banner lines. The exception variants log the message and then print the stack trace to
 * standard error, so the trace appears outside the tagged lines.
 */
package meteor.test.and.grade.internet.connection.speed.util;

import android.util.Log;

public class Logger {
  private static final String GLOBAL_TAG = "Meteor";

  public static void debug(String tag, String message) {
    // Null messages are dropped rather than passed to Log.d.
    if (message == null) return;

    String fullTag = GLOBAL_TAG + "." + tag;
    Log.d(fullTag, message);
  }

  public static void logException(Exception e) {
    Log.e(GLOBAL_TAG, "=start=====================================================================");
    if (e != null) {
      if (e.getMessage() != null) {
        Log.e(GLOBAL_TAG, e.getMessage());
      }
      e.printStackTrace();
    }
    Log.e(GLOBAL_TAG, "=end=======================================================================\n");
  }

  public static void logException(String tag, Exception e) {
    String fullTag = GLOBAL_TAG + "." + tag;

    // The banners use the bare global tag while the message uses the prefixed one, so filtering by
    // the full tag shows the message without its frame.
    Log.e(GLOBAL_TAG, "=start=====================================================================");
    if (e != null) {
      if (e.getMessage() != null) {
        Log.e(fullTag, e.getMessage());
      }
      e.printStackTrace();
    }
    Log.e(GLOBAL_TAG, "=end=======================================================================\n");
  }

  public static void logException(String tag, String message, Exception e) {
    String fullTag = GLOBAL_TAG + "." + tag;

    Log.e(GLOBAL_TAG, "=start=====================================================================");

    if (e != null) {
      if (e.getMessage() != null) {
        if (message != null) {
          // The caller message "getResourceId" with the exception message "x" logs
          // "getResourceId:x"; when the exception has no message, the caller message is not logged
          // either.
          Log.e(fullTag, message + ":" + e.getMessage());
        } else {
          Log.e(fullTag, e.getMessage());
        }
      }
      e.printStackTrace();
    }
    Log.e(GLOBAL_TAG, "=end=======================================================================\n");
  }

  public static void logBlock(String tag, String message) {
    // Unlike the exception variants, the banners and the message here all use the full tag; a null
    // tag or message logs nothing.
    if (tag == null || message == null) return;

    final String fullTag = GLOBAL_TAG + "." + tag;

    Log.e(fullTag, "=start=====================================================================");
    Log.e(fullTag, message);
    Log.e(fullTag, "=end=======================================================================\n");
  }
}
