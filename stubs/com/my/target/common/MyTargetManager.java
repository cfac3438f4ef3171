// Stand-in for the myTarget SDK.
package com.my.target.common;

import android.content.Context;

import java.util.UUID;

/**
 * Here the token is a name-based UUID fixed per package, unlike the SDK's bidder token.
 */
public final class MyTargetManager {

    public static String getBidderToken(Context context) {
        return UUID.nameUUIDFromBytes(context.getPackageName().getBytes()).toString();
    }
}
