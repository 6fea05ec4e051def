/*
 * Fills a broad poster thumbnail card from a last-watched video with its thumbnail, title, a
 * subtitle chosen by content kind, a fixed completion text, watch progress and a minutes footer.
 * The card built in onCreateView is the one cast back in bind and unbind. The context must be
 * non-null, because the constructor's !! throws otherwise.
 */
package ru.valvonex.client.tv.ui.components.presenter.myivi

import ru.valvonex.client.R
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup

import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.presentation.model.common.LocalLastWatchedModel
import ru.valvonex.client.tv.ui.components.card.poster.BroadPosterThumbCardView
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.content.LastWatchedVideo
import ru.valvonex.tools.StringResourceWrapper

class ContinueWatchViewPresenter(
    context: Context?,
    private val strings: StringResourceWrapper
) : BaseCardPresenter<BroadPosterThumbCardView, LocalLastWatchedModel>(context!!) {

    override fun onCreateView(): BroadPosterThumbCardView {
        return BroadPosterThumbCardView(context, 2, 0.0f)
    }

    override fun onBindViewHolder(viewGroup: ViewGroup, item: Any?) {
        // Both casts throw if the item is not a LocalLastWatchedModel wrapping a LastWatchedVideo,
        // or if the view is not the card onCreateView built.
        val localContent = item as LocalLastWatchedModel
        val broadPosterCardView = viewGroup as BroadPosterThumbCardView
        val lw = localContent.model as LastWatchedVideo
        // The size segment is joined with the PosterUtils compression suffix, and that string is
        // what getThumbUrl receives.
        val imageUrl = lw.getThumbUrl(TV_THUMB_IMAGE_SIZE + PosterUtils.getImageCompressionLevel(true))

        broadPosterCardView.loadImage(imageUrl)
        broadPosterCardView.setTitle(lw.contentTitle)

        // Collections get no subtitle. Compilation videos get episode text, with a season part
        // only for a real season (not -1 and not virtual), using the season title when it is
        // non-empty and the formatted season number otherwise. Everything else uses the
        // ContentUtils meta string.
        val subtitle: String? = when {
            lw.isCollection -> null
            lw.isVideoFromCompilation -> {
                val season = lw.season
                if (season != -1 && !lw.isVirtualSeason) {
                    val seasonTitle = lw.seasonTitle
                    val seasonTitleString = if (!TextUtils.isEmpty(seasonTitle)) {
                        seasonTitle
                    } else {
                        strings.getString(R.string.continue_watch_view, season)
                    }
                    strings.getString(R.string.continue_watch_view_2, lw.episode, seasonTitleString)
                } else {
                    strings.getString(R.string.continue_watch_view_3, lw.episode)
                }
            }
            else -> ContentUtils.getMetaInfoString(strings, lw, 1)
        }
        broadPosterCardView.setSubtitle(subtitle)
        broadPosterCardView.setCompleteText(strings.getString(R.string.continue_watch_view_4))
        broadPosterCardView.setProgress(lw.watch_percent)

        // Footer shows watched minutes out of the total duration
        val minutesTotal = lw.durationMinutes
        // The result truncates toward zero: 33 percent of 10 minutes gives 3.3, shown as 3, and 50
        // percent of 90 gives 45.
        val minutesWatched = (lw.watch_percent / 100f * minutesTotal).toInt()
        broadPosterCardView.setFooter(strings.getString(R.string.continue_watch_view_5, minutesWatched, minutesTotal))
        broadPosterCardView.setEnabled(localContent.isEnabled)
    }

    override fun onUnbindViewHolder(viewGroup: ViewGroup) {
        (viewGroup as BroadPosterThumbCardView).unbind()
    }

    companion object {
        private const val TV_THUMB_IMAGE_SIZE = "/640x360/"
    }
}
