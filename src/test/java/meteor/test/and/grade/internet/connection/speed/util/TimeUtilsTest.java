/*
 * Checks TimeUtils' fixed period lengths, the local day start across time zones and daylight
 * saving, relative time text against Robolectric's clock, capitalised month names and truncation
 * to hours. Tests change the JVM default time zone and locale, so the @After step puts back the
 * ones saved when the test instance was made.
 */
package meteor.test.and.grade.internet.connection.speed.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

import meteor.test.and.grade.internet.connection.speed.util.TimeUtils.TimePeriod;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {
  /**
   * Saved before any test changes them; JUnit makes a new instance for each test.
   */
  private final TimeZone zone = TimeZone.getDefault();
  private final Locale locale = Locale.getDefault();

  @After
  public void restoreDefaults() {
    TimeZone.setDefault(zone);
    Locale.setDefault(locale);
  }

  @Test
  public void periodsAreFixedSpans() {
    assertEquals(TimeUnit.HOURS.toMillis(1), TimePeriod.HOUR.getMillis());
    assertEquals(TimeUnit.DAYS.toMillis(1), TimePeriod.DAY.getMillis());
    assertEquals(TimeUnit.DAYS.toMillis(7), TimePeriod.WEEK.getMillis());
    assertEquals(TimeUnit.DAYS.toMillis(31), TimePeriod.MONTH.getMillis());
    // A month counts as 31 days and three months as 93.
    assertEquals(TimeUnit.DAYS.toMillis(93), TimePeriod.THREE_MONTHS.getMillis());
    // ALL_TIME is 600 months of 31 days.
    assertEquals(TimeUnit.DAYS.toMillis(31 * 600), TimePeriod.ALL_TIME.getMillis());
  }

  @Test
  public void dayStartIsLocalMidnight() {
    TimeZone.setDefault(TimeZone.getTimeZone("GMT+01:00"));
    // Day 20000 after the epoch at 00:00 UTC; in GMT+1 local midnight is one hour earlier.
    long utcMidnight = TimeUnit.DAYS.toMillis(20000);
    long localMidnight = utcMidnight - TimeUnit.HOURS.toMillis(1);
    // 23:30 UTC is already 00:30 of the next local day.
    assertEquals(localMidnight, TimeUtils.getDayStartMillis(utcMidnight - TimeUnit.MINUTES.toMillis(30)));
    // Noon UTC is 13:00 local, still the same local day.
    assertEquals(localMidnight, TimeUtils.getDayStartMillis(utcMidnight + TimeUnit.HOURS.toMillis(12)));
    // 23:30 on a summer and a winter day in Paris: one of them is across a DST change from now.
    TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
    // Each input is 23.5 hours (84,600,000 ms) after its expected day start, once at the summer
    // offset and once at the winter one.
    assertEquals(1720994400000L, TimeUtils.getDayStartMillis(1721079000000L));
    assertEquals(1705273200000L, TimeUtils.getDayStartMillis(1705357800000L));
  }

  @Test
  public void recentTimesReadAsRelative() {
    // The framework reads Robolectric's clock, not the JVM's; it starts at the epoch.
    TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    ShadowSystemClock.advanceBy(Duration.ofHours(12));
    // The assert message shows the actual text when it fails.
    String text = TimeUtils.getRelativeTime(ShadowSystem.currentTimeMillis() - TimeUnit.MINUTES.toMillis(5));
    assertTrue(text, text.startsWith("5 min") && text.contains("ago"));
  }

  @Test
  public void monthYearIsCapitalised() {
    Locale.setDefault(Locale.FRANCE);
    Calendar cal = Calendar.getInstance();
    cal.set(2024, Calendar.OCTOBER, 15);
    // French month names are lower case; formatMonthYear upper-cases the first letter.
    assertEquals("Octobre 2024", TimeUtils.formatMonthYear(cal.getTimeInMillis()));
  }

  @Test
  public void hoursAreTruncated() {
    // One millisecond short of two hours gives 1: hours are cut down, not rounded.
    assertEquals(1, TimeUtils.toHours(TimeUnit.HOURS.toMillis(2) - 1));
    assertEquals(2, TimeUtils.toHours(TimeUnit.HOURS.toMillis(2)));
  }
}
