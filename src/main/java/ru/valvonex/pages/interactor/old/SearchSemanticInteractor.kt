/*
 * Runs a paged semantic content search through BaseSearchInteractor's hooks. needLoadNext reads
 * the flag from Parameters, search requests one page of PAGE_SIZE items from
 * ContentRepository.searchSemantic, and getClassOfResult reports CardlistContent as the item type.
 * Every page goes to mPrefetcher.enque in doOnNext, so poster loading is requested before
 * downstream subscribers receive it.
 */
package ru.valvonex.pages.interactor.old

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.RestrictProvider
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.ContentRepository
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
class SearchSemanticInteractor @Inject constructor(
        mContentRepository: ContentRepository,
        private val mPrefetcher: Prefetcher,
        versionInfoProvider: VersionInfoProvider.Runner,
        restrictProvider: RestrictProvider
) : BaseSearchInteractor<CardlistContent, SearchSemanticInteractor.Parameters>(versionInfoProvider, restrictProvider) {

    private val mContentRepository = mContentRepository

    override fun needLoadNext(parameters: Parameters): Boolean {
        return parameters.loadNext
    }

    override fun search(appVersion: Int, parameters: Parameters, ageRestrict: String?, currentPage: Int): Observable<Array<CardlistContent>> {
        // Unlike the person search, this passes the age restriction it receives to the repository
        // along with the page number.
        return mContentRepository.searchSemantic(appVersion, parameters.extendParams, ageRestrict, currentPage, PAGE_SIZE)
                .doOnNext { result -> mPrefetcher.enque(PosterUtils.getContentPosterUrls(result), false) }
    }

    override fun getClassOfResult(): Class<CardlistContent> {
        return CardlistContent::class.java
    }

    /**
     * Because Parameters is a data class, two instances with the same flag and equal map contents
     * compare equal.
     */
    data class Parameters(val loadNext: Boolean, val extendParams: MutableMap<String, String>)

    companion object {
        private var PAGE_SIZE = 20
    }
}
