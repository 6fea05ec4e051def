/*
 * Wraps a ready array of broadcast thumbnail items into the else-broadcasts block for one
 * broadcast. The heading is built from that broadcast's tournament name and a resource title. The
 * items are passed through unchanged, and the block is also kept on the presenter.
 */
package ru.valvonex.client.screensimpl.broadcast

import ru.valvonex.client.R

import android.text.TextUtils

import io.reactivex.rxjava3.functions.Function

import java.util.Locale

import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.screen.state.BroadcastElseState
import ru.valvonex.models.screen.state.BroadcastThumbItemState

/**
 * [Function] to map an array of [BroadcastThumbItemState] to [BroadcastElseState]
 */
internal class ElseBroadcastStateMapper(private val broadcastInfo: BroadcastInfo,
                                        private val presenter: BroadcastScreenPresenter) : Function<Array<BroadcastThumbItemState>, BroadcastElseState?> {

    override fun apply(broadcastThumbItemStates: Array<BroadcastThumbItemState>): BroadcastElseState {
        val tournament = broadcastInfo.tournament
        val resources = presenter.mResourceWrapper

        val broadcastElseState = BroadcastElseState()
        val elseBroadcastTitle = resources.getString(R.string.broadcast_else_title)

        // The tournament is read without a null check, so the broadcast given to the constructor
        // needs one. For a tournament "Cup" and a resource title "More", the heading is "Cup:
        // more", lowercased in the default locale; a null or empty name leaves the title as it is.
        broadcastElseState.title = if (!TextUtils.isEmpty(tournament.name)) {
            tournament.name + ": " + elseBroadcastTitle.lowercase(Locale.getDefault())
        } else {
            elseBroadcastTitle
        }

        broadcastElseState.items = broadcastThumbItemStates
        // The block is kept on the presenter as well as returned down the stream.
        presenter.mBroadcastElseState = broadcastElseState
        return broadcastElseState
    }
}
