/*
 * Forwards state lookups and updates to a StateStorageDao. Ballast and task writes always target
 * the row keyed "last_task", while the ballast read passes no key and leaves the choice of row to
 * the DAO.
 */
package app.repository;

import org.obvavia.albatross.persistence.StateStorage;
import org.obvavia.albatross.persistence.StateStorageDao;

import kotlin.jvm.internal.Intrinsics;

public final class StateStorageRepository {

    public final StateStorageDao stateStorageDao;
    public StateStorageRepository(StateStorageDao stateStorageDao) {
        super();
        Intrinsics.checkNotNullParameter(stateStorageDao, "stateStorageDao");
        this.stateStorageDao = stateStorageDao;
    }

    public final StateStorage findById(String stateKey) {
        Intrinsics.checkNotNullParameter(stateKey, "stateKey");
        return this.stateStorageDao.findById(stateKey);
    }

    public final void updateBallast(float ballast) {
        // Always writes to the row keyed "last_task", whatever row findById callers might read.
        this.stateStorageDao.updateBallast(ballast, "last_task");
    }

    public final void saveTask(String task) {
        Intrinsics.checkNotNullParameter(task, "task");
        this.stateStorageDao.updateTask(task, "last_task");
    }

    /**
     * No key is passed, so the DAO query alone decides which stored ballast is returned.
     */
    public final float getBallast() {
        return this.stateStorageDao.getBallast();
    }
}
