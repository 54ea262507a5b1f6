/*
 * Stand-in for io.fabric.sdk.android.Fabric of the Fabric SDK, which no registry here serves at a
 * version that works with support library 28. It keeps the kits of the first with() call, as the
 * SDK does, so Crashlytics can find its core.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Fabric {

    private static volatile Fabric singleton;

    private final Context context;
    private final Map<Class<? extends Kit>, Kit> kits;

    private Fabric(Context context, Map<Class<? extends Kit>, Kit> kits) {
        this.context = context;
        this.kits = kits;
    }

    /**
     * Initializes Fabric with kits and their bundled kits. Only the first call counts: later calls
     * return the existing instance unchanged.
     */
    public static Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            synchronized (Fabric.class) {
                if (singleton == null) {
                    Map<Class<? extends Kit>, Kit> all = new LinkedHashMap<>();
                    for (Kit kit : kits) {
                        add(all, kit);
                    }
                    singleton = new Fabric(context.getApplicationContext(),
                            Collections.unmodifiableMap(all));
                }
            }
        }
        return singleton;
    }

    private static void add(Map<Class<? extends Kit>, Kit> all, Kit kit) {
        all.put(kit.getClass(), kit);
        for (Kit bundled : kit.getKits()) {
            add(all, bundled);
        }
    }

    public static boolean isInitialized() {
        return singleton != null;
    }

    /** The registered kit of that class, or null if Fabric is not initialized or lacks it. */
    public static <T extends Kit> T getKit(Class<T> kitClass) {
        Fabric fabric = singleton;
        return fabric == null ? null : kitClass.cast(fabric.kits.get(kitClass));
    }

    public Context getContext() {
        return context;
    }

    public Collection<Kit> getKits() {
        return kits.values();
    }
}
