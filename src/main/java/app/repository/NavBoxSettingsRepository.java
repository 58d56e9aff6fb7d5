package app.repository;

import org.obvavia.albatross.persistence.NavBoxSettingsDao;

import s.p.c.k;

/**
 * Holds the NavBoxSettingsDao for injection; it adds no behaviour.
 */
public final class NavBoxSettingsRepository {
    public final NavBoxSettingsDao navBoxSettingsDao;
    public NavBoxSettingsRepository(NavBoxSettingsDao navBoxSettingsDao) {
        super();
        k.e(navBoxSettingsDao, "navBoxSettingsDao");
        this.navBoxSettingsDao = navBoxSettingsDao;
    }
}
