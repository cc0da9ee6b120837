/*
 * Runs ad placements for one Activity from a single instance whose state lives in static fields.
 * initViews has to run first, because it stores the Activity and its ad views. Each load method
 * then initializes the SDK through AdSdkInitializer, reports the request through AdEventReporter
 * and builds a new SDK object for that call. Native and feed requests carry a width taken from the
 * target view or the screen, with a height three quarters of it. The bind methods take the loaded
 * ad from the stored loader, destroy the ad shown before and render the new one. Reward video and
 * interstitial calls start a show coroutine at once when an ad is ready, and otherwise start a
 * load.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.anythink.core.api.IATThirdPartyMaterial;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.zenbetix.fwcjngjvey.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The constructor is private, so INSTANCE is the only object. Its methods read and write only
 * static fields, so calls through INSTANCE and the static getters see the same state.
 */
public final class AdManager {
  
  @NotNull
  public static final AdManager INSTANCE = new AdManager();

  /**
   * Loader for the main native slot, replaced on every loadNativeAd call. bindNativeAd reads its
   * ad, so it has to be non-null by then.
   */
  @Nullable
  private static ATNative nativeAdLoader;
  @Nullable
  private static ATNativeAdView nativeAdView;
  @Nullable
  private static View adContainerView;
  @Nullable
  private static ATRewardVideoAd rewardVideoAd;
  @Nullable
  private static String rewardPlacementId;
  /**
   * The ad currently bound into nativeAdView. bindNativeAd destroys it before replacing it, and
   * destroyNativeAd destroys it on request.
   */
  @Nullable
  private static NativeAd nativeAd;
  @Nullable
  private static ATNative feedAdLoader;
  /**
   * The feed ad currently bound into secondaryAdView. bindFeedAd destroys it before storing the
   * next one.
   */
  @Nullable
  private static NativeAd boundFeedAd;
  @Nullable
  private static ATNativeAdView secondaryAdView;
  @Nullable
  private static View feedAdContainer;
  @Nullable
  private static String feedPlacementId;
  @Nullable
  private static ATInterstitial interstitialAd;
  @Nullable
  private static String interstitialPlacementId;
  @Nullable
  private static String nativePlacementId;
  /**
   * Set only by initViews. Every path that needs it throws the Kotlin uninitialized-property
   * exception while it is still null.
   */
  private static Activity activity;
  /**
   * These four flags are only stored and exposed through the accessors below. No method in this
   * class reads them to decide anything.
   */
  private static boolean autoLoadEnabled = true;
  private static boolean allowInterstitial = true;
  private static boolean loadOnStart = true;
  private static boolean nativeLoadingEnabled = true;

  private AdManager() { }

  public static final Activity getActivity() {
    return activity;
  }

  public static final String getNativePlacementId() {
    return nativePlacementId;
  }

  public static final ATRewardVideoAd getRewardVideoAd() {
    return rewardVideoAd;
  }

  public static final ATInterstitial getInterstitialAd() {
    return interstitialAd;
  }

  public static final boolean isAutoLoadEnabled() {
    return autoLoadEnabled;
  }

  public static final void setAutoLoadEnabled(boolean value) {
    autoLoadEnabled = value;
  }

  public static final void setAllowInterstitial(boolean value) {
    allowInterstitial = value;
  }

  public static final boolean isLoadOnStart() {
    return loadOnStart;
  }

  public static final void setLoadOnStart(boolean value) {
    loadOnStart = value;
  }

  public static final void setNativeLoadingEnabled(boolean value) {
    nativeLoadingEnabled = value;
  }

  /**
   * XORs the bytes with the key and reads the result as UTF-8. The encoded array is overwritten in
   * place, so passing the same array a second time XORs it back to its input.
   */
  public static String xorDecode(byte[] encoded, byte[] key) {
    byte[] bytes = xorBytes(encoded, key);
    return new String(bytes, StandardCharsets.UTF_8);
  }

  // XORs the data in place with the repeating key.
  private static byte[] xorBytes(byte[] encoded, byte[] key) {
    int dataLength = encoded.length;
    int keyLength = key.length;

    // The class-name length is added and then subtracted, so the bound is just dataLength. k wraps
    // to 0 at keyLength, so a 3-byte key is applied as key[0], key[1], key[2], key[0] and so on.
    // An empty key with non-empty data reaches key[0] and throws ArrayIndexOutOfBoundsException.
    for (int i = 0, k = 0; i < AdManager.class.getName().length() + dataLength - AdManager.class.getName().length(); i++, k++) {
      if (k >= keyLength) {
        k = 0;
      }
      encoded[i] = (byte) (encoded[i] ^ key[k]);
    }
    return encoded;
  }

  /**
   * Must run before any other method, because it stores the Activity and looks up the four ad
   * views by id. Both ATNativeAdView backgrounds must be AnimationDrawables, since they are cast
   * and started. A missing view or background fails checkNotNull.
   */
  public final void initViews(@NotNull Activity activity) {
    Intrinsics.checkNotNullParameter(activity, xorDecode(new byte[]{}, new byte[]{}));
    AdManager.activity = activity;
    nativeAdView = activity.findViewById(R.id.mnmMmnmmmnmMmn);
    secondaryAdView = activity.findViewById(R.id.i1iIiIi1iIiiiI11);
    adContainerView = activity.findViewById(R.id.l1lllLllL1lLllL1);
    feedAdContainer = activity.findViewById(R.id.oOOoOoOooOOoOOoOoOoOO);

    Drawable background = null;
    View view = nativeAdView;
    if (view != null) {
      background = view.getBackground();
    }
    Intrinsics.checkNotNull(background, xorDecode(new byte[]{}, new byte[]{}));
    ((AnimationDrawable) background).start();

    Drawable background3 = null;
    View view2 = secondaryAdView;
    if (view2 != null) {
      background3 = view2.getBackground();
    }
    Intrinsics.checkNotNull(background3, xorDecode(new byte[]{}, new byte[]{}));
    ((AnimationDrawable) background3).start();
  }

  /**
   * Builds a new ATRewardVideoAd on every call instead of reusing rewardVideoAd, so the listener
   * always holds this call's placement id and callback.
   */
  public final void loadRewardVideo(@NotNull String placementId, @NotNull CloseCallback callback) {
    Intrinsics.checkNotNullParameter(placementId, xorDecode(new byte[]{}, new byte[]{}));
    Intrinsics.checkNotNullParameter(callback, xorDecode(new byte[]{}, new byte[]{}));

    // If initViews has not run, the Kotlin helper throws here, so the null assignment after it
    // never takes effect. The same pattern recurs in every method below.
    Activity context = activity;
    if (context == null) {
      Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
      context = null;
    }
    AdSdkInitializer.init(context);

    // The request is reported with the placement id before any ad object exists, so a report is
    // sent even if construction later fails.
    AdEventReporter.report(null, placementId, xorDecode(new byte[]{}, new byte[]{}), xorDecode(new byte[]{}, new byte[]{}));
    rewardPlacementId = placementId;
    Activity context2 = activity;
    if (context2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
      context2 = null;
    }
    rewardVideoAd = new ATRewardVideoAd(context2, rewardPlacementId);
    Intrinsics.checkNotNull(rewardVideoAd);
    rewardVideoAd.setAdListener(new RewardVideoCallback(placementId, callback));
    Intrinsics.checkNotNull(rewardVideoAd);
    // When the SDK already holds a ready ad, a GlobalScope coroutine built from
    // ShowRewardVideoSuspend is launched and no load is started. Otherwise load() runs, and its
    // outcome reaches the RewardVideoCallback set above.
    if (rewardVideoAd.isAdReady()) {
      BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowRewardVideoSuspend(null));
    } else {
      Intrinsics.checkNotNull(rewardVideoAd);
      rewardVideoAd.load();
    }
  }

  /**
   * Requires loadNativeAd to have created nativeAdLoader. When the loader has no ad yet, nothing
   * changes, and the previously bound ad and view state stay as they were.
   */
  @SuppressLint(value = {"StaticFieldLeak"})
  public final void bindNativeAd()
  {
    Intrinsics.checkNotNull(nativeAdLoader);
    NativeAd loadedAd = nativeAdLoader.getNativeAd();

    if (loadedAd != null)
    {
      Intrinsics.checkNotNull(nativeAdView);
      nativeAdView.setVisibility(View.VISIBLE);

      // The old ad is destroyed before its reference is overwritten, so only one ad is bound to
      // nativeAdView at a time.
      if (nativeAd != null)
      {
        Intrinsics.checkNotNull(nativeAd);
        nativeAd.destory();
      }
      nativeAd = loadedAd;
      Intrinsics.checkNotNull(nativeAd);
      
      nativeAd.setNativeEventListener(new NativeAdEventListener());
      Intrinsics.checkNotNull(nativeAd);
      nativeAd.setDislikeCallbackListener(new NativeAdDislikeListenerAlt());

      Intrinsics.checkNotNull(nativeAdView);
      // Clears what the previous ad rendered before the new one draws into the same view.
      nativeAdView.removeAllViews();

      ATNativePrepareExInfo atNativePrepareExInfo = null;

      try
      {
        atNativePrepareExInfo = new ATNativePrepareExInfo();

        Intrinsics.checkNotNull(nativeAd);
        // Express ads render themselves straight into nativeAdView. Other ads first have their
        // material bound into adContainerView by AdViewBinder, which also receives the prepare
        // info, and then render with that container.
        if (nativeAd.isNativeExpress())
        {
          Intrinsics.checkNotNull(nativeAd);
          nativeAd.renderAdContainer(nativeAdView, null);
        }
        else
        {
          Activity activity3 = activity;
          if (activity3 == null)
          {
            Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
          
            activity3 = null;
          }
          ATNativeMaterial material = null;

          NativeAd nativeAd4 = nativeAd;
          if (nativeAd4 != null)
          {
            material = nativeAd4.getAdMaterial();
          }

          AdViewBinder.bind(activity3, material, adContainerView, atNativePrepareExInfo);
          NativeAd nativeAd5 = nativeAd;
          if (nativeAd5 != null)
          {
            nativeAd5.renderAdContainer(nativeAdView, adContainerView);
          }
        }


        NativeAd currentAd = nativeAd;
        // The download listener is added only for non-express ads whose material reports
        // interaction type 1 and whose prepare info holds a TextView as CTA view. That TextView is
        // handed to the listener.
        boolean notExpress = (currentAd != null) && (!currentAd.isNativeExpress());
        if (notExpress)
        {
          NativeAd nativeAd2 = nativeAd;
          boolean downloadApp = false;
          if (nativeAd2 != null)
          {
            IATThirdPartyMaterial m = nativeAd2.getAdMaterial();
            if ((m != null) && (m.getNativeAdInteractionType() == 1))
            {
              downloadApp = true;
            }
          }

          if ((downloadApp) && ((atNativePrepareExInfo.getCtaView() instanceof TextView)))
          {
            View ctaView = atNativePrepareExInfo.getCtaView();
            Intrinsics.checkNotNull(ctaView, xorDecode(new byte[]{}, new byte[]{}));
            TextView ctaTextView = (TextView) ctaView;

            NativeAd nativeAd6 = nativeAd;
            if (nativeAd6 != null)
            {
              nativeAd6.setAdDownloadListener(new DownloadStatusListener(ctaTextView));
            }
          }
        }
        
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
     Intrinsics.checkNotNull(nativeAd);
     // prepare comes after rendering and listener setup, and binds the ad to nativeAdView with the
     // prepare info.
     nativeAd.prepare(nativeAdView, atNativePrepareExInfo);
        
    }
  }
  
  /**
   * Same sequence as bindNativeAd, for the feed slot. It returns without touching the view when
   * feedAdLoader has no ad. Otherwise it destroys the previous feed ad, shows secondaryAdView,
   * renders the new ad and prepares it.
   */
  public final void bindFeedAd() {
    Intrinsics.checkNotNull(feedAdLoader);
    NativeAd feedAd = feedAdLoader.getNativeAd();
    if (feedAd == null) {
      return;
    }
    if (boundFeedAd != null) {
      boundFeedAd.destory();
    }
    boundFeedAd = feedAd;
    Intrinsics.checkNotNull(secondaryAdView);
    secondaryAdView.setVisibility(View.VISIBLE);

    feedAd.setNativeEventListener(new NativeAdEventListener2());
    feedAd.setDislikeCallbackListener(new NativeAdDislikeListener());
    
      Intrinsics.checkNotNull(secondaryAdView);
    secondaryAdView.removeAllViews();

    View renderView = null;
    ATNativePrepareExInfo nativePrepareExInfo = null;
    try
    {
      nativePrepareExInfo = new ATNativePrepareExInfo();
      ATNativeAdView container;

      // Express ads render into secondaryAdView with a null render view. Self-rendered ones are
      // bound into feedAdContainer first, and that container is passed as the render view.
      if (feedAd.isNativeExpress())
      {
        container = secondaryAdView;
      }
      else
      {
        Activity activity2 = activity;
        if (activity2 == null)
        {
          Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
   
          activity2 = null;
        }
        AdViewBinder.bind(activity2, feedAd.getAdMaterial(), feedAdContainer, nativePrepareExInfo);
        container = secondaryAdView;
        renderView = feedAdContainer;
      }
      feedAd.renderAdContainer(container, renderView);
      if (!feedAd.isNativeExpress())
      {
        IATThirdPartyMaterial m2 = feedAd.getAdMaterial();

        // As in bindNativeAd, the CTA view must be a TextView with interaction type 1 before
        // AdDownloadStatusListener is attached.
        if ((m2 != null) && (m2.getNativeAdInteractionType() == 1)
            && ((nativePrepareExInfo.getCtaView() instanceof TextView)))
        {
          View ctaView = nativePrepareExInfo.getCtaView();
          Intrinsics.checkNotNull(ctaView, xorDecode(new byte[]{}, new byte[]{}));

          feedAd.setAdDownloadListener(new AdDownloadStatusListener((TextView) ctaView));
        }
      }
      
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    // Runs even after a caught exception, with the prepare info as far as it was filled.
    feedAd.prepare(secondaryAdView, nativePrepareExInfo);
  }
  
  /**
   * Requests a feed ad for secondaryAdView. It stores a new loader in feedAdLoader, which
   * bindFeedAd reads, after sizing the request to the view.
   */
  public final void loadFeedAd(@NotNull String placementId) {
    Intrinsics.checkNotNullParameter(placementId, xorDecode(new byte[]{}, new byte[]{}));
    
    Activity activity3 = activity;
    Context context = null;
    if (activity3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
      activity3 = null;
    }
    AdSdkInitializer.init(activity3);
    
    AdEventReporter.report(null, placementId, xorDecode(new byte[]{}, new byte[]{}), xorDecode(new byte[]{}, new byte[]{}));

    feedPlacementId = placementId;
    Activity act = activity;
    if (act == null) {
      Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
      act = null;
    }
    feedAdLoader = new ATNative(act, feedPlacementId, new NativeAdLoadListener(placementId));

    int localWidth;
    Intrinsics.checkNotNull(secondaryAdView);
    // A view that has not been laid out reports width 0, so the screen width in pixels is used
    // instead.
    if (secondaryAdView.getWidth() != 0) {
      Intrinsics.checkNotNull(secondaryAdView);
      localWidth = secondaryAdView.getWidth();
    } else {
      Context activity4 = activity;
      if (activity4 == null) {
        Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
      } else {
        context = activity4;
      }
      localWidth = context.getResources().getDisplayMetrics().widthPixels;
    }
    
    // Height keeps a 4:3 ratio with integer truncation. For example, width 1080 gives 810, and
    // width 1081 gives 3243 / 4 = 810.
    int heightInt = localWidth * 3 / 4;
    // The LinkedHashMap keeps the width entry before the height entry. The map is set as local
    // extras before makeAdRequest, so the request carries the size.
    Map<String, Object> localParams = new LinkedHashMap<>();
    
    localParams.put(xorDecode(new byte[]{}, new byte[]{}), Integer.valueOf(localWidth));
    localParams.put(xorDecode(new byte[]{}, new byte[]{}), Integer.valueOf(heightInt));
    
    if (feedAdLoader != null) {
     feedAdLoader.setLocalExtra(localParams);
    }
    Intrinsics.checkNotNull(feedAdLoader);
    feedAdLoader.makeAdRequest();
  }
  
  /**
   * Only the main slot's ad is destroyed here. boundFeedAd is left alone, and the nativeAd field
   * keeps its reference.
   */
  public final void destroyNativeAd() {
    if (nativeAd != null) {
      Intrinsics.checkNotNull(nativeAd);
      nativeAd.destory();
    }
  }

  /**
   * Mirrors loadFeedAd for the main slot. It sizes the request from nativeAdView and keeps the
   * loader in nativeAdLoader for bindNativeAd.
   */
  public final void loadNativeAd(@NotNull String placementId) {
    Intrinsics.checkNotNullParameter(placementId, xorDecode(new byte[]{}, new byte[]{}));
    Activity activity3 = activity;
    Context context = null;
    if (activity3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
      activity3 = null;
    }
    AdSdkInitializer.init(activity3);
    AdEventReporter.report(null, placementId, xorDecode(new byte[]{}, new byte[]{}), xorDecode(new byte[]{}, new byte[]{}));
    nativePlacementId = placementId;
    Activity act = activity;
    if (act == null) {
      Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
      act = null;
    }
    nativeAdLoader = new ATNative(act, nativePlacementId, new NativeAdLoadCallback(placementId));
    
    View view6 = nativeAdView;
    Intrinsics.checkNotNull(view6);
    
    int localWidth;
    // Falls back to the display width while nativeAdView still reports width 0, the same way
    // loadFeedAd does.
    if (view6.getWidth() != 0) {
      Intrinsics.checkNotNull(nativeAdView);
      localWidth = nativeAdView.getWidth();
    } else {
      Context activity4 = activity;
      if (activity4 == null) {
        Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
      } else {
        context = activity4;
      }
      localWidth = context.getResources().getDisplayMetrics().widthPixels;
    }
    int heightInt = localWidth * 3 / 4;
    Map<String, Object> localParams = new LinkedHashMap<>();

    localParams.put(xorDecode(new byte[]{}, new byte[]{}), Integer.valueOf(localWidth));
    localParams.put(xorDecode(new byte[]{}, new byte[]{}), Integer.valueOf(heightInt));
    
    if (nativeAdLoader != null) {
      nativeAdLoader.setLocalExtra(localParams);
    }
    
    Intrinsics.checkNotNull(nativeAdLoader);
    nativeAdLoader.makeAdRequest();
  }
  
  /**
   * Follows the same steps as loadRewardVideo. It builds a new ATInterstitial per call with an
   * InterstitialAdListener holding this placement and callback.
   */
  public final void loadInterstitial(@NotNull String placementId, @NotNull CloseCallback callback) {
    Intrinsics.checkNotNullParameter(placementId, xorDecode(new byte[]{}, new byte[]{}));
    Intrinsics.checkNotNullParameter(callback, xorDecode(new byte[]{}, new byte[]{}));
    Activity activity3 = activity;
    if (activity3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
      activity3 = null;
    }
    AdSdkInitializer.init(activity3);
    AdEventReporter.report(null, placementId, xorDecode(new byte[]{}, new byte[]{}), xorDecode(new byte[]{}, new byte[]{}));

    interstitialPlacementId = placementId;
    Activity act2 = activity;
    if (act2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
      act2 = null;
    }
    interstitialAd = new ATInterstitial(act2, interstitialPlacementId);
    Intrinsics.checkNotNull(interstitialAd);
    interstitialAd.setAdListener(new InterstitialAdListener(placementId, callback));
    Intrinsics.checkNotNull(interstitialAd);
    // A ready interstitial is handed to a GlobalScope coroutine built from
    // ShowInterstitialCoroutine. Otherwise load() starts and its result reaches the listener.
    if (interstitialAd.isAdReady()) {
      BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowInterstitialCoroutine(null));
    } else {
      Intrinsics.checkNotNull(interstitialAd);
      interstitialAd.load();
    }
  }
}
