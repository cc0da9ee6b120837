/*
 * Each Builder method forwards to the one shared ImmersiveHelper. The order is attach, then
 * applyStyle, then apply, because attach sets the activity and ImmersionBar that the later calls
 * read.
 */
package unnamed;

import android.app.Activity;

/**
 * Status-bar set-up of the web page: the same as the other pages', through {@link ImmersiveHelper}.
 */
public final class VideoPlayerSettings {
    public static final Builder settings = new Builder();

    private VideoPlayerSettings() {
    }

    public static final class Builder {

        private Builder() {
        }

        public Builder attach(Activity activity) {
            ImmersiveHelper.INSTANCE.with(activity);
            return this;
        }

        public Builder applyStyle() {
            ImmersiveHelper.INSTANCE.statusBarColor();
            return this;
        }

        public void apply() {
            ImmersiveHelper.INSTANCE.init();
        }

        /**
         * Both this and getStatusBarHeight answer for whichever activity was attached last.
         */
        public boolean shouldPad() {
            return ImmersiveHelper.INSTANCE.shouldPadStatusBar();
        }

        public int getStatusBarHeight() {
            return ImmersiveHelper.INSTANCE.getStatusBarHeight();
        }
    }
}
