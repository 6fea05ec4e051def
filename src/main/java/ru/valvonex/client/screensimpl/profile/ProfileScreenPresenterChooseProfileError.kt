/*
 * When choosing a profile fails, refreshes the onboarding tile and then all tiles, the same steps
 * the success path ends with.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.state.ProfileListState

internal suspend fun ProfileScreenPresenter.onChooseProfileError(
    it: FlowCollector<ProfileListState>,
    e: Throwable,
) {
    updateOnboardingTileState()
    updateTilesState()
}
