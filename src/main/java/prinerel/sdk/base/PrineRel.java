/*
 * Keeps one shared application context and privacy configuration; both getters return null until
 * startWithConfig has run.
 */
package prinerel.sdk.base;

import android.content.Context;

public class PrineRel {

    private static final PrineRel instance = new PrineRel();

    private Context context;
    private PrineRelConfiguration configuration;

    public static PrineRel getInstance() {
        return instance;
    }

    public static void startWithConfig(Context context, PrineRelConfiguration configuration) {
        // Keeps the application's context rather than the activity passed in, so the stored
        // context does not belong to one activity.
        instance.context = context.getApplicationContext();
        instance.configuration = configuration;
    }

    public Context getContext() {
        return context;
    }

    public PrineRelConfiguration getConfiguration() {
        return configuration;
    }
}
