/*
 * Draws one new-content card: a rounded background box with an image that crossfades in once
 * loaded, a placeholder stub until then, and the item title below. The item state and focus
 * requester come in as provider lambdas, which are called during composition. One clickable
 * modifier carries both the scaling press animation and D-pad focus. Corner radii follow
 * isWideScreen, and the image radius stays 4 dp below the box radius.
 */
package ru.valvonex.pages.compose.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.models.screen.state.NewContentItemState
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
fun PagesNewContentItem(
    itemProvider: () -> NewContentItemState,
    itemWidth: Dp,
    onClick: () -> Unit,
    focusRequesterProvider: () -> DpadFocusRequester,
    modifier: Modifier = Modifier,
) {
    // The item is read once per composition, so the image URL and the title both come from this
    // one state.
    val item = itemProvider()

    // The caller sets the width, and the box inside fills that width.
    Column(
        modifier = modifier
            .testTag("pages_new_content_item")
            .width(itemWidth)
            .combinedClickable(
                onClick = onClick,
                clickAnimation = ClickAnimation.scale(
                    pressScale = 0.96f,
                    pressAnimationSpec = tweenIfSupported(200),
                    releaseAnimationSpec = tweenIfSupported(400),
                    clickScale = 0.96f,
                ),
                focusRequester = focusRequesterProvider(),
            ),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = DsColor.varna.color,
                    shape = RoundedCornerShape(if (isWideScreen()) 16.dp else 12.dp),
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // A null bigImageUrl becomes an empty string here. The stub below gets the same
            // 1.5107914 value, so both branches of the crossfade receive matching arguments.
            val painter = rememberImageFetcherPainter(
                item.bigImageUrl ?: "",
                1.5107914f
            )
            // painter.isLoaded picks the branch. The stub shows while loading and the image
            // replaces it through a crossfade once loading is done.
            CrossfadeIfSupported(
                targetState = painter.isLoaded,
            ) { isLoaded ->
                if (isLoaded) {
                    // The image sits 8 dp inside the box. With the inner radius 4 dp smaller (16
                    // vs 12, or 12 vs 8), the background edge stays even around it.
                    Image(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp)
                            .clip(RoundedCornerShape(if (isWideScreen()) 12.dp else 8.dp)),
                        painter = painter,
                        contentScale = ContentScale.Crop,
                        contentDescription = item.title,
                    )
                } else {
                    DsKitStub(
                        "pages_new_content_item_stub",
                        Modifier,
                        1.5107914f,
                        DsStub.Style.Rodi,
                        DsStub.RoundingMode.Xe,
                    )
                }
            }
        }
        // The title sits 12 dp below the image box and stays in the column's fixed width.
        DsKitTextView(
            DsTypo.amphiris,
            DsColor.sofala.color,
            "",
            Modifier.padding(top = 12.dp),
            text = item.title,
        )
    }
}

@Preview
@Composable
private fun PagesNewContentItemPreview() {
    // The preview puts the card at 256 dp wide on a black background with 16 dp padding.
    PagesNewContentItem(
        itemWidth = 256.dp,
        modifier = Modifier
            .background(Color.Black)
            .padding(16.dp),
        itemProvider = {
            NewContentItemState().apply {
                bigImageUrl = ""
                title = "Новинки"
            }
        },
        onClick = {},
        focusRequesterProvider = rememberFocusRequesterLambda()
    )
}
