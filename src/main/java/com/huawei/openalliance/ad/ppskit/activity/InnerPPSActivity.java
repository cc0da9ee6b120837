/*
 * An app screen that shows the version name and offers three tappable areas: one opens a chooser
 * for an intent whose action and URI prefix come from decodeString, with the package name appended
 * to the URI; one opens the video play screen; one opens the ad activity. onCreate inflates the
 * layout, styles the status bar, stores the views in the public fields and then connects the click
 * listeners to the static helpers.
 */
package com.huawei.openalliance.ad.ppskit.activity;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenbetix.fwcjngjvey.R;
import com.valratra.im.uikit.internal.picture.PictureBaseActivity;
import com.valratra.im.uikit.internal.picture.PictureVideoPlayActivity;
import com.sigmob.sdk.base.common.AdActivity;

import java.nio.charset.StandardCharsets;

import unnamed.ImmersiveHelper;

public final class InnerPPSActivity extends PictureBaseActivity {
  public ViewGroup rootLayout;
  public ViewGroup shareLayout;
  public ViewGroup videoLayout;
  public ViewGroup adLayout;
  public TextView versionView;

  /**
   * XORs each byte of data in place with the key, reusing the key from its start when it runs out,
   * and returns the same array. With a 5-byte data array and a 2-byte key, the key indices used
   * are 0, 1, 0, 1, 0. Empty data returns at once, but non-empty data with an empty key throws
   * ArrayIndexOutOfBoundsException.
   */
  public static byte[] xorBytes2(byte[] data, byte[] key) {
    int al = data.length;
    int kl = key.length;
    for (int i = 0, k = 0; i < al; i++, k++) {
      if (k >= kl) {
        k = 0;
      }
      data[i] ^= key[k];
    }
    return data;
  }

  /**
   * The input array is changed in place by xorBytes2 before it is read as UTF-8.
   */
  public static String decodeString(byte[] encrypted, byte[] key) {
    return new String(xorBytes2(encrypted, key), StandardCharsets.UTF_8);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.nnNmnNnmnnnnNmn);
    ImmersiveHelper.INSTANCE.with(this).statusBarColor().init();
    // The padding is set on the same view later stored in rootLayout, so the content starts below
    // the status bar.
    if (ImmersiveHelper.INSTANCE.shouldPadStatusBar()) {
      ViewGroup layout = (ViewGroup) findViewById(R.id.nnNnnmnNnNmnNnnN);
      layout.setPadding(0, ImmersiveHelper.INSTANCE.getStatusBarHeight(), 0, 0);
    }
    rootLayout = (ViewGroup) findViewById(R.id.nnNnnmnNnNmnNnnN);
    // Throws NullPointerException if the layout lacks this view, using the decoded text as the
    // message.
    Intrinsics.checkNotNullExpressionValue(rootLayout,
        decodeString(new byte[] {}, new byte[] {}));
    versionView = (TextView) findViewById(R.id.iiIi1iIiIiii1iI1);
    Intrinsics.checkNotNullExpressionValue(versionView,
        decodeString(new byte[] {}, new byte[] {}));
    shareLayout = (ViewGroup) findViewById(R.id.mnmmMmmmmmMmnn);
    Intrinsics.checkNotNullExpressionValue(shareLayout,
        decodeString(new byte[] {}, new byte[] {}));
    videoLayout = (ViewGroup) findViewById(R.id.mnmnmMmmmMmMmnn);
    Intrinsics.checkNotNullExpressionValue(videoLayout,
        decodeString(new byte[] {}, new byte[] {}));
    adLayout = (ViewGroup) findViewById(R.id.oOOOoOOooOooOOoOoOoO);
    Intrinsics.checkNotNullExpressionValue(adLayout,
        decodeString(new byte[] {}, new byte[] {}));
    // Making the toolbar the action bar lets its home button reach onOptionsItemSelected.
    setSupportActionBar((Toolbar) findViewById(R.id.mnmMmMmMnmMmMmmm));
    try {
      PackageManager packageManager = getPackageManager();
      // A failed lookup, such as NameNotFoundException, leaves the version text unchanged.
      PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_META_DATA);
      String versionName = packageInfo.versionName;
      versionView.setText(
          String.format(getResources().getString(R.string.llLlL1ll1111lLlL), versionName));
    } catch (Exception e) {
      // ignore
    }

    // Each listener passes this activity to a static helper, and the helper ignores the clicked
    // view.
    shareLayout.setOnClickListener(view -> shareApp(InnerPPSActivity.this, view));
    videoLayout.setOnClickListener(view -> openVideoPlayActivity(InnerPPSActivity.this, view));
    adLayout.setOnClickListener(view -> openAdActivity(InnerPPSActivity.this, view));
  }

  @Override
  public boolean onOptionsItemSelected(@NotNull MenuItem item) {
    Intrinsics.checkNotNull(item,
        decodeString(new byte[] {}, new byte[] {}));
    int id = item.getItemId();
    // The home button closes the screen, but the item is still passed to the superclass.
    if (id == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  public static final void shareApp(InnerPPSActivity activity, View it) {
    Intrinsics.checkNotNull(activity,
        decodeString(new byte[] {}, new byte[] {}));
    Intent shareIntent = new Intent(
        decodeString(new byte[] {},
        new byte[] {}));
    shareIntent.setData(Uri.parse(decodeString(new byte[] {}, new byte[] {})
        + activity.getPackageName()));
    // The chooser is given an empty title.
    activity.startActivity(Intent.createChooser(shareIntent, ""));
  }

  public static final void openVideoPlayActivity(InnerPPSActivity activity, View it) {
    Intrinsics.checkNotNull(activity,
        decodeString(new byte[] {}, new byte[] {}));
    // This is an explicit intent with no extras, so the video screen opens with no input.
    Intent videoPlayIntent = new Intent(activity, PictureVideoPlayActivity.class);
    activity.startActivity(videoPlayIntent);
  }

  public static final void openAdActivity(InnerPPSActivity activity, View it) {
    Intrinsics.checkNotNull(activity,
        decodeString(new byte[] {}, new byte[] {}));
    Intent adIntent = new Intent(activity, AdActivity.class);
    activity.startActivity(adIntent);
  }
}
