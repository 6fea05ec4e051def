/*
 * Turns a collection item click into a pair of the content at the clicked position in the
 * presenter's recommendation contents and that position. The content is wrapped in Optional.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import androidx.core.util.Pair
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screens.event.CollectionItemClickEvent
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.tools.Optional
import ru.valvonex.utils.CollectionUtils

internal class CollectionItemClickMapper(
    private val presenter: FadingContentScreenPresenter,
) : Function<Any?, Pair<Optional<out CardlistContent>, Int>> {

    override fun apply(t: Any?): Pair<Optional<out CardlistContent>, Int> {
        val event = t as CollectionItemClickEvent
        // This is the same pair shape that OptionalPresentPredicate, CardlistContentMapper and
        // SeeAlsoClickConsumer cast their input to.
        return Pair<Optional<out CardlistContent>, Int>(
            Optional.of(CollectionUtils.get(event.position, presenter.mRecommendationRequestInteractor.mContents)),
            event.position
        )
    }
}
