/*
 * Checks one activity under Robolectric: its status-bar padding and version label, the share, web
 * and ad rows that start other activities, and the toolbar's home button.
 */
package com.huawei.openalliance.ad.ppskit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.sigmob.sdk.base.common.AdActivity;
import com.valratra.im.uikit.internal.picture.PictureVideoPlayActivity;
import com.zenbetix.fwcjngjvey.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InnerPPSActivityTest {

    /**
     * JUnit makes a new test instance for each test method, so every test gets a freshly set-up
     * activity.
     */
    private final InnerPPSActivity activity =
            Robolectric.buildActivity(InnerPPSActivity.class).setup().get();

    @Test
    public void showsTheVersionBelowTheStatusBar() throws PackageManager.NameNotFoundException {
        // the page is drawn under the status bar, so it is padded by the bar's height
        int statusBarHeight = ImmersionBar.getStatusBarHeight(activity);
        // A positive height keeps the padding check from passing trivially as 0 equals 0.
        assertTrue(statusBarHeight > 0);
        assertEquals(statusBarHeight, activity.findViewById(R.id.nnNnnmnNnNmnNnnN).getPaddingTop());
        String versionName = activity.getPackageManager()
                .getPackageInfo(activity.getPackageName(), 0).versionName;
        assertEquals("1.0", versionName);
        // The label is "Version " followed by versionName, so with version "1.0" it reads "Version
        // 1.0".
        assertEquals("Version 1.0",
                ((TextView) activity.findViewById(R.id.iiIi1iIiIiii1iI1)).getText().toString());
    }

    @Test
    public void shareRowOpensTheChooserForThisPackage() {
        activity.findViewById(R.id.mnmmMmmmmmMmnn).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        // The chooser carries the intent being shared in its EXTRA_INTENT extra.
        Intent shared = started.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared intent's data is the package name itself, not a store link.
        assertEquals(activity.getPackageName(), shared.getData().toString());
    }

    @Test
    public void webRowOpensTheWebPageAndAdRowTheAdPage() {
        activity.findViewById(R.id.mnmnmMmmmMmMmnn).performClick();
        // getNextStartedActivity takes each started intent off the queue, so the second call sees
        // only the ad row's intent.
        assertEquals(PictureVideoPlayActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.oOOOoOOooOooOOoOoOoO).performClick();
        assertEquals(AdActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void toolbarHomeButtonFinishes() {
        Toolbar toolbar = activity.findViewById(R.id.mnmMmMmMnmMmMmmm);
        assertTrue(activity.getSupportActionBar() != null);
        // The toolbar's first child is taken to be the navigation button that the support action
        // bar puts there.
        toolbar.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
