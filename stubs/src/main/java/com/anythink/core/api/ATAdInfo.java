// Stand-in for the ad SDK's ad info (com.anythink.core.api.ATAdInfo): plain stand-in that lets the
// project's code run.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
