package com.zenbetix.fwcjngjvey.ui.main.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenbetix.fwcjngjvey.R;

/**
 * The news page of one channel in InfoFragment's ViewPager; its channel id comes in its arguments.
 * The page fills in the first time the user sees it.
 */
public final class NewsFragment extends BasePreLoadFragment {
    // The key InfoFragment puts the channel id under (a hidden string there).
    private static final String KEY_CHANNEL_ID = InfoFragment.decode(new byte[]{}, new byte[]{});

    @Nullable
    private TextView channelView;
    private boolean loaded = false;

    public int getChannelId() {
        return requireArguments().getInt(KEY_CHANNEL_ID);
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
        channelView = (TextView) inflater.inflate(R.layout.fragment_news, container, false);
        loaded = false;
        return channelView;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible && !loaded && channelView != null) {
            channelView.setText(getString(R.string.news_channel, getChannelId()));
            loaded = true;
        }
    }
}
