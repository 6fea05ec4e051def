/*
 * Fetches preview info and match data for a content item. Both requests first wait for the version
 * provider and use the first component of its value.
 */
package ru.valvonex.pages.interactor.repository

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.requester.RequesterContentCard
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.content.PreviewContent
import ru.valvonex.tools.cache.ICacheManager

internal class PreviewRepository(
    private val mVersionProvider: VersionInfoProvider.Runner,
    private val mCache: ICacheManager,
) {
    /**
     * A content kind equal to 1 becomes the first boolean flag, and the next two flags are fixed
     * false. The result is cast unchecked, so a mismatched element type only fails where the items
     * are read.
     */
    @Suppress("UNCHECKED_CAST")
    fun requestContentInfo(content: LightContent) = mVersionProvider.fromVersion().flatMap { data ->
        Requester.getContentInfoRx(
            data.first,
            content.id,
            content.kind == 1,
            false,
            false,
            mCache,
            PreviewContent::class.java
        ) as Observable<RequestResult<PreviewContent>>
    }

    /**
     * The contentId, the cache and isVideo are forwarded unchanged.
     */
    fun requestMatch(contentId: Int, isVideo: Boolean) = mVersionProvider.fromVersion().flatMap { data ->
        RequesterContentCard.getMatch(
            data.first,
            contentId,
            mCache,
            isVideo
        )
    }
}
