/*
 * Draws a speed dial as a custom view: a grey full ring, a blue arc sweeping clockwise from the
 * top for value divided by max, and the value with its unit below it at the centre. setMaxValue
 * and setUnit store their argument and redraw at once. animateTo moves the value over half a
 * second, and each animation frame stores the new value and redraws, so onDraw paints the value as
 * it stands at that frame.
 */
package meteor.test.and.grade.internet.connection.speed.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.text.DecimalFormat;

import meteor.test.and.grade.internet.connection.speed.util.DeviceUtils;

/**
 * Speed dial: a ring, an arc for value / max and the value with its unit in the middle.
 */
public class Circle extends View {
  private static final long ANIMATION_MILLIS = 500;

  private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF arcBounds = new RectF();
  /**
   * At most one decimal, with a trailing zero dropped: 2.5 shows as "2.5" and 500.0 as "500".
   */
  private final DecimalFormat valueFormat = new DecimalFormat("0.#");

  /**
   * Starts at 1 so the fraction is defined before any max is set; onDraw treats a max of 0 or
   * below as an empty arc.
   */
  private float maxValue = 1;
  private float value;
  private String unit = "";
  private ValueAnimator animator;

  public Circle(Context context) {
    this(context, null);
  }

  public Circle(Context context, AttributeSet attrs) {
    super(context, attrs);
    float strokeWidth = DeviceUtils.dpToPixels(context, 8);
    ringPaint.setStyle(Paint.Style.STROKE);
    ringPaint.setStrokeWidth(strokeWidth);
    ringPaint.setColor(Color.LTGRAY);
    arcPaint.setStyle(Paint.Style.STROKE);
    arcPaint.setStrokeWidth(strokeWidth);
    arcPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTextSize(DeviceUtils.dpToPixels(context, 24));
    textPaint.setColor(Color.DKGRAY);
  }

  public void setMaxValue(float maxValue) {
    this.maxValue = maxValue;
    invalidate();
  }

  public void setUnit(String unit) {
    this.unit = unit;
    invalidate();
  }

  // Moves the shown value from where it is to the new one, redrawing as it goes.
  public void animateTo(float newValue) {
    // Cancelling stops the old animation's updates from overwriting value; the new one starts from
    // wherever the old one left it.
    if (animator != null) animator.cancel();
    animator = ValueAnimator.ofFloat(value, newValue);
    animator.setDuration(ANIMATION_MILLIS);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        value = (Float) animation.getAnimatedValue();
        invalidate();
      }
    });
    animator.start();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // A stroke is centred on its path, so the bounds are inset by half the stroke width to keep
    // the ring inside the view.
    float inset = ringPaint.getStrokeWidth() / 2;
    float size = Math.min(getWidth(), getHeight());
    float left = (getWidth() - size) / 2 + inset;
    float top = (getHeight() - size) / 2 + inset;
    // The square of side min(width, height) is centred in the view; for example 300x200 with an
    // 8-pixel stroke gives size 200, left 50+4=54, top 4, and bounds 54..246 by 4..196.
    arcBounds.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
    canvas.drawArc(arcBounds, 0, 360, false, ringPaint);
    // Capped at a full circle above the max; value 500 of max 10000 gives 0.05, a sweep of 18
    // degrees.
    float fraction = maxValue > 0 ? Math.min(value / maxValue, 1f) : 0;
    // A start angle of -90 puts the arc's start at the top.
    canvas.drawArc(arcBounds, -90, 360 * fraction, false, arcPaint);

    float centerX = getWidth() / 2f;
    float centerY = getHeight() / 2f;
    // The value's baseline sits at the centre and the unit is one text size lower.
    canvas.drawText(valueFormat.format(value), centerX, centerY, textPaint);
    canvas.drawText(unit, centerX, centerY + textPaint.getTextSize(), textPaint);
  }
}
