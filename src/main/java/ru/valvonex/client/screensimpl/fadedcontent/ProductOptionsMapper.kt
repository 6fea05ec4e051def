/*
 * Accepts ContentWithProductOptionsData and returns a new, empty ScreenState for each emission;
 * other input types fail the cast.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentCardInteractor
import ru.valvonex.models.screen.state.ScreenState

internal object ProductOptionsMapper : Function<Any, Any> {
    override fun apply(o: Any): Any {
        val data = o as ContentCardInteractor.ContentWithProductOptionsData
        return ScreenState()
    }
}
