/*
 * Base for a network's init adapter, holding initialization flags and a queue of Runnables.
 * sendSuccessToInitListeners runs every queued Runnable once and empties the queue, so a listener
 * must be added before that call to be run.
 */
package prinerel.sdk.interfaces;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public abstract class PrineRelS2SInitInterface {

    protected boolean isInitialized;
    protected boolean isInitAdNetworkCompletedSuccessfully;
    private final List<Runnable> initListeners = new ArrayList<>();

    /** What the adapter tells the mediation server of itself, which this build doesn't reach. */
    protected PrineRelS2SInitInterface(boolean bidding, int type, int minApiLevel, boolean s2s, String... zoneFormats) {
    }

    public abstract void initialize(Activity activity, String[] initValues);

    public abstract String getAppId();

    public abstract String getAdapterVersion();

    public abstract String getAdapterFullVersion();

    public abstract String getMinSdkVersion();

    public abstract String getBuyerId();

    public void addInitListener(Runnable listener) {
        initListeners.add(listener);
    }

    protected void setAsInitialized() {
        isInitialized = true;
    }

    protected void sendSuccessToInitListeners() {
        // Copying before clearing and running keeps the loop off the live list, so a listener that
        // queues another leaves it for the next report.
        List<Runnable> listeners = new ArrayList<>(initListeners);
        initListeners.clear();
        listeners.forEach(Runnable::run);
    }
}
