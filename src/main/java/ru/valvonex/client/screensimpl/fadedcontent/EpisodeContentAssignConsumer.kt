/*
 * Copies the presenter's current content onto an EpisodeItemClickEvent, changing the event in
 * place for later stages.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.fadedcontent.event.EpisodeItemClickEvent

internal class EpisodeContentAssignConsumer(private val presenter: FadingContentScreenPresenter ) : Consumer<Any> {
    override fun accept(event: Any) {
        (event as EpisodeItemClickEvent).content = presenter.content
    }
}
