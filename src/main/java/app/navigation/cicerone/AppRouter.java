/*
 * Gives the app its own Router type and adds no behaviour.
 */
package app.navigation.cicerone;

public final class AppRouter extends com.github.terrakok.cicerone.Router {}
