/*
 * Builds the developer options screen state through the presenter and emits it once into the given
 * flow collector, suspending until that emit returns.
 */
package ru.valvonex.client.screensimpl.developeroptions

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.developer.DeveloperOptionsState

internal class DeveloperOptionsStateFlowCollector(
    private val presenter: DeveloperOptionsScreenPresenter,
) {
    suspend operator fun invoke(collector: FlowCollector<DeveloperOptionsState>) {
        presenter.createDeveloperOptionsState()
            .also { collector.emit(it) }
    }
}
