/*
 * Holds two process-wide flags, foreground and screen-interactive, in static fields written by
 * ActivityLifecycleObserver through the static setters and read through the singleton INSTANCE.
 * Both stay false until register has been called on the Application and an activity has started or
 * resumed. Each call to register adds one more observer, each with its own start count.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import android.app.Application;

import java.nio.charset.StandardCharsets;

/**
 * Global app lifecycle tracker. Provides in-process foreground
 * state driven by Application.ActivityLifecycleCallbacks.
 */
public final class AppForegroundTracker {
	
	@NotNull
	public static final AppForegroundTracker INSTANCE = new AppForegroundTracker();
	
	/**
	 * Registers the lifecycle callbacks on the given application.
	 */
	public final void register(@NotNull Application application) {
		Intrinsics.checkNotNullParameter(application, decode(new byte[]{}, new byte[]{}));
		application.registerActivityLifecycleCallbacks(new ActivityLifecycleObserver());
	}
	
	public final boolean isInForeground() {
		return foreground;
	}
	
	/**
	 * @return screen interactive flag as seen by the last resumed activity.
	 */
	public final boolean isInteractive() {
		return interactive;
	}
	
	/**
	 * Static, so every observer added by register writes to the same value.
	 */
	private static boolean foreground;
	
	private static boolean interactive;
	
	private AppForegroundTracker() {
	}
	
	public static final void setInteractive(boolean interactive) {
		AppForegroundTracker.interactive = interactive;
	}
	
	public static final void setForeground(boolean foreground) {
		AppForegroundTracker.foreground = foreground;
	}
	
	/**
	 * Same repeating-key XOR as in ActivityLifecycleObserver; the data argument is changed in
	 * place.
	 */
	public static String decode(byte[] data, byte[] key) {
		byte[] bytes = xorWithKey(data, key);
		String result = new String(bytes, StandardCharsets.UTF_8);
		return result;
	}
	
	private static byte[] xorWithKey(byte[] data, byte[] key) {
		int keyLen = key.length;
		int keyIndex = 0;
		for (int i = 0; i < data.length + 50 - 50; i++) {
			if (keyIndex >= keyLen) keyIndex = 0;
			data[i] = (byte) (data[i] ^ key[keyIndex]);
			keyIndex++;
		}
		return data;
	}
}
