/*
 * Provider that builds a new ProfileRepository on each get call, taking one DAO from each of its
 * three injected providers.
 */
package app.repository;

import javax.inject.Provider;

import org.obvavia.albatross.persistence.GliderFullDao;
import org.obvavia.albatross.persistence.NavBoxSettingsDao;
import org.obvavia.albatross.persistence.ProfileDao;

public final class ProfileRepositoryFactory implements Provider<ProfileRepository> {

    public final Provider<ProfileDao> profileDaoProvider;
    public final Provider<GliderFullDao> gliderDaoProvider;
    public final Provider<NavBoxSettingsDao> navBoxSettingsDaoProvider;

    /**
     * The glider provider argument is stored under the name gliderDaoProvider.
     */
    public ProfileRepositoryFactory(Provider<ProfileDao> profileDaoProvider, Provider<GliderFullDao> gliderFullDaoProvider, Provider<NavBoxSettingsDao> navBoxSettingsDaoProvider) {
        super();
        this.profileDaoProvider = profileDaoProvider;
        this.gliderDaoProvider = gliderFullDaoProvider;
        this.navBoxSettingsDaoProvider = navBoxSettingsDaoProvider;
    }

    @Override
    public ProfileRepository get() {

        // On every call a fresh value is taken from each provider in this order (profile, glider,
        // nav box), and a new repository is returned rather than a shared one.
        ProfileDao profileDao = profileDaoProvider.get();
        GliderFullDao gliderDao = gliderDaoProvider.get();
        NavBoxSettingsDao navBoxSettingsDao = navBoxSettingsDaoProvider.get();
        return new ProfileRepository(profileDao, gliderDao, navBoxSettingsDao);
    }
}
