/*
 * Fetches one default profile avatar for each version value the version provider emits. A page is
 * loaded from the server only, with no cache use. Server errors are thrown before null results are
 * dropped. The first block's request params then pick an avatar group, and the group's first
 * avatar is emitted. Nested flatMapMerge means several versions or blocks lists may run at once
 * and emit in any order.
 */
package ru.valvonex.client.screensimpl.screencreateprofile.interactor

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.appcore.interactor.FlowInteractor
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.mapi.FlowUtils.filterAndMapNotNull
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.UserRepository
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.tools.cache.ICacheManager

class GetDefaultAvatarInteractor @Inject constructor(
    private val versionProvider: VersionInfoProvider.Runner,
    private val cacheManager: ICacheManager,
    private val userRepository: UserRepository,
) : FlowInteractor<GetDefaultAvatarInteractor.Parameters, ProfileAvatar> {
    class Parameters(val isChildAvatar: Boolean)

    override fun doBusinessLogic(parameters: Parameters): Flow<ProfileAvatar> {
        return versionProvider.fromVersionFlow().flatMapMerge { versionInfo ->
            val index = if (parameters.isChildAvatar) 89 else 71
            RequesterWithExtendParams.getPage(
                versionInfo.first,
                index,
                cacheManager = cacheManager, loadType = LoadType.ONLY_FROM_SERVER,
            )
                .asFlow().throwApiExceptionIfServerError()
                .filterAndMapNotNull()
                .mapNotNull {
                    // Pages whose blocks are null are dropped here, so they emit no avatar.
                    it.blocks
                }
                .flatMapMerge {
                    // An empty blocks list or avatars list makes first() throw, which fails the
                    // whole flow.
                    userRepository.getAvatarGroup(versionInfo.first, it.first().request_params).asFlow()
                        .map { response -> response.avatars.first() }
                }
        }
    }
}
