/*
 * Stand-in for the analytics library's hit builders: each build() gives the hit's fields as a map.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
  public static class EventBuilder {
    private final Map<String, String> fields = new HashMap<>();

    public EventBuilder() {
      // The real library keys hit fields by its own parameter names, such as &t for the type; this
      // stub uses plain words.
      fields.put("type", "event");
    }

    public EventBuilder setCategory(String category) {
      fields.put("category", category);
      return this;
    }

    public EventBuilder setAction(String action) {
      fields.put("action", action);
      return this;
    }

    public EventBuilder setLabel(String label) {
      fields.put("label", label);
      return this;
    }

    public EventBuilder setValue(long value) {
      fields.put("value", Long.toString(value));
      return this;
    }

    public Map<String, String> build() {
      return new HashMap<>(fields);
    }
  }

  public static class ScreenViewBuilder {
    public Map<String, String> build() {
      Map<String, String> fields = new HashMap<>();
      fields.put("type", "screenview");
      return fields;
    }
  }
}
