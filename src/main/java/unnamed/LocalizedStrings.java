/*
 * Maps a year to a name in a ten-item cycle and a name in a twelve-item cycle, using string arrays
 * read from app resources. loadNames must run first, because the name getters and formatCycleName
 * index the static arrays directly. It loads only once, and later calls return early.
 * formatCycleName fills both names into a format string built by the XOR helpers.
 */
package unnamed;

import android.content.Context;

import com.zenbetix.fwcjngjvey.R;

import java.nio.charset.StandardCharsets;

public final class LocalizedStrings {

  public static String getStemName(int year) {
    return stemNames[stemIndex(year)];
  }

  public static String getBranchName(int year) {
    return branchNames[branchIndex(year)];
  }

  public static String[] stemNames;

  public static String[] branchNames;

  public static void loadNames(Context context) {
    if (stemNames != null) return;

    stemNames = context.getResources().getStringArray(R.array.nnNmnmnmnnnnNn);
    branchNames = context.getResources().getStringArray(R.array.oOoOoooOoooOoOoOoOoOo);
  }

  public static String formatCycleName(int year) {
    String result = xorBytesToString(new byte[]{}, new byte[]{});

    return String.format(result, getStemName(year), getBranchName(year));
  }

  public static String xorBytesToString(byte[] bytes1, byte[] bytes2) {
    byte[] result = xorBytes(bytes1, bytes2);
    return new String(result, StandardCharsets.UTF_8);
  }

  // XORs array1 in place with array2 repeated as a key
  public static byte[] xorBytes(byte[] array1, byte[] array2) {
    int length1 = array1.length;
    int length2 = array2.length;

    int j = 0;

    // The bound works out to length1, and array2 starts again from its first byte each time it
    // runs out.
    for (int i = 0; i < length1 + LocalizedStrings.class.getName().length() - LocalizedStrings.class.getName().length(); i++) {
      if (j >= length2) {
        j = 0;
      }

      array1[i] = (byte) (array1[i] ^ array2[j]);

      j++;
    }

    return array1;
  }

  public static int branchIndex(int year) {
    // Year 2024 gives 8, so index 7; any multiple of 12 maps to the last index, 11.
    int branch = year % 12;

    if (branch == 0)
      branch = 11;
    else
      branch -= 1;

    return branch;
  }

  public static int stemIndex(int year) {
    // Year 2024 gives 4, so index 3; any multiple of 10 maps to index 9.
    int stem = year % 10;

    if (stem == 0)
      stem = 9;
    else
      stem -= 1;

    return stem;
  }
}
