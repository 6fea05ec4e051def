/*
 * Fetches a content item's video descriptor once for each version data the provider emits. Each
 * request flow is merged into one stream, then passed through betterErrorStackTrace and the two
 * API-exception checks, and finally through filterAndMapNotNull.
 */
package ru.valvonex.modelrepository.flow

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.throwApiExceptionIfNoResult
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.VideoDescriptor
import ru.valvonex.models.version.VersionData
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.tools.cache.ICacheManager

class VideoDescriptorRepositoryImpl @Inject constructor(
    val preferencesManager: PreferencesManager,
    val flowRequester: FlowRequester,
    val versionProvider: VersionInfoProvider.Runner,
    val cacheManager: ICacheManager
) : VideoDescriptorRepository {

    override fun getVideoDescriptor(contentId: Int, isRepeat: Boolean): Flow<VideoDescriptor?> = with(FlowUtils) {
        // flatMapMerge does not cancel an earlier version's request when a new one arrives, so
        // results of several versions may interleave; uid and the stereo preference are read
        // inside the lambda, so each request uses their current values.
        versionProvider.fromVersionFlow().flatMapMerge { data: VersionData ->
            flowRequester.getVideoDescriptor(
                appVersion = data.appVersion,
                contentId = contentId,
                uid = preferencesManager.uid,
                isRepeat = isRepeat,
                isOnlyStereoSound = preferencesManager.get("pref_player_only_stereo_sound", false),
                iCacheManager = cacheManager
            )
        }.betterErrorStackTrace().throwApiExceptionIfServerError().throwApiExceptionIfNoResult().filterAndMapNotNull()
    }
}
