/*
 * Checks Logger's tags and message handling by reading Robolectric's captured log back per tag.
 * Tags get the prefix Meteor., while exceptions and blocks are framed by marker lines under the
 * plain Meteor tag.
 */
package meteor.test.and.grade.internet.connection.speed.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {
  /**
   * The marker lines around each exception or block; END ends with a newline.
   */
  private static final String START = "=start=====================================================================";
  private static final String END = "=end=======================================================================\n";

  // The messages logged under a tag, in order.
  static List<String> logged(String tag) {
    List<String> messages = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
    return messages;
  }

  @Test
  public void debugWritesUnderThePrefixedTagAndDropsNullMessages() {
    Logger.debug("Speed", "hello");
    // A null message is dropped rather than logged.
    Logger.debug("Speed", null);
    assertEquals(List.of("hello"), logged("Meteor.Speed"));
  }

  @Test
  public void exceptionsAreWrappedInMarkersUnderTheGlobalTag() {
    Logger.logException(new Exception("one"));
    Logger.logException("Net", new Exception("two"));
    Logger.logException("Net", "fetch", new Exception("three"));
    Logger.logException("Net", "fetch", new Exception());

    // Under Meteor each exception leaves its two markers, with the message between them only for
    // the untagged call; tagged messages go to Meteor.Net, prefixed by the extra string and a
    // colon, and an exception without a message adds nothing there.
    assertEquals(List.of(START, "one", END, START, END, START, END, START, END), logged("Meteor"));
    assertEquals(List.of("two", "fetch:three"), logged("Meteor.Net"));
  }

  @Test
  public void blockLogsNothingForANullTagOrMessage() {
    // A null tag or message logs nothing, not even under Meteor.null.
    Logger.logBlock(null, "lost");
    Logger.logBlock("Block", null);
    assertEquals(List.of(), logged("Meteor.Block"));
    assertEquals(List.of(), logged("Meteor.null"));

    Logger.logBlock("Block", "kept");
    assertEquals(List.of(START, "kept", END), logged("Meteor.Block"));
  }
}
