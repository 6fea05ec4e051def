/*
 * Pages through a search by keeping a current page number and a last-page flag across calls. Each
 * call may advance the page, runs the search for the current app version and restriction, stores
 * the page as the first result or appends it, and emits the content built by toArrayNotNull. clear
 * resets both fields, so the next call starts over.
 */
package ru.valvonex.pages.interactor.old

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.screens.interactor.ContentInteractor
import ru.valvonex.client.utils.RestrictProvider
import ru.valvonex.modelrepository.VersionInfoProvider

abstract class BaseSearchInteractor<ResultT, ParametersT> constructor(private val mVersionInfoProvider: VersionInfoProvider.Runner,
                                                                      private val mRestrictProvider: RestrictProvider) : ContentInteractor<ResultT, ParametersT>() {
    private var mCurrentPage = 0
    private var mIsLastPageLoaded = false
    abstract fun getClassOfResult(): Class<ResultT>
    abstract fun search(appVersion: Int,
                        parameters: ParametersT,
                        ageRestrict: String?,
                        currentPage: Int): Observable<Array<ResultT>>

    abstract fun needLoadNext(parameters: ParametersT): Boolean
    override fun doBusinessLogic(parameters: ParametersT): Observable<Array<ResultT>> {
        // The page advances only while the last load returned something and needLoadNext agrees.
        // Right after clear, a call with needLoadNext true therefore requests page 1 and appends,
        // and page 0 is loaded only when it says false.
        if (!mIsLastPageLoaded && needLoadNext(parameters)) {
            ++mCurrentPage
        }
        return mVersionInfoProvider.fromVersion().flatMap { integerStringPair ->
            search(integerStringPair.first, parameters, mRestrictProvider.getRestrict(), mCurrentPage)
        }
                .doOnNext { os -> mIsLastPageLoaded = os!!.isEmpty() }
                .doOnNext { os ->
                    if (mCurrentPage == 0) {
                        // Page 0 replaces the held result; later pages are added to it.
                        putResult(os!!)
                    } else {
                        addResult(os!!);
                    }
                }
                .map { toArrayNotNull(getClassOfResult()) }
    }

    override fun clear() {
        super.clear()
        mCurrentPage = 0
        mIsLastPageLoaded = false
    }
}
