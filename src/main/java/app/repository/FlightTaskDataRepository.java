package app.repository;

import org.obvavia.albatross.persistence.FlightTaskDataDao;

import s.p.c.k;

/**
 * Holds the FlightTaskDataDao for injection; it adds no behaviour.
 */
public final class FlightTaskDataRepository {
    public final FlightTaskDataDao flightTaskDataDao;

    public FlightTaskDataRepository(FlightTaskDataDao flightTaskDataDao) {
        super();
        k.e(flightTaskDataDao, "flightTaskDataDao");
        this.flightTaskDataDao = flightTaskDataDao;
    }
}
