/*
 * Builds the creator list for a content card. The current version from mVersionProvider is used to
 * request the content-card page for the displayed content id, limited to creator-related elements
 * and a few content fields. Pages that come back without a result become errors. Pages lacking the
 * episode-range or creator elements are dropped without emitting anything. Each remaining page is
 * stripped, turned into CreatorModel items and emitted as an array, and any error ends the stream
 * with an empty array.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.creators

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseArrayDataInteractor
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.pages.repository.PageRepository
import ru.valvonex.tools.cache.ICacheManager

/**
 * One instance per BasePresenterScope; the constructor dependencies are supplied by injection.
 */
@BasePresenterScope
class CreatorsDataInteractor @Inject constructor(
    val mVersionProvider: VersionInfoProvider.Runner,
    val mCacheManager: ICacheManager,
) : BaseArrayDataInteractor<ContentParams, CreatorModel>() {

    /**
     * Errors are replaced only at the very end, so a failed request emits an empty array while a
     * filtered-out page emits nothing at all. distinct uses the whole list as its key, so a list
     * equal to any earlier one in the same stream is never emitted again. Main roles are requested
     * with slice(0, CreatorModel.MAX_ROLES).
     */
    override fun load(params: ContentParams): Observable<Array<CreatorModel>> =
        mVersionProvider.fromVersion()
            .flatMap { version ->
                PageRepository.getPage(
                    IPageIdFactory.CONTENT_CARD,
                    PageIdType.CONTENT_ID.builder(params.contentToDisplay.id),
                    params.redirectInfo, version,
                    arrayOf(
                        IPageElementFactory.CONTENTS_EPISODE_RANGE,
                        IPageElementFactory.CONTENT_TYPE.filter(ContentType.CREATOR),
                        IPageElementFactory.CREATOR.filter(CreatorFilter(params.contentToDisplay.id)),
                        IPageElementFactory.CREATOR_MAIN_ROLES.slice(0, CreatorModel.MAX_ROLES),
                        IPageElementFactory.CREATOR_ROLE_LIST_FULL,
                        IPageElementFactory.CREATOR_IMAGE,
                        IPageElementFactory.CONTENT_ID,
                        IPageElementFactory.ORIG_NAME,
                        IPageElementFactory.NAME,
                        IPageElementFactory.SHORT_DESCRIPTION,
                        IPageElementFactory.TYPE,
                        IPageElementFactory.CONTENT_TIME));
            }
            .compose(RxUtils.throwApiExceptionIfNoResult())
            .compose(RxUtils.betterErrorStackTrace())
            .filter { page -> page.mResult.areTypeElementsPresent(IPageElementFactory.CONTENTS_EPISODE_RANGE, IPageElementFactory.CREATOR) }
            .map { page -> CreatorModel.fromPage(PageModelTreeStripper.strip(page), null) }
            .distinct { creatorList -> creatorList }
            .map { creatorList -> creatorList.toTypedArray() }
            .onErrorReturnItem(emptyArray<CreatorModel>())
}
