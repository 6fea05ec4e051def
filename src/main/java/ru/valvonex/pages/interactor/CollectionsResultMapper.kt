/*
 * Wraps a loaded array of collections in a result type picked by the load type: a server-only load
 * becomes SuccessResult, any other value, null included, becomes CachedResult.
 */
package ru.valvonex.pages.interactor

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.cache.CachedResult
import ru.valvonex.models.content.LightCollectionInfo

internal class CollectionsResultMapper(
    private val loadType: LoadType?
) : Function<Array<LightCollectionInfo>, Any> {

    override fun apply(items: Array<LightCollectionInfo>): Any {
        return when (loadType) {
            LoadType.ONLY_FROM_SERVER -> SuccessResult(items)

            else -> CachedResult(items)
        }
    }
}
