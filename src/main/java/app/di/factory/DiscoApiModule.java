/*
 * Empty module type that DiscoApiServiceFactory keeps as its module.
 */
package app.di.factory;

public final class DiscoApiModule {
}
