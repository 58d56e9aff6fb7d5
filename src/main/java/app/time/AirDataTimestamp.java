/*
 * Turns an air-data packet's packed date and fractional seconds-after-midnight into UTC epoch
 * milliseconds, using a UTC Calendar.
 */
package app.time;

import java.util.Calendar;
import java.util.TimeZone;

import org.obvavia.albatross.parser.AirData;

import kotlin.jvm.internal.Intrinsics;

public final class AirDataTimestamp {

    public static final long toEpochMillis(AirData packet) {
        Intrinsics.checkNotNullParameter(packet, "packet");
        // The date is read as day * 1300 + month * 100 + two-digit year, so for a non-negative
        // value the year falls in 2000 to 2099.
        int year = packet.getDate() % 100 + 2000;
        int month = packet.getDate() / 100 % 13;
        int dayOfMonth = packet.getDate() / 1300;

        // For 3723.25 seconds: hour 1, minute 2, second 3, millis 250.
        int hour = (int) packet.getSecondsAfterMidnight() / 3600 % 24;
        int minute = (int) packet.getSecondsAfterMidnight() % 3600 / 60;
        int second = (int) Math.floor(packet.getSecondsAfterMidnight()) % 60;
        int millis = (int) Math.floor(packet.getSecondsAfterMidnight() * 1000) % 1000;

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.set(year, month - 1, dayOfMonth, hour, minute, second);
        Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
        // Calendar.set leaves the instance's current milliseconds in place, so they are cut off
        // before the packet's own millis are added.
        long timestamp = (calendar.getTimeInMillis() / 1000) * 1000 + millis;
        return timestamp;
    }
}
