/*
 * Countdown helpers for a tap's end time: a ticking stream of remaining-time text, and the
 * formatter it uses.
 */
package com.landano.ui.taps;

import android.content.Context;

import com.landano.R;
import com.landano.data.api.taps.Tap;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class TapUtils {

    private static final int SECONDS_IN_AN_HOUR = 3600;
    private static final int SECONDS_IN_A_MINUTE = 60;
    private static final int SECONDS_IN_A_DAY = SECONDS_IN_AN_HOUR * 24;

    public static Observable<String> tapEndTimeObservable(Context context, Tap tap) {
        // defer gives each subscriber its own timer, and the first tick fires at once, then every
        // second on the computation scheduler. takeUntil passes the tick that reaches zero or
        // below, then completes.
        return Observable.defer(() -> Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.computation())
                .map(__ -> ChronoUnit.SECONDS.between(ZonedDateTime.now(), tap.endTime()))
                .takeUntil(seconds -> seconds <= 0)
                .map(seconds -> timeLeftText(context, seconds)));
    }

    public static String timeLeftText(Context context, long seconds) {
        // Example: 3725 seconds gives days 0, hours 1, minutes 2 and seconds 5, so the under-a-day
        // format is used. 90000 seconds gives days 1 and the plural format for one day.
        int days = (int) (seconds / SECONDS_IN_A_DAY);
        int hours = (int) (seconds / SECONDS_IN_AN_HOUR);
        int minutes = (int) ((seconds % SECONDS_IN_AN_HOUR) / SECONDS_IN_A_MINUTE);
        int secondsPart = (int) ((seconds % SECONDS_IN_AN_HOUR) % SECONDS_IN_A_MINUTE);
        if (days == 0) {
            return String.format(Locale.ENGLISH,
                    context.getString(R.string.tap_ends_in_less_than_a_day_format), 
                    hours, minutes, secondsPart);
        }

        String format = context.getResources().getQuantityString(R.plurals.tap_ends_in_more_than_a_day_format, 
                days);
        return String.format(Locale.ENGLISH, format, days);
    }
}
