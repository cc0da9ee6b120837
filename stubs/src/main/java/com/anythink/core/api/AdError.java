// Stand-in for the ad SDK's error (com.anythink.core.api.AdError): plain stand-in that lets the
// project's code run.
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "code[" + code + "] desc[" + desc + "]";
    }
}
