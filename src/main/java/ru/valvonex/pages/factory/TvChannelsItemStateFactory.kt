/*
 * Builds a TvChannelState for a TV channel catalog item from a TvChannel, the user's subscription
 * flag and the server clock. It picks a logo thumb for the image and chooses a subscription or
 * free subtitle from string resources. It takes the title of the first current telecast and works
 * out how far that telecast has run in whole percents. It also copies whether that telecast is
 * live.
 */
package ru.valvonex.pages.factory

import kotlin.math.floor

import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.TvChannelState
import ru.valvonex.models.tv.TvChannel
import ru.valvonex.pages.R
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.DateUtils

class TvChannelsItemStateFactory {
    companion object {
        @JvmStatic
        fun create(
            tvChannel: TvChannel,
            stringResourceWrapper: StringResourceWrapper,
            hasUserSubscription: Boolean,
            serverTimeProvider: TimeProvider
        ): TvChannelState {
            val itemState = TvChannelState()

            itemState.id = tvChannel.id
            itemState.title = tvChannel.title
            itemState.viewType = RecyclerViewTypeImpl.TV_CHANNEL_CATALOG_ITEM.viewType
            var posterUrl: String? = null
            val logos = tvChannel.thumbs
            if (!ArrayUtils.isEmpty(logos)) {
                // Takes the first thumb whose path ends in .png or .jpg and appends a fixed size
                // segment; if the list is empty or nothing matches, imageUrl stays null.
                for (logo in logos) {
                    if (logo.path.endsWith(".png") || logo.path.endsWith(".jpg")) {
                        posterUrl = logo.path + "/350x194/"
                        break
                    }
                }
            }
            itemState.imageUrl = posterUrl

            // The subscription label is used whenever the channel is paid or the user holds a
            // subscription; only a free channel seen by a user without a subscription gets the
            // free label.
            itemState.subtitle = if (tvChannel.is_paid || hasUserSubscription) {
                stringResourceWrapper.getString(R.string.paid_type_subscription)
            } else {
                stringResourceWrapper.getString(R.string.paid_type_free)
            }

            val cast = tvChannel.currentCast
            // Empty text when there are no telecasts or the first slot is null.
            val currentContent =
                if (ArrayUtils.notEmpty(cast.telecasts) && cast.telecasts[0] != null)
                    cast.telecasts[0].title
                else
                    ""
            itemState.currentContentText = currentContent

            var progressPercents = 0
            if (ArrayUtils.notEmpty(cast.telecasts) && cast.telecasts[0] != null) {
                val startCalendar = DateUtils.parseIso8601Date(cast.telecasts[0].start)
                val finishCalendar = DateUtils.parseIso8601Date(cast.telecasts[0].end)
                if (startCalendar != null
                    && finishCalendar != null
                ) {
                    // Gives progress in whole percents of the telecast's length. A 60-minute show
                    // that started 15 minutes ago gives 15 * 100 / 60 = 25. If either date fails
                    // to parse, or the start equals the end, progress stays 0.
                    val contentTime = finishCalendar.time - startCalendar.time
                    val elapsedTime = serverTimeProvider.serverTime - startCalendar.time
                    progressPercents = if (contentTime == 0L) 0 else
                        floor((elapsedTime * 100 / contentTime).toDouble()).toInt()
                }
            }
            itemState.progress = progressPercents

            // True only when is_paid is false and the user has no subscription, which is the same
            // case that gets the free subtitle above.
            itemState.isPaid = !tvChannel.is_paid && !hasUserSubscription

            // With an empty telecast list this yields false.
            itemState.live = tvChannel.currentCast.telecasts.firstOrNull()?.live ?: false

            return itemState
        }
    }
}
