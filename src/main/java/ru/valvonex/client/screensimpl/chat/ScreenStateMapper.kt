package ru.valvonex.client.screensimpl.chat

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.screen.state.ScreenState

/**
 * Maps the close timer tick to an empty [ScreenState]
 */
internal object ScreenStateMapper: Function<Long, ScreenState>  {
    /**
     * The tick value is ignored; any tick gives a new empty state.
     */
    override fun apply(o: Long): ScreenState {
        return ScreenState()
    }
}
