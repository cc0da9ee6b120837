// Stand-in for the Kuaishou monitor SDK's TurboHelper (not served by any registry): plain stand-in
// that lets the project's code run; the channel it answers is the app's installer package.
package com.kwai.monitor.payload;

import android.content.Context;

public final class TurboHelper {
    private TurboHelper() {
    }

    public static String getChannel(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "" : installer;
    }
}
