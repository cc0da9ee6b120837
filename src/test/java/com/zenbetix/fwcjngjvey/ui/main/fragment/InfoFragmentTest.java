/*
 * Tests the news page of MainActivity. The channel list, written by serveChannels as
 * comma-separated id:title pairs, becomes one tab and one NewsFragment per channel. An empty or
 * malformed list is asked for again after a delay. Pages are rebuilt when the fragment's view or
 * the whole activity is recreated. The info image opens FontSizeDialog, which stores the chosen
 * scale in MMKV and posts a FontSizeEvent on EventBusManager's bus. Each test writes the list
 * before starting or re-asking, because the page reads it on load.
 */
package com.zenbetix.fwcjngjvey.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jaygoo.widget.RangeSeekBar;
import com.obrevia.app.entity.FontSizeEvent;
import com.obrevia.app.entity.SpConstants;
import com.tencent.mmkv.MMKV;
import com.zenbetix.fwcjngjvey.R;
import com.zenbetix.fwcjngjvey.ui.main.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.EventBusManager;
import unnamed.FontSizeDialog;

@RunWith(RobolectricTestRunner.class)
public class InfoFragmentTest {

    // What the channel list stand-in answers for the page's app id (a hidden string: "").
    private static void serveChannels(String channels) {
        // commit() writes synchronously, so the list is in place before the page reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("cpu_channel_list", Context.MODE_PRIVATE)
                .edit().putString("", channels).commit();
    }

    // Starts the app and opens its news page.
    private static MainActivity showInfoPage() {
        return openNewsTab(Robolectric.setupActivity(MainActivity.class));
    }

    private static MainActivity openNewsTab(MainActivity activity) {
        ((TabLayout) activity.findViewById(R.id.main_tabs)).getTabAt(1).select();
        // The idle runs the fragment switch and the channel load posted by the tab selection.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static TabLayout tabs(MainActivity app) {
        // tab_layout is the news page's own channel row, separate from the activity's main_tabs.
        return app.findViewById(R.id.tab_layout);
    }

    // The page on screen, whichever fragment instance the pager kept for it.
    private static void assertShowsOneChannelPage(MainActivity app) {
        assertEquals(1, tabs(app).getTabCount());
        ViewPager pager = app.findViewById(R.id.view_pager);
        // The page view is a TextView reading "Channel" followed by the channel id.
        assertEquals("Channel 1022", ((TextView) pager.getChildAt(0)).getText().toString());
    }

    private static String pageText(ViewPager pager, int position) {
        // The adapter hands back its fragment for that position; requireView throws if that page
        // has no view yet.
        Fragment news = ((InfoFragment.TabPagerAdapter) pager.getAdapter()).getItem(position);
        return ((TextView) news.requireView()).getText().toString();
    }

    @Test
    public void showsOneTabAndNewsPagePerChannel() {
        // Two entries are written, each holding the numeric channel id before the colon and the
        // tab title after it.
        serveChannels("1022:Recommended,1001:Sports");
        MainActivity app = showInfoPage();

        TabLayout tabs = tabs(app);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Recommended", tabs.getTabAt(0).getText().toString());
        assertEquals("Sports", tabs.getTabAt(1).getText().toString());
        ViewPager pager = app.findViewById(R.id.view_pager);
        InfoFragment.TabPagerAdapter adapter = (InfoFragment.TabPagerAdapter) pager.getAdapter();
        // The id part is parsed into each NewsFragment's int channel id.
        assertEquals(1022, ((NewsFragment) adapter.getItem(0)).getChannelId());
        assertEquals(1001, ((NewsFragment) adapter.getItem(1)).getChannelId());
        // the page the user sees fills in; the next one fills in when its tab is chosen
        assertEquals("Channel 1022", pageText(pager, 0));
        // The neighbouring page already has a view, because the pager builds it offscreen, but its
        // text stays empty until its tab is selected.
        assertEquals("", pageText(pager, 1));
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Channel 1001", pageText(pager, 1));
    }

    @Test
    public void asksAgainAfterAnEmptyList() {
        MainActivity app = showInfoPage();
        // With nothing served for the key, the list is empty and no tabs appear.
        assertEquals(0, tabs(app).getTabCount());

        // the list is asked for again after a delay, not at once
        serveChannels("7:Local");
        shadowOf(Looper.getMainLooper()).idle();
        // A plain idle runs only due tasks, so the delayed retry has not happened yet.
        assertEquals(0, tabs(app).getTabCount());
        // Advancing the clock by 1500 ms runs the retry, which reads the newly served list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(1, tabs(app).getTabCount());
        assertEquals("Local", tabs(app).getTabAt(0).getText().toString());
    }

    @Test
    public void asksAgainAfterAnError() {
        // An entry with no id or colon is treated as a load error and gives no tabs, just like an
        // empty list.
        serveChannels("Local");
        MainActivity app = showInfoPage();
        assertEquals(0, tabs(app).getTabCount());

        serveChannels("7:Local");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(1, tabs(app).getTabCount());
    }

    @Test
    public void pagesComeBackWhenTheViewOrTheActivityIsMadeAgain() {
        serveChannels("1022:Recommended");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        openNewsTab(controller.get());
        FragmentManager manager = controller.get().getSupportFragmentManager();
        Fragment info = manager.findFragmentByTag("news");
        // Detaching and then attaching destroys and recreates the fragment's view while the
        // instance stays, so the tabs and page must be rebuilt from the kept state.
        manager.beginTransaction().detach(info).commitNow();
        manager.beginTransaction().attach(info).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertShowsOneChannelPage(controller.get());

        // recreate() destroys the activity and restores it from saved state; the news tab is
        // selected again on the new instance before checking.
        controller.recreate();
        openNewsTab(controller.get());
        assertShowsOneChannelPage(controller.get());
    }

    public static class FontSizeEvents {
        final List<Float> sizes = new ArrayList<>();

        @Subscribe
        public void onEvent(FontSizeEvent event) {
            sizes.add(event.getFontSize());
        }
    }

    @Test
    public void infoImageOpensFontSizeDialogThatStoresAndPostsTheChosenSize() {
        MainActivity app = showInfoPage();
        app.findViewById(R.id.info_image).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FontSizeDialog);
        assertTrue(dialog.isShowing());

        FontSizeEvents events = new FontSizeEvents();
        // The subscriber is registered only around the click and removed in finally, so a failure
        // cannot leave it on the shared bus.
        EventBusManager.getInstance().register(events);
        try {
            RangeSeekBar bar = dialog.findViewById(R.id.mmMmMmMnnmMmMmMmMmMmM);
            bar.setProgress(bar.getMax());
            dialog.findViewById(R.id.oOOoOoOoooOoOOooo).performClick();
        } finally {
            EventBusManager.getInstance().unregister(events);
        }
        float big = SpConstants.INSTANCE.getFONT_SCALE_BIG();
        // Exactly one event with the big scale is expected, which rules out double posting.
        assertEquals(Collections.singletonList(big), events.sizes);
        // The default of 0f makes a missing key fail the comparison.
        assertEquals(big, MMKV.defaultMMKV().getFloat(SpConstants.INSTANCE.getFONT_SCALE(), 0f), 0f);
        assertFalse(dialog.isShowing());
    }
}
