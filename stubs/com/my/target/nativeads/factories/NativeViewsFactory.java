// Stand-in for the myTarget SDK.
package com.my.target.nativeads.factories;

import android.content.Context;

import com.my.target.nativeads.views.MediaAdView;

/**
 * Returns a new MediaAdView for the given context, with no child views.
 */
public class NativeViewsFactory {

    public static MediaAdView getMediaAdView(Context context) {
        return new MediaAdView(context);
    }
}
