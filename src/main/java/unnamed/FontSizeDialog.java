/*
 * Lets the user pick one of three font scales on a RangeSeekBar. onCreate reads the stored scale
 * from the default MMKV and matches it to bar value 0, 50 or 100. The change listener copies each
 * left value into sliderValue. Clicking the confirm image maps that value back to a scale, stores
 * it under FONT_SCALE, posts a FontSizeEvent on the default EventBus and dismisses the dialog.
 * sliderValue is the only state linking the listener to the save step.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zenbetix.fwcjngjvey.R;
import com.obrevia.app.entity.FontSizeEvent;
import com.obrevia.app.entity.SpConstants;
import com.jaygoo.widget.RangeChangeListener;
import com.jaygoo.widget.RangeSeekBar;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;

/**
 * <p>字体大小弹窗</p>
 */
public final class FontSizeDialog extends Dialog {
    /**
     * -1 means no change has been reported since creation; confirming then closes the dialog
     * without storing or posting anything.
     */
    private float sliderValue = -1;

    public FontSizeDialog(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNull(context, decryptString(new byte[]{}, new byte[]{}));
    }

    private static final void saveFontSizeAndDismiss(FontSizeDialog dialog, View it) {
        Intrinsics.checkNotNull(dialog, decryptString(new byte[]{}, new byte[]{}));
        if (dialog.sliderValue != -1f) {
            float selectedScale = SpConstants.INSTANCE.getFONT_SCALE_NORMAL();
            float sliderValue = dialog.sliderValue;
            // Exact matches only: 0 gives small, 100 gives big, and any other value, such as 50,
            // keeps the normal scale set above.
            if (sliderValue == 0.0F) {
                selectedScale = SpConstants.INSTANCE.getFONT_SCALE_SMALL();
            } else if (sliderValue == 100f) {
                selectedScale = SpConstants.INSTANCE.getFONT_SCALE_BIG();
            }
            // The scale is stored before the event is posted, so storage is already updated when
            // subscribers receive the event.
            MMKV.defaultMMKV().putFloat(SpConstants.INSTANCE.getFONT_SCALE(), selectedScale);
            EventBus.getDefault().post(new FontSizeEvent(selectedScale));
        }
        // dismiss runs on both paths, so confirming always closes the dialog.
        dialog.dismiss();
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;

        // The class-name length cancels out, so the loop runs data.length times and changes the
        // passed array itself.
        for (int idx = 0; idx < FontSizeDialog.class.getName().length() + dataLength - FontSizeDialog.class.getName().length(); ++idx) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }

            data[idx] = (byte) (data[idx] ^ key[keyIndex]);
            ++keyIndex;
        }

        return data;
    }

    public static String decryptString(byte[] data, byte[] key) {
        return new String(xorWithKey(data, key), StandardCharsets.UTF_8);
    }

    public final float getSliderValue() {
        return this.sliderValue;
    }

    public final void setSliderValue(float sliderValue) {
        this.sliderValue = sliderValue;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.i1iiiI111iiIiii);
        RangeSeekBar rangeSeekBar = this.findViewById(R.id.mmMmMmMnnmMmMmMmMmMmM);
        MMKV mmkv = MMKV.defaultMMKV();

        float defaultScale = SpConstants.INSTANCE.getFONT_SCALE_NORMAL();
        float savedScale;
        savedScale = mmkv.getFloat(SpConstants.INSTANCE.getFONT_SCALE(), defaultScale);
        // Exact float equality against the three constants; a stored value matching none of them
        // leaves the bar as the layout set it.
        if (savedScale == SpConstants.INSTANCE.getFONT_SCALE_SMALL()) {
            rangeSeekBar.setRange(0.0F, 0.0F);
        } else if (savedScale == SpConstants.INSTANCE.getFONT_SCALE_NORMAL()) {
            rangeSeekBar.setRange(50.0F, 50.0F);
        } else if (savedScale == SpConstants.INSTANCE.getFONT_SCALE_BIG()) {
            rangeSeekBar.setRange(100.0F, 100.0F);
        }

        ImageView imgSure = this.findViewById(R.id.oOOoOoOoooOoOOooo);
        imgSure.setOnClickListener((view) -> {
            saveFontSizeAndDismiss(this, view);
        });
        // Registered after the setRange calls, so those calls cannot reach this listener, and
        // sliderValue stays -1 until the bar later reports a change.
        rangeSeekBar.setOnRangeChangedListener(new RangeChangeListener() {
           public static String decodeString(byte[] b, byte[] key) {
              return new String(xorBytes(b, key), StandardCharsets.UTF_8);
           }

           private static byte[] xorBytes(byte[] b, byte[] key) {
              int lb = b.length;
              int lk = key.length;
              int idx = 0;
              int k = 0;

              for(int bound = FontSizeDialog.class.getName().length() + lb; idx < bound - FontSizeDialog.class.getName().length(); ++idx) {
                 if (k >= lk) {
                    k = 0;
                 }

                 b[idx] = (byte)(b[idx] ^ key[k]);
                 ++k;
              }

              return b;
           }

           @Override
           public void onStartTrackingTouch(@Nullable RangeSeekBar view, boolean isLeft) {
           }

           @Override
           public void onStopTrackingTouch(@Nullable RangeSeekBar view, boolean isLeft) {
           }

           @Override
           public void onRangeChanged(@Nullable RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
              decodeString(new byte[]{}, new byte[]{});
              new StringBuilder().append(decodeString(new byte[]{}, new byte[]{})).append(leftValue);
              // Only leftValue is kept; isFromUser is ignored, so a programmatic change counts the
              // same as a drag when confirming.
              FontSizeDialog.this.setSliderValue(leftValue);
           }
        });
    }
}
