package com.zenbetix.fwcjngjvey.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BasePreLoadFragment extends Fragment {
    private boolean userVisible = false;
    /**
     * Fragment 的 View 是否已经创建
     */
    boolean viewCreated = false;
    /**
     * 是否已经执行过 onPause
     */
    boolean paused = false;

    /**
     * @param container The parent view that the fragment's UI should be attached to.  The
     *                  fragment should not add the view itself, but this can be used to generate
     *                  the LayoutParams of the view when inflating.
     * @return 返回值将作为 onCreateView 返回值
     */
    public abstract View createView(
            LayoutInflater inflater, @Nullable ViewGroup container);

    /**
     * 可见性变化时回调，visible 为 true 表示用户可见
     */
    public abstract void onVisibilityChanged(boolean visible);

    @Override
    public @Nullable
    View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View view = createView(inflater, container);
        viewCreated = true;
        if (userVisible)
            onVisibilityChanged(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        userVisible = false;
        paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (userVisible && viewCreated) {
            onVisibilityChanged(false);
        }
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (userVisible && viewCreated) {
            if (paused)
                onVisibilityChanged(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (userVisible != isVisibleToUser) {
            if (viewCreated) {
                onVisibilityChanged(isVisibleToUser);
            }
            userVisible = isVisibleToUser;
        }
    }
}
