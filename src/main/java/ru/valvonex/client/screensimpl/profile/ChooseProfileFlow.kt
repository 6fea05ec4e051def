/*
 * Holds two flow adapters for profile selection. ChooseProfileFlow1 unpacks (succeeded, state)
 * pairs and sends successful states downstream. A failed pair stops collection with an
 * ApiException. ChooseProfileFlow hands each upstream state, with a fixed success value, to
 * ChooseProfileMapCollector to make pairs.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.mapi.exception.ApiException

internal class ChooseProfileFlow1 (private val flow: Flow<Pair<Boolean, ProfileListState>>, private val presenter: ProfileScreenPresenter) : Flow<ProfileListState> {
    override suspend fun collect(collector: FlowCollector<ProfileListState>) {
        flow.collect { (chooseSucceed, profileListState) ->
            if (chooseSucceed) {
                collector.emit(profileListState)
            } else {
                // fireState runs before the throw. The exception then ends this collection and
                // reaches the caller of collect, so later pairs are never read.
                presenter.fireState(profileListState)
                throw ApiException("Profile selection failed")
            }
        }
    }
}

class ChooseProfileFlow<T>(
    private val upstream: Flow<ProfileListState>,
    private val success: T
) : Flow<Pair<T, ProfileListState>> {
    override suspend fun collect(collector: FlowCollector<Pair<T, ProfileListState>>) {
        upstream.collect(
            collector = ChooseProfileMapCollector(
                collector = collector,
                success = success
            )
        )
    }
}
