/*
 * Captures a wall-clock start in microseconds plus a System.nanoTime reference, then reports later
 * times as that start plus monotonic elapsed time, so readings are unaffected by wall-clock
 * changes after the mark.
 */
package app.perf;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.TimeUnit;

/**
 A timestamp holding the wall-clock time in microseconds together with a
 {@link System#nanoTime()} reference for measuring elapsed time.
 */
public class TimeMark implements Parcelable {

  public static final Creator<TimeMark> CREATOR = new Creator<TimeMark>() {
    @Override
    public TimeMark createFromParcel(Parcel in) {
      return new TimeMark(in);
    }

    @Override
    public TimeMark[] newArray(int size) {
      return new TimeMark[size];
    }
  };

  public long wallMicros;
  public long startNanos;

  public TimeMark() {
    mark();
  }

  /**
   * Both fields are reset together; calling mark again restarts elapsedMicros and currentMicros
   * from now.
   */
  public void mark() {
    this.wallMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
    this.startNanos = System.nanoTime();
  }

  public TimeMark(Parcel in) {
    wallMicros = in.readLong();
    startNanos = in.readLong();
  }

  public long currentMicros() {
    return wallMicros + elapsedMicros();
  }

  public long elapsedMicros() {
    long diff = System.nanoTime() - startNanos;
    return TimeUnit.NANOSECONDS.toMicros(diff);
  }

  /**
   * Positive when the argument was marked later; for example startNanos 1,000,000 here and
   * 2,500,000 there gives 1500, since toMicros truncates.
   */
  public long diffMicros(TimeMark mark) {
    long diff = mark.startNanos - startNanos;
    return TimeUnit.NANOSECONDS.toMicros(diff);
  }

  public long getWallMicros() {
    return wallMicros;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Write order must match the Parcel constructor, which reads wallMicros first.
    dest.writeLong(wallMicros);
    dest.writeLong(startNanos);
  }
}
