package meteor.test.and.grade.internet.connection.speed.util;

public class StringUtils {
  // Upper-cases the first letter and keeps the rest as it is.
  public static String capitalize(String text) {
    if (text.isEmpty()) return text;
    return Character.toUpperCase(text.charAt(0)) + text.substring(1);
  }
}
