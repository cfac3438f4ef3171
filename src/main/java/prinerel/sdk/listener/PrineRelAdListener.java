package prinerel.sdk.listener;

import prinerel.sdk.model.BannerResponseItem;

/**
 * Hears a zone's events: ready, impression, click, and from fullscreen zones dismiss and complete;
 * "fail: " and "failToShow: " are followed by the reason.
 */
public interface PrineRelAdListener {

    void onEvent(BannerResponseItem zone, String event);
}
