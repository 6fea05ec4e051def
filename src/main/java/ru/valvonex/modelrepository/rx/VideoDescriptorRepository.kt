package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn

/**
 * Both methods return untyped items, so callers must cast the descriptor themselves.
 */
interface VideoDescriptorRepository {
    fun getVideoDescriptor(
            contentId: Int,
            appVersion: Int): ObservableSubscribeOn<*>

    /**
     * Same request as getVideoDescriptor, but sent to the additional-data endpoint.
     */
    fun getAdditionalVideoDescriptor(
            contentId: Int,
            appVersion: Int): ObservableSubscribeOn<*>
}
