package app.repository;

import org.obvavia.albatross.persistence.StateStorageDao;

import s.p.c.k;

/**
 * Holds the StateStorageDao for injection; it adds no behaviour.
 */
public final class StateStorageRepository {

    public final StateStorageDao stateStorageDao;
    public StateStorageRepository(StateStorageDao stateStorageDao) {
        super();
        k.e(stateStorageDao, "stateStorageDao");
        this.stateStorageDao = stateStorageDao;
    }
}
