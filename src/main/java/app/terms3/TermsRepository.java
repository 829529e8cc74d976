/*
 * Accepts the terms agreement with a blocking API call, returning true on a successful response
 * and throwing in every other case, so it never returns false.
 */
package app.terms3;

import app.network2.FsdApiProvider;
import app.terms.TermsAcceptor;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class TermsRepository implements TermsAcceptor {
  public final FsdApiProvider apiProvider;
  
  public TermsRepository(@NotNull()
  FsdApiProvider apiProvider) {
    super();
    Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
    this.apiProvider = apiProvider;
  }
  
  @Override()
  public boolean acceptTermsAndConditions() {
    try {
      // execute() runs on the calling thread; isSuccessful is false for any status outside
      // 200–299.
      if (!apiProvider.getApi().acceptAgreement().execute().isSuccessful()) {
        throw new Exception("Could not accept Terms and Conditions Agreement");
      }
      return true;
    } catch (Throwable thrown) {
      // Network errors and the exception above are rethrown as they are, neither wrapped nor
      // declared.
      throw sneakyThrow(thrown);
    }
  }
  
  // Rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
