// Stand-in for the ad SDK's native ad material (com.anythink.core.api.IATThirdPartyMaterial): plain
// stand-in that lets the project's code run.
package com.anythink.core.api;

public interface IATThirdPartyMaterial {
    /** 1: the ad downloads an app; the stand-in's ads download nothing. */
    int getNativeAdInteractionType();

    String getTitle();

    String getDescriptionText();
}
