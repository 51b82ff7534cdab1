package app.navigation.cicerone;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import o.a.a.b_2;
import o.a.a.e_2;

public final class CiceroneHolder {

    /**
     * Keyed by container tag, with at most one container per tag.
     */
    public final HashMap<String, b_2<e_2>> containers = new HashMap<>();

    public CiceroneHolder() {}

    /**
     * Returns the container for a tag, creating it from the given router on the first request.
     * Later calls with the same tag get the existing container and ignore the router passed in.
     */
    public final b_2<e_2> getContainer(String containerTag,
                                        e_2 router) {
        Intrinsics.checkNotNullParameter(containerTag, "containerTag");
        Intrinsics.checkNotNullParameter(router, "router");
        if (!this.containers.containsKey(containerTag)) {
            Map<String, b_2<e_2>> map = this.containers;
            b_2<e_2> cicerone = new b_2<>(router);
            Intrinsics.checkNotNullExpressionValue(cicerone, "create(router)");
            map.put(containerTag, cicerone);
        }
        b_2<e_2> container = this.containers.get(containerTag);
        Intrinsics.checkNotNull(container);
        Intrinsics.checkNotNullExpressionValue(container, "containers[containerTag]!!");
        return container;
    }
}
