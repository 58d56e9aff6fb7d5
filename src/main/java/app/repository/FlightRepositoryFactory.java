/*
 * Provider that builds a new FlightRepository on each get call, taking a FlightDao from the
 * injected provider every time.
 */
package app.repository;

import javax.inject.Provider;

import org.obvavia.albatross.persistence.FlightDao;

public final class FlightRepositoryFactory implements Provider<FlightRepository> {
    public final Provider<FlightDao> flightDaoProvider;

    public FlightRepositoryFactory(Provider<FlightDao> flightDaoProvider) {
        this.flightDaoProvider = flightDaoProvider;
    }

    @Override
    public FlightRepository get() {
        FlightDao dao = flightDaoProvider.get();
        return new FlightRepository(dao);
    }
}
