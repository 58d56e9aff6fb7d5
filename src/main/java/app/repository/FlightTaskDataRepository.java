/*
 * Holds a FlightTaskDataDao for callers; it adds no operations beyond the non-null check made at
 * construction.
 */
package app.repository;

import org.obvavia.albatross.persistence.FlightTaskDataDao;

import kotlin.jvm.internal.Intrinsics;

public final class FlightTaskDataRepository {
    public final FlightTaskDataDao flightTaskDataDao;

    public FlightTaskDataRepository(FlightTaskDataDao flightTaskDataDao) {
        super();
        Intrinsics.checkNotNullParameter(flightTaskDataDao, "flightTaskDataDao");
        this.flightTaskDataDao = flightTaskDataDao;
    }
}
