/*
 * Drives DeviceUtils.updateCircle on a Circle inside a Robolectric activity and checks what the
 * dial draws through a canvas that records its texts and arc sweep.
 */
package meteor.test.and.grade.internet.connection.speed.customviews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import meteor.test.and.grade.internet.connection.speed.util.DeviceUtils;

@RunWith(RobolectricTestRunner.class)
public class CircleTest {
  private Activity activity;
  private Circle circle;

  /** Records what the dial draws: its texts and the sweep of its last arc. */
  private static class RecordingCanvas extends Canvas {
    final List<String> texts = new ArrayList<>();
    /**
     * Only the last arc's sweep is kept; onDraw draws the grey ring before the value arc, so this
     * is the value arc.
     */
    float sweep;

    @Override
    public void drawText(String text, float x, float y, Paint paint) {
      texts.add(text);
    }

    @Override
    public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
      sweep = sweepAngle;
    }
  }

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    circle = new Circle(activity);
    activity.setContentView(circle);
  }

  private RecordingCanvas updateAndDraw(long speedInKbps, boolean animate) {
    // The expected sweeps imply the max this call sets: 10000 when the unit is kbps, 10 when it is
    // Mbps.
    DeviceUtils.updateCircle(activity, circle, 10, speedInKbps, animate);
    // Idling the main looper for two seconds runs the 500 ms animation to its end, so the drawn
    // value is the final one.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    RecordingCanvas canvas = new RecordingCanvas();
    circle.draw(canvas);
    return canvas;
  }

  @Test
  public void showsSpeedInKbpsBelow1000AndInMbpsFromThere() {
    RecordingCanvas kbps = updateAndDraw(500, true);
    assertEquals(List.of("500", "kbps"), kbps.texts);
    // 500 of 10000 is 0.05 of the circle, 18 degrees.
    assertEquals(360f * 500 / 10000, kbps.sweep, 0.01f);

    RecordingCanvas mbps = updateAndDraw(2500, true);
    assertEquals(List.of("2.5", "Mbps"), mbps.texts);
    // 2.5 of 10 is a quarter of the circle, 90 degrees.
    assertEquals(360f * 2.5f / 10, mbps.sweep, 0.01f);

    // Without animation only the max and the unit change.
    RecordingCanvas still = updateAndDraw(800, false);
    // The value stays at 2.5 from the last animation while the max becomes 10000, so the arc
    // shrinks to 0.09 degrees.
    assertEquals(List.of("2.5", "kbps"), still.texts);
    assertEquals(360f * 2.5f / 10000, still.sweep, 0.01f);
  }
}
