/*
 * Binds a TV channel to a card that shows the channel image, its title, an access label and the
 * programme on air now. onBindViewHolder builds the image URL, derives the label text and style
 * from ContentUtils.getContentShield, and then looks for the current telecast using timeProvider.
 * Because every bind sets each overlay field in both the on-air and off-air cases, a reused card
 * shows nothing from an earlier channel. Unbinding goes to the card's own unbind.
 */
package ru.valvonex.client.tv.ui.components.presenter.tvchannels

import ru.valvonex.client.R
import android.view.ViewGroup
import android.content.Context
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.ui.components.card.TvChannelCardView
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.TvChannelsUtils
import ru.valvonex.client.utils.content.PosterBlockStatus
import ru.valvonex.models.tv.TvChannel
import ru.valvonex.tools.StringResourceWrapper

class TvChannelsViewPresenter(
        context: Context?,
        private val timeProvider: TimeProvider,
        private val strings: StringResourceWrapper,
        private val subscriptionController: SubscriptionController,
) : BaseCardPresenter<TvChannelCardView, TvChannel>(context!!) {

    override fun onCreateView(): TvChannelCardView {
        return TvChannelCardView(context)
    }

    override fun onBindViewHolder(viewHolderGroup: ViewGroup, itemModel: Any?) {

        val viewHolder = viewHolderGroup as TvChannelCardView

        val item = itemModel as TvChannel
        val baseUrl = TvChannelsUtils.getImageUrl(item.thumbs)
        // The URL is the base image address followed by the fixed size segment and the compression
        // level; for a base ending in /logo it becomes /logo/350x194/ followed by that level.
        val imageUrl = baseUrl + "/350x194/" + PosterUtils.getImageCompressionLevel(true)
        viewHolder.loadImage(imageUrl)

        viewHolder.setTitle(item.title)

        // The label text and block status both come from the channel's subscription names and paid
        // flag; the negated paid flag and the five false flags are passed as they stand.
        val shield = ContentUtils.getContentShield(strings, subscriptionController,
                item.subscription_names, item.is_paid, !item.is_paid, false, false, false, false, false)
        viewHolder.setSubtitle(shield.text)
        // Only the SUBSCRIPTION and PAID statuses get their own subtitle styles; any other status
        // uses the plain broadcast style.
        val style = when (shield.posterBlockStatus) {
            PosterBlockStatus.SUBSCRIPTION -> R.style.broadcast_view_subscription
            PosterBlockStatus.PAID -> R.style.broadcast_view_paid
            else -> R.style.broadcast_view
        }
        viewHolder.setSubtitleStyle(style)

        // This is the first telecast that isOnAir reports as airing. It is null when currentCast
        // is missing, telecasts is missing, or no telecast is on air now.
        val currentCast = item.currentCast?.telecasts?.firstOrNull { TvChannelsUtils.isOnAir(timeProvider, it) }
        if (currentCast != null) {
            viewHolder.setCurrentContentText(currentCast.title)
            viewHolder.setCurrentContentOverlayHasIcon(currentCast.live)
            viewHolder.setCurrentContentOverlayHasCaption(true)
            // Progress is computed from the same timeProvider used to choose the telecast, so both
            // reflect the same clock.
            viewHolder.setProgress(TvChannelsUtils.calculateProgress(timeProvider, currentCast))
        } else {
            viewHolder.setCurrentContentText(null)
            viewHolder.setCurrentContentOverlayHasIcon(false)
            viewHolder.setCurrentContentOverlayHasCaption(false)
            viewHolder.setProgress(0)
        }
    }

    override fun onUnbindViewHolder(view: ViewGroup) {
        val viewHolder = view as TvChannelCardView
        viewHolder.unbind()
    }
}
