package com.sigmob.sdk;

import android.net.Uri;

import unnamed.NonNull2;
import unnamed.ConstructorMarker;

public final class SigmobFileProvider$Companion {
    private SigmobFileProvider$Companion() {
    }

    public SigmobFileProvider$Companion(ConstructorMarker marker) {
        this();
    }

    @NonNull2
    public final Uri getCONTENT_URI() {
        return SigmobFileProvider.CONTENT_URI;
    }
}
