/*
 * Carries the three display strings of an upcoming release card, set once in the constructor and
 * read through getters, plus the State enum that UpcomingStateBuilder uses to classify a release
 * date.
 */
package ru.valvonex.client.utils;

public class UpcomingState {
    /**
     * KNOWN_DAY is a single date after tomorrow, and PAST is an elapsed date or interval.
     */
    public enum State {
        TODAY,
        TOMORROW,
        SOON,
        KNOWN_DAY,
        PAST,
    }

    public UpcomingState(String title, String subtitle, String titleFull) {
        mUpcomingTitle = title;
        mUpcomingSubtitle = subtitle;
        mUpcomingTitleFull = titleFull;
    }
    public final String mUpcomingTitle;
    public final String mUpcomingSubtitle;
    public final String mUpcomingTitleFull;

    /** The strings under the names the Kotlin factories read them by (upcomingTitle, ...). */
    public final String getUpcomingTitle() {
        return mUpcomingTitle;
    }

    public final String getUpcomingSubtitle() {
        return mUpcomingSubtitle;
    }

    public final String getUpcomingTitleFull() {
        return mUpcomingTitleFull;
    }

}
