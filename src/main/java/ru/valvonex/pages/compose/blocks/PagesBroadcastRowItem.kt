/*
 * Draws one broadcast thumbnail card in a row by mapping BroadcastThumbItemState onto the
 * design-system slim poster block. The card has a fixed width and a test tag exposed as a resource
 * id. The item and the focus requester arrive as provider lambdas. The poster status is matched by
 * name, and the badge style is looked up by name.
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
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.screen.state.BroadcastThumbItemState
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitSlimPosterBlock

/**
 * The opt-in is needed for testTagsAsResourceId, which is marked with ExperimentalComposeUiApi.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PagesBroadcastRowItem(
    itemProvider: () -> BroadcastThumbItemState,
    itemWidth: Dp,
    onClick: () -> Unit,
    focusRequesterProvider: () -> DpadFocusRequester,
    modifier: Modifier = Modifier,
    onLongClick: (ComposeViewProperties) -> Unit = {},
) {
    // The item is read from the provider once per composition, and all fields below come from this
    // snapshot.
    val item = itemProvider()
    val screenWidth = screenWidthDp()

    // To find the status, the lowercased class simple name of each entry in Status.all is compared
    // with the lowercased statusName. For example, "LIVE" matches a class named Live. A null
    // status name or no match falls back to Default.
    DsKitSlimPosterBlock(
        title = item.title.orEmpty(),
        imageUrl = item.thumbUrl.orEmpty(),
        blockType = DsSlimPosterBlock.Type.BroadcastThumb,
        blockStatus = DsSlimPosterBlock.Status.all
            .firstOrNull { it::class.simpleName?.lowercase() == item.status?.statusName.orEmpty().lowercase() }
            ?: DsSlimPosterBlock.Status.Default,
        testTag = "pages_broadcast_item",
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .width(itemWidth),
        extraTitle = item.status.title,
        badgeText = item.textBadge.text.orEmpty(),
        badgeStyle = DsTextBadge.Style.valueOf(item.textBadge.styleName.orEmpty()),
        focusRequester = focusRequesterProvider,
        onClick = onClick,
        onLongClick = onLongClick,
    )
}
