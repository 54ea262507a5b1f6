/*
 * Stand-in for io.fabric.sdk.android.Kit of the Fabric SDK, which no registry here serves at a
 * version that works with support library 28: the base of what Fabric.with() is given.
 */
package io.fabric.sdk.android;

import java.util.Collection;
import java.util.Collections;

public abstract class Kit {

    /** Kits bundled inside this one, registered with it; none by default. */
    protected Collection<? extends Kit> getKits() {
        return Collections.emptyList();
    }
}
