/*
 * Builds placeholder rows for a pages screen before real content arrives, filling most rows with
 * LoadingModel or LocalQuickLinkModel stubs sized to the current column count. createRowsForPages
 * maps page blocks in order into rows and skips null, untyped or unsupported blocks. createForMenu
 * and createListRow build standalone rows. The companion's createRow builds rows without a block
 * and uses fixed ids for tab and title rows.
 */
package ru.valvonex.client.tv.presentation.presenter.pages

import java.util.Collections
import javax.inject.Inject
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.client.arch.model.MenuTypes
import ru.valvonex.client.tv.domain.usecase.pages.GetMenuUseCase
import ru.valvonex.client.tv.presentation.model.common.LocalQuickLinkModel
import ru.valvonex.client.tv.presentation.presenter.pages.RowContainer.Builder
import ru.valvonex.client.uikit.ColumnsCountHelper
import ru.valvonex.models.pages.Block
import ru.valvonex.models.pages.BlockType
import ru.valvonex.models.pages.BlockType.*
import ru.valvonex.uikit.GridHelper

class PagesRowsCreator @Inject constructor(private val mColumnsHelper: ColumnsCountHelper, private val mGetMenuUseCase: GetMenuUseCase) {

    /**
     * This is the whitelist checked in createRowsForPages. A type missing here is dropped before
     * the when, so adding a branch for a type without listing it here has no effect.
     */
    private val supportedBlocks: Set<BlockType> = setOf(PROMO, MINI_PROMO, UNFINISHED, FAVOURITES, COLLECTION, PERSONS, GENRES, BUNDLE,
            TV_CHANNELS_CATEGORY, FAKE_COLLECTION, SPORT_BROADCASTS, SPORT_PROMO, QUICK_LINKS, MENU, SIMPLE_TABS, TABS, TITLE, SPORT_UNAVAILABLE,
            SEARCH_TEXT, SEARCH_SEMANTIC, SEARCH_PERSONS, SEARCH_RECOMMENDATIONS, SEARCH_EMPTY, AVATAR_GROUP, LANDING_BUTTONS_BLOCK)

    fun createForMenu(menuTypes: MenuTypes): RowContainer = with(Builder.rowContainer()) {
        mRowType = RowType.MENU
        mRowId = MENU_ID
        mHeader = null
        // Unlike the MENU branch in createRowsForPages, this row gets its items from the use case
        // rather than loading stubs.
        mItems = mGetMenuUseCase.buildMenuItems(menuTypes)
        build()
    }

    fun createListRow(hasHeader: Boolean, blockType: BlockType): RowContainer = with(Builder.rowContainer()) {
        // The random id falls in [Int.MAX_VALUE / 2, Int.MAX_VALUE) because Math.random() is below
        // 1 and toInt truncates. For example, 0.5 gives 1073741823 + 536870912 = 1610612735.
        // Separate calls can still draw the same id.
        val rowId = RANDOM_ROW_ID_MIN + ((RANDOM_ROW_ID_MAX - RANDOM_ROW_ID_MIN) * Math.random()).toInt()

        val columnsCount = mColumnsHelper.columnsCount
        val items = ArrayList<LoadingModel>()
        // Adds one stub per visible column, each tagged with the block type's token; 5 columns
        // give indexes 0 to 4.
        for (i in 0 until columnsCount) {
            items.add(LoadingModel(i, blockType.token))
        }

        mRowType = RowType.DEFAULT_LISTROW
        mRowId = rowId
        mHeader = if (hasHeader) "" else null
        mItems = items
        build()
    }

    fun createRowsForPages(blocks: Array<Block?>): ArrayList<RowContainer> {
        val rows = ArrayList<RowContainer>()
        for (block in blocks) {
            // Null blocks, untyped blocks and unlisted types produce no row, so the result can be
            // shorter than the input and row positions need not match block indexes.
            if (block == null || block.type == null || !supportedBlocks.contains(block.type)) {
                continue
            }
            val blockType = block.type
            val rowContainer: RowContainer = when (blockType) {
                // Every MENU block gets MENU_ID, so two menu blocks on one page yield rows with
                // equal ids.
                MENU -> {
                    val menuItems = ArrayList<LoadingModel>()
                    for (i in 0 until mColumnsHelper.columnsCount) {
                        menuItems.add(LoadingModel(i, MENU.token))
                    }

                    with(Builder.rowContainer()) {
                        mRowType = RowType.MENU
                        mRowId = MENU_ID
                        mHeader = null
                        mItems = menuItems
                        build()
                    }
                }
                // A promo row holds a single stub whatever the column count.
                PROMO -> with(Builder.rowContainer()) {
                    mRowType = RowType.PROMO
                    mRowId = block.id
                    mHeader = block.title
                    mItems = Collections.singletonList(LoadingModel(0, PROMO.token))
                    build()
                }
                // SIMPLE_TABS, TABS and TITLE rows are built without items, only with the block
                // id, the title and mIsRow set.
                SIMPLE_TABS -> with(Builder.rowContainer()) {
                    mRowType = RowType.SIMPLE_TABS
                    mRowId = block.id
                    mIsRow = true
                    mHeader = block.title
                    build()
                }
                TABS -> with(Builder.rowContainer()) {
                    mRowType = RowType.TABS
                    mRowId = block.id
                    mIsRow = true
                    mHeader = block.title
                    build()
                }
                // This branch uses the no-argument LoadingModel and sets no header, unlike the
                // other list rows, whose stubs carry a token.
                SEARCH_EMPTY -> with(Builder.rowContainer()) {
                    mRowType = RowType.DEFAULT_LISTROW
                    mRowId = block.id
                    mItems = Collections.singletonList(LoadingModel())
                    build()
                }
                // Only the type and id are set; the header and items stay at the builder's
                // defaults.
                SPORT_UNAVAILABLE -> with(Builder.rowContainer()) {
                    mRowType = RowType.SPORT_UNAVAILABLE
                    mRowId = block.id
                    build()
                }
                TITLE -> with(Builder.rowContainer()) {
                    mRowType = RowType.TITLE
                    mRowId = block.id
                    mHeader = block.title
                    mIsRow = true
                    build()
                }
                QUICK_LINKS -> with(Builder.rowContainer()) {
                    // Quick links use LocalQuickLinkModel stubs instead of LoadingModel, one per
                    // column, indexed from 0.
                    val links = mutableListOf<LocalQuickLinkModel>().apply {
                        repeat(mColumnsHelper.columnsCount) {
                            add(LocalQuickLinkModel(it))
                        }
                    }
                    mRowType = RowType.DEFAULT_LISTROW
                    mRowId = block.id
                    mHeader = block.title
                    mItems = links
                    build()
                }
                LANDING_BUTTONS_BLOCK -> with(Builder.rowContainer()) {
                    // This row holds a single token-tagged stub whatever the column count, and has
                    // no header.
                    val items = arrayListOf(LoadingModel(0, blockType.token))
                    mRowType = RowType.DEFAULT_LISTROW
                    mRowId = block.id
                    mItems = items
                    build()
                }
                else -> with(Builder.rowContainer()) {
                    val columnsCount = mColumnsHelper.columnsCount
                    // PERSONS, GENRES and AVATAR_GROUP size their stubs with GridHelper's count
                    // for 2 and the helper's context instead of the helper's own column count.
                    val columnsPersCount = GridHelper.getColumnsCount(2, mColumnsHelper.mContext)
                    val isPersonsBlock = blockType == PERSONS || blockType == GENRES || blockType == AVATAR_GROUP

                    val items = ArrayList<LoadingModel>()
                    for (i in 0 until (if (isPersonsBlock) columnsPersCount else columnsCount)) {
                        // MINI_PROMO stubs get the block's version appended to the token, so
                        // blocks with different versions get distinct tags. Other types use the
                        // plain token. The "null" fallback is unreachable here because untyped
                        // blocks were skipped earlier.
                        val version = if (blockType == MINI_PROMO) blockType.token + block.version else blockType?.token ?: "null"
                        items.add(LoadingModel(i, version))
                    }
                    mRowType = RowType.DEFAULT_LISTROW
                    mRowId = block.id
                    mHeader = block.title
                    mItems = items
                    build()
                }
            }
            // Rows keep the order of the input blocks.
            rows.add(rowContainer)
        }
        return rows
    }

    companion object {

        /**
         * Random ids start at half of Int.MAX_VALUE, far above the fixed ids from 1000000 to
         * 1000004, so a random id never equals one of them.
         */
        private const val RANDOM_ROW_ID_MIN = Int.MAX_VALUE / 2
        private const val RANDOM_ROW_ID_MAX = Int.MAX_VALUE
        private const val MENU_ID = 1000000
        private const val SIMPLE_TABS_ID = 1000001
        private const val TABS_ID = 1000002
        private const val SPORT_TITLE_ID = 1000004

        /**
         * Returns null for any type other than PROMO, SIMPLE_TABS, TABS or TITLE. Only PROMO gets
         * a random id; the other three use fixed ids, so repeated calls give rows with equal ids.
         */
        fun createRow(type: BlockType): RowContainer? {
            val rowId = RANDOM_ROW_ID_MIN + ((RANDOM_ROW_ID_MAX - RANDOM_ROW_ID_MIN) * Math.random()).toInt()

            when {
                type === PROMO -> return with(Builder.rowContainer()) {
                    mRowType = RowType.PROMO
                    mRowId = rowId
                    mHeader = null
                    mItems = Collections.singletonList(LoadingModel(0, PROMO.token))
                    build()
                }
                type === SIMPLE_TABS -> return with(Builder.rowContainer()) {
                    mRowType = RowType.SIMPLE_TABS
                    mRowId = SIMPLE_TABS_ID
                    mIsRow = true
                    mHeader = null
                    build()
                }
                type === TABS -> return with(Builder.rowContainer()) {
                    mRowType = RowType.TABS
                    mRowId = TABS_ID
                    mIsRow = true
                    mHeader = null
                    build()
                }
                type === TITLE -> return with(Builder.rowContainer()) {
                    mRowType = RowType.TITLE
                    mRowId = SPORT_TITLE_ID
                    mIsRow = true
                    mHeader = null
                    build()
                }
            }
            return null
        }
    }
}
