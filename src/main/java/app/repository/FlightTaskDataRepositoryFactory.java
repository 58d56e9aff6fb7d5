/*
 * Provider that builds a new FlightTaskDataRepository on each get call.
 */
package app.repository;

import javax.inject.Provider;

import org.obvavia.albatross.persistence.FlightTaskDataDao;

public final class FlightTaskDataRepositoryFactory implements Provider<FlightTaskDataRepository> {
    public final Provider<FlightTaskDataDao> flightTaskDataDaoProvider;

    public FlightTaskDataRepositoryFactory(
            Provider<FlightTaskDataDao> flightTaskDataDaoProvider) {
        this.flightTaskDataDaoProvider = flightTaskDataDaoProvider;
    }

    @Override
    public FlightTaskDataRepository get() {
        // A DAO is taken from the injected provider on every call, so each repository gets
        // whatever instance that provider returns.
        FlightTaskDataDao dao = flightTaskDataDaoProvider.get();
        return new FlightTaskDataRepository(dao);
    }
}
