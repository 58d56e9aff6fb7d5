/*
 * Room database that registers seven entity tables at schema version 6. It exposes seven abstract
 * DAO getters, which Room's generated subclass implements.
 */
package org.obvavia.albatross.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import org.obvavia.albatross.data.GliderFull

/**
 * Changing any listed entity's columns requires raising this version and handling existing
 * installs.
 */
@Database(
    entities = [
        GliderFull::class,
        Profile::class,
        User::class,
        Flight::class,
        FlightTaskData::class,
        NavBoxSettings::class,
        StateStorage::class
    ],
    version = 6
)
abstract class AlbatrosDB : RoomDatabase() {
    abstract fun gliderDao(): GliderFullDao
    abstract fun profileDao(): ProfileDao
    abstract fun userDao(): UserDao
    abstract fun flightDao(): FlightDao
    abstract fun flightTaskDataDao(): FlightTaskDataDao
    abstract fun navBoxSettingsDao(): NavBoxSettingsDao
    abstract fun stateStorageDao(): StateStorageDao

}
