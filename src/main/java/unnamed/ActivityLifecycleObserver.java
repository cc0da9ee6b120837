/*
 * Counts started activities to drive the process-wide foreground flag in AppForegroundTracker, and
 * refreshes its screen-interactive flag from PowerManager each time an activity resumes. The
 * counter rises in onActivityStarted and falls in onActivityStopped, so foreground turns true on
 * the 0→1 step and false on the 1→0 step. A stop caused by a configuration change is remembered,
 * so that the restart of the recreated activity does not count as a fresh entry. The other
 * callbacks only null-check their arguments.
 */
package unnamed;

import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.PowerManager;

import java.nio.charset.StandardCharsets;

/**
 * Observes activity lifecycle and resolves foreground/interactive state.
 */
public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
	
	/**
	 * Activities currently between onStart and onStop, e.g. 1 after the first start and back to 0
	 * when the last one stops.
	 */
	private int startedCount;
	
	/**
	 * Taken from the most recent stop; while true, neither the 0→1 nor the 1→0 step touches the
	 * foreground flag, so a rotation that stops and restarts the only activity keeps it unchanged.
	 */
	private boolean changingConfig;
	
	@Override
	public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(activity, decode(new byte[]{}, new byte[]{}));
	}
	
	@Override
	public void onActivityStarted(@NotNull Activity activity) {
		Intrinsics.checkNotNullParameter(activity, decode(new byte[]{}, new byte[]{}));
		// Pre-increment so the test sees the count including this activity.
		if (++this.startedCount == 1 && !this.changingConfig) {
			AppForegroundTracker.setForeground(true);
		}
	}
	
	@Override
	public void onActivityResumed(@NotNull Activity activity) {
		Intrinsics.checkNotNullParameter(activity, decode(new byte[]{}, new byte[]{}));
		Object systemService = activity.getSystemService(decode(new byte[]{}, new byte[]{}));
		Intrinsics.checkNotNull(systemService, decode(new byte[]{}, new byte[]{}));
		// checkNotNull above throws before this cast if the service lookup returned null.
		PowerManager pm = (PowerManager) systemService;
		AppForegroundTracker.setInteractive(pm.isInteractive());
	}
	
	@Override
	public void onActivityPaused(@NotNull Activity activity) {
		Intrinsics.checkNotNullParameter(activity, decode(new byte[]{}, new byte[]{}));
	}
	
	@Override
	public void onActivityStopped(@NotNull Activity activity) {
		Intrinsics.checkNotNullParameter(activity, decode(new byte[]{}, new byte[]{}));
		// Read before the decrement test, because it decides whether this stop may clear the
		// foreground flag.
		this.changingConfig = activity.isChangingConfigurations();
		if (--this.startedCount == 0 && !this.changingConfig) {
			AppForegroundTracker.setForeground(false);
		}
	}
	
	@Override
	public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
		Intrinsics.checkNotNullParameter(activity, decode(new byte[]{}, new byte[]{}));
		Intrinsics.checkNotNullParameter(outState, decode(new byte[]{}, new byte[]{}));
	}
	
	@Override
	public void onActivityDestroyed(@NotNull Activity activity) {
		Intrinsics.checkNotNullParameter(activity, decode(new byte[]{}, new byte[]{}));
	}
	
	/**
	 * Runs the repeating-key XOR over data and reads the bytes as UTF-8; the passed data array is
	 * overwritten.
	 */
	public static String decode(byte[] data, byte[] key) {
		byte[] bytes = xorWithKey(data, key);
		String result = new String(bytes, StandardCharsets.UTF_8);
		return result;
	}
	
	private static byte[] xorWithKey(byte[] data, byte[] key) {
		int keyLen = key.length;
		int keyIndex = 0;
		// The bound equals data.length; the key index wraps to 0 at key.length, so 3 data bytes
		// with a 2-byte key use key[0], key[1], key[0]; a non-empty data array needs a non-empty
		// key.
		for (int i = 0; i < data.length + 50 - 50; i++) {
			if (keyIndex >= keyLen) keyIndex = 0;
			data[i] = (byte) (data[i] ^ key[keyIndex]);
			keyIndex++;
		}
		return data;
	}
	
}
