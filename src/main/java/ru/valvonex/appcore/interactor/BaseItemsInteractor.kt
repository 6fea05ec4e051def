/*
 * Keeps a paged list of items, merging each forward page at the end and each backward page at the
 * start through concatAndFilterUniq keyed by the subclass's itemUniqKey. After each merge the page
 * counter is recomputed from the list size with a page size of 20. A short or empty forward page
 * marks the end. The fields are volatile so readers see the latest list reference, and add,
 * insertAtStart and remove replace the list under a lock on the instance.
 */
package ru.valvonex.appcore.interactor

import ru.valvonex.tools.Optional
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.CollectionUtils
import ru.valvonex.utils.CollectionUtilsKt
import ru.valvonex.utils.MathUtils

abstract class BaseItemsInteractor<T>(val mType: Class<T>) {

    @Volatile
    var mCurrentPage = 0

    @Volatile
    var mIsLastPageLoaded = false

    @Volatile
    var mContents: List<T> = emptyList()

    val contents: List<T> get() = mContents

    val currentPage: Int get() = mCurrentPage

    val isLastPageLoaded: Boolean get() = mIsLastPageLoaded

    fun isEmpty() = mContents.isEmpty()

    abstract fun itemUniqKey(item: T): Any?
    fun add(items: Array<T>) {
        // A page of 12 items is below 20 and ends loading. A full page of 20 leaves the flag
        // false, so only a later short or empty page sets it.
        mIsLastPageLoaded = items.isNullOrEmpty() || items.size < OBJECTS_PER_PAGE
        val prev = mContents
        val scopedContent = mContents
        val concatAndFilterUniq = with(CollectionUtilsKt) { scopedContent.concatAndFilterUniq(items, ::itemUniqKey) }
        // The merge is built outside the lock. If another call replaced mContents meanwhile, the
        // merge is redone on the newer list so those items stay.
        synchronized(this) {
            // the contents may have been replaced while the merged list was being built
            mContents = if (prev !== mContents) with(CollectionUtilsKt) { mContents.concatAndFilterUniq(items, ::itemUniqKey) }
            else concatAndFilterUniq
        }
        mCurrentPage = MathUtils.divideAndCeil(mContents.size, OBJECTS_PER_PAGE)
    }

    /**
     * Puts a page loaded backwards before the items held, each itemUniqKey still once. The last-page
     * flag belongs to forward loading and stays.
     */
    fun insertAtStart(items: Array<T>) {
        synchronized(this) {
            mContents = with(CollectionUtilsKt) { items.asList().concatAndFilterUniq(getAll(), ::itemUniqKey) }
        }
        mCurrentPage = MathUtils.divideAndCeil(mContents.size, OBJECTS_PER_PAGE)
    }

    /**
     * mType lets a typed array of T be built despite erasure.
     */
    fun getAll() = ArrayUtils.toArrayNotNull(mType, mContents)

    fun getAtPosition(position: Int) = Optional.of(CollectionUtils.get(position, mContents))

    @Suppress("UNCHECKED_CAST")
    fun getAtPositions(positions: IntArray): ArrayList<Pair<T, Int>> {
        val result = ArrayList<Pair<T, Int>>()
        for (position in positions) {
            val item = getAtPosition(position)
            if (item.isPresent()) {
                result.add(Pair(item.get() as T, position))
            }
        }
        return result
    }

    fun remove(positions: IntArray?, doSmthForEveryRemoved: (item: Any?) -> Unit) {
        val result = ArrayList<Any?>()
        // Items are gathered, and the callback runs on each, before the list changes, so every
        // position refers to the same list. A null array removes nothing.
        positions?.forEach { index ->
            val item = getAtPosition(index)
            if (item.isPresent()) {
                result.add(item.get().also(doSmthForEveryRemoved))
            }
        }
        synchronized(this) {
            // Removal goes by equality, so any other entry equal to a removed item goes too.
            mContents = mContents.filterNot { result.contains(it) }
        }
    }

    fun removeItem(position: Int) = remove(intArrayOf(position)) { }

    /** Back to the state a new interactor starts in: no items, first page, more to load. */
    fun resetToDefault() {
        mContents = emptyList()
        mCurrentPage = 0
        mIsLastPageLoaded = false
    }

    companion object {
        private const val OBJECTS_PER_PAGE = 20
    }
}
