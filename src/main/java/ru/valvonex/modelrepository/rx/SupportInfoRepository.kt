/*
 * Declares loading of support info in two forms, an Rx Observable and a coroutine Flow, both
 * emitting SupportInfo.
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import ru.valvonex.models.support.SupportInfo

interface SupportInfoRepository {
    fun getSupportInfo(): Observable<SupportInfo>

    /**
     * The flow form of getSupportInfo.
     */
    fun getSupportInfoFlow(): Flow<SupportInfo>
}
