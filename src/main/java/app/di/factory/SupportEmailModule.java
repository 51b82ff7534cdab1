/*
 * Empty module type that SupportEmailBuilderFactory keeps as its module.
 */
package app.di.factory;

public final class SupportEmailModule {
}
