/*
 * Loads a collection through the repository in pages of 20, keeps all loaded items in one list,
 * and emits the whole list after each load. mCurrentPage counts pages loaded so far.
 * mIsLastPageLoaded turns true after a short page, and canLoadNext reports this. Each page gets
 * virtual positions and goes to the prefetcher before it is merged. The state lasts between calls,
 * so clear() starts again from the first page.
 */
package ru.valvonex.client.screensimpl.collection.interactor

import io.reactivex.rxjava3.core.Observable

import java.util.Comparator
import java.util.concurrent.CopyOnWriteArrayList

import javax.inject.Inject

import kotlin.math.max

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.collection.repository.CollectionItemsRepository
import ru.valvonex.models.SortModel
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.LightContent
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
class CollectionItemsInteractor @Inject constructor(
    private val mRepository: CollectionItemsRepository,
    private val mPrefetcher: Prefetcher,
) : Interactor<Array<LightContent>, CollectionItemsInteractor.Parameters> {
    /**
     * This does not really order anything. It returns 0 for equal items and 1 otherwise, so it
     * serves only as an equality test.
     */
    private val mByEqualsComparator = Comparator<LightContent> { o1, o2 -> if (o1 == o2) 0 else 1 }
    /**
     * clear() puts a new list in place instead of emptying this one.
     */
    private var mContents: MutableList<LightContent> = CopyOnWriteArrayList()
    private var mCurrentPage: Int = 0
    private var mIsLastPageLoaded: Boolean = false

    fun canLoadNext(): Boolean = !mIsLastPageLoaded

    fun clear() {
        mCurrentPage = 0
        mIsLastPageLoaded = false
        mContents = CopyOnWriteArrayList()
    }

    fun get(position: Int): LightContent? = mContents.getOrNull(position)

    fun getAll(): Array<LightContent> = mContents.toTypedArray()

    /**
     * Returns an empty list when the range reaches past the loaded items, never a partial slice.
     */
    fun getRange(range: IntRange): List<LightContent> =
        if (range.last < size()) mContents.slice(range) else emptyList()

    fun isEmpty(): Boolean = mContents.isEmpty()

    fun size(): Int = mContents.size

    // Unless the next page is requested, the last loaded page is requested again
    override fun doBusinessLogic(parameters: Parameters): Observable<Array<LightContent>> =
        mRepository.request(
            CollectionItemsRepository.Parameters(
                id = parameters.collectionId,
                from = (if (parameters.isLoadNext) mCurrentPage else max(0, mCurrentPage - 1)) * 20,
                to = ((if (parameters.isLoadNext) mCurrentPage + 1 else max(mCurrentPage, 1)) * 20) - 1,
                sortModel = parameters.sortModel,
                catalogInfo = parameters.catalogInfo,
                extendParams = parameters.extendParams,
            )
        )
            .map { LoadedAutoCollectionHandler.addVirtualPosition(20, it) }
            .doOnNext { mPrefetcher.onCollectionPageLoaded(it, mCurrentPage) }
            .doOnNext { newData ->
                mContents
                    .apply {
                        // A page is appended only if none of its items is already in the list. If
                        // even one item repeats, the whole page is dropped, as happens when a page
                        // already held is reloaded.
                        if (newData != null
                            && newData.none { newItem -> any { mByEqualsComparator.compare(it, newItem) == 0 } }
                        ) this.addAll(newData)
                    }

                // A null page changes nothing. A next page, or the first page, advances the counter
                // even when dropped as a duplicate; a reload of an already loaded page does not.
                newData?.let {
                    // With 2 pages loaded, a next load asks for 40..59 and moves the counter to 3.
                    // A reload asks for 20..39 and stays at 2. From 0, a reload asks for 0..19 and
                    // still moves to 1. The prefetcher sees the count from before this step. A
                    // page of, say, 7 items ends loading.
                    if (parameters.isLoadNext || mCurrentPage == 0) mCurrentPage++
                    if (newData.size < 20) mIsLastPageLoaded = true
                }
            }.map { mContents.toTypedArray() }

    /**
     * isLoadNext chooses between the next page and the last page again. The other fields go to the
     * repository unchanged.
     */
    data class Parameters(
        val collectionId: Int,
        val isLoadNext: Boolean,
        val sortModel: SortModel?,
        val catalogInfo: CatalogInfo?,
        val extendParams: Map<String, String>?,
    )


    companion object
}
