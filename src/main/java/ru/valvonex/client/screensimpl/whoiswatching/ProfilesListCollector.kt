package ru.valvonex.client.screensimpl.whoiswatching

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.state.ProfileListState

/**
 * Если приходит что-то новое, то сохраняю в [presenter],
 * затем проксирую в [downstream]
 */
internal class ProfilesListCollector(
    private val downstream: FlowCollector<ProfileListState>,
    private val presenter: WhoIsWatchingPresenter,
) : FlowCollector<ProfileListState> {
    override suspend fun emit(value: ProfileListState) {
        // This is stored before emitting, so ProfileChooseEventHandler can index listState.
        presenter.listState = value
        downstream.emit(value)
    }
}
