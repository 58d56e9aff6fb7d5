/*
 * Gathers profile, glider and nav box settings storage behind one object and forwards each call to
 * the matching DAO. The default profile can be read on the calling thread, or through
 * getDefaultProfileAsync on the default coroutine dispatcher. getDefaultProfile, loadProfile and
 * getProfile all run the same findDefault query, and saveGlider and sendToGlider both run the same
 * updateGlider call.
 */
package app.repository;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.obvavia.albatross.data.GliderFull;
import org.obvavia.albatross.persistence.GliderFullDao;
import org.obvavia.albatross.persistence.NavBoxSettings;
import org.obvavia.albatross.persistence.NavBoxSettingsDao;
import org.obvavia.albatross.persistence.Profile;
import org.obvavia.albatross.persistence.ProfileDao;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileRepository {

    public final ProfileDao profileDao;
    public final GliderFullDao gliderDao;
    public final NavBoxSettingsDao navBoxSettingsDao;

    public ProfileRepository(ProfileDao profileDao, GliderFullDao gliderDao, NavBoxSettingsDao navBoxSettingsDao) {
        super();
        Intrinsics.checkNotNullParameter(profileDao, "profileDao");
        Intrinsics.checkNotNullParameter(gliderDao, "gliderDao");
        Intrinsics.checkNotNullParameter(navBoxSettingsDao, "navBoxSettingsDao");
        this.profileDao = profileDao;
        this.gliderDao = gliderDao;
        this.navBoxSettingsDao = navBoxSettingsDao;
    }

    /**
     * Runs the query on the calling thread.
     */
    public final Profile getDefaultProfile() {
        return this.profileDao.findDefault();
    }

    /**
     * Suspending form: the query runs through FindDefaultAsync on Dispatchers.Default, and the
     * result reaches the caller through completion. The lambda is built without a continuation
     * because withContext supplies one when it starts it.
     */
    public final Object getDefaultProfileAsync(Continuation<? super Profile> completion) {
        return BuildersKt.withContext(Dispatchers.getDefault(), new FindDefaultAsync(this, null), completion);
    }

    public final void saveProfile(Profile profile) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        // Goes through the DAO's update, not its insert path.
        this.profileDao.updateProfile(profile);
    }

    public final void saveGlider(GliderFull glider) {
        Intrinsics.checkNotNullParameter(glider, "glider");
        this.gliderDao.updateGlider(glider);
    }

    public final Profile loadProfile() {
        return this.profileDao.findDefault();
    }

    public final Profile getProfile() {
        return this.profileDao.findDefault();
    }

    /**
     * Only stores the glider through updateGlider, exactly as saveGlider does; nothing else
     * happens here.
     */
    public final void sendToGlider(GliderFull glider) {
        Intrinsics.checkNotNullParameter(glider, "glider");
        this.gliderDao.updateGlider(glider);
    }

    public final List<GliderFull> getAllGliders() {
        return this.gliderDao.getAllGliders();
    }

    /**
     * Adds a new glider record, whereas saveGlider and sendToGlider update an existing one.
     */
    public final void insertGlider(GliderFull glider) {
        Intrinsics.checkNotNullParameter(glider, "glider");
        this.gliderDao.insertGlider(glider);
    }

    public final void insertSetting(NavBoxSettings setting) {
        Intrinsics.checkNotNullParameter(setting, "setting");
        this.navBoxSettingsDao.insertSetting(setting);
    }

    public final List<NavBoxSettings> getAllNavBoxSettings() {
        return this.navBoxSettingsDao.getAll();
    }

}
