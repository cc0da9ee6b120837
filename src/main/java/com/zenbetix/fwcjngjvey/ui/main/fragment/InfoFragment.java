/*
 * Shows a tabbed news screen whose tabs come from a Baidu content-channel list requested when the
 * view is created. onCreateView builds a CpuChannelListManager with this fragment as listener and
 * asks for the list. onChannelListLoaded turns each channel into a NewsFragment that carries its
 * channel id, then posts setupPager, which binds a TabPagerAdapter to the ViewPager and links the
 * TabLayout to it. An empty, null or failed result schedules retryLoad after 1.5 seconds, and
 * shouldLoadChannels stops further requests once a list has arrived. The image button opens a
 * FontSizeDialog.
 */
package com.zenbetix.fwcjngjvey.ui.main.fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.sdk.api.CpuChannelListManager;
import com.baidu.mobads.sdk.api.CpuChannelResponse;
import com.google.android.material.tabs.TabLayout;
import com.zenbetix.fwcjngjvey.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.FontSizeDialog;

/**
 * Acts as its own channel-list listener, so both load outcomes arrive as callbacks on this
 * instance. The view fields stay null until onCreateView runs.
 */
public final class InfoFragment extends Fragment implements CpuChannelListManager.CpuChannelListListener {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView before any call to loadChannelList, which requires it to be non-null.
     */
    @Nullable
    private CpuChannelListManager channelListManager;
    @Nullable
    private TabLayout tabLayout;
    @Nullable
    private ImageView infoImageView;
    @Nullable
    private ViewPager viewPager;
    @NotNull
    private final String decodedString = decode(new byte[]{}, new byte[]{});
    // Stays true until a non-empty channel list has been received for the current view.
    private boolean shouldLoadChannels = true;

    /**
     * Target of the image click listener. The dialog is built on the hosting activity, so
     * requireActivity throws if the fragment is detached when the click arrives.
     */
    private static final void onInfoImageClick(InfoFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment,
                decode(new byte[]{},
                new byte[]{}));
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity,
                decode(new byte[]{},
                new byte[]{}));
        new FontSizeDialog(activity).show();
    }

    /**
     * Runs from the delayed retry posted by onChannelListLoaded and goes back through
     * loadChannelList, so it does nothing once shouldLoadChannels has been cleared.
     */
    private static final void retryLoad(InfoFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment,
                decode(new byte[]{},
                new byte[]{}));
        fragment.loadChannelList();
    }

    /**
     * Passes the bytes through xor, which changes data itself, then reads the result as UTF-8.
     */
    public static String decode(byte[] data, byte[] key) {
        byte[] decoded = xor(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * Runs on the ViewPager's message queue after a non-empty list arrives. The adapter must be
     * set on the pager before setupWithViewPager, because the TabLayout builds its tabs from the
     * pager's current adapter and page titles.
     */
    private static final void setupPager(InfoFragment fragment, List<Fragment> fragments, List<String> titles) {
        Intrinsics.checkNotNullParameter(fragment,
                decode(new byte[]{},
                new byte[]{}));
        Intrinsics.checkNotNullParameter(fragments,
                decode(new byte[]{},
                new byte[]{}));
        Intrinsics.checkNotNullParameter(titles,
                decode(new byte[]{},
                new byte[]{}));
        // Uses the child fragment manager so the page fragments belong to this fragment rather
        // than to the activity.
        TabPagerAdapter adapter = new TabPagerAdapter(fragment.getChildFragmentManager(),
                fragments, titles);
        ViewPager viewPager = fragment.viewPager;
        if (viewPager != null) {
            viewPager.setAdapter(adapter);
        }
        TabLayout tabLayout = fragment.tabLayout;
        if (tabLayout != null) {
            tabLayout.setupWithViewPager(fragment.viewPager);
        }
        ViewPager pager = fragment.viewPager;
        if (pager != null) {
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {}

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

                @Override
                public void onPageSelected(int position) {}
            });
        }
    }

    // XORs the data in place with the repeating key.
    private static byte[] xor(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        // The bound adds and subtracts the same class-name length, so it reduces to data.length. k
        // wraps at keyLength: with 5 data bytes and a 2-byte key, key indices 0,1,0,1,0 are used.
        // A non-empty key is needed whenever data is non-empty, since key[0] is read.
        while (i < InfoFragment.class.getName().length() + length - InfoFragment.class.getName().length()) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }

    /**
     * The flag guard makes retries stop after a successful load; checkNotNull throws if the
     * manager is still null.
     */
    private final void loadChannelList() {
        if (shouldLoadChannels) {
            CpuChannelListManager channelListManager = this.channelListManager;
            Intrinsics.checkNotNull(channelListManager);
            channelListManager.loadChannelList(decode(new byte[]{},
                    new byte[]{}),
                    decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context,
                decode(new byte[]{},
                new byte[]{}));
        super.onAttach(context);
    }

    @Override
    public void onChannelListError(@Nullable String message, int errorCode) {
        new StringBuilder()
                .append(decode(new byte[]{}, new byte[]{})).append(message)
                .append(decode(new byte[]{},
                new byte[]{}))
                .append(errorCode);
        // as with an empty list, ask again after a delay
        onChannelListLoaded(null);
    }

    @Override
    public void onChannelListLoaded(@Nullable List<CpuChannelResponse> channels) {
        new StringBuilder()
                .append(decode(new byte[]{}, new byte[]{}))
                .append(channels != null ? Integer.valueOf(channels.size()) : null);
        if (channels != null && channels.size() >= 1) {
            int size = channels.size();
            List<String> titles = new ArrayList<>();
            List<Fragment> fragments = new ArrayList<>();
            if (size > 0) {
                int i = 0;
                // Cleared before the pages are built, so a retry that is still queued becomes a
                // no-op.
                shouldLoadChannels = false;
                for (; i < size; i++) {
                    CpuChannelResponse response = channels.get(i);
                    int channelId = response.getChannelId();
                    String channelName = response.getChannelName();
                    Fragment fragment = new NewsFragment();
                    Bundle bundle = new Bundle();
                    // Each NewsFragment receives its channel id as an int argument under the
                    // decoded key.
                    bundle.putInt(decode(new byte[]{},
                            new byte[]{}), channelId);
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                    // A null channel name fails this check and throws, so no pager is set up for
                    // that list.
                    Intrinsics.checkNotNullExpressionValue(channelName,
                            decode(new byte[]{},
                            new byte[]{}));
                    titles.add(channelName);
                }
            }
            View pager = this.viewPager;
            if (pager != null) {
                // Posted rather than called directly, so adapter setup runs on the view's thread
                // after the current work. If viewPager is null, the built pages are dropped.
                pager.post(() -> setupPager(this, fragments, titles));
            }
            return;
        }
        // Empty or missing list: try again after a delay.
        View pager = this.viewPager;
        if (pager != null) {
            // Retries 1500 ms later through the pager's handler. Each new empty response schedules
            // another retry, so attempts continue as long as results stay empty. Without a pager,
            // nothing is rescheduled.
            pager.postDelayed(() -> retryLoad(this), 1500L);
        }
    }

    /**
     * Each new view resets shouldLoadChannels and requests a fresh list, so recreating the view
     * rebuilds the tabs even after an earlier successful load.
     */
    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater,
                decode(new byte[]{},
                new byte[]{}));
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        this.infoImageView = (ImageView) view.findViewById(R.id.info_image);
        decode(new byte[]{},
                new byte[]{});
        // Uses the application context, so the manager holds no reference to the activity. A new
        // manager replaces the old one on every view creation.
        channelListManager = new CpuChannelListManager(requireContext().getApplicationContext(), this);
        View imageView = this.infoImageView;
        if (imageView != null) {
            imageView.setOnClickListener(clicked -> onInfoImageClick(this, clicked));
        }
        shouldLoadChannels = true;
        loadChannelList();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Static holder for newInstance. The marker constructor is called with null by the field
     * initializer.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final InfoFragment newInstance() {
            return new InfoFragment();
        }
    }

    /**
     * Serves the page fragments and titles built by onChannelListLoaded. Both lists are indexed by
     * position and must have the same length.
     */
    public static final class TabPagerAdapter extends FragmentPagerAdapter {
        @NotNull
        private final List<Fragment> fragments;
        @NotNull
        private final List<String> titles;

        public TabPagerAdapter(@Nullable FragmentManager fragmentManager,
                @NotNull List<? extends Fragment> fragments,
                @NotNull List<String> titles) {
            // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the legacy setUserVisibleHint callbacks for
            // pages instead of limiting non-current pages to the STARTED state.
            super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
            Intrinsics.checkNotNullParameter(fragments,
                    decode(new byte[]{},
                    new byte[]{}));
            Intrinsics.checkNotNullParameter(titles,
                    decode(new byte[]{},
                    new byte[]{}));
            // A null fragment manager fails this check.
            Intrinsics.checkNotNull(fragmentManager);
            // Stores the caller's list itself, so later changes to it show through the adapter.
            this.fragments = (List<Fragment>) fragments;
            this.titles = titles;
        }

        /**
         * Same routine as the outer decode, so the adapter's own checks call this copy.
         */
        public static String decode(byte[] data, byte[] key) {
            byte[] decoded = xor(data, key);
            return new String(decoded, StandardCharsets.UTF_8);
        }

        // XORs the data in place with the repeating key.
        private static byte[] xor(byte[] data, byte[] key) {
            int length = data.length;
            int keyLength = key.length;
            int i = 0;
            int k = 0;
            while (i < TabPagerAdapter.class.getName().length() + length
                    - TabPagerAdapter.class.getName().length()) {
                if (k >= keyLength) {
                    k = 0;
                }
                data[i] ^= key[k];
                i++;
                k++;
            }
            return data;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        @NotNull
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it holds no fragment yet for the position.
            return fragments.get(position);
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            // Supplies the tab text that setupWithViewPager reads for each page.
            return titles.get(position);
        }
    }
}
