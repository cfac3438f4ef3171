/*
 * Maps network names to their init adapters; only "MYTARGET" is present, and the map is
 * unmodifiable, so getInitAdapter returns null for any other name.
 */
package prinerel.sdk.base;

import prinerel.sdk.interfaces.PrineRelS2SInitInterface;
import prinerel.sdk.networkadapter.PrineRelMytargetInitAdapter;

import java.util.Map;

public class PrineRelAdNetworkManager {

    private static final PrineRelAdNetworkManager instance = new PrineRelAdNetworkManager();

    private final Map<String, PrineRelS2SInitInterface> initAdapters = Map.of("MYTARGET", new PrineRelMytargetInitAdapter());

    public static PrineRelAdNetworkManager getInstance() {
        return instance;
    }

    public PrineRelS2SInitInterface getInitAdapter(String network) {
        return initAdapters.get(network);
    }
}
