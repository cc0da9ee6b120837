/*
 * Holds an ad error's numeric code and message as public fields, set either directly or through
 * the two-argument constructor.
 */
package com.qq.e.comm.util;

public class AdError {

    /** Error code. */
    public int errorCode;

    /** Error message. */
    public String errorMsg;

    public AdError(){

    }

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
