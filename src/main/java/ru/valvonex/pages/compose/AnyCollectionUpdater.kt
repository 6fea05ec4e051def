/*
 * Stores every argument of one renderer.AnyCollection call as a field. When invoked inside
 * composition, it forwards them unchanged, so the collection block can be passed around as an
 * object and composed later.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.SectionItemScreenState

internal class AnyCollectionUpdater(
    private val renderer: PagesBlockRenderer,
    private val block: BlockState,
    private val rowPos: Int,
    private val columnSpan: Int,
    private val page: Int,
    private val modifier: Modifier,
    private val onCanScrollPager: (Boolean) -> Unit,
    private val customGridType: Int?,
    private val customSpacingBetween: Dp?,
    private val customTopPadding: Dp?,
    private val prompt: String?,
    private val itemContent: @Composable (PagesCollectionItemContext<SectionItemScreenState>, Modifier) -> Unit,
) {

    @Composable
    operator fun invoke() {
        // Nothing is remembered or transformed here, so the renderer receives exactly the values
        // given to the constructor, including the nullable custom overrides and the prompt.
        renderer.AnyCollection(
            block = block,
            rowPos = rowPos,
            columnSpan = columnSpan,
            modifier = modifier,
            customGridType = customGridType,
            customSpacingBetween = customSpacingBetween,
            customTopPadding = customTopPadding,
            page = page,
            onCanScrollPager = onCanScrollPager,
            prompt = prompt,
            itemContent = itemContent
        )
    }
}
