/*
 * Reports a watch-content click to the presenter's content Rocket interactor, with the content,
 * the event's title and the first button state, which is null when mButtonsState is null.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.fadedcontent.event.WatchContentClickEvent

internal class WatchClickConsumer(
    private val presenter: FadingContentScreenPresenter
) : Consumer<WatchContentClickEvent> {
    override fun accept(watchContentClickEvent: WatchContentClickEvent) {
        presenter.mContentRocketInteractor.onClick(presenter.content,
                watchContentClickEvent.title, presenter.mButtonsState?.firstButtonState, true)
    }
}
