/*
 * Renders one person card of a pages row as a design-system slim poster block with the width the
 * caller chooses. The item state is read from its provider during composition, and its title,
 * image URL, secondary title and role fill the block's text and image slots. The block type is
 * always Person and the status is always Default. Click, long-click and focus handling are passed
 * through to the block unchanged.
 */
package ru.valvonex.pages.compose.blocks

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.group.DsSlimPosterBlock
import ru.valvonex.models.screen.state.PersonItemState
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitSlimPosterBlock

/**
 * Person poster item of a pages row.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PagesPersonRowItem(
    itemProvider: () -> PersonItemState,
    itemWidth: Dp,
    onClick: () -> Unit,
    focusRequesterProvider: () -> DpadFocusRequester,
    modifier: Modifier = Modifier,
    onLongClick: (ComposeViewProperties) -> Unit = {},
) {
    // The provider is called on each recomposition of this item, so the values passed below
    // reflect the latest state it returns.
    val item = itemProvider()
    // The role fills the extra title slot. The semantics call with testTagsAsResourceId set
    // exposes the "pages_person_item" tag as a resource id to UI automation. The width is chained
    // after the caller's modifier.
    DsKitSlimPosterBlock(
        title = item.title,
        imageUrl = item.imageUrl,
        blockType = DsSlimPosterBlock.Type.Person,
        blockStatus = DsSlimPosterBlock.Status.Default,
        testTag = "pages_person_item",
        modifier = modifier.semantics { testTagsAsResourceId = true }.width(itemWidth),
        secondaryTitle = item.secondaryTitle,
        extraTitle = item.role,
        focusRequester = focusRequesterProvider,
        onClick = onClick,
        onLongClick = onLongClick,
    )
}
