/*
 * Walks a long array front to back: index marks the next slot, and hasNext compares it with the
 * length.
 */
package unnamed;

import kotlin.collections.LongIterator;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import java.util.NoSuchElementException;

public final class LongArrayIterator extends LongIterator {
   public int index;
   @NotNull
   public final long[] values;

   public LongArrayIterator(@NotNull long[] values) {
      Intrinsics.checkNotNull(values, "array");
      this.values = values;
   }

   @Override
   public boolean hasNext() {
      return this.index < this.values.length;
   }

   @Override
   public long nextLong() {
      try {
         return this.values[this.index++];
      } catch (ArrayIndexOutOfBoundsException e) {
         // index++ already ran before the access failed, so it is undone to leave index at the
         // array length.
         --this.index;
         throw new NoSuchElementException(e.getMessage());
      }
   }
}
