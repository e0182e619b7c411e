// Stand-in for toro 3.6's ToroExo: the per-application holder of ExoCreators, one per Config.
package im.ene.toro.exoplayer;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ToroExo {
    private static ToroExo instance;

    private final Context context;
    private final Map<Config, ExoCreator> creators = new HashMap<>();

    private ToroExo(Context context) {
        this.context = context;
    }

    public static synchronized ToroExo with(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // This stub replaces the instance when given a different application context; toro keeps
        // the first instance it creates.
        if (instance == null || instance.context != app) instance = new ToroExo(app);
        return instance;
    }

    public synchronized ExoCreator getCreator(Config config) {
        ExoCreator creator = creators.get(config);
        if (creator == null) {
            creator = new ExoCreator(context, config);
            creators.put(config, creator);
        }
        return creator;
    }

    /** Drops the cached creators. */
    public synchronized void cleanUp() {
        creators.clear();
    }
}
