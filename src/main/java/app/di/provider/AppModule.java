/*
 * Stateless module object that ContextProvider and ResourcesProvider hold and null-check.
 */
package app.di.provider;

public final class AppModule {
}
