package unnamed;

import java.util.Calendar;

/**
 * Compares two calendar days by date.
 */
public final class CalendarDayComparator {
    private static final long ONE_DAY = 24L * 60 * 60 * 1000;

    private CalendarDayComparator() {
    }

    /**
     * Whole days from {@code other} to {@code day}: positive when {@code day} is later; a missing
     * day sorts first.
     */
    public static int compare(CalendarDay day, CalendarDay other) {
        if (day == null) {
            return Integer.MIN_VALUE;
        }
        if (other == null) {
            return Integer.MAX_VALUE;
        }
        return (int) ((noonOf(day) - noonOf(other)) / ONE_DAY);
    }

    private static long noonOf(CalendarDay day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(day.getYear(), day.getMonth() - 1, day.getDay(), 12, 0, 0);
        return calendar.getTimeInMillis();
    }
}
