// Stand-in for the myTarget SDK.
package com.my.target.common;

/** Keeps the consent passed on. */
public final class MyTargetPrivacy {

    public static Boolean userConsent, ccpaUserConsent;

    public static void setUserConsent(boolean consent) {
        userConsent = consent;
    }

    public static void setCcpaUserConsent(boolean consent) {
        ccpaUserConsent = consent;
    }
}
