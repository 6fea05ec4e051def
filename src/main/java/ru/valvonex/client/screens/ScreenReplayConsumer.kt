/*
 * Routes each value from an Rx stream by classId. For classId 0 the value goes into a
 * ScreenReplay's history. For any other classId it goes to a presenter's fireState as a
 * ScreenState. The payload must match the classId, or the cast throws.
 */
package ru.valvonex.client.screens

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.screen.state.ScreenState

class ScreenReplayConsumer(private val payload: Any, private val classId: Int) :
    Consumer<Any?> {
    override fun accept(value: Any?) {
        when (classId) {
            0 -> (payload as ScreenReplay).addState(value)
            else -> (payload as BaseScreenPresenter<*>).fireState(value as ScreenState)
        }
    }
}
