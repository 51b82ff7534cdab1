/*
 * Empty module type that PushApiFactory keeps as its module.
 */
package app.di.factory;

public final class PushModule {
}
