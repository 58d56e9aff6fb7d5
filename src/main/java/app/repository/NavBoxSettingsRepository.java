/*
 * Holds a NavBoxSettingsDao for callers; both fields point to the same DAO passed to the
 * constructor.
 */
package app.repository;

import org.obvavia.albatross.persistence.NavBoxSettingsDao;

import kotlin.jvm.internal.Intrinsics;

public final class NavBoxSettingsRepository {
    public final NavBoxSettingsDao navBoxSettingsDao;
    public final NavBoxSettingsDao dao;
    public NavBoxSettingsRepository(NavBoxSettingsDao navBoxSettingsDao) {
        super();
        Intrinsics.checkNotNullParameter(navBoxSettingsDao, "navBoxSettingsDao");
        this.navBoxSettingsDao = navBoxSettingsDao;
        this.dao = navBoxSettingsDao;
    }
}
