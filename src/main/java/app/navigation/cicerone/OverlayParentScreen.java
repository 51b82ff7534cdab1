package app.navigation.cicerone;

/** A top-level screen over which the registration overlay may be shown (the main screen). */
public interface OverlayParentScreen {
}
