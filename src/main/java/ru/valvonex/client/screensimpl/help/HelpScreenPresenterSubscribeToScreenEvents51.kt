/*
 * Final step of the chat flow: opens the chat through the presenter's chat controller.
 */
package ru.valvonex.client.screensimpl.help

internal class HelpScreenPresenterSubscribeToScreenEvents51(private val presenter: HelpScreenPresenter) {
    fun invoke() {
        presenter.mZenvirenChatController.openChat()
    }
}
