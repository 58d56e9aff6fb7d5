package app.repository;

import org.obvavia.albatross.persistence.FlightDao;

import s.p.c.k;

/**
 * Holds the FlightDao for injection; it adds no logic of its own.
 */
public final class FlightRepository {
    
    public final FlightDao flightDao;
    public FlightRepository(FlightDao flightDao) {
        super();
        k.e(flightDao, "flightDao");
        this.flightDao = flightDao;
    }
}
