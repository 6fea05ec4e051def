/*
 * Lays out a scrollable preview of the upright block, one bordered section per preview group from
 * the preview provider. Each section shows the group's comment as a caption, then a horizontal row
 * with one TILE block per item, where the item supplies only the variant. Every block gets the
 * same titles, icon and outline flag. The current screen width is passed in, so the same variants
 * render wide or narrow depending on where the preview runs.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun DsKitAvatarUprightBlockPreview() {
    // The provider is remembered, so it is built once and not on every recomposition.
    val provider = remember { DsKitAvatarUprightBlockPreviewProvider(showComments = true) }
    // This one margin serves three purposes: the outer padding, the gap above each section and the
    // gap between blocks in a row.
    val vMargin = 6.dp
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .horizontalScroll(rememberScrollState())
            .background(color = provider.backgroundColor)
            .padding(
                start = vMargin,
                end = vMargin,
                bottom = vMargin
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each group is drawn in order. Its trailing spacer sits inside the section's border, so
        // preview.spacing widens the section rather than the gap between sections.
        provider.values.forEach { preview ->
            Column(
                modifier = Modifier
                    .padding(
                        top = vMargin
                    )
                    .border(
                        border = BorderStroke(width = 1.dp, color = Color(0x66FFFFFF)),
                        shape = RectangleShape
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The caption is centered in the section with a red frame, so the edges of each
                // group's comment can be seen.
                Text(
                    text = preview.comment,
                    color = Color.White,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .border(
                            width = 2.dp,
                            color = Color.Red,
                            shape = RectangleShape
                        )
                )

                val hMargin = 2.dp

                Row(
                    modifier = Modifier
                        .padding(
                            top = hMargin,
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The first box has no start padding. Later boxes use vMargin as a gap inside
                    // their own width: with 6dp, each box is 470dp wide, and from the second on,
                    // 464dp remain for the block after the 6dp padding.
                    preview.items.array.forEachIndexed { index, item ->
                        val variant = item.variant
                        Box(
                            modifier = Modifier
                                .width(464.dp + vMargin)
                                .height(180.dp)
                                .padding(
                                    start = if (index > 0) vMargin else 0.dp
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // All blocks are drawn as TILE with the outline on, so only the
                            // variant differs between items. An outline color for each touch state
                            // can be checked by focusing or hovering a block.
                            DsKitAvatarUprightBlock(
                                modifier = Modifier.padding(horizontal = 8.dp),
                                screenWidth = screenWidthDp(),
                                testTag = "DsKitAvatarUprightBlockPreview",
                                title = "Title",
                                tileTitle = "TileTitle",
                                tileIcon = SoleaItem(SoleaTypedItem.userAdd_40, SoleaColors.axum),
                                onClick = {},
                                variantIn = variant,
                                withOutLine = true,
                                type = DsKitAvatarUprightBlockType.TILE,
                            )
                        }
                    }
                }

                // Adds the group's own spacing below its row of blocks.
                Spacer(
                    modifier = Modifier.height(preview.spacing)
                )
            }
        }
    }
}
