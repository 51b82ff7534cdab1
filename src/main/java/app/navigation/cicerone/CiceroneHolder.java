/*
 * Keeps one Cicerone per container tag and creates it the first time a tag is asked for, so later
 * calls for that tag share the same router and navigator holder.
 */
package app.navigation.cicerone;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.Router;

public final class CiceroneHolder {

    public final HashMap<String, Cicerone<Router>> containers = new HashMap<>();

    public CiceroneHolder() {}

    public final Cicerone<Router> getContainer(String containerTag,
                                        Router router) {
        Intrinsics.checkNotNullParameter(containerTag, "containerTag");
        Intrinsics.checkNotNullParameter(router, "router");
        // The router argument counts only on the first call for a tag. Later calls return the
        // stored Cicerone and ignore the router passed in.
        if (!this.containers.containsKey(containerTag)) {
            Map<String, Cicerone<Router>> map = this.containers;
            Cicerone<Router> cicerone = Cicerone.create(router);
            Intrinsics.checkNotNullExpressionValue(cicerone, "create(router)");
            map.put(containerTag, cicerone);
        }
        Cicerone<Router> container = this.containers.get(containerTag);
        // The put above guarantees an entry for this tag, so these checks only guard the map
        // lookup's nullable result.
        Intrinsics.checkNotNull(container);
        Intrinsics.checkNotNullExpressionValue(container, "containers[containerTag]!!");
        return container;
    }
}
