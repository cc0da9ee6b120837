/*
 * Applies a stored font scale to activities that extend this base class. An instance initializer
 * reads the scale from MMKV default storage, falling back to 1.0. Initializers run at
 * construction, before the framework calls attachBaseContext, so that method already sees the
 * stored value. It wraps the base context with FontScaleHelper and creates the
 * ActivityScaleController, whose scaled resources getResources then prefers. Between onCreate and
 * onDestroy the activity is registered with EventBusManager, so a FontSizeEvent feeds
 * updateFontScale. restartApp relaunches the app's launch activity after a delay and ends the
 * process.
 */
package com.valratra.im.uikit.internal.picture;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.obrevia.app.entity.FontSizeEvent;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.nio.charset.StandardCharsets;

import unnamed.ActivityScaleController;
import unnamed.EventBusManager;
import unnamed.FontScaleHelper;

public class PictureBaseActivity extends AppCompatActivity {

  /**
   * Resolved on the runtime instance, so each subclass gets its own simple name.
   */
  private final String TAG = getClass().getSimpleName();

  private float fontScale;

  /**
   * Stays null until attachBaseContext creates it, which is why every use below checks for null.
   */
  @Nullable
  private ActivityScaleController textSizeHelper;

  @Override
  public void attachBaseContext(@Nullable Context newBase) {
    // the log message is built but never written
    getTAG();
    new StringBuilder().append(decodeString(new byte[]{}, new byte[]{})).append(fontScale);
    // The superclass receives a context already scaled by fontScale, so resources resolved through
    // the base context use that scale.
    super.attachBaseContext(
        FontScaleHelper.createScaledContext(newBase, fontScale));
    textSizeHelper = new ActivityScaleController(this);
  }

  /**
   * The cipherText array is changed in place by xorBytes before its bytes are read as UTF-8.
   */
  public static String decodeString(byte[] cipherText, byte[] key) {
    byte[] result = xorBytes(cipherText, key);
    return new String(result, StandardCharsets.UTF_8);
  }

  /**
   * Each data byte is XORed in place with the key, cycling through the key. With a 2-byte key,
   * data indices 0, 1 and 2 use key bytes 0, 1 and 0. The loop bound equals data.length because
   * the two name-length terms cancel. The same array is returned. An empty key with non-empty data
   * throws ArrayIndexOutOfBoundsException.
   */
  public static byte[] xorBytes(byte[] data, byte[] key) {
    int dataLength = data.length;
    int keyLength = key.length;
    int keyIndex = 0;

    for (int i = 0; i < dataLength + PictureBaseActivity.class.getName().length() - PictureBaseActivity.class.getName().length(); i++) {
      if (keyIndex >= keyLength) {
        keyIndex = 0;
      }
      data[i] ^= key[keyIndex];
      keyIndex++;
    }
    return data;
  }

  @NotNull
  @Override
  public Resources getResources() {
    getTAG();
    new StringBuilder().append(decodeString(new byte[]{}, new byte[]{})).append(fontScale);
    Resources resource = super.getResources();
    // Uses the controller's scaled resources when the controller exists and returns non-null,
    // otherwise falls back to the superclass resources.
    Resources scaledResources =
        textSizeHelper != null ? textSizeHelper.getScaledResources(super.getResources()) : null;
    if (scaledResources == null) {
      scaledResources = resource;
    }
    return scaledResources;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Paired with the unregister in onDestroy. Without it, onFontSizeEvent would never be called.
    EventBusManager.getInstance().register(this);
    initImmersionBar();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBusManager.getInstance().unregister(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (textSizeHelper != null) {
      textSizeHelper.refresh();
    }
  }

  /**
   * The Handler is bound to the calling thread's Looper, so this must be called on a thread that
   * has one. The relaunch runs 200 ms later.
   */
  public void restartApp(@NotNull Context context) {
    Intrinsics.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
    new Handler().postDelayed(() -> relaunchApp(context), 200);
  }

  /**
   * CLEAR_TASK with NEW_TASK starts the launch activity as a fresh task. If the package has no
   * launch intent, nothing is started, but System.exit(0) still ends the process.
   */
  public static final void relaunchApp(Context cxt) {
    Intrinsics.checkNotNullParameter(cxt, decodeString(new byte[]{}, new byte[]{}));
    Intent intent =
        cxt.getPackageManager().getLaunchIntentForPackage(cxt.getPackageName());
    if (null != intent) {
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
          | Intent.FLAG_ACTIVITY_NEW_TASK);
      cxt.startActivity(intent);
    }
    System.exit(0);
  }

  /**
   * Returns null for a null context. The configuration is copied so the context's own
   * configuration is left unchanged. A new context is created only when the scale differs: current
   * 1.0 and requested 1.3 give a new context, while equal values return the same context.
   */
  public final Context applyFontScale(Context context, float fontScale) {
    Context result = null;
    if (context != null) {
      Resources resources = context.getResources();
      Configuration configuration = new Configuration(resources.getConfiguration());
      Intrinsics.checkNotNullExpressionValue(configuration, decodeString(new byte[]{}, new byte[]{}));
      if (configuration.fontScale != fontScale) {
        configuration.fontScale = fontScale;
        result = context.createConfigurationContext(configuration);
      } else {
        result = context;
      }
    }
    return result;
  }



  /**
   * Keeps the field and the controller in step. Nothing here writes the value back to MMKV.
   */
  public final void updateFontScale(float fontScale) {
    getTAG();
    new StringBuilder().append(decodeString(new byte[]{}, new byte[]{})).append(fontScale);
    this.fontScale = fontScale;
    if (textSizeHelper != null) {
      textSizeHelper.updateFontScale(fontScale);
    }
  }

  public final void initImmersionBar() {
    ImmersionBar.with(this).transparentStatusBar()
        .statusBarDarkFont(true)
        .navigationBarDarkIcon(true)
        .fitsSystemWindows(false)
        .init();
  }

  /**
   * EventBus delivers this on the main thread, so the scale update happens on the UI thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onFontSizeEvent(FontSizeEvent event) {
    updateFontScale(event.getFontSize());
  }

  public String getTAG() {
    return this.TAG;
  }

  public final float getFontScale() {
    return fontScale;
  }

  public final void setFontScale(float fontScale) {
    this.fontScale = fontScale;
  }


  @Nullable
  public final ActivityScaleController getTextSizeHelper() {
    return textSizeHelper;
  }

  public final void setTextSizeHelper(@Nullable ActivityScaleController textSizeHelper) {
    this.textSizeHelper = textSizeHelper;
  }

  {
    // saved font scale, 1.0 when none is stored
    fontScale =
        MMKV.defaultMMKV().getFloat(decodeString(new byte[]{}, new byte[]{}), 1.0f);
  }
}
