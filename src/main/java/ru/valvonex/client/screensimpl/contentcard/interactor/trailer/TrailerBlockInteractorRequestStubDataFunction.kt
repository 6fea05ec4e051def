/*
 * Turns a loaded ContentCardBackground into the trailer/poster state. It uses the content params
 * captured at construction and the preview data read from the params holder when each item
 * arrives. Any other input type fails the cast.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.content.ContentCardBackground
import ru.valvonex.models.screen.ContentParams

internal class TrailerBlockInteractorRequestStubDataFunction(
    private val interactor: TrailerBlockInteractor,
    private val contentParams: ContentParams
) : Function<Any, Any> {

    override fun apply(any: Any): Any {
        val contentCardBackground = any as ContentCardBackground
        return interactor.mStateInteractor.createTrailerPosterState(contentParams, contentCardBackground, interactor.mContentParamsHolder.mPreviewData)
    }
}
