/*
 * Wraps a FlightDao and passes daily flight counts and flight inserts straight through to it.
 */
package app.repository;

import org.obvavia.albatross.persistence.Flight;
import org.obvavia.albatross.persistence.FlightDao;

import kotlin.jvm.internal.Intrinsics;

public final class FlightRepository {
    
    public final FlightDao flightDao;
    public FlightRepository(FlightDao flightDao) {
        super();
        Intrinsics.checkNotNullParameter(flightDao, "flightDao");
        this.flightDao = flightDao;
    }

    /**
     * Returns the DAO's count for the given year, month and day; no range checks are made here.
     */
    public final int getDailyFlightCount(int year, int month, int day) {
        return this.flightDao.getDailyFlightCount(year, month, day);
    }

    public final void insertFlight(Flight flight) {
        Intrinsics.checkNotNullParameter(flight, "flight");
        this.flightDao.insertFlight(flight);
    }
}
