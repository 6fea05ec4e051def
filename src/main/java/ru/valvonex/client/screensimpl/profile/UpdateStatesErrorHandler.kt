/*
 * Handles a failed ProfileListState flow by asking the presenter to rebuild the profile list.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screens.state.ProfileListState

internal suspend fun FlowCollector<ProfileListState>.UpdateStatesErrorHandler(
    presenter: ProfileScreenPresenter,
    cause: Throwable,
) {
    presenter.updateProfileList()
}
