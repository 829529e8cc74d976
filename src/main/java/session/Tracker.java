/*
 * Contract for a count that can be read and reset.
 */
package session;

public interface Tracker {
  public int getCount();
  public void reset();
}
