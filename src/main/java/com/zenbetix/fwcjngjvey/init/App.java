package com.zenbetix.fwcjngjvey.init;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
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
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final Context getContext() {
            return App.context;
        }

        public final void setContext(@NotNull Context context) {
            App.context = context;
        }
    }
}
