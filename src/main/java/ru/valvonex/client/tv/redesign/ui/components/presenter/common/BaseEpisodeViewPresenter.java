/*
 * Binds episode cards. Each item is cast to the subclass's type T and passed to a hook that does
 * nothing here. The final Video overload does the real filling. It splits on isUpcomingEpisode:
 * upcoming episodes get a blurred poster, zero progress, and a release-date title and subtitle
 * built from the Video's ReleaseInfo. Released episodes get a thumbnail and their watch progress.
 * Both paths then set the "new" badge, the episode-number title and a subtitle. Views are always
 * SlimPosterThumbCardView, created and unbound through final overrides.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.common;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Locale;

import org.joda.time.DateTime;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ResourcesWrapperImpl;
import ru.valvonex.appivicore.R;
import ru.valvonex.client.tv.redesign.ui.components.card.poster.SlimPosterThumbCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.models.content.ReleaseInfo;
import ru.valvonex.models.content.Video;
import ru.valvonex.tools.StringResourceWrapper;

public abstract class BaseEpisodeViewPresenter<T> extends BaseCardPresenter {
    /**
     * Supplies the today, tomorrow and current-week strings and the dative month names for
     * upcoming subtitles; the episode title and the badge read mContext resources instead.
     */
    private final StringResourceWrapper mResourcesWrapper;

    public BaseEpisodeViewPresenter(final Context context, final StringResourceWrapper resources) {
        super(context);
        mResourcesWrapper = resources;
    }

    /**
     * The unchecked cast assumes the row holds only T items and this presenter's own card views;
     * anything else fails with ClassCastException here or in the hook.
     */
    @Override
    public void onBindViewHolder(final Object item, final ViewGroup viewHolder) {
        //noinspection unchecked
        final T content = (T)item;
        onBindViewHolder(content, (SlimPosterThumbCardView)viewHolder);
    }

    /**
     * Does nothing by default, so a subclass that does not override it leaves its cards unfilled.
     */
    public void onBindViewHolder(final T content, final SlimPosterThumbCardView cardView) {
    }

    /**
     * video must be non-null, since isUpcomingEpisode dereferences it before any null check runs.
     */
    protected final void onBindViewHolder(final Video video, final SlimPosterThumbCardView cardView) {
        if (isUpcomingEpisode(video)) {
            cardView.setUpcomingTitle(getUpcomingTitle(video));
            cardView.setUpcomingSubtitle(getUpcomingSubtitle(video, mResourcesWrapper));
            cardView.loadImage(PosterUtils.getBlurPosterUrl(video));
            cardView.setProgress(0);
        } else {
            cardView.loadImage(video.getThumbUrl("/345x194/"));
            cardView.setProgress(video.getWatchPercent());
            cardView.setUpcomingSubtitle(null);
        }
        cardView.setTextBadge(getTextBadge(video));
        final String episodeTitle = mContext.getResources().
                getString(ru.valvonex.client.appivi.R.string.movie_details_episode_title, video.episode);
        cardView.setTitle(episodeTitle);
        cardView.setSubtitle(getSubtitle(video, episodeTitle));
    }

    /**
     * Gives the day of month only for a single-date release (min set, max zero) that falls after
     * the start of today and is not exactly tomorrow's midnight. For example, a min of 20 June
     * 00:00 viewed on 15 June yields "20". Every other case, intervals included, yields an empty
     * string.
     */
    private static String getUpcomingTitle(final Video video) {
        String title = "";
        if (video != null && video.isFake() && video.getReleaseInfo() != null) {
            final ReleaseInfo releaseInfo = video.getReleaseInfo();
            final long dateIntervalMin = releaseInfo.getDateIntervalMin();
            final long dateIntervalMax = releaseInfo.getDateIntervalMax();
            if (dateIntervalMin != 0 && dateIntervalMax == 0) {
                final DateTime releaseDate = new DateTime(dateIntervalMin);
                final DateTime today = DateTime.now().withTimeAtStartOfDay();
                if (releaseDate.isAfter(today) && !releaseDate.isEqual(today)
                        && !releaseDate.isEqual(today.plusDays(1))) {
                    title = String.valueOf(releaseDate.getDayOfMonth());
                }
            }
        }
        return title;
    }

    /**
     * For a single date, a start before today's midnight moves the reference day back one. A start
     * at least two days ahead gives the Russian month name. Today and tomorrow match only by exact
     * instant, so a start not at midnight leaves the subtitle empty. For an interval ending today
     * or later, a six-day span gives the current-week string or a month, and a whole calendar
     * month (1 April to 30 April) gives that month; anything else stays empty.
     */
    private static String getUpcomingSubtitle(final Video video, final StringResourceWrapper resourcesWrapper) {
        String subtitle = "";
        if (video != null && video.isFake() && video.getReleaseInfo() != null) {
            final ReleaseInfo releaseInfo = video.getReleaseInfo();
            final long dateIntervalMin = releaseInfo.getDateIntervalMin();
            final long dateIntervalMax = releaseInfo.getDateIntervalMax();
            final DateTime startDate = new DateTime(dateIntervalMin);
            DateTime today = DateTime.now().withTimeAtStartOfDay();
            if (dateIntervalMin != 0 && dateIntervalMax == 0) {
                if (startDate.isBefore(today)) {
                    today = today.minusDays(1);
                }
                if (!startDate.isBefore(today.plusDays(2))) {
                    subtitle = startDate.monthOfYear().getAsText(new Locale("ru"));
                } else if (startDate.isEqual(today)) {
                    subtitle = resourcesWrapper.getString(R.string.today);
                } else if (startDate.isEqual(today.plusDays(1))) {
                    subtitle = resourcesWrapper.getString(R.string.tomorrow);
                }
            } else if (dateIntervalMin != 0 && dateIntervalMax != 0) {
                final DateTime endDate = new DateTime(dateIntervalMax);
                if (!endDate.isBefore(today)) {
                    if (endDate.isBefore(today)) {
                        today = today.minusDays(1);
                    }
                    // an interval of exactly six days means a whole week
                    final boolean isWeek = endDate.minus(startDate.getMillis()).isEqual(518400000L);
                    // Indexed by month minus one, so the array needs twelve entries in calendar
                    // order.
                    final String[] monthsDative = resourcesWrapper.getStringArray(R.array.months_dative);
                    if (isWeek) {
                        // When start, end and today share week-of-weekyear and year, the
                        // current-week string wins. Otherwise a week spanning two months is named
                        // by its fourth day: 29 Jan to 4 Feb uses 1 Feb and gives February.
                        subtitle = startDate.getWeekOfWeekyear() == today.getWeekOfWeekyear()
                                && startDate.getWeekOfWeekyear() == endDate.getWeekOfWeekyear()
                                && startDate.getYear() == today.getYear() && endDate.getYear() == today.getYear()
                                ? resourcesWrapper.getString(R.string.on_current_week)
                                : startDate.getMonthOfYear() != endDate.getMonthOfYear()
                                ? monthsDative[startDate.plusDays(3).getMonthOfYear() - 1]
                                : monthsDative[startDate.getMonthOfYear() - 1];
                    } else if (startDate.getDayOfMonth() == 1
                            && endDate.getDayOfMonth() == endDate.dayOfMonth().getMaximumValue()) {
                        subtitle = monthsDative[startDate.getMonthOfYear() - 1];
                    }
                }
            }
        }
        return subtitle;
    }

    /**
     * Upcoming episodes get no badge. Video.isNewEpisode holds the rule (released within the last
     * 14 days, never watched, in a compilation) and caches its result in the Video.
     */
    private CharSequence getTextBadge(final Video video) {
        final boolean isNew = !isUpcomingEpisode(video) && video.isNewEpisode();
        return isNew ? mContext.getString(ru.valvonex.client.appivi.R.string.movie_detail_new_episode) : null;
    }

    /**
     * Prefers the video's own title when it differs from the generated episode-number string;
     * otherwise falls back to the season title via a ResourcesWrapper that reads mContext lazily.
     */
    protected CharSequence getSubtitle(final Video video, final String episodeTitle) {
        return !episodeTitle.equals(video.getTitle()) ? video.getTitle() : ContentUtils.getSeasonTitle(video,
                new ResourcesWrapperImpl(() -> mContext, () -> mContext.getResources()), true);
    }

    /**
     * Upcoming means a fake video that is not purchased and whose release info is non-null and
     * reports present.
     */
    protected static boolean isUpcomingEpisode(final Video video) {
        return video.isFake() && !video.purchased && video.ivi_release_info != null && video.ivi_release_info.isPresent();
    }

    @Override
    public final ViewGroup onCreateView() {
        return new SlimPosterThumbCardView(mContext);
    }

    @Override
    public final void onUnbindViewHolder(final ViewGroup viewHolder) {
        ((SlimPosterThumbCardView)viewHolder).unbind();
    }
}
