package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow

interface SupportInfoRepository {
    fun getSupportInfo(): Observable<SupportInfo?>

    /**
     * This Flow variant has a non-null element type, unlike getSupportInfo.
     */
    fun getSupportInfoFlow(): Flow<SupportInfo>
}
