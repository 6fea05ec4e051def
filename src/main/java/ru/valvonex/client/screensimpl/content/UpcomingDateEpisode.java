/*
 * Turns a release info date range into an UpcomingState made of a day of month, a month and a
 * state flag, all measured against the start of today. A single date (minimum set, maximum zero)
 * can give TODAY, TOMORROW, a day and a month. A full range can give CURRENT_WEEK or a month, and
 * any case that matches nothing leaves zeros.
 */
package ru.valvonex.client.screensimpl.content;

import org.joda.time.DateTime;

import ru.valvonex.models.content.ReleaseInfo;

public final class UpcomingDateEpisode {
    private final ReleaseInfo mReleaseInfo;
    private int mState;

    public UpcomingDateEpisode(final ReleaseInfo releaseInfo) {
        mReleaseInfo = releaseInfo;
    }

    public final UpcomingState buildUpcomingState() {
        int day = 0, month = 0;
        mState = 0;
        long dateMin = mReleaseInfo.getDateIntervalMin();
        long dateMax = mReleaseInfo.getDateIntervalMax();

        if (dateMin != 0 && dateMax == 0) {
            DateTime date = new DateTime(dateMin);
            DateTime now = DateTime.now().withTimeAtStartOfDay();
            // Day is kept for any date after today's midnight except exactly today's or tomorrow's
            // midnight: with today the 10th, the 11th at 10:00 gives day 11, but the 11th at 00:00
            // gives none.
            boolean needDay = date.isAfter(now) &&
                    !date.isEqual(now) &&
                    !date.isEqual(now.plusDays(1));
            if (needDay) {
                day = date.getDayOfMonth();
            }
        }

        dateMin = mReleaseInfo.getDateIntervalMin();
        dateMax = mReleaseInfo.getDateIntervalMax();
        DateTime begin = new DateTime(dateMin);
        DateTime current = DateTime.now().withTimeAtStartOfDay();
        if (dateMin != 0 && dateMax == 0) {
            // When begin is before today's start, the reference moves back one day, so a begin at
            // yesterday's midnight compares equal and gives TODAY.
            if (begin.isBefore(current)) {
                current = current.minusDays(1);
            }
            if (begin.isBefore(current.plusDays(2))) {
                // isEqual compares exact instants, so only a begin that falls at midnight gives
                // TODAY or TOMORROW.
                if (begin.isEqual(current)) {
                    mState = UpcomingState.State.TODAY;
                } else if (begin.isEqual(current.plusDays(1))) {
                    mState = UpcomingState.State.TOMORROW;
                }
            } else {
                month = begin.getMonthOfYear();
            }
        } else if (dateMin != 0 && dateMax != 0) {
            DateTime fin = new DateTime(dateMax);
            // An interval that ended before today's start returns early with all three values 0.
            if (fin.isBefore(current)) {
                return new UpcomingState(day, month, mState);
            }
            if (fin.isBefore(current)) {
                current = current.minusDays(1);
            }
            // interval spans exactly six days
            if (fin.minus(begin.getMillis()).isEqual(518400000L)) {
                if (begin.getWeekOfWeekyear() == current.getWeekOfWeekyear() &&
                        begin.getWeekOfWeekyear() == fin.getWeekOfWeekyear() &&
                        begin.getYear() == current.getYear() &&
                        fin.getYear() == current.getYear()) {
                    mState = UpcomingState.State.CURRENT_WEEK;
                } else if (begin.getMonthOfYear() != fin.getMonthOfYear()) {
                    // A six-day span that crosses months takes the month of its middle day: Jan 29
                    // plus three days is Feb 1, so month 2.
                    month = begin.plusDays(3).getMonthOfYear();
                } else {
                    month = begin.getMonthOfYear();
                }
            } else if (begin.getDayOfMonth() == 1 && fin.getDayOfMonth() == fin.dayOfMonth().getMaximumValue()) {
                month = begin.getMonthOfYear();
            }
        }
        return new UpcomingState(day, month, mState);
    }
}
