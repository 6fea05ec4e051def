/*
 * Holds one block's items as a single window. The from position is always 0 and the to position is
 * the page size minus one, so every request asks for the same range. Each add either replaces or
 * extends the stored array through addUniqPreservingOneItem, passing along the item snapshot taken
 * by preserveItemPosition. Flags set at construction decide whether a lone item is dropped and
 * whether the preserved position is used.
 */
package ru.valvonex.pages.interactor.holder

import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.models.pages.Block
import ru.valvonex.utils.addUniqPreservingOneItem

// размер страницы определяется PerfSettingsController для данного блока
internal class SimpleContentHolder<Content>(block: Block,
                                            perfSettingsController: PerfSettingsController,
                                            private val uniqId: (Content) -> Int,
                                            defaultPageSize: Int = DEFAULT_PAGE_SIZE,
                                            onlyDefaultSize: Boolean = false,
                                            private val needFilterIfOneElement: Boolean = false,
                                            isLoadAllAtOnce: Boolean = false,
                                            private val hasPreferredPosition: Boolean = true,
                                            private val isReplaceItems: Boolean = true) : ContentHolder<Content> {

    private val mPageSize: Int
    @Volatile private var mContents: Array<Content>? = null
    @Volatile private var mPreservedItem: Content? = null
    @Volatile private var mPreservedPosition = -1
    @Volatile private var mPreserveRemoved = true

    init {
        // A block loaded all at once asks for its whole range in one page.
        mPageSize = if (isLoadAllAtOnce) Int.MAX_VALUE else perfSettingsController.getPageSize(block, defaultPageSize, onlyDefaultSize)
    }

    override fun get(position: Int): Content? = mContents?.getOrNull(position)

    override fun getAll(): Array<Content>? = mContents

    override fun size(): Int = mContents?.size ?: 0

    override fun isNotEmpty(): Boolean = mContents?.isNotEmpty() == true

    override fun add(items: Array<Content>) {
        // A replacing holder drops the stored contents on each add; only the preserved item
        // carries over. A single item is filtered out where the block needs more than one.
        val added = if (needFilterIfOneElement && items.size == 1) items.sliceArray(IntRange.EMPTY) else items
        // When isReplaceItems is false, the stored array is the base for the merge. When
        // hasPreferredPosition is false, the preserved position is passed as -1.
        mContents = (if (isReplaceItems) null else mContents).addUniqPreservingOneItem(
            added,
            mPreservedItem,
            if (hasPreferredPosition) mPreservedPosition else -1,
            mPreserveRemoved,
            uniqId
        )
    }

    override fun getFromPosition(fromCurrentPage: Boolean): Int = 0

    override fun getToPosition(fromCurrentPage: Boolean): Int {
        // Loading all at once makes this Int.MAX_VALUE - 1, so subtracting one from the maximal
        // page size stays in range.
        return mPageSize - 1
    }

    override fun preserveItemPosition(position: Int, removed: Boolean) {
        mPreservedPosition = position
        // The item is read at call time, so a position past the end stores null.
        mPreservedItem = get(position)
        mPreserveRemoved = removed
    }

    companion object {
        private const val DEFAULT_PAGE_SIZE = 100
    }
}
