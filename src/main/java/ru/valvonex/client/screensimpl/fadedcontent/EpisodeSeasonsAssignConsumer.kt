/*
 * Stores the presenter's current seasons on the EpisodeItemClickEvent in place, so later consumers
 * can look up the clicked season.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.fadedcontent.event.EpisodeItemClickEvent

internal class EpisodeSeasonsAssignConsumer(private val presenter: FadingContentScreenPresenter ) : Consumer<Any> {
    override fun accept(event: Any) {
        (event as EpisodeItemClickEvent).seasons = presenter.seasons
    }
}
