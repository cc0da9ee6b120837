/*
 * Glide resource holding the array returned by Checks.copyOf; get returns that same stored array
 * each time, getSize reports its length, and recycle frees nothing.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

/**
 * A {@link Resource} wrapping a byte[].
 */
public class ByteArrayResource implements Resource<byte[]> {

  public final byte[] data;

  public ByteArrayResource(byte[] data) {
    this.data = Checks.copyOf(data);
  }

  @NonNull
  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @NonNull
  @Override
  public byte[] get() {
    return data;
  }

  @Override
  public int getSize() {
    return data.length;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
