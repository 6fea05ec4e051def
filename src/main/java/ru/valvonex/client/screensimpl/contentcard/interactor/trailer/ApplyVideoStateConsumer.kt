/*
 * Adapts the trailer block interactor to an RxJava Consumer: each ContentCardBackground emitted on
 * a stream is passed unchanged to applyVideoState.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.models.content.ContentCardBackground

class ApplyVideoStateConsumer(
    private val interactor: TrailerBlockInteractor,
) : Consumer<ContentCardBackground> {

    override fun accept(newBlockState: ContentCardBackground) {
        interactor.applyVideoState(newBlockState)
    }
}
