package technicians.session;

import app.common2.DateHelper;

import auth.AuthException;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import login.LoginFlow;

import org.jetbrains.annotations.NotNull;

import app.technician.TechnicianCheckDao;
import techniciancheck.TechnicianSessionChecker;

import usecase.UseCase;

import userinfo.UserInfoUseCase;

/**
 * {@link TechnicianSessionChecker} implementation.
 * Checks the session when the check is due.
 * Uses the user info download use case.
 * On exception logs out the user when [AuthException] caught.
 */
public final class TechnicianSessionCheckerImpl implements TechnicianSessionChecker {
   public final UserInfoUseCase downloadUserInfoUseCase;
   public final TechnicianCheckDao technicianCheckDao;
   public final LoginFlow loginHandler;
   public final DateHelper dateUtils;

   public TechnicianSessionCheckerImpl(UserInfoUseCase downloadUserInfoUseCase, TechnicianCheckDao technicianCheckDao, LoginFlow loginHandler, DateHelper dateUtils) {
      Intrinsics.checkNotNullParameter(downloadUserInfoUseCase, "downloadUserInfoUseCase");
      Intrinsics.checkNotNullParameter(technicianCheckDao, "technicianCheckDao");
      Intrinsics.checkNotNullParameter(loginHandler, "loginHandler");
      Intrinsics.checkNotNullParameter(dateUtils, "dateUtils");
      this.downloadUserInfoUseCase = downloadUserInfoUseCase;
      this.technicianCheckDao = technicianCheckDao;
      this.loginHandler = loginHandler;
      this.dateUtils = dateUtils;
   }

   @Override
   public void checkSession() {
      long currentTimeMs = Calendar.getInstance().getTimeInMillis();
      if (this.isCheckDue(currentTimeMs)) {
         Function1 errorHandler = new ExceptionHandler();
         // mask 2: the third argument takes its default value
         UseCase.execute$default(this.downloadUserInfoUseCase, Unit.INSTANCE, null, errorHandler, 2, null);
         // Runs unconditionally once execute returns, so the stored time moves forward whatever
         // outcome is reported to errorHandler.
         this.saveLastCheckTime();
      }
   }

   /**
    * The stored value is compared directly with the current time, so it acts as the next due time.
    * saveLastCheckTime stores dateUtils.getTomorrowMillis(), not the current time. Equal times count
    * as due.
    */
   public final boolean isCheckDue(long currentTimeMs) {
      return currentTimeMs >= this.technicianCheckDao.getTechnicianCheck();
   }

   @Override
   public void saveLastCheckTime() {
      this.technicianCheckDao.setTechnicianCheck(this.dateUtils.getTomorrowMillis());
   }


   /**
    * Error callback for the user info download. Only an AuthException logs the user out; every
    * other exception is dropped here.
    */
   final class ExceptionHandler extends Lambda implements Function1 {
       ExceptionHandler() {
          super(1);
       }

       final void handle(@NotNull Exception it) {
          Intrinsics.checkNotNullParameter(it, "it");
          if (it instanceof AuthException) {
             loginHandler.logout();
          }

       }

       @NotNull
       @Override
      public Object invoke(@NotNull Object p1) {
          // Assumes the use case always passes an Exception. Any other Throwable fails this cast.
          final Exception exception = (Exception)p1;
          handle(exception);
          return Unit.INSTANCE;
      }
   }

}
