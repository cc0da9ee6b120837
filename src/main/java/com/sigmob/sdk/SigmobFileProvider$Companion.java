package com.sigmob.sdk;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import android.net.Uri;


public final class SigmobFileProvider$Companion {
    private SigmobFileProvider$Companion() {
    }

    public SigmobFileProvider$Companion(DefaultConstructorMarker marker) {
        this();
    }

    @NotNull
    public final Uri getCONTENT_URI() {
        return SigmobFileProvider.CONTENT_URI;
    }
}
