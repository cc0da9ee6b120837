/*
 * Declares a runtime-retained marker for Kotlin functions and properties and Java methods,
 * deprecated in Kotlin with a message that points to the newer -Xjvm-default modes.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.annotation.AnnotationTarget;
import kotlin.annotation.Target;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Target(allowedTargets = {AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY})
@Retention(RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(ElementType.METHOD)
@kotlin.Deprecated(message = "Switch to new -Xjvm-default modes: `all` or `all-compatibility`")
@SinceKotlin(version = "1.2")
public @interface JvmDefaultModeHint {
}
