/*
 * Loads profile avatar groups for the current version. Each pair emitted by fromVersion starts one
 * getProfilesAvatarGroups call, using the caller's extendParams and the injected cache. The result
 * passes through RxUtils.throwApiExceptionIfNoResult. The final filter passes only SuccessResult
 * values, so subscribers never receive other RequestResult kinds.
 */
package ru.valvonex.pages.repository.old

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.auth.ProfileAvatarGroup
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class ProfileAvatarGroupRepository @Inject constructor(
    private val mVersionProvider: VersionInfoProvider.Runner,
    private val mCache: ICacheManager,
) : Repository<ProfileAvatarGroup, ProfileAvatarGroupRepository.Parameters> {
    /**
     * If the emitted pair's first element is null, !! throws inside flatMap and the returned
     * Observable errors.
     */
    override fun request(parameters: Parameters): Observable<RequestResult<ProfileAvatarGroup>> {
        return mVersionProvider.fromVersion()
            .flatMap { pair ->
                RequesterWithExtendParams.getProfilesAvatarGroups(
                    pair.first!!,
                    parameters.extendParams,
                    mCache
                )
            }
            .compose(RxUtils.throwApiExceptionIfNoResult())
            .filter { it is SuccessResult<*> }
    }

    class Parameters(val extendParams: Map<String, String>)
}
