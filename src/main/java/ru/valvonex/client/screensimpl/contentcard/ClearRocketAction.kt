/*
 * Stateless function object that makes one block interactor clear its Rocket state.
 */
package ru.valvonex.client.screensimpl.contentcard

import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor

internal object ClearRocketAction : (BaseBlockInteractor<*>) -> Unit {

    override fun invoke(t: BaseBlockInteractor<*>) {
        t.clearRocket()
    }
}
