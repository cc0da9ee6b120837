/*
 * A fragment base that hands its layout id to Fragment so the framework inflates the view, then
 * passes the created view to subclasses through onViewReady. decodeString XORs a byte array in
 * place with a repeating key and decodes it as UTF-8.
 */
package com.zenbetix.fwcjngjvey.ui.main.fragment;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.nio.charset.StandardCharsets;


public abstract class BaseFragment extends Fragment {

    public abstract void onViewReady(@NotNull View view);

    /**
     * The id goes to Fragment's layout constructor, so subclasses need no onCreateView.
     */
    public BaseFragment(int internalLayoutId) {
        super(internalLayoutId);
    }

    public static String decodeString(byte[] input, byte[] key) {
        byte[] xoredBytes = xorBytes(input, key);
        return new String(xoredBytes, StandardCharsets.UTF_8);
    }

    // XORs the input in place with the repeating key
    private static byte[] xorBytes(byte[] input, byte[] key) {
        int inputSize = input.length;
        int keySize = key.length;
        int keyi = 0;
        int key_var = 0;
        String clazz = BaseFragment.class.getName();
        int clazzSize = clazz.length();

        // The bound equals inputSize. The key index wraps to 0 at keySize, and an empty key with
        // non-empty input throws.
        while (key_var < inputSize + clazzSize - clazzSize) {
            if (keyi >= keySize) {
                keyi = 0;
            }
            input[key_var] = (byte) (input[key_var] ^ key[keyi]);

            keyi++;
            key_var++;
        }



        return input;
    }

    @Override
    public void onViewCreated(
        @NotNull View view,
        @Nullable Bundle savedInstanceState
    ) {
        String title = decodeString(new byte[]{}, new byte[]{});
        Intrinsics.checkNotNullParameter(view, title);
        // Subclasses get the view only after the null-parameter check above passes.
        onViewReady(view);
    }
}
