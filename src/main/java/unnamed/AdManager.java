package unnamed;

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

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AdManager {
  
  @NonNull2
  public static final AdManager INSTANCE = new AdManager();

  @Nullable2
  private static ATNative nativeAdLoader;
  @Nullable2
  private static ATNativeAdView nativeAdView;
  @Nullable2
  private static View adContainerView;
  @Nullable2
  private static ATRewardVideoAd rewardVideoAd;
  @Nullable2
  private static String rewardPlacementId;
  @Nullable2
  private static NativeAd nativeAd;
  @Nullable2
  private static ATNative feedAdLoader;
  @Nullable2
  private static ATNativeAdView secondaryAdView;
  @Nullable2
  private static View feedAdContainer;
  @Nullable2
  private static String feedPlacementId;
  @Nullable2
  private static ATInterstitial interstitialAd;
  @Nullable2
  private static String interstitialPlacementId;
  @Nullable2
  private static String nativePlacementId;
  private static Activity activity;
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

  public static final void setAllowInterstitial(boolean z) {
    allowInterstitial = z;
  }

  public static final boolean isLoadOnStart() {
    return loadOnStart;
  }

  public static final void setLoadOnStart(boolean z) {
    loadOnStart = z;
  }

  public static final void setNativeLoadingEnabled(boolean z) {
    nativeLoadingEnabled = z;
  }

  public static String xorDecode(byte[] encoded, byte[] key) {
    byte[] bytes = xorBytes(encoded, key);
    return new String(bytes, StandardCharsets.UTF_8);
  }

  // XORs the data in place with the repeating key.
  private static byte[] xorBytes(byte[] encoded, byte[] key) {
    int dataLength = encoded.length;
    int keyLength = key.length;

    for (int i = 0, k = 0; i < AdManager.class.getName().length() + dataLength - AdManager.class.getName().length(); i++, k++) {
      if (k >= keyLength) {
        k = 0;
      }
      encoded[i] = (byte) (encoded[i] ^ key[k]);
    }
    return encoded;
  }

  public final void initViews(@NonNull2 Activity activity) {
    Preconditions.checkNotNullParameter(activity, xorDecode(new byte[]{}, new byte[]{}));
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
    Drawable background2 = background;
    Preconditions.checkState(background2, xorDecode(new byte[]{}, new byte[]{}));
    ((AnimationDrawable) background2).start();

    Drawable background3 = null;
    View view2 = secondaryAdView;
    if (view2 != null) {
      background3 = view2.getBackground();
    }
    Drawable background4 = background3;
    Preconditions.checkState(background4, xorDecode(new byte[]{}, new byte[]{}));
    ((AnimationDrawable) background4).start();
  }

  public final void loadRewardVideo(@NonNull2 String placementId, @NonNull2 CloseCallback callback) {
    Preconditions.checkNotNullParameter(placementId, xorDecode(new byte[]{}, new byte[]{}));
    Preconditions.checkNotNullParameter(callback, xorDecode(new byte[]{}, new byte[]{}));

    Activity context = activity;
    if (context == null) {
      Preconditions.fail(xorDecode(new byte[]{}, new byte[]{}));
      context = null;
    }
    AdSdkInitializer.init(context);

    AdEventReporter.report(null, placementId, xorDecode(new byte[]{}, new byte[]{}), xorDecode(new byte[]{}, new byte[]{}));
    rewardPlacementId = placementId;
    Activity context2 = activity;
    if (context2 == null) {
      Preconditions.fail(xorDecode(new byte[]{}, new byte[]{}));
      context2 = null;
    }
    rewardVideoAd = new ATRewardVideoAd(context2, rewardPlacementId);
    Preconditions.checkNotNull(rewardVideoAd);
    rewardVideoAd.setAdListener(new RewardVideoCallback(placementId, callback));
    Preconditions.checkNotNull(rewardVideoAd);
    if (rewardVideoAd.isAdReady()) {
      AppDispatchers.launch$default(AppScope.INSTANCE, null, null, new ShowRewardVideoSuspend(null), 3, null);
    } else {
      Preconditions.checkNotNull(rewardVideoAd);
      rewardVideoAd.load();
    }
  }

  @SuppressLint(value = {"StaticFieldLeak"})
  public final void bindNativeAd()
  {
    Preconditions.checkNotNull(nativeAdLoader);
    NativeAd loadedAd = nativeAdLoader.getNativeAd();

    if (loadedAd != null)
    {
      Preconditions.checkNotNull(nativeAdView);
      nativeAdView.setVisibility(View.VISIBLE);

      if (nativeAd != null)
      {
        Preconditions.checkNotNull(nativeAd);
        nativeAd.destory();
      }
      nativeAd = loadedAd;
      Preconditions.checkNotNull(nativeAd);
      
      nativeAd.setNativeEventListener(new NativeAdEventListener());
      Preconditions.checkNotNull(nativeAd);
      nativeAd.setDislikeCallbackListener(new NativeAdDislikeListenerAlt());

      Preconditions.checkNotNull(nativeAdView);
      nativeAdView.removeAllViews();

      ATNativePrepareExInfo atNativePrepareExInfo = null;

      try
      {
        atNativePrepareExInfo = new ATNativePrepareExInfo();

        Preconditions.checkNotNull(nativeAd);
        if (nativeAd.isNativeExpress())
        {
          Preconditions.checkNotNull(nativeAd);
          nativeAd.renderAdContainer(nativeAdView, null);
        }
        else
        {
          Activity activity3 = activity;
          if (activity3 == null)
          {
            Preconditions.fail(xorDecode(new byte[]{}, new byte[]{}));
          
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
            Preconditions.checkState(ctaView, xorDecode(new byte[]{}, new byte[]{}));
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
     Preconditions.checkNotNull(nativeAd);
     nativeAd.prepare(nativeAdView, atNativePrepareExInfo);
        
    }
  }
  
  public final void bindFeedAd() {
    Preconditions.checkNotNull(feedAdLoader);
    NativeAd feedAd = feedAdLoader.getNativeAd();
    if (feedAd == null) {
      return;
    }
    Preconditions.checkNotNull(secondaryAdView);
    secondaryAdView.setVisibility(View.VISIBLE);

    feedAd.setNativeEventListener(new NativeAdEventListener2());
    feedAd.setDislikeCallbackListener(new NativeAdDislikeListener());
    
      Preconditions.checkNotNull(secondaryAdView);
    secondaryAdView.removeAllViews();

    View renderView = null;
    ATNativePrepareExInfo nativePrepareExInfo = null;
    try
    {
      nativePrepareExInfo = new ATNativePrepareExInfo();
      ATNativeAdView container;

      if (feedAd.isNativeExpress())
      {
        container = secondaryAdView;
      }
      else
      {
        Activity activity2 = activity;
        if (activity2 == null)
        {
          Preconditions.fail(xorDecode(new byte[]{}, new byte[]{}));
   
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

        if ((m2 != null) && (m2.getNativeAdInteractionType() == 1)
            && ((nativePrepareExInfo.getCtaView() instanceof TextView)))
        {
          View ctaView = nativePrepareExInfo.getCtaView();
          Preconditions.checkState(ctaView, xorDecode(new byte[]{}, new byte[]{}));

          feedAd.setAdDownloadListener(new AdDownloadStatusListener((TextView) ctaView));
        }
      }
      
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    feedAd.prepare(secondaryAdView, nativePrepareExInfo);
  }
  
  public final void loadFeedAd(@NonNull2 String placementId2) {
    Preconditions.checkNotNullParameter(placementId2, xorDecode(new byte[]{}, new byte[]{}));
    
    Activity activity3 = activity;
    Context context = null;
    if (activity3 == null) {
      Preconditions.fail(xorDecode(new byte[]{}, new byte[]{}));
      activity3 = null;
    }
    AdSdkInitializer.init(activity3);
    
    AdEventReporter.report(null, placementId2, xorDecode(new byte[]{}, new byte[]{}), xorDecode(new byte[]{}, new byte[]{}));

    feedPlacementId = placementId2;
    Activity act = activity;
    if (act == null) {
      Preconditions.fail(xorDecode(new byte[]{}, new byte[]{}));
      act = null;
    }
    String placementId3 = feedPlacementId;
    feedAdLoader = new ATNative(act, placementId3, new NativeAdLoadListener(placementId2));

    int localWidth;
    Preconditions.checkNotNull(secondaryAdView);
    if (secondaryAdView.getWidth() != 0) {
      Preconditions.checkNotNull(secondaryAdView);
      localWidth = secondaryAdView.getWidth();
    } else {
      Context activity4 = activity;
      if (activity4 == null) {
        Preconditions.fail(xorDecode(new byte[]{}, new byte[]{}));
      } else {
        context = activity4;
      }
      localWidth = context.getResources().getDisplayMetrics().widthPixels;
    }
    
    int heightInt = localWidth * 3 / 4;
    Map<String, Object> localParams = new LinkedHashMap<>();
    
    localParams.put(xorDecode(new byte[]{}, new byte[]{}), Integer.valueOf(localWidth));
    localParams.put(xorDecode(new byte[]{}, new byte[]{}), Integer.valueOf(heightInt));
    
    if (feedAdLoader != null) {
     feedAdLoader.setLocalExtra(localParams);
    }
    Preconditions.checkNotNull(feedAdLoader);
    feedAdLoader.makeAdRequest();
  }
  
  public final void destroyNativeAd() {
    if (nativeAd != null) {
      Preconditions.checkNotNull(nativeAd);
      nativeAd.destory();
    }
  }

  public final void loadNativeAd(@NonNull2 String placementId2) {
    Preconditions.checkNotNullParameter(placementId2, xorDecode(new byte[]{}, new byte[]{}));
    Activity activity3 = activity;
    Context context = null;
    if (activity3 == null) {
      Preconditions.fail(xorDecode(new byte[]{}, new byte[]{}));
      activity3 = null;
    }
    AdSdkInitializer.init(activity3);
    AdEventReporter.report(null, placementId2, xorDecode(new byte[]{}, new byte[]{}), xorDecode(new byte[]{}, new byte[]{}));
    nativePlacementId = placementId2;
    Activity act = activity;
    if (act == null) {
      Preconditions.fail(xorDecode(new byte[]{}, new byte[]{}));
      act = null;
    }
    String placementId3 = nativePlacementId;
    nativeAdLoader = new ATNative(act, placementId3, new NativeAdLoadCallback(placementId2));
    
    View view6 = nativeAdView;
    Preconditions.checkNotNull(view6);
    
    int localWidth;
    if (view6.getWidth() != 0) {
      Preconditions.checkNotNull(nativeAdView);
      localWidth = nativeAdView.getWidth();
    } else {
      Context activity4 = activity;
      if (activity4 == null) {
        Preconditions.fail(xorDecode(new byte[]{}, new byte[]{}));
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
    
    Preconditions.checkNotNull(nativeAdLoader);
    nativeAdLoader.makeAdRequest();
  }
  
  public final void loadInterstitial(@NonNull2 String placementId2, @NonNull2 CloseCallback callback) {
    Preconditions.checkNotNullParameter(placementId2, xorDecode(new byte[]{}, new byte[]{}));
    Preconditions.checkNotNullParameter(callback, xorDecode(new byte[]{}, new byte[]{}));
    Activity activity3 = activity;
    if (activity3 == null) {
      Preconditions.fail(xorDecode(new byte[]{}, new byte[]{}));
      activity3 = null;
    }
    AdSdkInitializer.init(activity3);
    AdEventReporter.report(null, placementId2, xorDecode(new byte[]{}, new byte[]{}), xorDecode(new byte[]{}, new byte[]{}));

    interstitialPlacementId = placementId2;
    Activity act2 = activity;
    if (act2 == null) {
      Preconditions.fail(xorDecode(new byte[]{}, new byte[]{}));
      act2 = null;
    }
    String placementId4 = interstitialPlacementId;
    interstitialAd = new ATInterstitial(act2, placementId4);
    Preconditions.checkNotNull(interstitialAd);
    interstitialAd.setAdListener(new InterstitialAdListener(placementId2, callback));
    Preconditions.checkNotNull(interstitialAd);
    if (interstitialAd.isAdReady()) {
      AppDispatchers.launch$default(AppScope.INSTANCE, null, null, new ShowInterstitialCoroutine(null), 3, null);
    } else {
      Preconditions.checkNotNull(interstitialAd);
      interstitialAd.load();
    }
  }
}
