package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable


/**
 * Both methods return untyped items, so callers must cast the descriptor themselves.
 */
interface VideoDescriptorRepository {
    fun getVideoDescriptor(
            contentId: Int,
            appVersion: Int): Observable<*>

    /**
     * Same request as getVideoDescriptor, but sent to the additional-data endpoint.
     */
    fun getAdditionalVideoDescriptor(
            contentId: Int,
            appVersion: Int): Observable<*>
}
