/*
 * Keeps a cached set of registration records, loaded lazily from a JSON string in SettingsStore
 * under the key "registration", with a fallback to Albatross/albatross.json on external storage.
 * findBySerial loads on first use, logs an analytics event listing every known serial, then
 * returns the record whose serial equals the one asked for. loadRegistration keeps the two copies
 * in step: a non-empty preferences copy is written out to the file, and a file copy is written
 * into preferences. If neither can be read, the file is deleted and an empty RegistrationFile is
 * used. Failures are caught and printed rather than thrown.
 */
package app.register;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Iterator;

import kotlin.io.FilesKt;

import org.obvavia.albatross.AlbatrossApplication;
import org.obvavia.albatross.registration.RegistrationData;
import org.obvavia.albatross.registration.RegistrationFile;

import app.vario.SettingsStore;

import kotlin.jvm.internal.Intrinsics;

/**
 * Where to find the info?
 * 1. load the registration from internal preferences, if available. ==> cache
 * 2. If nothing found, look if there's a backup on the external card.
 * 3. Copy to preferences cache.
 * 4. find the serial number position.
 * 5. update the backup file.
 */
public final class RegistrationStore {

    /**
     * Name of the backup file inside the Albatross directory on external storage, shared by saving
     * and loading.
     */
    public final String fileName = "albatross.json";
    public SettingsStore preferenceStore;
    /**
     * Filled lazily; findBySerial loads it while it is still null, so a load that leaves it null
     * is tried again on the next lookup.
     */
    public RegistrationFile registrationFile;

    public RegistrationStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.preferenceStore = SettingsStore.companion.get(context);
    }

    /**
     * Returns the first record in list order whose serial equals serialNumber, or null when
     * nothing matches or nothing could be loaded.
     */
    public final RegistrationData findBySerial(String serialNumber) {
        Intrinsics.checkNotNullParameter(serialNumber, "sn");
        // Loading and analytics logging are wrapped together so that a failure in either still
        // lets the lookup below run.
        try {
            if (registrationFile == null) {
                loadRegistration();
            }

            // Example: stored serials A and B and device serial C give "List: A, B,  SN from
            // device C".
            String list = "List: ";
            RegistrationFile current = registrationFile;
            if (current != null) {
                Iterator iterator = current.getRegistrationData().iterator();
                while (iterator.hasNext()) {
                    RegistrationData it = (RegistrationData) iterator.next();
                    String serial = it.getSerial();
                    list = list + serial + ", ";
                }
            }

            list = list + " SN from device " + serialNumber;
            FirebaseAnalytics firebaseAnalytics = AlbatrossApplication.Companion.getFirebaseAnalytics();
            Bundle params = new Bundle();
            params.putString("serial_number", serialNumber);
            params.putString("list_of_SN", list);
            firebaseAnalytics.logEvent("find_serial_number", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The field is read again after the try block, because the load may have failed or left it
        // null.
        RegistrationFile current = this.registrationFile;
        if (current == null) {
            return null;
        }
        Iterator<RegistrationData> iterator = current.getRegistrationData().iterator();
        while (iterator.hasNext()) {
            RegistrationData data = iterator.next();
            // areEqual is a null-safe, exact, case-sensitive string comparison.
            if (Intrinsics.areEqual(data.getSerial(), serialNumber)) {
                return data;
            }
        }
        return null;
    }

    /**
     * Save the preferences file to this file on device's external storage
     */
    public final void saveToFile() {
        try {
            // Does nothing while no registration data is loaded.
            if (registrationFile != null) {
                File externalStorage = new File(Environment.getExternalStorageDirectory(), "Albatross");
                File file = new File(externalStorage, fileName);
                // The old file is removed first, then writeText writes the full JSON in UTF-8.
                file.delete();
                String content = new Gson().toJson(registrationFile);
                FilesKt.writeText(file, content, Charset.forName("UTF-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Store this in the preferences
     */
    public final void saveToPreferences() {
        try {
            SettingsStore store = this.preferenceStore;
            // Serialises the whole current RegistrationFile and stores it under the same
            // "registration" key that loadRegistration reads.
            String content = new Gson().toJson(registrationFile);
            store.putValue("registration", content);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void loadRegistration() {
        try {
            // The empty default is used when the key is absent; Gson turns an empty string into
            // null, which sends control to the file fallback below.
            String json = preferenceStore.prefs.getString("registration", "");
            Intrinsics.checkNotNull(json);
            Object object = (RegistrationFile) new Gson().fromJson(json, RegistrationFile.class);
            registrationFile = (RegistrationFile) RegistrationFile.class.cast(object);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The file fallback runs when nothing was cached or the cached list is empty; otherwise
        // the cached copy is written out as the backup.
        if (!(registrationFile != null && !registrationFile.getRegistrationData().isEmpty())) {
            try {
                File externalStorage = new File(Environment.getExternalStorageDirectory(), "Albatross");

                File file = new File(externalStorage, fileName);
                Object object = (RegistrationFile) new Gson().fromJson(FilesKt.readText(file, Charset.forName("UTF-8")), RegistrationFile.class);
                registrationFile = (RegistrationFile) RegistrationFile.class.cast(object);
                // Copies what was read from the file into preferences, so the next load is served
                // from the cache.
                saveToPreferences();
            } catch (Exception e) {
                // Reading or parsing the file failed: the file is deleted and an empty
                // RegistrationFile is used, so every lookup then returns null until new data is
                // stored.
                try {
                    File externalStorage = new File(Environment.getExternalStorageDirectory(), "Albatross");
                    File file = new File(externalStorage, fileName);
                    file.delete();
                } catch (Exception err) {
                    err.printStackTrace();
                }
                e.printStackTrace();
                registrationFile = new RegistrationFile();
            }
        } else {
            // A non-empty preferences copy takes priority and overwrites the backup file.
            saveToFile();
        }


    }

}
