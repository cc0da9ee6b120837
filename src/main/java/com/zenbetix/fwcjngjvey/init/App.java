/*
 * Application entry point that initializes MMKV, FontScaler and DeviceInfoCache when the process
 * starts. It also stores itself as the static context exposed through Companion. It then registers
 * on the shared event bus, so each FontSizeEvent, delivered on the main thread, resets the font
 * scale to the event's size.
 */
package com.zenbetix.fwcjngjvey.init;

import android.app.Application;
import android.content.Context;

import com.obrevia.app.entity.FontSizeEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public final class App extends Application {

    @NotNull
    public static final App.Companion companion = new App.Companion(null);
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        com.tencent.mmkv.MMKV.initialize(this);
        unnamed.FontScaler.init(this);
        companion.setContext(this);
        unnamed.DeviceInfoCache.initialize(this);
        unnamed.EventBusManager.getInstance().register(this);
    }

    /** The size chosen in the font dialog rescales every open page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeEvent(FontSizeEvent event) {
        unnamed.FontScaler.setFontScale(this, event.getFontSize());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final Context getContext() {
            // Null until onCreate has run setContext, despite the NotNull annotation.
            return App.context;
        }

        public final void setContext(@NotNull Context context) {
            App.context = context;
        }
    }
}
