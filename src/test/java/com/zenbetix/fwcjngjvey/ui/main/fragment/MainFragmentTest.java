/*
 * Robolectric tests of the home page in MainFragment, run in NATIVE graphics mode so views drawn
 * into a Bitmap give real pixels. startApp sets up a fresh MainActivity before each test. The
 * tests check the battery text and wave, the two ring gauges by sampling pixels with draw and
 * ringPixel, the tips list, the buttons that start other activities, and that the battery receiver
 * is registered and released with the page. assertOpens clicks a button, checks the started
 * intent's class, then sets up that activity from the same intent so its content can be inspected.
 */
package com.zenbetix.fwcjngjvey.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.android.pushservice.richmedia.MediaViewActivity;
import com.book.wave.MultiWaveHeader;
import com.sigmob.sdk.videoAd.BaseAdActivity;
import com.umeng.message.inapp.UmengSplashMessageActivity;
import com.zenbetix.fwcjngjvey.R;
import com.zenbetix.fwcjngjvey.ui.main.MainActivity;
import com.zenbetix.fwcjngjvey.ui.main.process.ProcessActivity;
import com.zenbetix.fwcjngjvey.views.CPBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainFragmentTest {

    private MainActivity activity;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homePageShowsLevelGaugesWaveAndTipsFromDataFile() {
        // The battery intent's action is a hidden string: no broadcast matches it, so the level is -1
        assertEquals("-1%", ((TextView) activity.findViewById(R.id.oOoooOoOoOoOOooOOo)).getText().toString());
        MultiWaveHeader wave = activity.findViewById(R.id.oOoOooOoOoOooooOoOOo);
        // A height above zero means the wave was laid out, not just attached.
        assertTrue(wave.isShown() && wave.getHeight() > 0);

        // The two colours the gauges use: the filled arc and the unfilled ring.
        int progress = activity.getColor(R.color.oOOOoOoOoOoOo);
        int ring = activity.getColor(R.color.nnNnmnnnNn);
        // Gauges start from the top and run clockwise: 1.0 fills the ring, 0.3 reaches 3 but not 9 o'clock
        Bitmap level = draw(activity.findViewById(R.id.mmMnnmMnnmnnnmM));
        Bitmap charge = draw(activity.findViewById(R.id.oOoOooOOOoOoOoooOo));
        assertEquals(progress, ringPixel(level, false));
        assertEquals(progress, ringPixel(charge, true));
        assertEquals(ring, ringPixel(charge, false));
        assertTrue(((CPBar) activity.findViewById(R.id.mnmnmMnnnmnmMn)).isShown());

        RecyclerView tips = activity.findViewById(R.id.llL11lL11lLl1);
        // The data file supplies five tips, and the first one's title and content start are
        // checked.
        assertEquals(5, tips.getAdapter().getItemCount());
        View first = tips.getLayoutManager().findViewByPosition(0);
        assertEquals("Lower the screen brightness", ((TextView) first.findViewById(R.id.tv_title)).getText());
        assertTrue(((TextView) first.findViewById(R.id.tv_content)).getText().toString().startsWith("The screen"));
    }

    @Test
    public void buttonsOpenAdSplashMediaAndCleanerPages() {
        assertOpens(R.id.nnNnnNmmnnNnNmnm, BaseAdActivity.class);
        assertOpens(R.id.nmmnNmmnNnnNnNmn, UmengSplashMessageActivity.class);
        assertOpens(R.id.l1llL1lL1lLlLlL1lL, MediaViewActivity.class);

        // An extra installed package guarantees that the cleaner list has at least two rows: the
        // app itself and this one.
        PackageInfo other = new PackageInfo();
        other.packageName = "org.example.other";
        shadowOf(activity.getPackageManager()).installPackage(other);
        Activity cleaner = assertOpens(R.id.mnnmmMnnnnmmMmM, ProcessActivity.class);
        // ProcessActivity puts a RecyclerView as the first child of its content view.
        RecyclerView apps = (RecyclerView) ((ViewGroup) cleaner.findViewById(android.R.id.content)).getChildAt(0);
        PackageManager pm = cleaner.getPackageManager();
        // There is one row per installed package, in PackageManager's order, so row 0 must carry
        // package 0's label.
        assertEquals(pm.getInstalledPackages(0).size(), apps.getAdapter().getItemCount());
        assertTrue(apps.getAdapter().getItemCount() >= 2);
        View row = apps.getLayoutManager().findViewByPosition(0);
        String label = ((TextView) row.findViewById(R.id.mnnmmMnnmMmMnmmM)).getText().toString();
        String expected = pm.getInstalledPackages(0).get(0).applicationInfo.loadLabel(pm).toString();
        assertEquals(expected, label);
    }

    @Test
    public void batteryReceiverGoesWithThePage() {
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        // The startApp activity and this second one each register a receiver, giving two.
        assertEquals(2, batteryReceivers());
        // Destroying the second activity must unregister its receiver, leaving only the first.
        second.pause().stop().destroy();
        assertEquals(1, batteryReceivers());
    }

    private static long batteryReceivers() {
        // Only receivers of type MainFragment.BatteryReceiver are counted among all those the
        // application holds.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.getBroadcastReceiver() instanceof MainFragment.BatteryReceiver).count();
    }

    private Activity assertOpens(int buttonId, Class<? extends Activity> page) {
        // performClick returns true only when a click listener is attached.
        assertTrue(activity.findViewById(buttonId).performClick());
        // This pops the recorded intent; if nothing was started it is null and the next line
        // fails.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(page.getName(), started.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(page, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    private static Bitmap draw(View view) {
        // The bitmap matches the view's laid-out size, so the view must already have a non-zero
        // width and height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int ringPixel(Bitmap bitmap, boolean right) {
        int cx = bitmap.getWidth() / 2;
        int cy = bitmap.getHeight() / 2;
        // The sample point sits at 80% of half the shorter side. For a 200x200 bitmap, cx = cy =
        // 100 and radius = 80, so the left sample is (20, 100) and the right one is (180, 100).
        int radius = (int) (Math.min(cx, cy) * 0.8f);
        return bitmap.getPixel(right ? cx + radius : cx - radius, cy);
    }
}
