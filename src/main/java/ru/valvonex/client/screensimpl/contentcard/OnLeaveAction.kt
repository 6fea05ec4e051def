/*
 * Stateless function object that tells one block interactor the screen is being left.
 */
package ru.valvonex.client.screensimpl.contentcard

import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor

internal object OnLeaveAction: (BaseBlockInteractor<*>) -> Unit {

    override fun invoke(t: BaseBlockInteractor<*>) {
        t.onLeave()
    }
}
