/*
 * Turns the array of similar broadcasts into thumbnail item states, one per broadcast and in the
 * same order. Each item takes the broadcast's id, thumbnail URL, name, and stage and tournament
 * names. It also gets a paid-content footer worked out with the presenter's subscription
 * controller and a text badge from BroadcastUtils.
 */
package ru.valvonex.client.screensimpl.broadcast

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.BroadcastUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.databinding.BindingSlimPosterBlockUtils
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.screen.state.BroadcastThumbItemState

/**
 * [Function] is used to map an array of [BroadcastInfo] to [BroadcastThumbItemState] states
 */
internal class ElseBroadcastsMapper(private val presenter: BroadcastScreenPresenter)
    : Function<Array<BroadcastInfo>, Array<BroadcastThumbItemState>> {

    override fun apply(broadcastInfoArray: Array<BroadcastInfo>): Array<BroadcastThumbItemState> {
        val broadcastInfos = broadcastInfoArray

        // The output keeps the input's size and order, so an empty input gives an empty array.
        return Array<BroadcastThumbItemState>(broadcastInfos.size) { i ->
            val info = broadcastInfos[i]
            val resources = presenter.mResourceWrapper
            val stageTournamentState = BroadcastThumbItemState()

            stageTournamentState.id = info.id


            // Every item gets the same BROADCAST_ITEM view type.
            stageTournamentState.viewType = RecyclerViewTypeImpl.BROADCAST_ITEM.viewType

            stageTournamentState.thumbUrl = PosterUtils.getBroadcastThumbUrl(info)

            stageTournamentState.title = info.name

            val stage = info.stage
            // A missing stage or tournament leaves the thumb title or subtitle null, with no
            // fallback text.
            stageTournamentState.thumbTitle = stage?.name

            val tournament = info.tournament
            stageTournamentState.thumbSubtitle = tournament?.name

            // The footer is computed once from the subscription controller's state at mapping
            // time; it changes only if the array is mapped again.
            stageTournamentState.status = BindingSlimPosterBlockUtils.getContentPaidFooter(
                info,
                presenter.mSubscriptionController,
                resources
            )
            stageTournamentState.textBadge = BroadcastUtils.getTextBadgeInfoThumb(info, resources)

            stageTournamentState
        }

    }
}
