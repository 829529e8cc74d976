/*
 * Contract for storing the selected login strategy type and reading it back.
 */
package app.auth.strategy;

import app.loginstrategy.LoginStrategyType;

public interface LoginStrategyRepository {
   void saveStrategy(LoginStrategyType loginStrategyType);

   LoginStrategyType getStrategy();
}
