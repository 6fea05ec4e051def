/*
 * Turns each page of channels into list item states and merges it with the channels already on the
 * presenter. Items get progress, programme name, start time with genre, image URLs and a playing
 * flag. The collector then stores a new TvChannelsState on the presenter and emits that same
 * object downstream.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.TvChannelsUtils
import ru.valvonex.models.screen.initdata.TvChannelInitData
import ru.valvonex.models.screen.state.TvChannelItemState
import ru.valvonex.models.screen.state.TvChannelsState
import ru.valvonex.models.tv.TvCast
import ru.valvonex.models.tv.TvChannel
import ru.valvonex.utils.ArrayUtils
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UnnecessaryVariable")
internal class TvChannelsMappingCollector(
    private val collector: FlowCollector<TvChannelsState>,
    private val presenter: TvChannelScreenPresenter,
) : FlowCollector<Array<TvChannel>> {
    override suspend fun emit(value: Array<TvChannel>) {
        val channels = value
        // sortWith sorts in place, so the upstream array itself is reordered by descending
        // priority.
        channels.sortWith { channel1, channel2 -> TvChannelPriorityOrder(channel1, channel2) }

        // Prefilled so that every slot is non-null before the loop overwrites it.
        val channelItems = Array(channels.size) { TvChannelItemState() }
        for (i in channels.indices) {
            val currentCast = channels[i].currentCast
            // A channel without a current cast shows zero progress.
            val progress =
                if (currentCast != null)
                    TvChannelsUtils.calculateProgress(
                        presenter.timeProvider,
                        currentCast.telecasts?.getOrNull(0)
                    )
                else
                    0

            val name =
                if (currentCast != null &&
                    currentCast.telecasts?.getOrNull(0) != null
                )
                    currentCast.telecasts[0].title
                else
                    ""

            val firstCast: TvCast? =
                if (currentCast != null)
                    currentCast.telecasts?.getOrNull(0)
                else
                    null
            // Built from the start time, a space and the category, for example a start time then "
            // " then the genre; empty without a first telecast.
            val time =
                if (firstCast != null)
                    (TvChannelsUtils.formatStartTime(
                        presenter.timeProvider,
                        firstCast.start
                    ) + " " + firstCast.category)
                else
                    ""

            val id = channels[i].id
            val title = channels[i].title
            // Null when no thumbnail URL is found; otherwise the URL carries the compression
            // suffix.
            val thumbUrl =
                if (TvChannelsUtils.getImageUrl(channels[i].thumbs) != null)
                    TvChannelsUtils.getImageUrl(channels[i].thumbs) + PosterUtils.getImageCompressionLevel(
                        true
                    )
                else
                    null

            val logoUrl =
                if (TvChannelsUtils.getImageUrl(channels[i].logo) != null)
                    TvChannelsUtils.getImageUrl(channels[i].logo) + PosterUtils.getImageCompressionLevel(
                        true
                    )
                else
                    null

            // Nullable cast: missing init data marks no channel as playing.
            val data = presenter.initData as TvChannelInitData?
            val playing = (data != null) && (data.channelId == id)
            val isPaid = channels[i].is_paid
            val categoryId = channels[i].category_id
            channelItems[i] = TvChannelItemState(
                id,
                title,
                thumbUrl,
                progress,
                name,
                time,
                logoUrl,
                playing,
                isPaid,
                categoryId
            )
        }
        // The page is appended when its first id differs from the first id of the stored list;
        // otherwise it replaces the list. Existing [1,2] with page [3,4] gives [1,2,3,4]; page
        // [1,5] gives [1,5].
        val firstChannel = presenter.tvChannelsState.tvChannels.firstOrNull()

        val firstChannelId = firstChannel?.id
        val receivedFirstChannelId =
            if (channels.isEmpty())
                // An empty page gives null here, so it appends nothing to a non-empty list and
                // leaves an empty list empty.
                null
            else
                channelItems[0]?.id
        val channelsWithCurrent =
            if (firstChannelId != receivedFirstChannelId)
                (presenter.tvChannelsState.tvChannels + channelItems)
            else
                channelItems
        // Removes repeated ids and keeps the first occurrence, so earlier items win and order
        // stays.
        val uniqueChannels = ArrayList<TvChannelItemState>()
        val set = HashSet<Int>()
        for (currentItem in channelsWithCurrent) {
            if (set.add(currentItem!!.id)) {
                uniqueChannels.add(currentItem)
            }
        }
        presenter.tvChannelsState =
            TvChannelsState(
                uniqueChannels.toTypedArray(),
                ""
            )
        // A page of fewer than 100 channels marks the end; exactly 100 keeps paging open.
        presenter.tvChannelsState.endReached = channels.size < 100
        presenter.tvChannelsState.isLoading = false
        // Emits the same instance that is stored on the presenter.
        collector.emit(presenter.tvChannelsState)
    }
}
