/*
 * Provider that builds a new NavBoxSettingsRepository on each get call.
 */
package app.repository;

import javax.inject.Provider;

import org.obvavia.albatross.persistence.NavBoxSettingsDao;

public final class NavBoxSettingsRepositoryFactory implements Provider<NavBoxSettingsRepository> {
    public final Provider<NavBoxSettingsDao> navBoxSettingsDaoProvider;

    public NavBoxSettingsRepositoryFactory(
            Provider<NavBoxSettingsDao> navBoxSettingsDaoProvider) {
        this.navBoxSettingsDaoProvider = navBoxSettingsDaoProvider;
    }

    @Override
    public NavBoxSettingsRepository get() {
        // A DAO is taken from the injected provider each time, so each repository gets whatever
        // instance that provider returns.
        NavBoxSettingsDao dao = navBoxSettingsDaoProvider.get();
        return new NavBoxSettingsRepository(dao);
    }
}
