package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.zenbetix.fwcjngjvey.R;

/**
 * Status-bar set-up of a page on ImmersionBar: the bar takes the page's title-bar colour, and the
 * page, drawn under the bar, is padded by its height unless its layout fits the system windows.
 */
public final class ImmersiveHelper {
    public static final ImmersiveHelper INSTANCE = new ImmersiveHelper();

    private Activity activity;
    private ImmersionBar immersionBar;

    private ImmersiveHelper() {
    }

    public ImmersiveHelper with(Activity activity) {
        this.activity = activity;
        this.immersionBar = ImmersionBar.with(activity);
        return this;
    }

    public ImmersiveHelper statusBarColor() {
        immersionBar.statusBarColor(R.color.about_bar);
        return this;
    }

    public void init() {
        immersionBar.init();
    }

    public boolean shouldPadStatusBar() {
        View page = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return page != null && !ImmersionBar.checkFitsSystemWindows(page);
    }

    public int getStatusBarHeight() {
        return ImmersionBar.getStatusBarHeight(activity);
    }
}
