/*
 * Holds the app-wide GDPR and CCPA flags given to the constructor, plus per-network consent
 * overrides from setNetworkPrivacy, which returns this so calls chain. PrineRelUtil checks
 * networkConsent before falling back to the app-wide consent.
 */
package prinerel.sdk.base;

import java.util.HashMap;
import java.util.Map;

public class PrineRelConfiguration {

    private final boolean gdprRequired, gdprConsent, ccpaRequired, ccpaConsent;
    /** A network's own GDPR and CCPA consents. */
    final Map<String, boolean[]> networkConsent = new HashMap<>();

    public PrineRelConfiguration(boolean gdprRequired, boolean gdprConsent, boolean ccpaRequired, boolean ccpaConsent) {
        this.gdprRequired = gdprRequired;
        this.gdprConsent = gdprConsent;
        this.ccpaRequired = ccpaRequired;
        this.ccpaConsent = ccpaConsent;
    }

    public PrineRelConfiguration setNetworkPrivacy(String network, boolean gdprConsent, boolean ccpaConsent) {
        // Index 0 is GDPR consent and index 1 is CCPA, the order PrineRelUtil reads; a second call
        // for the same network replaces its pair.
        networkConsent.put(network, new boolean[]{gdprConsent, ccpaConsent});
        return this;
    }

    public boolean isGDPRRequired() {
        return gdprRequired;
    }

    public boolean showPersonalizedAdForGDPR() {
        return gdprConsent;
    }

    public boolean isCCPARequired() {
        return ccpaRequired;
    }

    public boolean showPersonalizedAdForCCPA() {
        return ccpaConsent;
    }
}
