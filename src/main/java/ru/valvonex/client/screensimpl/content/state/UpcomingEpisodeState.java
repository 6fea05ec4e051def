/*
 * Builds a placeholder row for an unreleased episode: the episode-number title, a blurred poster,
 * and a date label derived from the release info. UpcomingDateEpisode turns that info into an
 * UpcomingState, whose day, month and state fields choose the label format. A null video leaves
 * the title and labels null.
 */
package ru.valvonex.client.screensimpl.content.state;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.screens.adapter.ItemScreenState;
import ru.valvonex.client.screensimpl.content.UpcomingDateEpisode;
import ru.valvonex.client.screensimpl.content.UpcomingState;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.models.content.Video;
import ru.valvonex.processor.Value;
import ru.valvonex.screencontent.R;

public final class UpcomingEpisodeState extends ItemScreenState {
    @Value
    public String title;
    @Value
    public String posterUrl;
    @Value
    public String upcomingTitle;
    @Value
    public String upcomingSubtitle;

    public UpcomingEpisodeState(int uniqueId, Video video, ResourcesWrapper resourceWrapper) {
        super(uniqueId, 1);
        title = video != null ? resourceWrapper.getString(R.string.episode, video.episode) : null;
        posterUrl = PosterUtils.getBlurPosterUrl(video);
        if (video != null && video.isFake() && video.ivi_release_info != null) {
            final UpcomingDateEpisode date = new UpcomingDateEpisode(video.ivi_release_info);
            UpcomingState upcomingState = date.buildUpcomingState();
            // When both day and month are known, the day number becomes the title and the month
            // comes from the genitive array at index month - 1, so month runs 1 to 12. For
            // example, month 3 and day 5 give "5" and the third entry.
            if (upcomingState.month != 0 && upcomingState.day != 0) {
                String[] upcomingDate = resourceWrapper.getStringArray(R.array.months_genitive);
                upcomingTitle = String.valueOf(upcomingState.day);
                upcomingSubtitle = upcomingDate[upcomingState.month - 1];
            } else if (upcomingState.month != 0) {
                String[] upcomingDate = resourceWrapper.getStringArray(R.array.months_dative);
                upcomingSubtitle = upcomingDate[upcomingState.month - 1];
            } else if (upcomingState.state != 0) {
                final int state = upcomingState.state;
                if (state == UpcomingState.State.TODAY) {
                    upcomingSubtitle = resourceWrapper.getString(R.string.today);
                } else if (state == UpcomingState.State.TOMORROW) {
                    upcomingSubtitle = resourceWrapper.getString(R.string.tomorrow);
                } else if (state == UpcomingState.State.CURRENT_WEEK) {
                    upcomingSubtitle = resourceWrapper.getString(R.string.on_current_week);
                }
            }
        }
    }
}
