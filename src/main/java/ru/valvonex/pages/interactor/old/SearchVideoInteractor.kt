/*
 * Runs a paged video search through BaseSearchInteractor's hooks, requesting PAGE_SIZE items per
 * page from ContentRepository.searchVideo with the received age restriction and page number.
 * Results are typed as ISearchResultItem. Each emitted page has its content poster URLs sent to
 * the Prefetcher before it is passed on.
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
import ru.valvonex.models.content.ISearchResultItem
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
class SearchVideoInteractor @Inject constructor(
        private val mContentRepository: ContentRepository,
        private val mPrefetcher: Prefetcher,
        versionInfoProvider: VersionInfoProvider.Runner,
        restrictProvider: RestrictProvider
)  : BaseSearchInteractor<ISearchResultItem, SearchVideoInteractor.Parameters>(versionInfoProvider, restrictProvider) {

    override fun needLoadNext(parameters: Parameters): Boolean {
        return parameters.loadNext
    }

    override fun search(appVersion: Int, parameters: Parameters, ageRestrict: String?, currentPage: Int): Observable<Array<ISearchResultItem>> {
        // The safe cast checks the runtime array type rather than the elements. An array created
        // as ISearchResultItem[] yields null here even when every element is a CardlistContent.
        return mContentRepository.searchVideo(appVersion, parameters.extendParams, ageRestrict, currentPage, PAGE_SIZE)
                .doOnNext { result -> mPrefetcher.enque(PosterUtils.getContentPosterUrls(result as? Array<CardlistContent>), false) }
    }

    override fun getClassOfResult(): Class<ISearchResultItem> {
        return ISearchResultItem::class.java
    }

    class Parameters(val loadNext: Boolean, val extendParams: MutableMap<String, String>)

    companion object {
        private var PAGE_SIZE = 20
    }
}
