package ru.valvonex.client.utils;

import ru.valvonex.client.R;
import ru.valvonex.client.screens.UpcomingDateEpisode;
import ru.valvonex.client.screens.UpcomingState;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.ReleaseInfo;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * The title and subtitle of an upcoming episode's card, from its release info through
 * UpcomingDateEpisode, as the content screen's upcoming episode state builds them: a known day
 * gives the day number over the genitive month name, a month alone the dative name, and otherwise
 * today, tomorrow or this week. Content without release info gets null for both.
 */
public class UpcomingEpisodeUtils {

    public static String buildUpcomingTitle(IContent content) {
        final UpcomingState upcomingState = getUpcomingState(content);
        if (upcomingState == null || upcomingState.month == 0 || upcomingState.day == 0) {
            return null;
        }
        return String.valueOf(upcomingState.day);
    }

    public static String buildUpcomingSubtitle(StringResourceWrapper strings, IContent content) {
        final UpcomingState upcomingState = getUpcomingState(content);
        if (upcomingState == null) {
            return null;
        }
        // Month is 1-based and indexes the month-name arrays as month - 1.
        if (upcomingState.month != 0 && upcomingState.day != 0) {
            return strings.getStringArray(R.array.months_genitive)[upcomingState.month - 1];
        } else if (upcomingState.month != 0) {
            return strings.getStringArray(R.array.months_dative)[upcomingState.month - 1];
        } else if (upcomingState.state == UpcomingState.State.TODAY) {
            return strings.getString(R.string.today);
        } else if (upcomingState.state == UpcomingState.State.TOMORROW) {
            return strings.getString(R.string.tomorrow);
        } else if (upcomingState.state == UpcomingState.State.CURRENT_WEEK) {
            return strings.getString(R.string.on_current_week);
        }
        return null;
    }

    private static UpcomingState getUpcomingState(IContent content) {
        final ReleaseInfo releaseInfo = content != null ? content.getReleaseInfo() : null;
        return releaseInfo != null ? new UpcomingDateEpisode(releaseInfo).buildUpcomingState() : null;
    }
}
