/*
 * Converts integer lists to comma-separated text and dates to epoch-millisecond longs, with a
 * reverse method for each, so Room can store both types in SQLite columns. Room pairs each
 * converter with its inverse by their parameter and return types. A null date comes back as null.
 * A null list is written as null but read back as an empty list, and an empty list joins to "" and
 * also reads back as an empty list. The companion object carries no state.
 */
package app.database.migrations;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * Type converters for Room to handle complex types that SQLite doesn't natively support
 */
public final class TypeConverters {
  public static final Companion Companion = new Companion(null);
  
  // Integer lists are stored as comma-separated text
  @androidx.room.TypeConverter()
  @org.jetbrains.annotations.Nullable()
  public final java.lang.String joinIntList(@org.jetbrains.annotations.Nullable()
  java.util.List<java.lang.Integer> list) {
    // A limit of -1 means nothing is truncated, so "..." is never appended; for example [3, 10,
    // 42] becomes "3,10,42".
    return list != null ? CollectionsKt.joinToString(list, ",", "", "", -1, "...", null) : null;
  }
  
  @androidx.room.TypeConverter()
  @org.jetbrains.annotations.Nullable()
  public final java.util.List<java.lang.Integer> parseIntList(@org.jetbrains.annotations.Nullable()
  java.lang.String value) {
    List<Integer> list;
    // Both null and "" yield an empty list rather than null.
    if (value == null || value.length() == 0) {
      list = CollectionsKt.emptyList();
    } else {
      List<String> parts = StringsKt.split(value, new String[]{","}, false, 0);
      ArrayList<Integer> numbers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
      for (String part : parts) {
        // Every part must be a plain integer; "1, 2" or "1,,2" makes parseInt throw
        // NumberFormatException, which reaches the caller.
        numbers.add(Integer.parseInt(part));
      }
      list = numbers;
    }
    return list;
  }
  
  // Dates are stored as epoch milliseconds
  @androidx.room.TypeConverter()
  @org.jetbrains.annotations.Nullable()
  public final java.lang.Long dateToLong(@org.jetbrains.annotations.Nullable()
  java.util.Date date) {
    return date != null ? Long.valueOf(date.getTime()) : null;
  }
  
  @androidx.room.TypeConverter()
  @org.jetbrains.annotations.Nullable()
  public final java.util.Date longToDate(@org.jetbrains.annotations.Nullable()
  java.lang.Long timestamp) {
    Date date;
    if (timestamp != null) {
      long longValue = timestamp.longValue();
      date = new Date(longValue);
    } else {
      date = null;
    }
    return date;
  }
  
  public static final class Companion {
    
    public Companion() {
      super();
    }
    
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
