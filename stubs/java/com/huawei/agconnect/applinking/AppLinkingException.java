package com.huawei.agconnect.applinking;

/**
 * Stand-in for the Huawei App Linking SDK (not served): its exception with an error code.
 */
public class AppLinkingException extends Exception {
    public final int code;
    
    public AppLinkingException(String message, int code) {
        super(message);
        this.code = code;
    }
}
