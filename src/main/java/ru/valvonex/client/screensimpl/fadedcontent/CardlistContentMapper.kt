/*
 * Maps a stream item, expected to be a pair of optional card-list content and a position, to the
 * wrapped content alone, discarding the position.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import androidx.core.util.Pair
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.tools.Optional

internal object CardlistContentMapper : Function<Any?, CardlistContent> {

    override fun apply(t: Any?): CardlistContent {
        val pair = t as Pair<Optional<CardlistContent>,Int>
        return pair.first.mValue
    }
}
