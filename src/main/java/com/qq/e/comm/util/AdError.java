package com.qq.e.comm.util;

public class AdError {

    /** Error code. */
    public int oOOoooOooOooOoOooo;

    /** Error message. */
    public String oOoOoooOoooOoOoOoOoOo;

    public AdError(){

    }

    public AdError(int errorCode, String errorMsg) {
        this.oOOoooOooOooOoOooo = errorCode;
        this.oOoOoooOoooOoOoOoOoOo = errorMsg;
    }

    public int getErrorCode() {
        return oOOoooOooOooOoOooo;
    }

    public String getErrorMsg() {
        return oOoOoooOoooOoOoOoOoOo;
    }
}
