/*
 * RxJava Function that maps each ContentCardBackground to a trailer poster TrailerBlockState
 * through the state interactor, together with the ContentParams fixed at construction.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.models.content.ContentCardBackground
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.state.contentcard.TrailerBlockState

class TrailerPosterStateFunction(
    private val interactor: TrailerBlockInteractor,
    private val params: ContentParams,
) : Function<ContentCardBackground, TrailerBlockState> {

    /**
     * Preview data is read from the params holder on every apply, so each call sees its value at
     * that moment, not at construction.
     */
    override fun apply(background: ContentCardBackground) = interactor.mStateInteractor.createTrailerPosterState(
        params,
        background,
        interactor.mContentParamsHolder.mPreviewData,
    )
}
