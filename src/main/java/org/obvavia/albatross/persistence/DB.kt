/*
 * Builds the app's single Room database on the first createInstance call and keeps it in both
 * `instance` and the `db` field that the rest of the package reads. The builder registers two
 * migrations and falls back to wiping the database when no migration path fits. A callback seeds
 * default rows whenever the file is created or wiped: a default profile, a user, a glider, a
 * "last_task" state entry and the INITIAL_NAVBOX_SETTINGS rows. MIGRATION_1_5 adds four text
 * columns to gliders and fills them from the first profile's JSON settings. MIGRATION_5_6 drops
 * and rebuilds navbox_settings. createInstance must run before anything reads `db`.
 */
package org.obvavia.albatross.persistence

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import app.text.StringHelper
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.obvavia.albatross.data.DataFieldType
import org.obvavia.albatross.data.GliderFull
import org.obvavia.albatross.data.NavBoxPage
import org.obvavia.albatross.data.Settings

class DB {
    companion object {

      internal lateinit var db: AlbatrosDB

      /**
       * Null until the first createInstance call. After that, every call returns this same object
       * and ignores its application argument.
       */
      private var instance: AlbatrosDB? = null
      /**
       * The file name under the app's database directory. Changing it starts a new, empty database
       * that gets seeded through onCreate.
       */
      private const val DB_NAME: String = "albatross.db"

      fun createInstance(application: Application): AlbatrosDB {
          if (instance == null) {
              // Room chains registered migrations, so a version-1 file goes through MIGRATION_1_5
              // and then MIGRATION_5_6. Any stored version with no path of registered migrations
              // to the current schema version is dropped and recreated instead of failing. That
              // path triggers onDestructiveMigration below.
              db = Room.databaseBuilder(
                  application.applicationContext,
                  AlbatrosDB::class.java, DB_NAME
              )
                  .addMigrations(MIGRATION_1_5, MIGRATION_5_6)
                  .fallbackToDestructiveMigration()
                  // Seed default rows whenever the database is created or recreated
                  .addCallback(object : RoomDatabase.Callback() {
                      // Room calls this only when it creates the database file for the first time.
                      // It is not called when the file is opened or migrated.
                      override fun onCreate(ssdb: SupportSQLiteDatabase) {
                          super.onCreate(ssdb)
                          // The inserts run on a background IO coroutine, so they happen after
                          // onCreate has returned and are not part of the creation step itself.
                          // Code that queries right after the first open may not see these rows
                          // yet.
                          GlobalScope.launch(Dispatchers.IO) {
                              db.profileDao()
                                  .insertProfile(Profile(isDefault = true))
                              db.userDao().insertUser(User())
                              db.gliderDao().insertGlider(GliderFull())
                              db.stateStorageDao()
                                  .insert(StateStorage("last_task", "Choose task", 1.0f))

                              // Adds 24 rows, one for each entry in the list, in list order. The
                              // list is never cleared, so it is reinserted unchanged on every
                              // create or wipe.
                              INITIAL_NAVBOX_SETTINGS.forEach { ns ->
                                  db.navBoxSettingsDao().insertSetting(ns)
                              }
                          }
                      }

                      // Runs after fallbackToDestructiveMigration has dropped all tables. It
                      // repeats the onCreate seeding exactly, so any change to the default rows
                      // must be made in both callbacks.
                      override fun onDestructiveMigration(ssdb: SupportSQLiteDatabase) {
                          super.onDestructiveMigration(ssdb)
                          GlobalScope.launch(Dispatchers.IO) {
                              db.profileDao()
                                  .insertProfile(Profile(isDefault = true))
                              db.userDao().insertUser(User())
                              db.gliderDao().insertGlider(GliderFull())
                              db.stateStorageDao()
                                  .insert(StateStorage("last_task", "Choose task", 1.0f))

                              INITIAL_NAVBOX_SETTINGS.forEach { ns ->
                                  db.navBoxSettingsDao().insertSetting(ns)
                              }
                          }
                      }
                  })
                  .build()
              // Set only once the builder has succeeded, so a build that throws leaves `instance`
              // null and the next call tries again.
              instance = db
          }

          // This cannot be null here, because either the branch above just assigned it or an
          // earlier call did.
          return instance!!
      }



      /**
       * Evaluated once, when the companion object is initialised, from a freshly constructed
       * Settings rather than any stored profile. It must stay above INITIAL_NAVBOX_SETTINGS,
       * because Kotlin initialises companion properties in textual order and the list reads this
       * value.
       */
      val units = Settings().units

    /**
     * Holds 24 default tiles: six for each of the START, THERMAL, STAT and GLIDE pages, at
     * positions 0 to 5. Position 0 on every page is ALTITUDE_GPS. Only the three speed fields
     * (SPEED3D, ENTRY_SPEED, AVGSPEED) use the "km_h" converter; all the others use "identity".
     * Unit labels come from StringHelper.getUnitName2 with `units`, so they are fixed when the
     * class loads.
     */
    val INITIAL_NAVBOX_SETTINGS = mutableListOf(
          NavBoxSettings(
              screenId = NavBoxPage.START.page,
              data_field = DataFieldType.ALTITUDE_GPS.type,
              converterId = "identity",
              units = StringHelper.getUnitName2(units, DataFieldType.ALTITUDE_GPS),
              position = 0,
              titleId = "altitude_gps_title"
          ),

          NavBoxSettings(
              screenId = NavBoxPage.START.page,
              data_field = DataFieldType.ENTRY_HEIGHT.type,
              converterId = "identity",
              units = StringHelper.getUnitName2(units, DataFieldType.ENTRY_HEIGHT),
              position = 1,
              titleId = "entry_height_title"
          ),

          NavBoxSettings(
              screenId = NavBoxPage.START.page,
              data_field = DataFieldType.SPEED3D.type,
              converterId = "km_h",
              units = StringHelper.getUnitName2(units, DataFieldType.SPEED3D),
              position = 2,
              titleId = "speed3d_title"
          ),

          NavBoxSettings(
              screenId = NavBoxPage.START.page,
              data_field = DataFieldType.ENTRY_SPEED.type,
              converterId = "km_h",
              units = StringHelper.getUnitName2(units, DataFieldType.ENTRY_SPEED),
              position = 3,
              titleId = "entry_speed_title"
          ),

          NavBoxSettings(
              screenId = NavBoxPage.START.page,
              data_field = DataFieldType.DEVICE_BATTERY.type,
              converterId = "identity",
              units = StringHelper.getUnitName2(units, DataFieldType.DEVICE_BATTERY),
              position = 4,
              titleId = "device_battery_title"
          ),

          NavBoxSettings(
              screenId = NavBoxPage.START.page,
              data_field = DataFieldType.PENALTY_POINTS.type,
              converterId = "identity",
              units = StringHelper.getUnitName2(units, DataFieldType.PENALTY_POINTS),
              position = 5,
              titleId = "penalty_points_title"
          ),













          NavBoxSettings(
              screenId = NavBoxPage.THERMAL.page,
              data_field = DataFieldType.ALTITUDE_GPS.type,
              converterId = "identity",
              units = StringHelper.getUnitName2(units, DataFieldType.ALTITUDE_GPS),
              position = 0,
              titleId = "altitude_gps_title"
          ),

          NavBoxSettings(
              screenId = NavBoxPage.THERMAL.page,
              data_field = DataFieldType.VARIO.type,
              converterId = "identity",
              units = StringHelper.getUnitName2(units, DataFieldType.VARIO),
              position = 1,
              titleId = "vario_title"
          ),

          NavBoxSettings(
              screenId = NavBoxPage.THERMAL.page,
              data_field = DataFieldType.ALT_GAIN.type,
              converterId = "identity",
              units = StringHelper.getUnitName2(units, DataFieldType.ALT_GAIN),
              position = 2,
              titleId = "alt_gain_title"
          ),

          NavBoxSettings(
              screenId = NavBoxPage.THERMAL.page,
              data_field = DataFieldType.AVG_VARIO.type,
              converterId = "identity",
              units = StringHelper.getUnitName2(units, DataFieldType.AVG_VARIO),
              position = 3,
              titleId = "avg_vario_title"
          ),

          NavBoxSettings(
              screenId = NavBoxPage.THERMAL.page,
              data_field = DataFieldType.THERMAL_TIME.type,
              converterId = "identity",
              units = StringHelper.getUnitName2(units, DataFieldType.THERMAL_TIME),
              position = 4,
              titleId = "thermal_time_title"
          ),

          NavBoxSettings(
              screenId = NavBoxPage.THERMAL.page,
              data_field = DataFieldType.THERMAL_VARIO.type,
              converterId = "identity",
              units = StringHelper.getUnitName2(units, DataFieldType.THERMAL_VARIO),
              position = 5,
              titleId = "thermal_vario_title"
          ),
















          NavBoxSettings(
              screenId = NavBoxPage.STAT.page,
              data_field = DataFieldType.ALTITUDE_GPS.type,
              converterId = "identity",
              units = StringHelper.getUnitName2(units, DataFieldType.ALTITUDE_GPS),
              position = 0,
              titleId = "altitude_gps_title"
          ),

          NavBoxSettings(
              screenId = NavBoxPage.STAT.page,
              data_field = DataFieldType.SATINUSE.type,
              converterId = "identity",
              units = StringHelper.getUnitName2(units, DataFieldType.SATINUSE),
              position = 1,
              titleId = "sat_in_use_title"
          ),

          NavBoxSettings(
              screenId = NavBoxPage.STAT.page,
              data_field = DataFieldType.OFF_TRACK_DISTANCE.type,
              converterId = "identity",
              units = StringHelper.getUnitName2(units, DataFieldType.OFF_TRACK_DISTANCE),
              position = 2,
              titleId = "off_track_distance_title"
          ),

          NavBoxSettings(
              screenId = NavBoxPage.STAT.page,
              data_field = DataFieldType.AVGSPEED.type,
              converterId = "km_h",
              units = StringHelper.getUnitName2(units, DataFieldType.AVGSPEED),
              position = 3,
              titleId = "avg_speed_title"
          ),

          NavBoxSettings(
              screenId = NavBoxPage.STAT.page,
              data_field = DataFieldType.DEVICE_BATTERY.type,
              converterId = "identity",
              units = StringHelper.getUnitName2(units, DataFieldType.DEVICE_BATTERY),
              position = 4,
              titleId = "device_battery_title"
          ),

          NavBoxSettings(
              screenId = NavBoxPage.STAT.page,
              data_field = DataFieldType.DEVICE_BATTERY_VOLTAGE.type,
              converterId = "identity",
              units = StringHelper.getUnitName2(units, DataFieldType.DEVICE_BATTERY_VOLTAGE),
              position = 5,
              titleId = "battery_voltage"
          ),

















          NavBoxSettings(
              screenId = NavBoxPage.GLIDE.page,
              data_field = DataFieldType.ALTITUDE_GPS.type,
              converterId = "identity",
              units = StringHelper.getUnitName2(units, DataFieldType.ALTITUDE_GPS),
              position = 0,
              titleId = "altitude_gps_title"
          ),

          NavBoxSettings(
              screenId = NavBoxPage.GLIDE.page,
              data_field = DataFieldType.AVG_TRIANGLE_TIME.type,
              converterId = "identity",
              units = StringHelper.getUnitName2(units, DataFieldType.AVG_TRIANGLE_TIME),
              position = 1,
              titleId = "avg_triangle_time_title"
          ),

          NavBoxSettings(
              screenId = NavBoxPage.GLIDE.page,
              data_field = DataFieldType.LAST_CROSSING_ALT.type,
              converterId = "identity",
              units = StringHelper.getUnitName2(units, DataFieldType.LAST_CROSSING_ALT),
              position = 2,
              titleId = "last_crossing_alt_title"
          ),

          NavBoxSettings(
              screenId = NavBoxPage.GLIDE.page,
              data_field = DataFieldType.LAST_TRIANGLE_TIME.type,
              converterId = "identity",
              units = StringHelper.getUnitName2(units, DataFieldType.LAST_TRIANGLE_TIME),
              position = 3,
              titleId = "last_triangle_time_title"
          ),

          NavBoxSettings(
              screenId = NavBoxPage.GLIDE.page,
              data_field = DataFieldType.TRIANGLE_ALT.type,
              converterId = "identity",
              units = StringHelper.getUnitName2(units, DataFieldType.TRIANGLE_ALT),
              position = 4,
              titleId = "triangle_alt_title"
          ),

          NavBoxSettings(
              screenId = NavBoxPage.GLIDE.page,
              data_field = DataFieldType.LAST_TRIANGLE_INDEX.type,
              converterId = "identity",
              units = StringHelper.getUnitName2(units, DataFieldType.LAST_TRIANGLE_INDEX),
              position = 5,
              titleId = "last_triangle_index_title"
          )
      )

      /**
       * Throws away every existing navbox_settings row and recreates the table empty, now with a
       * glider_id column. A migration does not fire onCreate or onDestructiveMigration, so the
       * seed rows above are not reinserted by this path.
       */
      val MIGRATION_5_6 = object : Migration(5, 6) {
          override fun migrate(database: SupportSQLiteDatabase) {
              // Has no IF EXISTS clause, so it throws if the table is missing. That exception
              // lands in the catch below and skips the CREATE as well.
              val DROP = "DROP TABLE navbox_settings"
              // The column names, types and NOT NULL flags must match the NavBoxSettings entity
              // exactly. Room compares the migrated schema against the entity after the migration
              // and throws if they differ.
              val CREATE =
                  "CREATE TABLE navbox_settings (setting_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, screen_id TEXT NOT NULL, data_field TEXT NOT NULL, converter TEXT NOT NULL, units TEXT NOT NULL, position INTEGER NOT NULL, title_id TEXT NOT NULL, glider_id INTEGER NOT NULL )"

              // Any SQL error is printed and swallowed, so the migration itself reports success
              // and Room's schema check afterwards decides whether the open succeeds.
              try {
                  database.execSQL(DROP)
                  database.execSQL(CREATE)
              } catch (e: Exception) {
                  e.printStackTrace()
              }
          }
      }


      /**
       * Moves a version-1 database straight to version 5 in one step. It first adds the four
       * settings columns to gliders, then copies the values from the profile's stored JSON into
       * them.
       */
      val MIGRATION_1_5 = object : Migration(1, 5) {
          override fun migrate(database: SupportSQLiteDatabase) {

              // Turns the parsed voice, warnings, graphics and vario settings into the JSON
              // strings stored in the new glider columns.
              val gliderConverter = GliderConverter()

              var query: String

              // The '' default lets existing glider rows satisfy NOT NULL when the columns are
              // added. All four statements share one try, so if one ALTER fails, the ones after it
              // are skipped.
              try {
                  database.execSQL("ALTER TABLE gliders ADD COLUMN voice TEXT NOT NULL DEFAULT ''");
                  database.execSQL("ALTER TABLE gliders ADD COLUMN warnings TEXT NOT NULL DEFAULT ''");
                  database.execSQL("ALTER TABLE gliders ADD COLUMN graphics TEXT NOT NULL DEFAULT ''");
                  database.execSQL("ALTER TABLE gliders ADD COLUMN vario TEXT NOT NULL DEFAULT ''");
              } catch (e: Exception) {
                  e.printStackTrace()
              }

              // `use` closes the cursor even if reading or updating throws inside the block.
              database.query(SimpleSQLiteQuery("SELECT settings FROM profiles")).use {
                  try {
                      // An empty profiles table skips the copy, leaving all four new glider
                      // columns as ''. With several profiles, only the first row the cursor
                      // returns is read.
                      if (it.count > 0) {
                          it.moveToFirst()
                          val settings = Gson().fromJson(
                              it.getString(it.getColumnIndex("settings")),
                              Settings::class.java
                          )
                          // Values are bound as arguments so quotes in the JSON cannot break the statement
                          query = "UPDATE gliders SET voice = ?"
                          // These UPDATEs have no WHERE clause, so every glider row receives the
                          // same values taken from that one profile.
                          database.execSQL(query, arrayOf<Any?>(gliderConverter.toVoiceJSON(settings.voice)))
                          query = "UPDATE gliders SET warnings = ?"
                          database.execSQL(query, arrayOf<Any?>(gliderConverter.toWarningsJSON(settings.warnings)))
                          query = "UPDATE gliders SET graphics = ?"
                          database.execSQL(query, arrayOf<Any?>(gliderConverter.toGraphicsJSON(settings.graphics)))
                          query = "UPDATE gliders SET vario = ?"
                          // The Settings field `varioSC` is what fills the glider's `vario`
                          // column.
                          database.execSQL(query, arrayOf<Any?>(gliderConverter.toVarioJSON(settings.varioSC)))
                      }
                  } catch (e: Exception) {
                      // Reports parse or update failures without stopping the migration. Any
                      // column not yet updated keeps ''.
                      e.printStackTrace()
                  }
              }
          }
      }
    }
}
