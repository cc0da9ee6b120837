package com.baidu.mapapi.map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import android.net.Uri;


public final class FileTileProvider$Companion {

    @NotNull
    public final Uri getPrefIntUri() {
        return FileTileProvider.getPrefIntUri();
    }

    @NotNull
    public final Uri getPrefBoolUri() {
        return FileTileProvider.getPrefBoolUri();
    }

    @NotNull
    public final Uri getAdUri() {
        return FileTileProvider.getAdUri();
    }

    private FileTileProvider$Companion() {
    }

    public FileTileProvider$Companion(DefaultConstructorMarker marker) {
        this();
    }
}
