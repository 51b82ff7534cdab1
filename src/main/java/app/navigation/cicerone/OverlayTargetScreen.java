package app.navigation.cicerone;

/** A screen of the main flow that the registration overlay may be shown for (a category feed). */
public interface OverlayTargetScreen {
}
