/*
 * Lifecycle contract to start, pause and stop a session and query its state and level.
 */
package session;

public interface SessionState {

  public boolean isActive();
  public boolean isPaused();
  public void start();
  public void pause();
  public void stop();
  public int getLevel();
}
