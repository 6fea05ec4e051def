package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.models.screen.state.ContentMetaState

internal class ContentMetaStateMapper(
    private val presenter: FadingContentScreenPresenter,
) : Function<Any, Any> {
    /**
     * Any input other than FilmSerialCardContent throws ClassCastException here.
     */
    override fun apply(o: Any): Any {
        val content = o as FilmSerialCardContent
        val resourcesWrapper = presenter.mResourcesWrapper
        val metaState = ContentMetaState()
        metaState.meta =
            ContentUtils.getMetaInfoString(resourcesWrapper, content, 2)
        // age restriction badge drawable
        when (content.restrict) {
            // Only the exact ages 0, 6, 12, 16 and 18 map to a badge; any other value, such as 14,
            // leaves restrictDrawableRes at 0.
            0 -> metaState.restrictDrawableRes = 2131232091
            6 -> metaState.restrictDrawableRes = 2131232092
            12 -> metaState.restrictDrawableRes = 2131232093
            16 -> metaState.restrictDrawableRes = 2131232094
            18 -> metaState.restrictDrawableRes = 2131232095
            else -> metaState.restrictDrawableRes = 0
        }
        return metaState
    }
}
