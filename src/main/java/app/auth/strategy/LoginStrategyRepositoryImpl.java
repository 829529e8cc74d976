/*
 * Adapts a LoginStrategyStore to the LoginStrategyRepository contract: saving and reading both go
 * straight to the store passed in, with no caching here.
 */
package app.auth.strategy;

import app.loginstrategy.LoginStrategyType;
import app.login.LoginStrategyStore;
import kotlin.jvm.internal.Intrinsics;

public final class LoginStrategyRepositoryImpl implements LoginStrategyRepository {
   public final LoginStrategyStore dao;

   public LoginStrategyRepositoryImpl(LoginStrategyStore loginStrategyDao) {
      Intrinsics.checkNotNullParameter(loginStrategyDao, "loginStrategyDao");
      this.dao = loginStrategyDao;
   }

   @Override
   public void saveStrategy(LoginStrategyType loginStrategyType) {
      Intrinsics.checkNotNullParameter(loginStrategyType, "loginStrategyType");
      // A null type is rejected by the check above before the store is touched.
      dao.setLoginStrategy(loginStrategyType);
   }

   @Override
   public LoginStrategyType getStrategy() {
      return dao.get();
   }
}
