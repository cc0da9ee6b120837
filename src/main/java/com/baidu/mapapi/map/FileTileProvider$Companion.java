package com.baidu.mapapi.map;

import android.net.Uri;

import unnamed.NonNull2;
import unnamed.ConstructorMarker;

public final class FileTileProvider$Companion {

    @NonNull2
    public final Uri getPrefIntUri() {
        return FileTileProvider.getPrefIntUri();
    }

    @NonNull2
    public final Uri getPrefBoolUri() {
        return FileTileProvider.getPrefBoolUri();
    }

    @NonNull2
    public final Uri getAdUri() {
        return FileTileProvider.getAdUri();
    }

    private FileTileProvider$Companion() {
    }

    public FileTileProvider$Companion(ConstructorMarker marker) {
        this();
    }
}
