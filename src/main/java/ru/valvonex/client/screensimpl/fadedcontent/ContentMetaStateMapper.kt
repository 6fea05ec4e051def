/*
 * Maps a FilmSerialCardContent to a ContentMetaState. The state holds the meta info string and the
 * restriction drawable resource, both built by ContentUtils with the presenter's resources
 * wrapper.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.models.screen.state.ContentMetaState

internal class ContentMetaStateMapper(
    private val presenter: FadingContentScreenPresenter,
) : Function<Any, Any> {
    override fun apply(o: Any): Any {
        // Any other input type fails this cast with a ClassCastException.
        val content = o as FilmSerialCardContent
        val resourcesWrapper = presenter.mResourcesWrapper
        val metaState = ContentMetaState()
        metaState.meta =
            ContentUtils.getMetaInfoString(resourcesWrapper, content, 2)
        metaState.restrictDrawableRes = ContentUtils.getRestrictContentResource(content)
        return metaState
    }
}
