/*
 * Maps each authorization state to a new AuthDependentProfileState and sets its tile-list bottom
 * margin by whether the authorized-user views are visible. It then emits that state downstream,
 * and AuthDependentProfileFlow creates one per collection.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.AuthDependentProfileState
import ru.valvonex.models.screen.state.UserAuthorizedState

internal class AuthDependentProfileCollector(
    val collector: FlowCollector<AuthDependentProfileState>,
) : FlowCollector<UserAuthorizedState> {

    override suspend fun emit(value: UserAuthorizedState) {
        val authDependentProfileState = AuthDependentProfileState(value)
        // dimen resource ids
        val marginRes = if (authDependentProfileState.isViewsVisibleForAuthorized()) {
            2131167357
        } else 2131167358
        authDependentProfileState.tileListMarginBottom = marginRes

        collector.emit(authDependentProfileState)
    }
}
