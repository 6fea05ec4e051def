/*
 * Hands an EpisodeItemClickEvent to the presenter's navigation interactor. Any other event type
 * fails the cast.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.fadedcontent.event.EpisodeItemClickEvent

internal class EpisodeNavigationConsumer(private val presenter: FadingContentScreenPresenter ) : Consumer<Any> {
    override fun accept(event: Any) {
        presenter.mNavigationInteractor.doBusinessLogic(event as EpisodeItemClickEvent)
    }
}
