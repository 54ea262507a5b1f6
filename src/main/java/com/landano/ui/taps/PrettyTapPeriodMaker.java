/*
 * Turns a start and end time into a readable period string, relative to a given now.
 * formattedDuration chooses a single-day or a two-day template. displayDay labels each day as
 * today, tomorrow, a weekday in the current or next week, or a month and day. All labels and
 * templates are read from resources once in the constructor, so later locale changes don't reach
 * an existing instance.
 */
package com.landano.ui.taps;

import android.content.Context;

import com.landano.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoUnit;

public class PrettyTapPeriodMaker {

    /**
     * Used only for days 14 or more calendar days after now's day.
     */
    private static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("MMMM d");
    /**
     * h is clock-hour-of-am-pm from 1 to 12, so noon prints as "12:00 PM". This formatter and
     * DATE_FORMATTER take the default locale when the class loads.
     */
    private static final DateTimeFormatter TIME_FORMATTER = DateTimeFormatter.ofPattern("h:mm a");

    private final String today, tomorrow, timeCurrentWeekDay, timeNextWeekDay, tapPeriodRegular,
            tapPeriodSingleDay;
    /**
     * Covers all seven DayOfWeek values, so weekdayName never returns null.
     */
    private final Map<DayOfWeek, String> weekDayNamesMapping;

    @Inject
    PrettyTapPeriodMaker(final Context context) {
        today = context.getString(R.string.tap_time_today);
        tomorrow = context.getString(R.string.tap_time_tomorrow);

        weekDayNamesMapping = initWeekDayNames(context);

        timeCurrentWeekDay = context.getString(R.string.tap_time_format_current_week_day);
        timeNextWeekDay = context.getString(R.string.tap_time_format_next_week_day);

        tapPeriodRegular = context.getString(R.string.tap_period_regular);
        tapPeriodSingleDay = context.getString(R.string.tap_period_single_day);
    }

    private Map<DayOfWeek, String> initWeekDayNames(final Context context) {
        final Map<DayOfWeek, String> mapping = new HashMap<>();
        mapping.put(DayOfWeek.SUNDAY, context.getString(R.string.day_name_sunday));
        mapping.put(DayOfWeek.MONDAY, context.getString(R.string.day_name_monday));
        mapping.put(DayOfWeek.TUESDAY, context.getString(R.string.day_name_tuesday));
        mapping.put(DayOfWeek.WEDNESDAY, context.getString(R.string.day_name_wednesday));
        mapping.put(DayOfWeek.THURSDAY, context.getString(R.string.day_name_thursday));
        mapping.put(DayOfWeek.FRIDAY, context.getString(R.string.day_name_friday));
        mapping.put(DayOfWeek.SATURDAY, context.getString(R.string.day_name_saturday));
        return mapping;
    }

    public String formattedDuration(final ZonedDateTime now, final ZonedDateTime start, final ZonedDateTime end) {
        // Same day means the same calendar date in the same zone. A period that crosses midnight
        // takes the regular template with two day labels.
        if (isSameDay(start, end)) {
            return formattedSameDay(now, start, end);
        } else {
            return formattedRegular(now, start, end);
        }
    }

    private String formattedRegular(final ZonedDateTime now, final ZonedDateTime start, final ZonedDateTime end) {
        final String startDay = displayDay(now, start);
        final String endDay = displayDay(now, end);

        final String startTime = TIME_FORMATTER.format(start);
        final String endTime = TIME_FORMATTER.format(end);

        return String.format(tapPeriodRegular, startDay, startTime, endDay, endTime);
    }

    private String formattedSameDay(final ZonedDateTime now, final ZonedDateTime start, final ZonedDateTime end) {
        final String day = displayDay(now, start);

        final String startTime = TIME_FORMATTER.format(start);
        final String endTime = TIME_FORMATTER.format(end);

        return String.format(tapPeriodSingleDay, day, startTime, endTime);
    }

    private String displayDay(final ZonedDateTime now, final ZonedDateTime date) {
        if (isSameDay(now, date)) {
            return today;
        } else if (isOneDayAfter(now, date)) {
            return tomorrow;
        } else if (now.truncatedTo(ChronoUnit.DAYS).plusDays(7).isAfter(date.truncatedTo(ChronoUnit.DAYS))) {
            return String.format(timeCurrentWeekDay, weekdayName(date));
        } else if (now.truncatedTo(ChronoUnit.DAYS).plusDays(14).isAfter(date.truncatedTo(ChronoUnit.DAYS))) {
            return String.format(timeNextWeekDay, weekdayName(date));
        } else {
            return DATE_FORMATTER.format(date);
        }
    }

    private String weekdayName(final ZonedDateTime date) {
        return weekDayNamesMapping.get(date.getDayOfWeek());
    }

    private boolean isSameDay(final ZonedDateTime a, final ZonedDateTime b) {
        // ZonedDateTime.equals also compares zone and offset, so the same local date in two
        // different zones never counts as the same day.
        return a.truncatedTo(ChronoUnit.DAYS).equals(b.truncatedTo(ChronoUnit.DAYS));
    }

    private boolean isOneDayAfter(final ZonedDateTime a, final ZonedDateTime b) {
        // True only when b's day is exactly the day after a's, for example now late one evening
        // and date early the next morning.
        return a.truncatedTo(ChronoUnit.DAYS).plusDays(1).equals(b.truncatedTo(ChronoUnit.DAYS));
    }
}
