/*
 * Holds a paged block's items and merges each loaded batch into the stored array. It derives the
 * current page from how many items are stored, and the from and to positions turn that page into
 * the index range of the next page or of the last loaded one. Call preserveItemPosition before add
 * so that its snapshot item takes part in the merge.
 */
package ru.valvonex.pages.interactor.holder

import kotlin.math.max
import ru.valvonex.models.pages.Block
import ru.valvonex.utils.MathUtils
import ru.valvonex.utils.addUniqPreservingOneItem

internal class PageContentHolder<Content>(block: Block,
                                          private val id: (Content) -> Int,
                                          defaultPageSize: Int = DEFAULT_PAGE_SIZE) : ContentHolder<Content> {

    private val mPageSize: Int
    @Volatile private var mContents: Array<Content>? = null
    @Volatile private var mCurrentPage = 0
    @Volatile private var mIsLastPageLoaded: Boolean = false
    @Volatile private var mPreservedItem: Content? = null
    @Volatile private var mPreservedPosition = -1
    @Volatile private var mPreserveRemoved = true

    init {
        // A block limit of zero or less falls back to the default page size of 20.
        mPageSize = block.limit.takeIf { it > 0 } ?: defaultPageSize
    }

    override fun get(position: Int): Content? = mContents?.getOrNull(position)

    override fun getAll(): Array<Content>? = mContents

    override fun size(): Int = mContents?.size ?: 0

    override fun isNotEmpty(): Boolean = mContents?.isNotEmpty() == true

    override fun add(items: Array<Content>) {
        mIsLastPageLoaded = items.isEmpty() || items.size < mPageSize
        mContents = mContents.addUniqPreservingOneItem(
            items,
            mPreservedItem,
            mPreservedPosition,
            mPreserveRemoved,
            id
        )
        // The page count is the stored size divided by the page size and rounded up, so 45 items
        // at 20 per page give page 3.
        mCurrentPage = if (mPageSize == 0) 0 else MathUtils.divideAndCeil(mContents?.size ?: 0, mPageSize)
    }

    override fun getFromPosition(fromCurrentPage: Boolean): Int {
        // With page 3 of 20, the current-page range is 60..79, which is the next page, and the
        // other range is 40..59. When nothing is stored, both ranges are 0..19.
        return if (fromCurrentPage) {
            mCurrentPage * mPageSize
        } else {
            max(0, mCurrentPage - 1) * mPageSize
        }
    }

    override fun getToPosition(fromCurrentPage: Boolean): Int {
        return if (fromCurrentPage) {
            (mCurrentPage + 1) * mPageSize - 1
        } else {
            max(mCurrentPage, 1) * mPageSize - 1
        }
    }

    override fun preserveItemPosition(position: Int, removed: Boolean) {
        mPreservedPosition = position
        mPreservedItem = get(position)
        mPreserveRemoved = removed
    }

    companion object {
        private const val DEFAULT_PAGE_SIZE = 20
    }
}
