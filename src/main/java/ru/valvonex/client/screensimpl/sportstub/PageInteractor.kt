/*
 * Loads one Page through PageRepository and turns the repository's result stream into a plain
 * stream of pages. Results pass through RxUtils.throwApiExceptionIfServerError first, and only
 * successful ones are unwrapped.
 */
package ru.valvonex.client.screensimpl.sportstub

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.Page
import ru.valvonex.pages.repository.old.PageRepository

/** Fetches the page identified by pageId. */
@BasePresenterScope
class PageInteractor @Inject constructor(
    private val mRepository: PageRepository,
) : Interactor<Page, PageInteractor.Parameters> {

    /**
     * Only pageId comes from the caller; every other repository parameter is fixed. Only
     * SuccessResult items pass the filter, so the unchecked cast and get() in map run on successes
     * alone. Any other result emits nothing instead of an error.
     */
    override fun doBusinessLogic(parameters: Parameters): Observable<Page> =
        mRepository.request(PageRepository.Parameters(parameters.pageId, 1, null, null, 0, false))
            .compose(RxUtils.throwApiExceptionIfServerError())
            .filter { it is SuccessResult<*> }
            .map { (it as RequestResult<Page>).get() }

    class Parameters(val pageId: Int)
}
