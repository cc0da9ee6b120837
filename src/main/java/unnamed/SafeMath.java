package unnamed;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class SafeMath {
  public static final long safeSubtract(long value, long other) {
    // (1 | x - 1) == Long.MAX_VALUE holds only for the infinite raw values
    if ((1L | other - 1L) != Long.MAX_VALUE) {
      long result = value - other;
      // overflow iff the operands differ in sign and the result's sign differs from the first operand's
      if (((result ^ value) & ~(result ^ other)) < 0L) {
        long nanosPerMilli = 1000000;
        long dMs = value / nanosPerMilli - other / nanosPerMilli;
        long dNs = value % nanosPerMilli - other % nanosPerMilli;
    
        return DurationMath.plus(DurationKt.toDuration(dMs, DurationUnit.MILLISECONDS), DurationKt.toDuration(dNs, DurationUnit.NANOSECONDS));
      } else {
        return DurationKt.toDuration(result, DurationUnit.NANOSECONDS);
      }
    } else {
      return DurationMath.negate(DurationKt.toDuration(other, DurationUnit.DAYS));
    }
  }

  /**
   * Adds an infinite other in two halves, unless its half is still infinite: then the sum is that half.
   */
  public static final long safeAddScaled(long value, long other) {
    long half = DurationMath.divide(other, 2);

    return (DurationMath.inWholeNanoseconds(half) - 1L | 1L) != Long.MAX_VALUE ? safeAdd(safeAdd(value, half), half) : DurationMath.inWholeNanoseconds(half);
  }

  /**
   * Throws when an infinite other is added to a value of the opposite sign.
   */
  public static final long checkOppositeInfinities(long value, long other, long otherNanos) {
    if (DurationMath.isInfinite(other) && (value ^ otherNanos) < 0L) {
      throw new IllegalArgumentException("Summing infinities of different signs");
    } else {
      return value;
    }
  }

  /**
   * Overflow is checked only if both operands are finite; an overflowing sum saturates.
   */
  public static final long safeAdd(long value, long other) {
    long otherNanos = DurationMath.inWholeNanoseconds(other);
    if ((value - 1L | 1L) == Long.MAX_VALUE) {
      return checkOppositeInfinities(value, other, otherNanos);
    } else if ((1L | otherNanos - 1L) == Long.MAX_VALUE) {
      return safeAddScaled(value, other);
    } else {
      long sum = value + otherNanos;
      return ((value ^ sum) & (otherNanos ^ sum)) < 0L ? (value < 0L ? Long.MIN_VALUE : Long.MAX_VALUE) : sum;
    }
  }
}
