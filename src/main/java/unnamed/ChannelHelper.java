package unnamed;

import android.content.Context;

import com.kwai.monitor.payload.TurboHelper;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

/**
 * Reads the app's channel and sub-channel through the channel readers.
 */
public final class ChannelHelper {
    private ChannelHelper() {
    }

    public static String readChannel(Context context) {
        return ChannelReaderUtil.getChannel(context);
    }

    public static String readSubChannel(Context context) {
        return TurboHelper.getChannel(context);
    }
}
