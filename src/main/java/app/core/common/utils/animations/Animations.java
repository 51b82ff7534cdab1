package app.core.common.utils.animations;

/**
 * The animations of a screen change: animation resources for the screen coming in and the one
 * going out, both ways. An overlay screen is added over the current one instead of replacing it.
 */
public final class Animations {
    public final int enter;
    public final int exit;
    public final int popEnter;
    public final int popExit;
    public final boolean isOverlay;

    private Animations(Builder builder) {
        enter = builder.enter;
        exit = builder.exit;
        popEnter = builder.popEnter;
        popExit = builder.popExit;
        isOverlay = builder.isOverlay;
    }

    public static final class Builder {
        public int enter;
        public int exit;
        public int popEnter;
        public int popExit;
        public boolean isOverlay;

        public Animations build() {
            return new Animations(this);
        }
    }
}
