/*
 * Turns a flow of UserAuthorizedState into a flow of AuthDependentProfileState. It collects
 * upstream through an AuthDependentProfileCollector that wraps the downstream collector, so each
 * input produces one output and nothing is buffered or dropped.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.AuthDependentProfileState
import ru.valvonex.models.screen.state.UserAuthorizedState

internal class AuthDependentProfileFlow(
    val flow: Flow<UserAuthorizedState>,
) : Flow<AuthDependentProfileState> {

    override suspend fun collect(collector: FlowCollector<AuthDependentProfileState>) {
        val collectorItem = AuthDependentProfileCollector(collector)
        flow
            .collect(collectorItem)
    }
}
