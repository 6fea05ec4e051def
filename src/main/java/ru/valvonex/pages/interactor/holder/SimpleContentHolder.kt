package ru.valvonex.pages.interactor.holder

import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.models.pages.Block
import ru.valvonex.utils.addUniqPreservingOneItem

// размер страницы определяется PerfSettingsController для данного блока
internal class SimpleContentHolder<Content>(block: Block,
                                            perfSettingsController: PerfSettingsController,
                                            private val uniqId: (Content) -> Int,
                                            defaultPageSize: Int = DEFAULT_PAGE_SIZE,
                                            onlyDefaultSize: Boolean = false) : ContentHolder<Content> {

    /**
     * Comes from PerfSettingsController, with 100 as the default passed in.
     */
    private val mPageSize: Int
    @Volatile private var mContents: Array<Content>? = null
    @Volatile private var mPreservedItem: Content? = null
    @Volatile private var mPreservedPosition = -1
    @Volatile private var mPreserveRemoved = true

    init {
        mPageSize = perfSettingsController.getPageSize(block, defaultPageSize, onlyDefaultSize)
    }

    override fun get(position: Int): Content? = mContents?.getOrNull(position)

    override fun getAll(): Array<Content>? = mContents

    override fun size(): Int = mContents?.size ?: 0

    override fun isNotEmpty(): Boolean = mContents?.isNotEmpty() == true

    override fun add(items: Array<Content>) {
        // Stored contents are passed as null, so each add replaces the list instead of merging
        // with it. Only the preserved item carries over.
        mContents = (null as Array<Content>?).addUniqPreservingOneItem(
            items,
            mPreservedItem,
            mPreservedPosition,
            mPreserveRemoved,
            uniqId
        )
    }

    /**
     * There is always one page whatever fromCurrentPage says. For a page size of 100 the range is
     * 0..99.
     */
    override fun getFromPosition(fromCurrentPage: Boolean): Int = 0

    override fun getToPosition(fromCurrentPage: Boolean): Int {
        return mPageSize - 1
    }

    override fun preserveItemPosition(position: Int, removed: Boolean) {
        mPreservedPosition = position
        // The item is captured before the next add replaces mContents.
        mPreservedItem = get(position)
        mPreserveRemoved = removed
    }

    companion object {
        private const val DEFAULT_PAGE_SIZE = 100
    }
}
