/*
 * Holds the layout resource and the view IDs that a native ad is filled into, plus a rounded flag,
 * all fixed by the constructor.
 */
package prinerel.sdk;

public class PrineRelViewBinder {

    public final int layoutId, iconImageId, mainImageId, titleId, textId, callToActionId;
    public final boolean rounded;

    public PrineRelViewBinder(int layoutId, int iconImageId, int mainImageId, int titleId, int textId,
                              int callToActionId, boolean rounded) {
        this.layoutId = layoutId;
        this.iconImageId = iconImageId;
        this.mainImageId = mainImageId;
        this.titleId = titleId;
        this.textId = textId;
        this.callToActionId = callToActionId;
        this.rounded = rounded;
    }
}
