/*
 * Wraps the support-info repository for RxJava and coroutine callers, caching each emitted value
 * in a shared field only while a caller subscribes to or collects a returned stream.
 */
package ru.valvonex.client.appcore.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.modelrepository.rx.SupportInfoRepository
import ru.valvonex.models.support.SupportInfo

@Singleton
class SupportInfoInteractor @Inject constructor(
    val mRepository: SupportInfoRepository
) {
    /**
     * Volatile because emissions may arrive on another thread; the Flow variant can set it back to
     * null.
     */
    @Volatile
    var mSupportInfo: SupportInfo? = null

    fun doBusinessLogic(): Observable<SupportInfo> {
        return mRepository
            .getSupportInfo()
            .doOnNext { supportInfo -> mSupportInfo = supportInfo }
    }

    fun getSupportInfoFlow(): Flow<SupportInfo?> {
        return mRepository
            .getSupportInfoFlow()
            .onEach { supportInfo ->
                mSupportInfo = supportInfo
            }
    }
}
