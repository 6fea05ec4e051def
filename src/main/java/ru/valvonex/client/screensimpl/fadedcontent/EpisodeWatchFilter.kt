/*
 * A stateless singleton predicate that lets through only episode clicks of type WATCH and drops
 * FADED and UPCOMING ones.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Predicate

import ru.valvonex.client.screensimpl.fadedcontent.event.EpisodeItemClickEvent

internal object EpisodeWatchFilter : Predicate<Any> {
    override fun test(event: Any): Boolean {
        return (event as EpisodeItemClickEvent).type === EpisodeItemClickEvent.Type.WATCH
    }
}
