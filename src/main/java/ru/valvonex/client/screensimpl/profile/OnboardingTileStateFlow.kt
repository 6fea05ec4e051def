/*
 * A cold flow adapter: each collect subscribes to the upstream and routes every value through an
 * OnboardingTileStateCollector, which emits onboarding tile states.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.OnboardingTileState

internal class OnboardingTileStateFlow(
    private val upstream: Flow<*>,
    private val presenter: ProfileScreenPresenter,
) : Flow<OnboardingTileState> {

    override suspend fun collect(collector: FlowCollector<OnboardingTileState>) {
        upstream.collect(OnboardingTileStateCollector(collector, presenter))
    }
}
