/*
 * Loads the problem categories for the current app version through the cache manager's
 * service-backed model source, as a presenter-scoped repository.
 */
package ru.valvonex.client.screensimpl.screenproblemcategories.repository

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.problemcategories.ProblemCategory
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class ProblemCategoriesRequestRepository @Inject constructor(
        @JvmField val mVersionProvider: VersionInfoProvider.Runner,
        @JvmField val mPersistCache: ICacheManager
) : Repository<Array<ProblemCategory>, Void?> {
    /**
     * The argument is ignored. The version info is resolved first and then used for the categories
     * request. throwApiExceptionIfNoResult runs before the filter, and the filter passes on only
     * SuccessResult items, so no other result kind is emitted.
     */
    override fun request(arg: Void?): Observable<RequestResult<Array<ProblemCategory>>> {
        return mVersionProvider.fromVersion()
                .flatMap { versionInfo -> mPersistCache.modelObsFromService.getProblemCategories(versionInfo) }
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter { result -> result is SuccessResult<*> }
    }

}
