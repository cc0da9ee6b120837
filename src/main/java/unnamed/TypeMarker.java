package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marker annotation kept in class files; it declares no applicable targets.
 */
@AllowedTargets(allowedTargets = ElementKind.TYPE)
@RetentionSetting(RetentionMode.BINARY)
@Retention(RetentionPolicy.CLASS)
@Target({})
public @interface TypeMarker {
}
