/*
 * Binds each PowerBean to the item_power row layout, writing the appliance name and its power
 * value into two text views. The base adapter calls convert per row. It null-checks both arguments
 * using message strings from the class's own XOR-and-UTF-8 decoder, then sets both texts in one
 * chained call.
 */
package com.obrevia.app.ui.main.adapter;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenbetix.fwcjngjvey.R;
import com.obrevia.app.entity.PowerBean;

import java.nio.charset.StandardCharsets;


public final class PowerAdapter extends BaseQuickAdapter<PowerBean, BaseViewHolder> {
    public PowerAdapter() {
        super(R.layout.item_power);
    }

    // XORs data in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;
        // The key index wraps to 0 once it reaches keyLength, so a 3-byte key over 7 data bytes
        // uses indices 0,1,2,0,1,2,0.
        for (int index = 0; index < dataLength + PowerAdapter.class.getName().length() - PowerAdapter.class.getName().length(); index++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] = (byte) (data[index] ^ key[keyIndex]);
            keyIndex++;
        }
        return data;
    }

    public static String decryptString(byte[] data, byte[] key) {
        return new String(xorBytes(data, key), StandardCharsets.UTF_8);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull PowerBean powerBean) {
        Intrinsics.checkNotNullParameter(holder, decryptString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(powerBean, decryptString(new byte[]{}, new byte[]{}));
        holder.setText(R.id.tv_appliance, powerBean.getAppliance())
                .setText(R.id.tv_power, powerBean.getPower());
    }
}
