/*
 * Singleton that keeps the latest interstitial and rewarded-video ad objects, with their placement
 * ids, in static fields and asks the SDK to load them. loadAds starts the flow on GlobalScope with
 * the IO dispatcher. The launched coroutines reach the private load methods through the static
 * call helpers. Each load replaces the earlier object of its kind, so only the last placement of
 * each kind is kept.
 */
package unnamed;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.zenbetix.fwcjngjvey.init.App;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class AdLoader {
    public static final AdLoader INSTANCE = new AdLoader();

    private static ATInterstitial interstitialAd;
    private static String interstitialPlacementId;

    private static ATRewardVideoAd rewardVideoAd;
    private static String rewardPlacementId;

    private AdLoader() {
    }

    private final void loadInterstitial(String placementId) {
        interstitialPlacementId = placementId;
        // A new ad object is built on every call, using the application context from App.
        interstitialAd = new ATInterstitial(App.companion.getContext(), interstitialPlacementId);
        interstitialAd.setAdListener(null);
        // A load is requested only if the new ad is not already ready; no listener is attached, so
        // load results are not observed here.
        if (interstitialAd != null && !interstitialAd.isAdReady()) {
            interstitialAd.load();
        }
    }

    private final void loadRewardVideo(String placementId) {
        rewardPlacementId = placementId;
        rewardVideoAd = new ATRewardVideoAd(App.companion.getContext(), rewardPlacementId);
        rewardVideoAd.setAdListener(null);
        // Same rule as for interstitials: return early when the ad is already ready, otherwise
        // request a load.
        if (rewardVideoAd == null || rewardVideoAd.isAdReady()) return;
        rewardVideoAd.load();
    }

    public final void loadAds() {
        // The returned Job is not kept, so callers cannot cancel or await the load.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new AdLoadCoroutine(null));
    }

    /**
     * Static bridge that InterstitialLoadCoroutine uses to reach the private loader.
     */
    public static final void callLoadInterstitial(AdLoader adLoader, String placementId) {
        adLoader.loadInterstitial(placementId);
    }

    /**
     * Static bridge that RewardLoadCoroutine uses to reach the private loader.
     */
    public static final void callLoadRewardVideo(AdLoader adLoader, String placementId) {
        adLoader.loadRewardVideo(placementId);
    }
}
