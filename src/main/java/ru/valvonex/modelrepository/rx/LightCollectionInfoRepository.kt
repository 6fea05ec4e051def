/*
 * Declares loading of light collections between two list positions, narrowed by extra request
 * parameters.
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable

interface LightCollectionInfoRepository {
    fun getLightCollections(extendParams: Map<String, String>,
                            fromPosition: Int,
                            toPosition: Int): Observable<*>
}
