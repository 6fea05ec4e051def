/*
 * Loads the language list used by filters from the general API. It returns the list as an array
 * result through the cached Rx path, with the given cache manager.
 */
package ru.valvonex.mapi

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.service.GeneralApi
import ru.valvonex.models.filter.FilterLanguage
import ru.valvonex.tools.cache.ICacheManager

class LanguagesRequester {
    /**
     * Each LanguagesRequester instance builds its own Retrofit service proxy.
     */
    private val mGeneralApi = RetrofitServiceGenerator.createRetrofitService(GeneralApi::class.java)

    fun loadLanguages(appVersion: Int, cacheManager: ICacheManager): Observable<RequestResult<Array<FilterLanguage>>> {
        val call = mGeneralApi.getLanguages(DefaultParams(appVersion))
        return IviHttpRequester.getWithRx(MapiRetrofitArrayRequest(call, cacheManager, FilterLanguage::class.java))
    }

}
