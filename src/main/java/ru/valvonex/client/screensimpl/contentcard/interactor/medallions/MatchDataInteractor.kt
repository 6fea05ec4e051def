/*
 * Fetches the content-match page for the displayed content id, using the version from
 * mVersionProvider, and requests only the CONTENT_MATCH element. A page without a result is turned
 * into an error. A page without that element is dropped. Otherwise its ContentMatch is emitted,
 * and any error becomes a default ContentMatch().
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.medallions

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseObjectDataInteractor
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.ContentMatch
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.pages.repository.PageRepository
import ru.valvonex.tools.cache.ICacheManager

/**
 * Scoped to BasePresenterScope and built by injection.
 */
@BasePresenterScope
class MatchDataInteractor @Inject constructor(
    val mVersionProvider: VersionInfoProvider.Runner,
    val mCacheManager: ICacheManager,
) : BaseObjectDataInteractor<ContentParams, ContentMatch>() {

    /**
     * distinct is keyed on mMatch.rating, so a later match whose rating was already seen in this
     * stream is dropped even if other fields differ.
     */
    override fun load(params: ContentParams): Observable<ContentMatch> =
        mVersionProvider.fromVersion()
            .flatMap { version ->
                PageRepository.getPage(
                    IPageIdFactory.CONTENT_MATCH_PAGE,
                    PageIdType.CONTENT_ID.builder(params.contentToDisplay.id),
                    params.redirectInfo,
                    version,
                    arrayOf(IPageElementFactory.CONTENT_MATCH));
            }
            .compose(RxUtils.throwApiExceptionIfNoResult())
            .compose(RxUtils.betterErrorStackTrace())
            .filter { page -> page.mResult.isTypeElementsPresent(IPageElementFactory.CONTENT_MATCH) }
            .map { page -> page.mResult.getContentMatchElement(IPageElementFactory.CONTENT_MATCH) }
            .distinct { model -> model.mMatch.rating }
            .onErrorReturnItem(ContentMatch())
}
