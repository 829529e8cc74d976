/*
 * Calls Throwable.addSuppressed through reflection. The Method objects are looked up once, in the
 * static initialiser of the nested ThrowableMethods holder, on its first use. When no matching
 * method is found the field stays null and the add is skipped without error. Exceptions from the
 * reflective call are rethrown unchanged rather than wrapped. getReflectionFactory returns a new
 * ThreadLocalRandomSource on each call.
 */
package app.util.throwable;

import java.lang.reflect.Method;
import java.util.Objects;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import random.RandomGenerator;
import random.ThreadLocalRandomSource;

public class SuppressedExceptions {
  public void addSuppressedReflectively(@NotNull Throwable cause, @NotNull Throwable exception) {
     try {
        Method addSuppressed = SuppressedExceptions.ThrowableMethods.addSuppressedMethod;
        if (addSuppressed != null) {
           // Adds exception to the suppressed list of cause.
           addSuppressed.invoke(cause, exception);
        }
     } catch (Throwable thrown) {
        // Rethrows reflective failures, including InvocationTargetException, as they are.
        throw sneakyThrow(thrown);
     }
  }

  @NotNull
  public RandomGenerator getReflectionFactory() {
     return new ThreadLocalRandomSource();
 }

  // Rethrows the given throwable unchanged, checked or not.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
     throw (T) thrown;
  }

  public static final class ThrowableMethods {
     @NotNull
     public static final SuppressedExceptions.ThrowableMethods INSTANCE = new SuppressedExceptions.ThrowableMethods();
     @Nullable
     public static final Method addSuppressedMethod;
     @Nullable
     public static final Method getSuppressedMethod;

     // Looks up Throwable's suppression methods reflectively; each stays null if it is missing.
     static {
        Method[] throwableMethods = Throwable.class.getMethods();

        Method addSuppressed = null;
        for (Method method : throwableMethods) {
           if (Objects.equals(method.getName(), "addSuppressed")
                 && Objects.equals(ArraysKt.singleOrNull(method.getParameterTypes()), Throwable.class)) {
              addSuppressed = method;
              break;
           }
        }
        addSuppressedMethod = addSuppressed;

        Method getSuppressed = null;
        for (Method method : throwableMethods) {
           // Matched by name alone, taking the first public method called getSuppressed.
           if (Objects.equals(method.getName(), "getSuppressed")) {
              getSuppressed = method;
              break;
           }
        }
        getSuppressedMethod = getSuppressed;
     }
  }
}
