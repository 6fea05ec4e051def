/*
 * Runs a paged person search by plugging into BaseSearchInteractor through three overrides:
 * needLoadNext reads the paging flag from Parameters, search fetches one page and getClassOfResult
 * names the item type. Each page comes from ContentRepository.searchPerson with the fixed
 * PAGE_SIZE and the build's person type. Every emitted page has its person URLs passed to
 * mPrefetcher.enque before the page reaches the subscriber.
 */
package ru.valvonex.pages.interactor.old

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.RestrictProvider
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.ContentRepository
import ru.valvonex.models.content.ISearchResultItem
import ru.valvonex.models.content.Person
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
class SearchPersonInteractor @Inject constructor(
        mContentRepository: ContentRepository,
        private val mPrefetcher: Prefetcher,
        private val mAppBuildConfiguration: AppBuildConfiguration,
        versionInfoProvider: VersionInfoProvider.Runner,
        restrictProvider: RestrictProvider
) : BaseSearchInteractor<ISearchResultItem, SearchPersonInteractor.Parameters>(versionInfoProvider, restrictProvider) {

    private val mContentRepository = mContentRepository

    override fun needLoadNext(parameters: Parameters): Boolean {
        return parameters.loadNext
    }

    /**
     * The ageRestrict argument is not forwarded here, unlike in the semantic and video searches.
     * The safe cast passes null to getPersonUrls instead of throwing when the emitted array's
     * runtime type is not Array<Person>.
     */
    override fun search(appVersion: Int, parameters: Parameters, ageRestrict: String?, currentPage: Int): Observable<Array<ISearchResultItem>> {
        return mContentRepository.searchPerson(appVersion, parameters.extendParams, currentPage, PAGE_SIZE, mAppBuildConfiguration.personTypeForSearch)
                .doOnNext { result -> mPrefetcher.enque(PosterUtils.getPersonUrls(result as? Array<Person>), false) }
    }

    override fun getClassOfResult(): Class<ISearchResultItem> {
        return ISearchResultItem::class.java
    }

    class Parameters(val loadNext: Boolean, val extendParams: MutableMap<String, String>)

    companion object {
        private var PAGE_SIZE = 20
    }
}
