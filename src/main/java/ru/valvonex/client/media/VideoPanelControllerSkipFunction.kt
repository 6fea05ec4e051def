/*
 * Forwards a skip-button click to the presenter with the skip id bound at construction.
 */
package ru.valvonex.client.media

import kotlin.jvm.functions.Function0

class VideoPanelControllerSkipFunction(
    val controller: VideoPanelController,
    val skipId: String
) : Function0<Any?> {
    override fun invoke(): Any? {
        controller.mPresenter.onSkipButtonClicked(skipId)
        return Unit
    }
}
