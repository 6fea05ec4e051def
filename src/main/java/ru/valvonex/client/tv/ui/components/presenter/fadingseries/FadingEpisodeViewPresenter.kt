/*
 * Binds a LocalEpisode to a FadingEpisodeCardView in one of three exclusive modes, checked in
 * order: upcoming, faded, then regular. Upcoming episodes get a blurred poster, upcoming title and
 * subtitle, and zero progress. Faded episodes get the thumbnail, an optional overlay image from
 * fadedThumbOverlayUrl and a deletion warning. Regular episodes get the thumbnail, watch progress,
 * lock state and a "watch before" warning whose style depends on how close the deadline is. The
 * parsed deadline is cached on the video so later binds can reuse it.
 */
package ru.valvonex.client.tv.ui.components.presenter.fadingseries

import android.content.Context
import javax.inject.Provider
import ru.valvonex.appcore.entity.ResourcesWrapperImpl
import android.content.res.Resources
import android.text.TextUtils
import android.view.ViewGroup
import org.joda.time.DateTime
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.UikitItemFadingEpisodeBinding
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalEpisode
import ru.valvonex.client.tv.ui.components.card.FadingEpisodeCardView
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.UpcomingEpisodeUtils
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.utils.DateUtils

class FadingEpisodeViewPresenter(context: Context?) :
    BaseCardPresenter<FadingEpisodeCardView, LocalEpisode>(context!!) {
    /**
     * Shared by every card this presenter binds; when null, faded cards load no overlay image.
     */
    var fadedThumbOverlayUrl: String? = null
    override fun onCreateView(): FadingEpisodeCardView {
        return FadingEpisodeCardView(context, 2, 0f)
    }

    override fun onBindViewHolder(viewGroup: ViewGroup, item: Any?) {
        val episode = item as LocalEpisode
        val view = viewGroup as FadingEpisodeCardView
        val video = episode.mVideo
        // With no video, nothing on the card is set.
        if (video != null) {
            val res: Resources = context.resources
            val title = res.getString(R.string.seasons_series_number, video.episode)
            view.setTitle(title)
            // If the formatted episode-number title already equals the video title, the season
            // title is shown instead so the same text does not appear twice.
            view.setSubtitle(if (title != video.title) video.title else ContentUtils.getSeasonTitle(
                video, ResourcesWrapperImpl(Provider { context }, Provider { context.resources }), true
            ))
            // Upcoming is tested before faded, so an episode with both flags set is shown as
            // upcoming.
            if (episode.mIsUpcoming) {
                view.setHasUpcomingOverlay(true)
                view.setUpcomingTitle(UpcomingEpisodeUtils.buildUpcomingTitle(video))
                view.setUpcomingSubtitle(UpcomingEpisodeUtils.buildUpcomingSubtitle(
                    ResourcesWrapperImpl(Provider { context }, Provider { res }), video
                ))
                view.loadImage(PosterUtils.getBlurPosterUrl("/270x156/", video))
                // Progress is forced to 0 because an upcoming episode has nothing watched yet.
                view.setProgress(0)
            } else if (episode.mIsFaded) {
                view.setHasFadedOverlay(true)
                view.loadImage(
                    video.getThumbUrl(
                        "/270x156/" + PosterUtils.getImageCompressionLevel(
                            true
                        )
                    )
                )
                // The overlay goes straight into the binding's fadedOverlayView through
                // ImageFetcher, not through loadImage, so it sits alongside the thumbnail.
                fadedThumbOverlayUrl?.let {
                    ImageFetcher.getInstance().loadImage(it,
                        ApplyImageToViewCallback((view.binding as UikitItemFadingEpisodeBinding).posterBlock.fadedOverlayView))
                }
                view.setWarningText(
                    res.getString(R.string.warn_will_be_delete),
                    FadingEpisodeCardView.WarningStyle.FADED
                )
            } else {
                view.loadImage(
                    video.getThumbUrl(
                        "/270x156/" + PosterUtils.getImageCompressionLevel(
                            true
                        )
                    )
                )
                view.setProgress(video.watchPercent)
                view.setCompleteText(res.getString(R.string.watched_complete))
                view.setLocked(!episode.mIsAvailable)
                // The warning is shown only when best_watch_before is non-null.
                val dateString = video.best_watch_before
                if (dateString != null) {
                    // A negative cached value means the date has not been parsed yet. When the
                    // string is non-empty, it is parsed once and the result is stored back on the
                    // video. An empty string leaves the value negative.
                    var timeInMillis = video.mBestWatchBeforeLong
                    if (timeInMillis < 0 && !TextUtils.isEmpty(dateString)) {
                        timeInMillis = video
                            .best_watch_before?.let {
                                DateUtils.getTimestamp(DateUtils.parseShortIviDate(it))
                            } ?: run { -1L }
                        video.mBestWatchBeforeLong = timeInMillis
                    }
                    // A negative value is clamped to 0, the epoch. That is before now plus three
                    // days, so the warning gets the FADING style.
                    if (timeInMillis < 0) {
                        timeInMillis = 0
                    }
                    val dateTime = DateTime(timeInMillis)
                    // For example, a deadline two days ahead is before now plus three days and
                    // gets FADING. A deadline ten days ahead gets NORMAL.
                    val isDeletingSoon = dateTime.isBefore(DateTime.now().plusDays(3))
                    view.setWarningText(
                        res.getString(
                            R.string.warn_watch_before,
                            dateTime.toString("d MMMMM", DateUtils.RU_LOCALE)
                        ),
                        if (isDeletingSoon) FadingEpisodeCardView.WarningStyle.FADING else FadingEpisodeCardView.WarningStyle.NORMAL
                    )
                }
            }
        }
    }

    override fun onUnbindViewHolder(viewGroup: ViewGroup) {
        (viewGroup as FadingEpisodeCardView).unbind()
    }

    companion object
}
