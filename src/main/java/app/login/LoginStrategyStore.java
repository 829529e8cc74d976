/*
 * Reads and writes which login strategy type is in use.
 */
package app.login;

import app.loginstrategy.LoginStrategyType;

public interface LoginStrategyStore {
  void setLoginStrategy(LoginStrategyType loginStrategyType);

  LoginStrategyType get();
}
