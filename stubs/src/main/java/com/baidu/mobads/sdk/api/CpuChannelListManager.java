// Stand-in for the Baidu mobads SDK's news channel list loader (plain stand-in that lets the
// project's code run). The SDK asks its server for the channels of an app id; with no server here,
// the stand-in reads them from the app's own SharedPreferences file "cpu_channel_list", key = the
// app id, value = "id:name" entries separated by ',' (none stored: an empty list). It answers on the
// main thread through the listener, as the SDK does.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class CpuChannelListManager {
    public interface CpuChannelListListener {
        void onChannelListLoaded(List<CpuChannelResponse> channels);

        void onChannelListError(String message, int errorCode);
    }

    private final Context context;
    private final CpuChannelListListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CpuChannelListManager(Context context, CpuChannelListListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadChannelList(String appsid, String extra) {
        String stored = context.getSharedPreferences("cpu_channel_list", Context.MODE_PRIVATE)
                .getString(appsid, "");
        List<CpuChannelResponse> channels = new ArrayList<>();
        for (String entry : stored.split(",")) {
            if (entry.isEmpty()) {
                continue;
            }
            int colon = entry.indexOf(':');
            try {
                channels.add(new CpuChannelResponse(Integer.parseInt(entry.substring(0, colon)),
                        entry.substring(colon + 1)));
            } catch (RuntimeException e) {
                mainHandler.post(() -> listener.onChannelListError("bad channel entry: " + entry, -1));
                return;
            }
        }
        mainHandler.post(() -> listener.onChannelListLoaded(channels));
    }
}
