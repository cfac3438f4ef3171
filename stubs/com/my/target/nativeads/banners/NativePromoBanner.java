// Stand-in for the myTarget SDK.
package com.my.target.nativeads.banners;

import org.json.JSONObject;

public class NativePromoBanner {

    /**
     * The SDK returns ImageData, which also carries width and height, while this Image holds only
     * a URL.
     */
    public static class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    private final JSONObject ad;

    public NativePromoBanner(JSONObject ad) {
        this.ad = ad;
    }

    public String getTitle() {
        return ad.optString("title", null);
    }

    public String getDescription() {
        return ad.optString("description", null);
    }

    public String getDisclaimer() {
        return ad.optString("disclaimer", null);
    }

    public String getCtaText() {
        return ad.optString("ctaText", null);
    }

    public String getAdvertisingLabel() {
        return ad.optString("advertisingLabel", null);
    }

    public Image getIcon() {
        return ad.has("icon") ? new Image(ad.optString("icon")) : null;
    }

    public Image getImage() {
        return ad.has("image") ? new Image(ad.optString("image")) : null;
    }
}
