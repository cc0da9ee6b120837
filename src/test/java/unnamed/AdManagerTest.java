/*
 * Tests AdManager loading native, feed, reward-video and interstitial ads into the ad_native_views
 * layout, together with its show-on-load flags isAutoLoadEnabled and isLoadOnStart. The closes
 * counter is bumped through a CloseCallback each time a full-screen ad is dismissed or fails to
 * load. JUnit creates a new instance for each test, so the counter starts at zero every time. The
 * last test checks that AdLoader.loadAds preloads the ad type that CounterStore's current id
 * selects.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.zenbetix.fwcjngjvey.R;
import com.zenbetix.fwcjngjvey.init.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Activity activity;
    private final AtomicInteger closes = new AtomicInteger();
    /**
     * A method reference to the counter, so each call adds one close.
     */
    private final CloseCallback callback = closes::incrementAndGet;

    // The page the ads show on: its native ad is loaded first, as a closing full-screen ad binds it again.
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The content is set before initViews, so the activity already holds the ad containers
        // when it is passed to AdManager.
        activity.setContentView(R.layout.ad_native_views);
        AdManager.INSTANCE.initViews(activity);
        AdManager.setAutoLoadEnabled(true);
        // Auto loading is switched on just before the native load so that this ad shows as soon as
        // it loads.
        AdManager.INSTANCE.loadNativeAd("native-test");
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog awaitShownAd() throws InterruptedException {
        // This waits up to 100 rounds of 50 ms, about 5 seconds. Unlike waitFor it fails outright,
        // and it returns the latest dialog only once that dialog is showing.
        for (int i = 0; i < 100; i++) {
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                return dialog;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no ad shown");
    }

    private static String text(View container, int id) {
        return ((TextView) container.findViewById(id)).getText().toString();
    }

    @Test
    public void nativeAndFeedAdsLoadAndBindIntoTheirViews() {
        assertTrue(AdSdkInitializer.initialized);
        View nativeView = activity.findViewById(R.id.mnmMmnmmmnmMmn);
        View nativeContent = activity.findViewById(R.id.l1lllLllL1lLllL1);
        String label = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        // The native content is placed inside its container view, and its description shows the
        // placement id that was passed in.
        assertSame(nativeView, nativeContent.getParent());
        assertEquals(label, text(nativeContent, R.id.ad_title));
        assertEquals("native-test", text(nativeContent, R.id.ad_description));
        assertFalse("the impression ends the show-on-load", AdManager.isLoadOnStart());

        AdManager.INSTANCE.loadFeedAd("feed-test");
        idle();
        View feedContent = activity.findViewById(R.id.oOOoOoOooOOoOOoOoOoOO);
        // The feed ad is bound into its own container in the same way.
        assertSame(activity.findViewById(R.id.i1iIiIi1iIiiiI11), feedContent.getParent());
        assertEquals("feed-test", text(feedContent, R.id.ad_description));

        nativeContent.findViewById(R.id.ad_close).performClick();
        // The ad's close button removes the content, leaving its container empty.
        assertEquals(0, ((android.view.ViewGroup) nativeView).getChildCount());
    }

    @Test
    public void rewardVideoLoadsShowsAndReportsItsClose() throws Exception {
        AdManager.INSTANCE.loadRewardVideo("reward-test", callback);
        Dialog ad = awaitShownAd();
        assertFalse("a shown video stops the show-on-load", AdManager.isAutoLoadEnabled());
        // The callback must not fire while the ad is still on screen.
        assertEquals(0, closes.get());
        ad.dismiss();
        idle();
        assertEquals(1, closes.get());
    }

    @Test
    public void interstitialLoadsShowsAndReportsItsClose() throws Exception {
        AdManager.setLoadOnStart(true); // the native ad's impression turned the show-on-load off
        AdManager.INSTANCE.loadInterstitial("interstitial-test", callback);
        Dialog ad = awaitShownAd();
        assertFalse(AdManager.isLoadOnStart());
        ad.dismiss();
        idle();
        assertEquals(1, closes.get());
    }

    @Test
    public void failedLoadsReportTheClose() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, both loads fail; each must still call the callback once, and no
        // dialog is shown.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AdManager.INSTANCE.loadRewardVideo("reward-offline", callback);
        AdManager.INSTANCE.loadInterstitial("interstitial-offline", callback);
        idle();
        assertEquals(2, closes.get());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void loadAdsPreloadsTheNextAdThatThenShowsWithoutLoading() throws Exception {
        // loadAds preloads the full-screen ad whose type follows CounterStore's current id.
        AdLoader.INSTANCE.loadAds();
        Context app = App.companion.getContext();
        int adType = CounterStore.INSTANCE.getCurrentId();
        String placementId = CounterStore.INSTANCE.resolveSource(app, adType);
        // This polls for the same readiness check as MainActivityTest's useTool, for up to 100
        // rounds of 50 ms.
        for (int i = 0; i < 100 && !(adType == 1 ? new ATRewardVideoAd(app, placementId).isAdReady()
                : new ATInterstitial(app, placementId).isAdReady()); i++) {
            Thread.sleep(50);
        }
        // With show-on-load off, only a preloaded ad can show.
        AdManager.setAutoLoadEnabled(false);
        AdManager.setLoadOnStart(false);
        if (adType == 1) {
            // The same placement id is passed so that the preloaded ad is the one shown.
            AdManager.INSTANCE.loadRewardVideo(placementId, callback);
        } else {
            AdManager.INSTANCE.loadInterstitial(placementId, callback);
        }
        assertNotNull(awaitShownAd());
    }
}
