/*
 * On an account-info error, fires a fresh default UserAccountInfoState through fireState. Inside
 * let, it names the new state, not the collector.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState

internal suspend fun ProfileScreenPresenter.onAccountInfoError(
    it: FlowCollector<UserAccountInfoState>,
    e: Throwable,
) {
    UserAccountInfoState()
        .let { fireState(it) }
}
