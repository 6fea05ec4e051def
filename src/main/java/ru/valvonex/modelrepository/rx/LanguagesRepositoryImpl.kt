/*
 * Loads the languages list. It waits for the version provider to emit, builds a languages request
 * from that version, and runs the request together with the cache manager. The resulting stream
 * passes through RxRequests.successValues before it is returned.
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.mapi.RxRequests
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.requester.LanguagesRequester
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.models.filter.FilterLanguage
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager

class LanguagesRepositoryImpl @Inject constructor(
    private val mAppVersionProvider: VersionInfoProvider.Runner,
    private val mCacheManager: ICacheManager,
    private val mLanguagesRequester: LanguagesRequester) : LanguagesRepository {

    override fun languages(): Observable<*> {
        val obs = mAppVersionProvider.fromVersion()
            .flatMap {
                // DefaultParams takes it.first, the version part of each value from fromVersion().
                // Each value emitted starts its own call.
                val call = mLanguagesRequester.mGeneralApi.getLanguages(DefaultParams(it.first))
                // The array request maps the answer to FilterLanguage items and is given the cache
                // manager.
                IviHttpRequester.getWithRx(MapiRetrofitArrayRequest(call, mCacheManager, FilterLanguage::class.java))
            }
        return RxRequests.successValues(obs)
    }
}
