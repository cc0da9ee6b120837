/*
 * Binds each ElectricityBean in the adapter's list to the item_electricity row layout, writing its
 * province, price and index into three text views. The base adapter calls convert for each row it
 * binds. convert first null-checks both arguments, with message strings from the class's own
 * XOR-and-UTF-8 decoder, then sets all three texts in one chained call.
 */
package com.obrevia.app.ui.main.adapter;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenbetix.fwcjngjvey.R;
import com.obrevia.app.entity.ElectricityBean;

import java.nio.charset.StandardCharsets;


public final class ElectricityAdapter extends BaseQuickAdapter<ElectricityBean, BaseViewHolder> {
    public ElectricityAdapter() {
        super(R.layout.item_electricity);
    }

    // XORs data in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;
        // The bound works out to dataLength. If data is non-empty and the key is empty, key[0]
        // throws ArrayIndexOutOfBoundsException on the first pass.
        for (int index = 0; index < dataLength + ElectricityAdapter.class.getName().length() - ElectricityAdapter.class.getName().length(); index++) {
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
    public void convert(@NotNull BaseViewHolder holder, @NotNull ElectricityBean electricityBean) {
        Intrinsics.checkNotNullParameter(holder, decryptString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(electricityBean, decryptString(new byte[]{}, new byte[]{}));
        holder.setText(R.id.tv_province, electricityBean.getProvince())
                .setText(R.id.tv_price, electricityBean.getPrice())
                .setText(R.id.tv_index, String.valueOf(electricityBean.getIndex()));
    }
}
