/*
 * Provider that builds a new StateStorageRepository on each get call.
 */
package app.repository;

import javax.inject.Provider;

import org.obvavia.albatross.persistence.StateStorageDao;

public final class StateStorageRepositoryFactory implements Provider<StateStorageRepository> {
    public final Provider<StateStorageDao> stateStorageDaoProvider;

    public StateStorageRepositoryFactory(
            Provider<StateStorageDao> stateStorageDaoProvider) {
        this.stateStorageDaoProvider = stateStorageDaoProvider;
    }

    @Override
    public StateStorageRepository get() {
        // A DAO is taken from the injected provider each time, so each repository gets whatever
        // instance it returns.
        StateStorageDao dao = stateStorageDaoProvider.get();
        return new StateStorageRepository(dao);
    }
}
