/*
 * Runnable that carries a controller, a duration and a visibility flag fixed at construction, and
 * on each run passes the duration and the flag to the controller's animate method.
 */
package d.b.a.j.g.animation;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedAnimationRunnable implements Runnable {

    public final DelayedAnimationController controller;
    public final long duration;
    public final boolean visible;

    public DelayedAnimationRunnable(DelayedAnimationController controller, long duration, boolean visible) {
        this.controller = controller;
        this.duration = duration;
        this.visible = visible;
    }

    @Override
    public final void run() {
        DelayedAnimationController controller = this.controller;
        long duration = this.duration;
        boolean visible = this.visible;
        // Throws here if the runnable was built with a null controller, so animate is never
        // reached.
        Intrinsics.checkNotNullParameter(controller, "this$0");
        controller.animate(duration, visible);
    }
}
