/*
 * Binds each PowerSavingBean to a row whose layout resource id the caller supplies, filling a
 * title and a content text view. The constructor passes the id to the base adapter for inflation
 * and keeps a copy in a field so callers can read it back through getLayoutResId. convert
 * null-checks its arguments, with message strings decoded by the local XOR-and-UTF-8 helper,
 * before setting the texts.
 */
package com.obrevia.app.ui.main.adapter;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenbetix.fwcjngjvey.R;
import com.obrevia.app.entity.PowerSavingBean;

import java.nio.charset.StandardCharsets;


public final class MainContentAdapter extends BaseQuickAdapter<PowerSavingBean, BaseViewHolder> {
    /**
     * Holds the same id the constructor hands to super, exposed only through getLayoutResId.
     */
    private final int layoutResId;

    public MainContentAdapter(int layoutResId) {
        super(layoutResId);
        this.layoutResId = layoutResId;
    }

    // XORs data in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;
        for (int index = 0; index < dataLength + MainContentAdapter.class.getName().length() - MainContentAdapter.class.getName().length(); index++) {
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

    public final int getLayoutResId() {
        return layoutResId;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull PowerSavingBean powerSavingBean) {
        // A null argument makes checkNotNullParameter throw a NullPointerException before any view
        // is updated.
        Intrinsics.checkNotNullParameter(holder, decryptString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(powerSavingBean, decryptString(new byte[]{}, new byte[]{}));
        holder.setText(R.id.tv_content, powerSavingBean.getContent())
                .setText(R.id.tv_title, powerSavingBean.getTitle());
    }
}
