/*
 * Loads content-card data (watch times, content info, episodes and backgrounds) as flows, and
 * every method builds the same chain. It reads the version flow from mVersionInfoProvider and
 * passes the first value of each emitted pair to a requester call as the version. The merged
 * result then goes through betterErrorStackTrace, the server-error check and the no-result check,
 * and FlowUtils.filterAndMapNotNull comes last.
 */
package ru.valvonex.modelrepository.flow

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.throwApiExceptionIfNoResult
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.requester.RequesterContentCardFlow
import ru.valvonex.models.content.ContentCardBackground
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager

/**
 * mCache is used by getBackground alone; the other four methods rely only on the version provider.
 */
@BasePresenterScope
class ContentInfoRepositoryImpl @Inject constructor(
    private val mCache: ICacheManager,
    private val mVersionInfoProvider: VersionInfoProvider.Runner,
) : ContentInfoRepository {
    override fun getContentWatchTimes(contentIds: IntArray): Flow<Array<ContentCardWatchTime>> {
        // isVideo and isFake are both fixed at true, so every watch-time request goes out with
        // both flags set, whatever ids are passed.
        val isVideo = true
        val isFake = true
        // flatMapMerge starts one request per version the provider emits and merges their outputs.
        // If the version flow emits twice, two requests may run at once and both results can reach
        // the collector.
        return FlowUtils.filterAndMapNotNull(FlowUtils.betterErrorStackTrace(mVersionInfoProvider.fromVersionFlow().flatMapMerge { param ->
            RequesterContentCardFlow.getContentWatchtime(param.first, isVideo, contentIds, isFake)
        }).throwApiExceptionIfServerError().throwApiExceptionIfNoResult())
    }

    /**
     * markAsPurchased is forwarded unchanged, including when it is null.
     */
    override fun loadContentInfo(contentId: Int, isVideo: Boolean, markAsPurchased: Boolean?): Flow<ContentCardModel> {
        return FlowUtils.filterAndMapNotNull(FlowUtils.betterErrorStackTrace(mVersionInfoProvider.fromVersionFlow().flatMapMerge { param ->
            FlowRequester.getContentInfo(param.first, contentId, isVideo, markAsPurchased)
        }).throwApiExceptionIfServerError().throwApiExceptionIfNoResult())
    }

    override fun loadEpisodeInfo(episodeId: Int): Flow<ContentCardEpisode> {
        return FlowUtils.filterAndMapNotNull(FlowUtils.betterErrorStackTrace(mVersionInfoProvider.fromVersionFlow().flatMapMerge { param ->
            RequesterContentCardFlow.getVideoInfo(param.first, episodeId)
        }).throwApiExceptionIfServerError().throwApiExceptionIfNoResult())
    }

    /**
     * from and to are passed straight to the compilation request with no range check, so from 0,
     * to 20 goes out exactly as given.
     */
    override fun loadEpisodes(contentId: Int, season: Int, from: Int, to: Int): Flow<Array<ContentCardEpisode>> {
        return FlowUtils.filterAndMapNotNull(FlowUtils.betterErrorStackTrace(mVersionInfoProvider.fromVersionFlow().flatMapMerge { param ->
            RequesterContentCardFlow.getVideoFromCompilation(param.first, contentId, season, from, to)
        }).throwApiExceptionIfServerError().throwApiExceptionIfNoResult())
    }

    /**
     * This is the only request that receives the cache manager.
     */
    override fun getBackground(contentId: Int, isVideo: Boolean): Flow<ContentCardBackground> {
        return FlowUtils.filterAndMapNotNull(FlowUtils.betterErrorStackTrace(mVersionInfoProvider.fromVersionFlow().flatMapMerge { param ->
            RequesterContentCardFlow.getBackground(param.first, isVideo, mCache, contentId)
        }).throwApiExceptionIfServerError().throwApiExceptionIfNoResult())
    }
}
