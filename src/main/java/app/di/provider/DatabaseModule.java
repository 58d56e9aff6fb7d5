/*
 * Stateless module object held by the database and DAO providers, which null-check it.
 */
package app.di.provider;

public final class DatabaseModule {
}
