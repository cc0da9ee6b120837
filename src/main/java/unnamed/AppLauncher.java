/*
 * Singleton whose launch method checks that the activity is not null, then starts ProcessActivity
 * from it.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.zenbetix.fwcjngjvey.ui.main.process.ProcessActivity;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/** Starts the cleaner: the process page listing the installed apps. */
public final class AppLauncher {

    @NotNull
    public static final AppLauncher INSTANCE = new AppLauncher();

    private AppLauncher() {
    }

    public final void launch(@NotNull FragmentActivity activity) {
        // A null activity fails here, reported under the parameter name "activity", before any
        // intent is built.
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.startActivity(new Intent(activity, ProcessActivity.class));
    }
}
