package com.zenbetix.fwcjngjvey.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.zenbetix.fwcjngjvey.R;
import com.zenbetix.fwcjngjvey.init.App;
import com.zenbetix.fwcjngjvey.ui.main.fragment.InfoFragment;
import com.zenbetix.fwcjngjvey.ui.main.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsHomePageAndTabsSwitchToNewsPage() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.companion.getContext());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("home");
        Fragment news = activity.getSupportFragmentManager().findFragmentByTag("news");
        assertTrue(home instanceof MainFragment);
        assertTrue(news instanceof InfoFragment);
        assertTrue(home.requireView().isShown());
        assertTrue(news.isHidden());

        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isHidden());
        assertTrue(news.requireView().isShown());

        tabs.getTabAt(0).select();
        assertTrue(home.requireView().isShown());
        assertTrue(news.isHidden());
    }
}
