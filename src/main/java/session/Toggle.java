/*
 * Contract for an on/off switch that can be read and flipped.
 */
package session;

public interface Toggle {
  boolean isEnabled();
  void flip();
}
