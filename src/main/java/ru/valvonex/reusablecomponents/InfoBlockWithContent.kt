/*
 * Lays out a full-screen info panel: a close button pinned to the top end, an info block, and the
 * caller's content below it. The grid chosen by gridType gives the horizontal inset through
 * columnStartPositionDp(startColumn). Top padding clears the status bar, and on wide screens the
 * bottom padding and the info block size are larger.
 */
package ru.valvonex.reusablecomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.statusBarHeightDp
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun InfoBlockWithContent(
    content: @Composable () -> Unit,
    startColumn: Int,
    closeButtonTestTag: String,
    infoBlockTestTag: String,
    modifier: Modifier = Modifier,
    gridType: Int = UiKitGridType.EVEN.value,
    closeButtonOnClick: () -> Unit = {},
    infoBlockTitle: String? = null,
    infoBlockSubtitle: String? = null,
    infoBlockIconContainerStyle: DsIconContainer.Style.BaseStyle? = null,
) {
    // Reads the current grid for this gridType; run puts the grid's members, such as
    // columnStartPositionDp, in scope.
    GridConfig.localGridByType(gridType).current.run {
        // The height is a plain number and is turned into Dp at the top padding below.
        val statusBarHeightDp = statusBarHeightDp()
        // The inset is applied on both sides of the column, not only at the start.
        val columnStartPositionDp = columnStartPositionDp(startColumn)
        val bottomPadding = if (isWideScreen()) 32.dp else 24.dp
        Box(
            modifier = modifier
                .fillMaxSize()
                .padding(
                    top = statusBarHeightDp.dp,
                    bottom = bottomPadding
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Box children are placed by their own alignment, so the button stays at the top end
            // whatever the column holds.
            DsKitSimpleControlButton(
                testTag = closeButtonTestTag,
                modifier = Modifier.align(Alignment.TopEnd),
                sizeIn = DsSimpleControlButton.Size.Acor,
                styleIn = DsSimpleControlButton.Style.Mox,
                icon = SoleaItem(
                    typedItem = SoleaTypedItem.close_20,
                ),
                onClick = closeButtonOnClick,
            )

            Column(
                modifier = Modifier.padding(
                    horizontal = columnStartPositionDp,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The two equal weights share the height left over after the info block and the
                // content. With 400dp left over, each spacer gets 200dp, which centers the block
                // in the space above the content.
                Spacer(modifier = Modifier.weight(0.5f))
                // Wide screens use the Limbo size, and all others use Ghost.
                val infoBlockSize = if (isWideScreen()) {
                    DsInfoBlock.Size.Limbo
                } else {
                    DsInfoBlock.Size.Ghost
                }
                DsKitInfoBlock(
                    testTag = infoBlockTestTag,
                    modifier = Modifier,
                    title = infoBlockTitle,
                    subtitle = infoBlockSubtitle,
                    iconContainerStyle = infoBlockIconContainerStyle,
                    size = infoBlockSize,
                    align = DsInfoBlock.Align.Twin,
                )

                Spacer(modifier = Modifier.weight(0.5f))
                // The content comes last, so it sits at the bottom of the column, just above the
                // bottom padding.
                content()
            }
        }
    }
}
