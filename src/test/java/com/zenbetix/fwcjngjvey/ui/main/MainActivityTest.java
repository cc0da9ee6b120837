/*
 * Robolectric tests that start the app through its launcher intent and check the main screen: the
 * home and news fragments swapping on tab selection, the ad views and toolbar menu, and a font
 * size choice that recreates the activity. The helpers launch, text, useTool and firstRow are
 * shared by the tests. useTool relies on FlashLightDialogTest.waitFor to poll while ad loading and
 * CameraX work off the main thread. Each tool dialog is reached only after a full-screen ad has
 * shown and been dismissed.
 */
package com.zenbetix.fwcjngjvey.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.google.android.material.tabs.TabLayout;
import com.huawei.openalliance.ad.ppskit.activity.InnerPPSActivity;
import com.jaygoo.widget.RangeSeekBar;
import com.obrevia.app.entity.ContentBean;
import com.obrevia.app.entity.SpConstants;
import com.zenbetix.fwcjngjvey.R;
import com.zenbetix.fwcjngjvey.init.App;
import com.zenbetix.fwcjngjvey.ui.main.dialog.FlashLightDialog;
import com.zenbetix.fwcjngjvey.ui.main.dialog.FlashLightDialogTest;
import com.zenbetix.fwcjngjvey.ui.main.fragment.InfoFragment;
import com.zenbetix.fwcjngjvey.ui.main.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CounterStore;
import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsHomePageAndTabsSwitchToNewsPage() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The companion context must be the very application Robolectric created, so the app's
        // start-up code has stored this instance.
        assertSame(app, App.companion.getContext());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Resolving the launcher intent checks the manifest's launcher entry, not just that the
        // class exists.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // setup() runs create, start and resume; the idle below then runs the posted fragment
        // transactions so both tags can be found.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("home");
        Fragment news = activity.getSupportFragmentManager().findFragmentByTag("news");
        assertTrue(home instanceof MainFragment);
        assertTrue(news instanceof InfoFragment);
        // A hidden fragment keeps its view, so the home page is checked through isShown and the
        // news page through isHidden.
        assertTrue(home.requireView().isShown());
        assertTrue(news.isHidden());

        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        // Tab index 1 is the news page and index 0 is home.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isHidden());
        assertTrue(news.requireView().isShown());

        // There is no idle before these assertions, so switching back must take effect inside
        // select() itself.
        tabs.getTabAt(0).select();
        assertTrue(home.requireView().isShown());
        assertTrue(news.isHidden());
    }

    private static ActivityController<MainActivity> launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Built the same way as in the first test, but the controller is returned so callers can
        // recreate the activity; the idle lets posted start-up work run first.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static String text(View parent, int id) {
        // This throws if the id is missing or is not a TextView, which fails the test at that
        // point.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    // Waits for the ad that the last close (or the start) preloaded for the counter's type, chooses the
    // menu entry, closes the full-screen ad that shows, and returns the dialog that the entry then opened.
    private static Dialog useTool(Menu menu, int entry) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A type of 1 means a reward video; any other value means an interstitial, as the lambda
        // below chooses.
        int adType = CounterStore.INSTANCE.getCurrentId();
        String placementId = CounterStore.INSTANCE.resolveSource(app, adType);
        // waitFor gives up silently after about 5 seconds, so an ad that never becomes ready
        // surfaces as a failed assertion further on.
        FlashLightDialogTest.waitFor(() -> adType == 1 ? new ATRewardVideoAd(app, placementId).isAdReady()
                : new ATInterstitial(app, placementId).isAdReady());
        // The latest dialog is captured first, so the wait below only ends once a new dialog (the
        // ad) appears; a null here still compares correctly.
        Dialog before = ShadowDialog.getLatestDialog();
        assertTrue(menu.performIdentifierAction(entry, 0));
        FlashLightDialogTest.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // If the closed ad was still the latest dialog, the entry opened no dialog and null is
        // returned; the refused-camera case relies on this.
        return ShadowDialog.getLatestDialog() != ad ? ShadowDialog.getLatestDialog() : null;
    }

    private static View firstRow(Dialog list, int count) {
        // The tool dialog's custom view slot holds a RecyclerView as its first child.
        RecyclerView rows = (RecyclerView) ((ViewGroup) list.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        // The row count must match the data list; row 0 may be null if layout has not placed it.
        assertEquals(count, rows.getAdapter().getItemCount());
        return rows.getLayoutManager().findViewByPosition(0);
    }

    @Test
    public void adsShowAndMenuOpensAboutPageAndEachToolAfterAFullScreenAd() throws Exception {
        // The camera is registered before launch so CameraX can find it when the flashlight opens
        // later.
        FlashLightDialogTest.addBackCameraWithFlash();
        MainActivity activity = launch().get();
        String label = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        View nativeAd = activity.findViewById(R.id.l1lllLllL1lLllL1);
        View feedAd = activity.findViewById(R.id.oOOoOoOooOOoOOoOoOoOO);
        assertTrue(nativeAd.isShown() && feedAd.isShown());
        // Both ad views show the app's own label as their title.
        assertEquals(label, text(nativeAd, R.id.ad_title));
        assertEquals(label, text(feedAd, R.id.ad_title));

        Menu menu = ((Toolbar) activity.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        assertEquals(4, menu.size());
        // There are four entries, and index 3 carries the menu_power title.
        assertEquals(activity.getString(R.string.menu_power), menu.getItem(3).getTitle().toString());
        // Entry id 0 only records a start of InnerPPSActivity, and it is checked through the
        // shadow's next started intent.
        assertTrue(menu.performIdentifierAction(0, 0));
        assertEquals(InnerPPSActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the flashlight asks for the camera; refused, it stays closed
        assertNull(useTool(menu, 1));
        // Opening the flashlight without the permission made the activity ask for CAMERA, and the
        // test answers that request itself.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // After a denial no fragment is added under the "flash" tag.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("flash"));

        ContentBean content = PrefsHelper.INSTANCE.getContentBean();
        // The rows are counted against the electricity list from PrefsHelper's content, and the
        // first row must show the first province.
        View price = firstRow(useTool(menu, 2), content.getElectricity().size());
        assertEquals(content.getElectricity().get(0).getProvince(), text(price, R.id.tv_province));
        // Entry 3 lists appliance power usage the same way, and row 0 must show the first
        // appliance.
        View appliance = firstRow(useTool(menu, 3), content.getAppliancePowerUsage().size());
        assertEquals(content.getAppliancePowerUsage().get(0).getAppliance(), text(appliance, R.id.tv_appliance));

        // With the permission granted, the same entry now adds FlashLightDialog; its return value
        // is ignored because the dialog is checked through the fragment manager.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        useTool(menu, 1);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("flash") instanceof FlashLightDialog);
        // This is the same torch check used by FlashLightDialogTest, polling until CameraX reports
        // the torch on.
        FlashLightDialogTest.assertTorchTurnsOn();
    }

    @Test
    public void fontSizeChosenOnTheNewsPageRescalesTheOpenApp() {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        // The text size is recorded before the change so that it can be compared on the recreated
        // activity.
        float buttonTextSize = ((TextView) activity.findViewById(R.id.nnNnnNmmnnNnNmnm)).getTextSize();
        ((TabLayout) activity.findViewById(R.id.main_tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.info_image).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RangeSeekBar bar = dialog.findViewById(R.id.mmMmMmMnnmMmMmMmMmMmM);
        // Moving the bar to its maximum is expected to choose FONT_SCALE_BIG.
        bar.setProgress(bar.getMax());
        dialog.findViewById(R.id.oOOoOoOoooOoOOooo).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After the confirm click the controller holds a new instance, so a recreated activity is
        // asserted rather than a resized view.
        MainActivity rescaled = controller.get();
        assertNotSame(activity, rescaled);
        // A delta of 0 requires the exact stored scale.
        assertEquals(SpConstants.INSTANCE.getFONT_SCALE_BIG(), rescaled.getResources().getConfiguration().fontScale, 0f);
        assertTrue(((TextView) rescaled.findViewById(R.id.nnNnnNmmnnNnNmnm)).getTextSize() > buttonTextSize);
    }
}
