/*
 * Function object that attaches one block interactor to the controller it was built with.
 */
package ru.valvonex.client.screensimpl.contentcard

import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor

internal class OnEnterAction(
    private val controller: ContentCardInteractorsController,
) : (BaseBlockInteractor<*>) -> Unit {

    override fun invoke(t: BaseBlockInteractor<*>) {
        t.onEnter(controller)
    }

}
