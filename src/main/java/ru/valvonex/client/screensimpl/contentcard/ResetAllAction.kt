/*
 * Stateless function object that clears one block's Rocket state, then its loaded data.
 */
package ru.valvonex.client.screensimpl.contentcard

import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor

internal object ResetAllAction : (BaseBlockInteractor<*>) -> Unit {

    override fun invoke(t: BaseBlockInteractor<*>) {
        t.clearRocket()
        t.resetDataForReuse()
    }
}
