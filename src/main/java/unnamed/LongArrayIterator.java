package unnamed;

import java.util.NoSuchElementException;

public final class LongArrayIterator extends PrimitiveLongIterator {
   public int index;
   @NonNull2
   public final long[] values;

   public LongArrayIterator(@NonNull2 long[] values) {
      NullChecks.checkNotNull(values, "array");
      super();
      this.values = values;
   }

   @Override
   public boolean hasNext() {
      return this.index < this.values.length;
   }

   @Override
   public long nextLong() {
      try {
         long[] array = this.values;
         int current = this.index++;
         return array[current];
      } catch (ArrayIndexOutOfBoundsException e) {
         --this.index;
         throw new NoSuchElementException(e.getMessage());
      }
   }
}
