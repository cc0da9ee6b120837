/*
 * Shows a layout for previewing pictures, built on the font-scaling base activity. Its back button
 * finishes the activity. It declares its own static decodeString and xorBytes, which hide the base
 * class's methods of the same signature, so calls inside this class resolve to these copies.
 */
package com.valratra.im.uikit.internal.picture;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;
import android.os.Bundle;
import android.view.View;

import com.zenbetix.fwcjngjvey.R;

import java.nio.charset.StandardCharsets;


public final class PicturePreviewActivity extends PictureBaseActivity {

  /**
   * Static so the click lambda can pass the activity in explicitly.
   */
  public static final void onBackClick(PicturePreviewActivity activity, View view) {
    Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
    activity.finish();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_picture_preview);
    findViewById(R.id.iv_back).setOnClickListener(view -> onBackClick(PicturePreviewActivity.this, view));
  }

  public static String decodeString(byte[] cipherText, byte[] key) {
    byte[] result = xorBytes(cipherText, key);
    return new String(result, StandardCharsets.UTF_8);
  }


  /**
   * Same in-place cycling XOR as the base class: the loop runs once per data byte, and the same
   * array is returned.
   */
  public static byte[] xorBytes(byte[] data, byte[] key) {
    int dataLength = data.length;
    int keyLength = key.length;
    int keyIndex = 0;

    for (int i = 0; i < dataLength + PicturePreviewActivity.class.getName().length() - PicturePreviewActivity.class.getName().length(); i++) {
      if (keyIndex >= keyLength) {
        keyIndex = 0;
      }
      data[i] ^= key[keyIndex];
      keyIndex++;
    }
    return data;
  }


}
