/*
 * Runnable that, on its first run while the controller's started flag is still null, prepares the
 * controller's view, sets the flag to true and then starts the controller's animation on that
 * view; later runs find the flag set and do nothing.
 */
package d.b.a.j.g.animation;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationStarter implements Runnable {

    public final StartAnimationController controller;

    public AnimationStarter(StartAnimationController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        StartAnimationController controller = this.controller;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        // Start the animation only once
        if (controller.started == null) {
            controller.prepareView(controller.view);
            controller.started = Boolean.TRUE;
            controller.view.startAnimation(controller.animation);
        }
    }
}
