/*
 * Turns a release date or date interval from ReleaseInfo into an UpcomingState of day, month and
 * state code, comparing against the start of the current day in the default time zone.
 */
package ru.valvonex.client.screens;

import org.joda.time.DateTime;

import ru.valvonex.models.content.ReleaseInfo;

public final class UpcomingDateEpisode {
    private final ReleaseInfo mReleaseInfo;
    private int mState;

    public UpcomingDateEpisode(final ReleaseInfo releaseInfo) {
        this.mReleaseInfo = releaseInfo;
    }

    /**
     * Sets day only for a single date (max 0), sets month for a later single date, a seven-day
     * span outside this week, or a whole calendar month, and rewrites mState on each call.
     */
    public final UpcomingState buildUpcomingState() {
        final long dateIntervalMin = mReleaseInfo.getDateIntervalMin();
        final long dateIntervalMax = mReleaseInfo.getDateIntervalMax();

        int day = 0;
        int month = 0;
        mState = 0;
        // With min at 1 Mar 15:00, max 0 and today 28 Feb, the release is after today's start and
        // not at 1 Mar 00:00, so day becomes 1.
        if (dateIntervalMin != 0 && dateIntervalMax == 0) {
            DateTime release = new DateTime(dateIntervalMin);
            DateTime now = DateTime.now().withTimeAtStartOfDay();

            if (release.isAfter(now) && !release.isEqual(now) && (!release.isEqual(now.plusDays(1)))) {
                day = release.getDayOfMonth();
            }
        }

        final long releaseMin = mReleaseInfo.getDateIntervalMin();
        final long releaseMax = mReleaseInfo.getDateIntervalMax();

        final DateTime releaseTime = new DateTime(releaseMin);
        final DateTime nowTime = DateTime.now().withTimeAtStartOfDay();

        if (releaseMin != 0 && releaseMax == 0) {
            // For a release before today's start the window shifts back a day: a release at
            // yesterday 00:00 equals today here and yields TODAY.
            final DateTime today = releaseTime.isBefore(nowTime) ? nowTime.minusDays(1) : nowTime;

            // TODAY and TOMORROW need an exact midnight match; other times inside the two-day
            // window leave state and month at 0, and anything later sets month.
            if (releaseTime.isBefore(today.plusDays(2))) {
                if (releaseTime.isEqual(today)) {
                    mState = UpcomingState.State.TODAY;
                } else if (releaseTime.isEqual(today.plusDays(1))) {
                    mState = UpcomingState.State.TOMORROW;
                }
            } else {
                month = releaseTime.getMonthOfYear();
            }
        } else if (releaseMin != 0 && releaseMax != 0) {
            final DateTime releaseMaxTime = new DateTime(releaseMax);

            // If the interval's end is already before today's start, day, month and state all stay
            // 0.
            if (!releaseMaxTime.isBefore(nowTime)) {
                final DateTime today = releaseMaxTime.isBefore(nowTime) ? nowTime.minusDays(1) : nowTime;
                final long m8Days = releaseMaxTime.minus(releaseTime.getMillis()).getMillis();
                // Exactly six days between the two ends, 518,400,000 ms, marks a seven-day span
                // such as Monday to Sunday.
                if (m8Days == 6 * 24 * 3600 * 1000L) {
                    if (releaseTime.getWeekOfWeekyear() == today.getWeekOfWeekyear()
                            && releaseTime.getWeekOfWeekyear() == releaseMaxTime.getWeekOfWeekyear()
                            && (releaseTime.getYear() == today.getYear() && releaseMaxTime.getYear() == today.getYear())) {
                        mState = UpcomingState.State.CURRENT_WEEK;
                    } else {
                        // For a span that crosses months the fourth day decides: 29 Jan to 4 Feb
                        // gives 29 Jan plus 3 days = 1 Feb, so month 2.
                        month = releaseTime.getMonthOfYear() != releaseMaxTime.getMonthOfYear() ?
                                releaseTime.plusDays(3).getMonthOfYear() :
                                releaseTime.getMonthOfYear();
                    }
                } else if (releaseTime.getDayOfMonth() == 1
                        && releaseMaxTime.getDayOfMonth() == releaseMaxTime.dayOfMonth().getMaximumValue()) {
                    month = releaseTime.getMonthOfYear();
                }
            }
        }

        // mState is reset above, so a branch that sets no state leaves 0, meaning none.
        return new UpcomingState(day, month, mState);
    }
}
