package org.obvavia.albatross.persistence

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Changing any entity's schema requires raising version and handling the upgrade.
 */
@Database(
    entities = [
        GliderEntity::class,
        GliderWingSpanEntity::class,
        ProfileEntity::class,
        UserEntity::class,
        FlightEntity::class,
        FlightTaskDataEntity::class,
        NavBoxSettingsEntity::class,
        StateStorageEntity::class
    ],
    version = 21
)
/**
 * Room creates the implementation; each abstract getter is backed by its DAO.
 */
abstract class AlbatrosDB : RoomDatabase() {
    abstract fun gliderDao(): GliderFullDao
    abstract fun profileDao(): ProfileDao
    abstract fun userDao(): UserDao
    abstract fun flightDao(): FlightDao
    abstract fun flightTaskDataDao(): FlightTaskDataDao
    abstract fun navBoxSettingsDao(): NavBoxSettingsDao
    abstract fun stateStorageDao(): StateStorageDao

}
