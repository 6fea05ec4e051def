/*
 * Wraps a screen-event collector as a function that returns one block interactor's event flows.
 * subscribeToScreenEvents applies a single instance to each block and concatenates the arrays.
 */
package ru.valvonex.client.screensimpl.contentcard

import kotlinx.coroutines.flow.Flow
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor

internal class ScreenEventsAction(
    private val screenEvents: SharedFlowsHolder.Collector,
) : (BaseBlockInteractor<*>) -> Array<out Flow<*>> {

    override fun invoke(interactor: BaseBlockInteractor<*>): Array<out Flow<*>> =
        interactor.getScreenEvents(screenEvents)
}
