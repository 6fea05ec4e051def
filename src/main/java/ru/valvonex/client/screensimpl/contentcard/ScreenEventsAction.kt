package ru.valvonex.client.screensimpl.contentcard

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor

/**
 * Hands one shared collector to every interactor and returns whatever that interactor's
 * getScreenEvents gives back.
 */
internal class ScreenEventsAction(
    private val screenEvents: SharedFlowsHolder.Collector<ScreenEvent>,
) : (BaseBlockInteractor) -> SharedFlowsHolder.Collector<ScreenEvent> {

    override fun invoke(interactor: BaseBlockInteractor): SharedFlowsHolder.Collector<ScreenEvent> =
        interactor.getScreenEvents(screenEvents)
}
