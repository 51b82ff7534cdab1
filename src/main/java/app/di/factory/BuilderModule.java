/*
 * Empty module object passed as the first argument to the static builder factories.
 */
package app.di.factory;

public class BuilderModule {
}
