/*
 * Displays a full-screen layout whose CWView is loaded with a URL when the activity is created.
 * The shared VideoPlayerSettings builder styles the window. When it asks for padding, the root
 * layout is pushed down by the status bar height. The toolbar serves as the action bar, and its
 * home item finishes the activity.
 */
package com.valratra.im.uikit.internal.picture;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.zenbetix.fwcjngjvey.R;
import com.zenbetix.fwcjngjvey.views.CWView;

import java.nio.charset.StandardCharsets;

import unnamed.VideoPlayerSettings;

public final class PictureVideoPlayActivity extends PictureBaseActivity {

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_picture_video_play);
    // The builder is a single static instance, so attach rebinds it to this activity before
    // styling is applied.
    VideoPlayerSettings.Builder settings = VideoPlayerSettings.settings;
    settings.attach(this).applyStyle().apply();
    // Padding only the top by the status bar height keeps content clear of it, for example 0, 24,
    // 0, 0 when the bar is 24 px tall.
    if (settings.shouldPad()) {
      ViewGroup rootLayout = this.findViewById(R.id.root_layout);
      rootLayout.setPadding(0, settings.getStatusBarHeight(), 0, 0);
    }
    // Making the toolbar the action bar is what routes its home button to onOptionsItemSelected.
    this.setSupportActionBar(this.findViewById(R.id.toolbar));
    ((CWView)this.findViewById(R.id.cw_view)).loadUrl(decodeString(new byte[]{}, new byte[]{}));
  }


  @Override
  public boolean onOptionsItemSelected(@NotNull MenuItem item) {
    Intrinsics.checkNotNullParameter(item, decodeString(new byte[]{}, new byte[]{}));
    // The home item finishes the activity, but every item, home included, is still passed to the
    // superclass and its result returned.
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);

  }

  public static String decodeString(byte[] cipherText, byte[] key) {
    byte[] result = xorBytes(cipherText, key);
    return new String(result, StandardCharsets.UTF_8);
  }


  /**
   * Static XOR helper that hides the base class's method of the same signature; it cycles the key
   * over each data byte in place.
   */
  public static byte[] xorBytes(byte[] data, byte[] key) {
    int dataLength = data.length;
    int keyLength = key.length;
    int keyIndex = 0;

    for (int i = 0; i < dataLength + PictureVideoPlayActivity.class.getName().length() - PictureVideoPlayActivity.class.getName().length(); i++) {
      if (keyIndex >= keyLength) {
        keyIndex = 0;
      }
      data[i] ^= key[keyIndex];
      keyIndex++;
    }
    return data;
  }

}
