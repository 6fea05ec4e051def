/*
 * Stateless function object that clears one block's loaded data for reuse.
 */
package ru.valvonex.client.screensimpl.contentcard

import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor

internal object ResetDataForReuseAction : (BaseBlockInteractor<*>) -> Unit {

    override fun invoke(t: BaseBlockInteractor<*>) {
        t.resetDataForReuse()
    }

}
