package app.repository;

import kotlin.coroutines.Continuation;

import m.a.j0;

import org.obvavia.albatross.data.GliderFull;
import org.obvavia.albatross.persistence.GliderFullDao;
import org.obvavia.albatross.persistence.NavBoxSettingsDao;
import org.obvavia.albatross.persistence.Profile;
import org.obvavia.albatross.persistence.ProfileDao;

import s.p.c.k;

/**
 * Reads and saves profiles and gliders. The NavBoxSettingsDao is held but not used by any method
 * here.
 */
public final class ProfileRepository {

    public final ProfileDao profileDao;
    public final GliderFullDao gliderDao;
    public final NavBoxSettingsDao navBoxSettingsDao;

    public ProfileRepository(ProfileDao profileDao, GliderFullDao gliderDao, NavBoxSettingsDao navBoxSettingsDao) {
        super();
        k.e(profileDao, "profileDao");
        k.e(gliderDao, "gliderDao");
        k.e(navBoxSettingsDao, "navBoxSettingsDao");
        this.profileDao = profileDao;
        this.gliderDao = gliderDao;
        this.navBoxSettingsDao = navBoxSettingsDao;
    }

    /**
     * Synchronous DAO call; it blocks the calling thread.
     */
    public final Profile getDefaultProfile() {
        return this.profileDao.findDefault();
    }

    public final Object getDefaultProfileAsync(Continuation<? super Profile> completion) {
        // Runs FindDefaultAsync through the coroutine helper with dispatcher j0.a, so callers
        // suspend instead of blocking.
        return q.a.s.a.o0(j0.a, new FindDefaultAsync(this, null), completion);
    }

    public final void saveProfile(Profile profile) {
        k.e(profile, "profile");
        this.profileDao.updateProfile(profile);
    }

    public final void saveGlider(GliderFull glider) {
        k.e(glider, "glider");
        this.gliderDao.updateGlider(glider);
    }

}
