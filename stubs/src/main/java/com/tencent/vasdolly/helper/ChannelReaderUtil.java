// Stand-in for VasDolly's ChannelReaderUtil (not served by Maven Central): plain stand-in that lets
// the project's code run; it answers the app's installer package as its channel, "" when none.
package com.tencent.vasdolly.helper;

import android.content.Context;

public final class ChannelReaderUtil {
    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "" : installer;
    }
}
