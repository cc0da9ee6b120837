/*
 * Contract for finding a reflective Method from an array of candidate method names.
 */
package unnamed;

import java.lang.reflect.Method;

public interface MethodFinder {
    Method findMethod(String[] methodNames);
}
