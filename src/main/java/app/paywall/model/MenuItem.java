package app.paywall.model;

/**
 * A row of the menu's list.
 */
public abstract class MenuItem {
}
