/*
 * Computes the last value reached by a stepped integer range, using a modulo that is never
 * negative so negative operands work too.
 */
package app.util.throwable;

public final class IntProgressionKt {
   // Returns the last element reached when stepping from start towards end.
   public static final int progressionLastElement(int start, int end, int step) {
      if (step > 0) {
         // Example: start 0, end 10, step 3 gives differenceModulo 1, so the result is 9; with
         // start 1 the remainder is 0 and the result is 10.
         return start >= end ? end : end - differenceModulo(end, start, step);
      } else if (step < 0) {
         // Example: start 10, end 0, step -3 gives 0 + differenceModulo(10, 0, 3) = 1, matching
         // 10, 7, 4, 1.
         return start <= end ? end : end + differenceModulo(start, end, -step);
      } else {
         throw new IllegalArgumentException("Step is zero.");
      }
   }

   public static final int differenceModulo(int a, int b, int c) {
      // Reduces each operand first so the subtraction stays small, then normalises the difference.
      return mod(mod(a, c) - mod(b, c), c);
   }

   public static final int mod(int a, int b) {
      int mod = a % b;
      // Shifts a negative remainder up: mod(-7, 3) has -7 % 3 = -1, which becomes 2.
      return mod >= 0 ? mod : mod + b;
   }
}
