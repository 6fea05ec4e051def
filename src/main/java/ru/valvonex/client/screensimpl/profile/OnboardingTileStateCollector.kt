/*
 * Maps each upstream TurkDiziState to an OnboardingTileState and emits it to the wrapped
 * collector.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.OnboardingTileState
import ru.valvonex.models.screen.state.TurkDiziState

internal class OnboardingTileStateCollector(
    private val collector: FlowCollector<OnboardingTileState>,
    private val presenter: ProfileScreenPresenter,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // This is an unchecked cast, so an upstream value of any other type throws
        // ClassCastException.
        val turkDiziState = value as TurkDiziState
        // The tile is shown only with an Ivi subscription among the active purchases, a non-child
        // profile and Turk Dizi disabled; for example, a child profile gives false.
        val state = OnboardingTileState(
            with(presenter.subscriptionController) {
                hasAnyIviSubscription(activePurchases) && !presenter.userController.isActiveProfileChild()
            } && !turkDiziState.enabled,
        )

        collector.emit(state)
    }
}
