/*
 * Loads a range of light promo items through RequesterWithExtendParams once the version provider
 * emits, forwarding the range, parameters, cache and load type unchanged.
 */
package ru.valvonex.pages.interactor.repository

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.promo.LightPromo
import ru.valvonex.tools.cache.ICacheManager

internal open class PromoPagesRepository(
    private val mVersionProvider: VersionInfoProvider.Runner,
    private val mCache: ICacheManager,
) : BasePagesBlockRepository<LightPromo> {

    /**
     * The class is open but request is final, so subclasses can add members but cannot change how
     * items are loaded.
     */
    final override fun request(fromPosition: Int, toPosition: Int, extendParams: Map<String, String>, loadType: LoadType): Observable<*> {
        return mVersionProvider.fromVersion().flatMap { data ->
            RequesterWithExtendParams.getLightPromoItems(
                data.first,
                extendParams,
                fromPosition,
                toPosition,
                mCache,
                loadType,
            )
        }
    }
}
