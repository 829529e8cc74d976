package app.perf;

import java.util.NoSuchElementException;

/**
 A container object which may or may not contain a non-null value.
 */
public final class OptionalValue<T> {

  /**
   Common instance for {@code empty()}.
   */
  public static final OptionalValue<?> EMPTY = new OptionalValue<>();

  /**
   If non-null, the value; if null, indicates no value is present
   */
  public final T value;

  /**
   Constructs an empty instance.
   */
  public OptionalValue() {
    // This builds a second empty instance, separate from EMPTY. It behaves the same because
    // isPresent and get look only at value.
    this.value = null;
  }

  /**
   If a value is present, returns the value, otherwise throws
   {@code NoSuchElementException}.

   @return the non-null value held by this {@code OptionalValue}

   @throws NoSuchElementException if there is no value present

   @see OptionalValue#isPresent()
   */
  public T get() {
    T thisValue = value;
    // A null value is the only sign of absence, so a present value is never null.
    if (thisValue == null) {
      throw new NoSuchElementException("No value present");
    }
    return thisValue;
  }

  /**
   Constructs an instance with the value present.

   @param value
   the non-null value to be present

   @throws NullPointerException
   if value is null
   */
  public OptionalValue(T value) {
    // requireNonNull keeps null meaning "empty" only. of(null) throws rather than returning an
    // empty instance.
    this.value = java.util.Objects.requireNonNull(value, "value for optional is empty.");
  }

  /**
   Returns the shared empty {@code OptionalValue} instance.

   @param <T>
   Type of the non-existent value

   @return an empty {@code OptionalValue}
   */
  public static <T> OptionalValue<T> empty() {
    // This unchecked cast cannot fail at use, because EMPTY holds no value and get on it always
    // throws.
    @SuppressWarnings("unchecked")
    OptionalValue<T> t = (OptionalValue<T>) OptionalValue.EMPTY;
    return t;
  }

  /**
   Returns an {@code OptionalValue} with the specified present non-null value.

   @param <T>
   the class of the value
   @param value
   the value to be present, which must be non-null

   @return an {@code OptionalValue} with the value present

   @throws NullPointerException
   if value is null
   */
  public static <T> OptionalValue<T> of(T value) {
    return new OptionalValue<>(value);
  }

  /**
   Returns an {@code OptionalValue} describing the specified value, if non-null, otherwise
   returns an empty {@code OptionalValue}.

   @param <T>
   the class of the value
   @param value
   the possibly-null value to describe

   @return an {@code OptionalValue} with a present value if the specified value is non-null,
   otherwise an empty {@code OptionalValue}
   */
  public static <T> OptionalValue<T> ofNullable(T value) {
    // A null value maps to the shared EMPTY instance, not a new object.
    return value == null ? empty() : of(value);
  }

  /**
   Return {@code true} if there is a value present, otherwise {@code false}.

   @return {@code true} if there is a value present, otherwise {@code false}
   */
  public boolean isPresent() {
    return value != null;
  }
}
