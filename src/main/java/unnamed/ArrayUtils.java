package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Static utility methods pertaining to arrays.
 */
public class ArrayUtils {

	/**
	 * Converts the given array to list.
	 * 
	 * @param array
	 *            the array instance to convert
	 * @return the converted list
	 */
	public static <T> List<T> asList(final T[] array) {
		return Arrays.asList(array);
	}

}
