/*
 * Loads receipts page by page and emits the whole list loaded so far. Each call first picks a
 * range in prepareParameters, requests it, and stores the result in mReceipts by page index. It
 * then flattens all stored pages in page order, drops a list whose id sequence was already
 * emitted, queues poster prefetch, and wraps the list in a Result. The three fields carry paging
 * state between calls, and the first call resets them.
 */
package ru.valvonex.client.screensimpl.receiptslist.interactor

import android.util.SparseArray

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.receiptslist.repository.ReceiptsListRepository
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.receipts.FnsReceipt
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.MathUtils

@BasePresenterScope
class ReceiptsListInteractor @Inject constructor(
    private val mPrefetcher: Prefetcher,
    private val mReceiptsListRepository: ReceiptsListRepository,
) : Interactor<ReceiptsListInteractor.Result, ReceiptsListInteractor.Parameters> {
    /**
     * Null only before the first call; prepareParameters treats null as the signal to reset.
     */
    private var mPageParameters: PageParameters? = null
    internal val mReceipts = SparseArray<MutableList<FnsReceipt>>()
    /**
     * Set once a page shorter than PAGE_SIZE arrives, and cleared only by the first-call reset.
     */
    private var mIsLastPageLoaded = false

    override fun doBusinessLogic(parameters: Parameters): Observable<Result> {
        prepareParameters(parameters)
        val request = mReceiptsListRepository.request(
            ReceiptsListRepository.Parameters(mPageParameters!!.from, mPageParameters!!.to)
        ).compose(RxUtils.betterErrorStackTrace())
            .compose(RxUtils.unwrapRequestResult())

        return request
            .doOnNext { receipts: Array<FnsReceipt> ->
                if (receipts.size < PageParameters.PAGE_SIZE) {
                    mIsLastPageLoaded = true
                }
            }
            .map { receipts: Array<FnsReceipt> ->
                if (parameters.isReloadAll) {
                    // A reload fetched everything from item 0, so the result is split back into
                    // pages; 45 receipts give 3 pages, and an empty result still stores page 0 as
                    // an empty list.
                    val pageCount = if (receipts.isEmpty()) 1 else MathUtils.divideAndCeil(
                        receipts.size,
                        PageParameters.PAGE_SIZE
                    )
                    for (i in 0 until pageCount) {
                        val pageReceipts = ArrayUtils.asModifiableList(
                            ArrayUtils.getSubArrayForPage(
                                i,
                                receipts
                            )
                        )
                        mReceipts.put(i, pageReceipts)
                    }
                } else {
                    val pageReceipts = ArrayUtils.asModifiableList(receipts)
                    // Replaces any list stored for this page; after the last page,
                    // prepareParameters repeats the same page, so that page is refetched and
                    // overwritten.
                    mReceipts.put(mPageParameters!!.page, pageReceipts)
                }
                transformReceipts(mReceipts)
            }
            // key is a hash of the receipt ids, so a list that was already emitted is skipped
            .distinct { receiptPage: Array<FnsReceipt>? ->
                var idsHash: Long
                // Ids are folded as h = h*31 + id, starting at 1: ids 5 and 7 give (31+5)*31+7 =
                // 1123. The sum wraps on Long overflow, and different lists can share a key.
                if (receiptPage == null) {
                    idsHash = 0L
                } else {
                    idsHash = 1L
                    for (receipt in receiptPage) {
                        idsHash = idsHash * 31L + receipt.id
                    }
                }
                idsHash
            }
            .doOnNext { receiptPage: Array<FnsReceipt> ->
                mPrefetcher.enque(if (receiptPage.isNotEmpty()) Array(receiptPage.size) { i->  PosterUtils.getReceiptPosterUrl(receiptPage[i]) } else ArrayUtils.EMPTY_STRING_ARRAY)
            }
            .map { receiptPage: Array<FnsReceipt>
                ->
                Result(
                    receiptPage,
                    !mIsLastPageLoaded
                )
            }
    }

    private fun prepareParameters(parameters: Parameters) {
        // Branch order matters: the first call resets the state at page 0; a reload keeps the page
        // but starts at item 0; after the last page the same page is requested again; otherwise
        // the next page is requested.
        mPageParameters = if (mPageParameters == null) {
            mReceipts.clear()
            mIsLastPageLoaded = false
            PageParameters(0)
        } else if (parameters.isReloadAll) {
            // request everything from the first item up to the current page
            PageParameters(mPageParameters!!.page).apply {
                // Only from moves: on page 2 the range becomes 0..59 instead of 40..59, because to
                // was fixed when the object was built.
                from = 0
            }
        } else if (mIsLastPageLoaded) {
            PageParameters(mPageParameters!!.page)
        } else PageParameters(mPageParameters!!.page + 1)
    }

    data class Parameters(val isReloadAll: Boolean)


    /**
     * appendPreloading is true until a short page has arrived, and feeds the factory's preloader
     * row.
     */
    data class Result(val receipts: Array<FnsReceipt>, val appendPreloading: Boolean)

    private class PageParameters(val page: Int) {
        var from = page * PAGE_SIZE
        /**
         * Computed once from the initial from, so later changes to from leave it at the end of the
         * page.
         */
        val to = from + PAGE_SIZE - 1

        companion object {
            const val PAGE_SIZE = 20
        }
    }

    companion object {
        /**
         * valueAt walks the keys in ascending order, so pages are joined in page order; null pages
         * are skipped.
         */
        internal fun transformReceipts(receiptPages: SparseArray<MutableList<FnsReceipt>>): Array<FnsReceipt> {
            val result = mutableListOf<FnsReceipt>()
            val length = receiptPages.size()
            for (i in 0 until length) {
                val page = receiptPages.valueAt(i)
                if (page != null) {
                    page.forEach {
                        result.add(it)
                    }
                }
            }
            return result.toTypedArray()
        }
    }
}
