/*
 * Picks the composable that draws a pages block, based on its view type. Loading and stub types
 * map to placeholder blocks, and the collection and top-10 types map to their modern blocks. The
 * promo type, and any type not listed, are drawn through LegacyPagesBlockItem. For unlisted types
 * an assertion report is raised as well.
 */
package ru.valvonex.pages.compose.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.logging.Buglytics
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.pages.compose.blocks.stub.ModernPagesOneColumnLoadingBlock
import ru.valvonex.pages.compose.blocks.stub.ModernPagesPromoLoadingBlock
import ru.valvonex.pages.compose.blocks.stub.StubPagesModernCollectionItem
import ru.valvonex.uikit.compose.testTag

@Composable
fun PagesBlockItem(
    state: BlockState,
    position: Int,
    viewType: RecyclerViewTypeImpl,
    modifier: Modifier
) {
    // The test tag is the view type name followed by the block id, formatted by the screen, so
    // name "X" with id 7 gives "X7" before formatting.
    val baseModifier = modifier.testTag(LocalScreen.current.format("${viewType.name}${state.id}"))

    when (viewType) {
        RecyclerViewTypeImpl.MODERN_PAGES_PROMO_LOADING_BLOCK -> ModernPagesPromoLoadingBlock(baseModifier)
        RecyclerViewTypeImpl.MODERN_PAGES_ONE_COLUMN_LOADING_BLOCK -> ModernPagesOneColumnLoadingBlock(state, baseModifier)
        RecyclerViewTypeImpl.STUB_PAGES_MODERN_COLLECTION_ITEM -> StubPagesModernCollectionItem(baseModifier)
        // The promo block goes through the legacy path with the caller's untagged modifier.
        RecyclerViewTypeImpl.PAGES_MODERN_PROMO_BLOCK -> LegacyPagesBlockItem(
            state,
            viewType,
            modifier
        )
        RecyclerViewTypeImpl.PAGES_MODERN_COLLECTION_BLOCK -> PagesModernCollectionBlock(state, position, baseModifier)
        RecyclerViewTypeImpl.PAGES_MODERN_TOP_10_BLOCK -> PagesModernTop10Block(state, position, baseModifier)
        else -> {
            // Unlisted types still render through the legacy holder, also with the untagged
            // modifier.
            LegacyPagesBlockItem(
                state = state,
                impl = viewType,
                modifier = modifier,
            )

            // The message is a lambda remembered per view type, so the string is only built when
            // the log message is assembled.
            val message = remember(viewType) { { "Viewtype ${viewType.name} not implemented in compose yet" } }
            val exception = Buglytics.AssertReportException(Buglytics.concatenateLogMessage(message))
            // This runs on every composition of this branch, not only once. It records and shows
            // the report only when validateException accepts the exception.
            if (Buglytics.validateException(exception)) {
                Buglytics.recordException(exception, 5)
                Buglytics.showAssertReport(exception)
            }
        }
    }
}
