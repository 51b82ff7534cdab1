package app.navigation.cicerone;

/**
 * Adds nothing to its superclass and exists only as a distinct type.
 */
public final class AppRouter extends o.a.a.e_2 {}
