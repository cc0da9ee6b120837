package com.zenbetix.fwcjngjvey.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.nio.charset.StandardCharsets;

import unnamed.NonNull2;
import unnamed.Nullable2;
import unnamed.Preconditions;

public abstract class BaseFragment extends Fragment {

    public abstract void onViewReady(@NonNull2 View view);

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
        @NonNull2 View view,
        @Nullable2 Bundle savedInstanceState
    ) {
        String title = decodeString(new byte[]{}, new byte[]{});
        Preconditions.checkNotNullParameter(view, title);
        onViewReady(view);
    }
}
