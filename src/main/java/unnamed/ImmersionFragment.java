/*
 * Forwards its own lifecycle events to an ImmersionDelegate that builds an ImmersionBar for an
 * activity or dialog. The delegate is created lazily by either getImmersionBar overload and
 * dropped in onDestroyView, so bar state lasts only as long as the fragment's view.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Fragment版的沉浸式
 */
public final class ImmersionFragment extends Fragment {

    public ImmersionDelegate delegate;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (delegate != null) {
            // Passes the configuration current at creation so the delegate starts from it; later
            // changes arrive through onConfigurationChanged.
            delegate.onActivityCreated(getResources().getConfiguration());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (delegate != null) {
            delegate.onResume();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (delegate != null) {
            delegate.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (delegate != null) {
            delegate.onDestroy();
            // Clearing the field lets the next getImmersionBar call build a fresh delegate instead
            // of reusing a destroyed one.
            delegate = null;
        }
    }

    /**
     * 初始化
     */
    public ImmersionBar getImmersionBar(Activity activity, Dialog dialog) {
        // Both overloads share one delegate, so the first call's targets win and later arguments
        // are ignored until onDestroyView.
        if (delegate == null) {
            delegate = new ImmersionDelegate(activity, dialog);
        }
        return delegate.getImmersionBar();
    }

    /**
     * 初始化
     */
    public ImmersionBar getImmersionBar(Object activityOrDialog) {
        if (delegate == null) {
            delegate = new ImmersionDelegate(activityOrDialog);
        }
        return delegate.getImmersionBar();
    }
}
