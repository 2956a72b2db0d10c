/*
 * Time helpers built on fixed-length periods: TimePeriod supplies the millisecond spans used for
 * day truncation and hour conversion. The formatting methods produce relative-time and month-year
 * strings in the default locale, using the Application context where the platform formatter needs
 * one.
 */
package meteor.test.and.grade.internet.connection.speed.util;

import android.text.format.DateUtils;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import meteor.test.and.grade.internet.connection.speed.Application;

  public class TimeUtils {
    public enum TimePeriod {
      /**
       * Each constant builds on earlier ones, so their order matters; HOUR is 3,600,000 ms, MONTH
       * is a fixed 31 days, and ALL_TIME is 600 such months, or 18,600 days.
       */
      HOUR(1000 * 60 * 60),
      DAY(HOUR.getMillis() * 24),
      WEEK(DAY.getMillis() * 7),
      MONTH(DAY.getMillis() * 31),
      THREE_MONTHS(MONTH.getMillis() * 3),
      ALL_TIME(MONTH.getMillis() * 12 * 50);

      private long millis;

      TimePeriod(long millis) {
        this.millis = millis;
      }

      public long getMillis() {
        return this.millis;
      }
    }

    // Truncates the timestamp to the start of its day in the local time zone.
    public static long getDayStartMillis(long timestamp) {
      Calendar cal = Calendar.getInstance();
      cal.setTimeInMillis(timestamp);
      // Shift into local time at the timestamp's own offset, floor to whole days, then shift back.
      // With a +1h offset, 23:30 UTC becomes 00:30 local, floors to local midnight and returns
      // 23:00 UTC.
      final int timezoneOffset = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
      timestamp = timestamp + timezoneOffset;
      timestamp = (timestamp / TimePeriod.DAY.getMillis()) * TimePeriod.DAY.getMillis();
      timestamp = timestamp - timezoneOffset;

      return timestamp;
    }

    public static String getRelativeTime(long timestamp) {
      // Relative text down to minute resolution covers the last week; older times show a date,
      // with the time of day appended.
      CharSequence timeText = DateUtils.getRelativeDateTimeString(
              Application.getContext(),
              timestamp,
              DateUtils.MINUTE_IN_MILLIS,
              DateUtils.WEEK_IN_MILLIS,
              DateUtils.FORMAT_ABBREV_RELATIVE);

      return timeText.toString();
    }

    public static String formatMonthYear(long timestamp) {
      String timeText = "";
      try {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        int year = cal.get(Calendar.YEAR);
        // Yields the capitalised month name, a space and the year; an empty string is returned if
        // formatting throws.
        timeText = StringUtils.capitalize(getMonthName(cal)) + " " + year;
      } catch (Exception e) {
        Logger.logException(TimeUtils.class.getSimpleName(), e);
      }
      return timeText;
    }

    public static String getMonthName(Calendar cal) {
      // "LLLL" is the standalone full month name, which some locales spell differently from the
      // form used inside a date.
      Format formatter = new SimpleDateFormat("LLLL", Locale.getDefault());
      return formatter.format(cal.getTime());
    }

    public static int toHours(long millis) {
      // Truncates toward zero, so 5,399,999 ms gives 1.
      return (int) (millis / TimePeriod.HOUR.getMillis());
    }
  }
