/*
 * Renders one info block of the infinity feed in Jetpack Compose. It first chooses between a
 * loading placeholder and the filled block, then between a phone layout and a tablet layout.
 * InfoBlock is the entry point: it checks the block's loading flag, feeds the block's on-screen
 * state into the visibility subscription, and builds one click callback that both the whole card
 * and its button share. The Image helper measures its own box and shows a stub until its painter
 * reports loaded. Each stub composable mostly mirrors the paddings, spacings, widths and line
 * heights of its filled counterpart.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.infinity.ActionsButtonClickEvent
import ru.valvonex.client.screensimpl.infinity.InfinityRocketHelper
import ru.valvonex.client.screensimpl.infinity.InstantHydraVisibleSingleEvent
import ru.valvonex.client.screensimpl.infinity.VisibleSingleItemEvent
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityInfoBlockState
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.aspectRatio
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.client.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.testTag

/**
 * Overloads the foundation Image by parameter list. Calls that pass ratio and url land here, while
 * the inner call that passes a painter resolves to the library's Image.
 */
@Composable
fun Image(ratio: Float, modifier: Modifier = Modifier, url: String?) {
    val isTablet = isTabletMode()
    // Holds the Box's last measured pixel size. It starts as IntSize.Zero and is filled by
    // onSizeChanged after the first layout. The State object itself, not a snapshot of its value,
    // is handed to the painter, so the painter can read sizes written after it was created.
    val sizeState = remember { mutableStateOf(IntSize.Zero) }

    val painter = rememberImageFetcherPainter(
        holderOrUrl = url.orEmpty(),
        placeholderRatio = ratio,
        size = sizeState
    )

    // aspectRatio fixes the height from the width, so the image or stub inside always has a
    // defined size even before loading. For example, ratio 2 with a 300dp wide box gives 150dp.
    Box(
        modifier = modifier
            .aspectRatio(ratio = ratio)
            .onSizeChanged { sizeState.value = it },
        contentAlignment = Alignment.TopStart
    ) {
        // Only isLoaded is checked, so a pending load and any other non-loaded state both keep the
        // stub on screen.
        if (painter.loadState.isLoaded) {
            Image(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxSize(),
                painter = painter,
                contentDescription = null
            )
        } else {
            // On tablets the stub gets no ratio and is inset 24dp top and bottom inside the
            // already ratio-sized box. On phones it gets the same ratio and no inset.
            DsKitStub(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxSize()
                    .padding(vertical = if (isTablet) 24.dp else 0.dp),
                ratio = if (!isTablet) ratio else null,
                roundingMode = DsStub.RoundingMode.Tile,
                testTag = "ImageStub"
            )
        }
    }
}

/**
 * block supplies the loading flag and id, and infoBlock supplies the visible texts, button label
 * and image urls. index is the block's row position, used for visibility tracking and in every
 * event this composable sends.
 */
@Composable
fun InfoBlock(
    block: InfinityBlockState,
    infoBlock: InfinityInfoBlockState,
    index: Int,
    startState: State<OnStartStopScreenState>,
    modifier: Modifier = Modifier
) {
    when {
        // While loading, no visibility subscription or click wiring is set up; only the
        // placeholder is shown.
        block.isLoading -> InfoBlockStub(modifier)
        else -> {
            val screenLocals = LocalScreen.current
            // Written by the onVisibilityChanged modifier below and read by the visibility
            // subscription on recomposition. It stays false until that modifier reports the block
            // as visible.
            val isVisible = remember { mutableStateOf(false) }
            val isTablet = isTabletMode()
            val rocketHelper = InfinityRocketHelper()

            // Whether and when the callback fires is decided by the helper from isVisible, index and
            // the screen's start state. When it fires, InstantHydraVisibleSingleEvent is sent before
            // VisibleSingleItemEvent.
            rocketHelper.SubscribeToVisibleSingleItem(
                isVisible = isVisible.value,
                rowPos = index,
                startState = startState,
                onVisibilityChanged = {
                    screenLocals.event(InstantHydraVisibleSingleEvent(index))
                    screenLocals.event(VisibleSingleItemEvent(block, index, isTablet))
                }
            )

            // The same lambda goes to the whole card and to its button, so tapping either sends
            // one ActionsButtonClickEvent carrying the block id and index.
            val onClick: () -> Unit = { screenLocals.fireEvent(ActionsButtonClickEvent(blockId = block.id, index)) }

            // The visibility modifier is chained onto the caller's modifier. Whichever layout
            // InfoBlockVisible picks receives it on its outer container and so reports its own
            // on-screen state.
            InfoBlockVisible(
                infoBlock,
                onClick,
                modifier.onVisibilityChanged(
                    onVisibilityChanged = { visible -> isVisible.value = visible }
                )
            )
        }
    }
}

/**
 * Picks the placeholder layout from the same tablet check that InfoBlockVisible uses, so the
 * loading and loaded states use the same device layout.
 */
@Composable
fun InfoBlockStub(
    modifier: Modifier = Modifier
) {
    if (isTabletMode()) {
        TabletInfoBlockStub(modifier)
    } else {
        MobileInfoBlockStub(modifier)
    }
}

@Composable
fun InfoBlockVisible(
    infoBlock: InfinityInfoBlockState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (isTabletMode()) {
        TabletInfoBlock(
            infoBlock = infoBlock,
            onClick = onClick,
            modifier = modifier
        )
    } else {
        MobileInfoBlock(
            infoBlock = infoBlock,
            onClick = onClick,
            modifier = modifier,
        )
    }
}

/**
 * Stacks the image, texts and button in a centred column with 20dp gaps. The whole column is
 * clickable and scales to 92% on both press and click.
 */
@Suppress("MagicNumber")
@Composable
fun MobileInfoBlock(
    infoBlock: InfinityInfoBlockState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. Padding comes first, so the gradient, the click target and the
    // test tag all cover only the area inside the 12dp side insets. The radial gradient runs from
    // madrid at 20% alpha in the centre to transparent at its edge.
    Column(
        modifier = modifier
            .padding(horizontal = 12.dp)
            .background(
                brush = Brush.radialGradient(
                    0f to DsColor.madrid.color.copy(alpha = 0.2f),
                    1f to Color.Transparent
                )
            )
            .combinedClickable(
                clickAnimation = ClickAnimation.scale(
                    pressScale = 0.92f,
                    clickScale = 0.92f
                ),
                onInteractionHandler = describedInteractionHandler(
                    label = "",
                    action = onClick
                )
            )
            .testTag(LocalScreen.current.format("GiftBlock")),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Resolves to the local Image overload. Ratio 2 makes the height half the width, so 336dp
        // wide gives 168dp.
        Image(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxWidth(),
            ratio = 2f,
            url = infoBlock.mobileUrl
        )

        DsKitInfoBlock(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxWidth(),
            title = infoBlock.title,
            description = infoBlock.subtitle,
            size = DsInfoBlock.Size.Ghost,
            align = DsInfoBlock.Align.Dawn,
            testTag = LocalScreen.current.format("GiftBlockInfoBlock")
        )

        // The 180dp minimum width matches the width of the button stub in MobileInfoBlockStub.
        DsKitButton(
            modifier = Modifier
                .recomposeTrafficLight()
                .widthIn(min = 180.dp),
            onClick = onClick,
            text = AnnotatedString(infoBlock.button),
            size = DsButton.Size.Kabal,
            style = DsButton.Style.Kioshi,
            textAlign = DsButton.TextAlign.Center,
            testTag = LocalScreen.current.format("GiftBlockActionButton")
        )
    }
}

/**
 * Placeholder for MobileInfoBlock with the same 12dp side padding, 20dp spacing and centring.
 * Stubs stand in for the image, the title, two description lines and the button.
 */
@Suppress("MagicNumber")
@Composable
fun MobileInfoBlockStub(
    modifier: Modifier = Modifier
) {
    val screenLocals = LocalScreen.current

    Column(
        modifier = modifier.padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DsKitStub(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxWidth(),
            ratio = 2f,
            roundingMode = DsStub.RoundingMode.Tile,
            testTag = screenLocals.format("InfoBlockImageStub")
        )

        // Line heights come from the Ghost size that the real DsKitInfoBlock uses. The column is
        // therefore one title line plus two description lines, with 4dp gaps between them.
        Column(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding comes after size, so the 8dp bottom inset shrinks the content inside the
            // fixed 256dp by title-line-height box rather than growing the box.
            DsKitStub(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .size(
                        width = 256.dp,
                        height = DsInfoBlock.Size.Ghost.titleTypo.lineHeight.dp
                    )
                    .padding(bottom = 8.dp),
                roundingMode = DsStub.RoundingMode.Iros,
                testTag = screenLocals.format("InfoBlockInfoBlockStub")
            )

            // Fills the width and then insets 12dp on each side, so this line draws shorter than
            // the column.
            DsKitStub(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxWidth()
                    .height(DsInfoBlock.Size.Ghost.subtitleTypo.lineHeight.dp)
                    .padding(horizontal = 12.dp),
                roundingMode = DsStub.RoundingMode.Ardal,
                testTag = screenLocals.format("InfoBlockInfoBlockStub")
            )

            DsKitStub(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .size(
                        width = 160.dp,
                        height = DsInfoBlock.Size.Ghost.subtitleTypo.lineHeight.dp
                    ),
                roundingMode = DsStub.RoundingMode.Ardal,
                testTag = screenLocals.format("InfoBlockInfoBlockStub")
            )
        }

        // Button stub sized 180dp wide by the Kabal button height, matching the minimum width of
        // the real mobile button.
        DsKitStub(
            modifier = Modifier
                .recomposeTrafficLight()
                .size(
                    width = 180.dp,
                    height = DsButton.Size.Kabal.height
                ),
            roundingMode = DsStub.RoundingMode.Tile,
            style = DsStub.Style.Rodi,
            testTag = screenLocals.format("InfoBlockButtonStub")
        )
    }
}

/**
 * Places the text and button beside the image in a rounded, clickable card. The width left after
 * 32dp padding on each side and a 32dp gap is split 60/40.
 */
@Suppress("MagicNumber")
@Composable
fun TabletInfoBlock(
    infoBlock: InfinityInfoBlockState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The clip and the background share one 24dp rounded shape, and the background draws the sofia
    // to york linear gradient at 12% alpha. Horizontal padding is applied last, so it insets the
    // content, not the gradient.
    Row(
        modifier = modifier
            .combinedClickable(
                clickAnimation = ClickAnimation.scale(
                    pressScale = 0.92f,
                    clickScale = 0.92f
                ),
                onInteractionHandler = describedInteractionHandler(
                    label = "",
                    action = onClick
                )
            )
            .clip(RoundedCornerShape(24.dp))
            .background(
                alpha = 0.12f,
                shape = RoundedCornerShape(24.dp),
                brush = Brush.linearGradient(
                    0f to DsColor.sofia.color,
                    1f to DsColor.york.color
                )
            )
            .padding(horizontal = 32.dp),
        horizontalArrangement = Arrangement.spacedBy(32.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights split the free width. An 800dp row minus 64dp of padding and a 32dp gap leaves
        // 704dp, giving 422.4dp here and 281.6dp to the image. Vertical padding sits on this
        // column only, so the row's height comes from the taller of the padded column and the
        // image.
        Column(
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(vertical = 24.dp)
                .weight(0.6f),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            DsKitInfoBlock(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxWidth(),
                title = infoBlock.title,
                description = infoBlock.subtitle,
                size = DsInfoBlock.Size.Ghost,
                align = DsInfoBlock.Align.Twin,
                testTag = LocalScreen.current.format("InfinityInfoBlockInfoBlock")
            )
            DsKitButton(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .wrapContentSize(),
                onClick = onClick,
                text = AnnotatedString(infoBlock.button),
                size = DsButton.Size.Shinnok,
                style = DsButton.Style.Kioshi,
                textAlign = DsButton.TextAlign.Center,
                testTag = LocalScreen.current.format("InfinityInfoBlockButton")
            )
        }

        // The image takes the 0.4 share at 16:9, so 281.6dp wide gives 158.4dp high. It is centred
        // vertically, so it sits mid-card when the text column is taller.
        Image(
            modifier = Modifier
                .recomposeTrafficLight()
                .weight(0.4f),
            ratio = 16f / 9f,
            url = infoBlock.tabletUrl
        )
    }
}

/**
 * Placeholder for TabletInfoBlock with the same 24dp rounding, 32dp gaps and 60/40 weights. It is
 * drawn on a solid suakin background and has no click handling.
 */
@Suppress("MagicNumber")
@Composable
fun TabletInfoBlockStub(
    modifier: Modifier = Modifier
) {
    val screenLocals = LocalScreen.current
    // Both horizontal and vertical padding are on the row itself here, unlike the filled card,
    // which pads only its text column vertically.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .background(
                shape = RoundedCornerShape(24.dp),
                color = DsColor.suakin.color,
            )
            .padding(horizontal = 32.dp, vertical = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(32.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .recomposeTrafficLight()
                .weight(0.6f),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                DsKitStub(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .size(
                            width = 256.dp,
                            height = DsInfoBlock.Size.Ghost.titleTypo.lineHeight.dp
                        )
                        .padding(bottom = 8.dp),
                    roundingMode = DsStub.RoundingMode.Iros,
                    testTag = screenLocals.format("InfoBlockInfoBlockStub")
                )

                // Unlike the mobile stub, this line is inset only at its end, by 24dp, matching
                // the start-aligned column.
                DsKitStub(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth()
                        .height(DsInfoBlock.Size.Ghost.subtitleTypo.lineHeight.dp)
                        .padding(end = 24.dp),
                    roundingMode = DsStub.RoundingMode.Ardal,
                    testTag = screenLocals.format("InfoBlockInfoBlockStub")
                )

                DsKitStub(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .size(
                            width = 160.dp,
                            height = DsInfoBlock.Size.Ghost.subtitleTypo.lineHeight.dp
                        ),
                    roundingMode = DsStub.RoundingMode.Ardal,
                    testTag = screenLocals.format("InfoBlockInfoBlockStub")
                )
            }

            DsKitStub(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .size(
                        width = 180.dp,
                        height = DsButton.Size.Kabal.height
                    ),
                roundingMode = DsStub.RoundingMode.Tile,
                style = DsStub.Style.Rodi,
                testTag = screenLocals.format("InfoBlockButtonStub")
            )
        }

        // The image stub takes the 0.4 share and gets the 16:9 ratio as a parameter, rather than
        // through the aspectRatio modifier that the Image helper uses.
        DsKitStub(
            modifier = Modifier
                .recomposeTrafficLight()
                .weight(0.4f),
            ratio = 16f / 9f,
            roundingMode = DsStub.RoundingMode.Tile,
            testTag = screenLocals.format("InfoBlockImageStub")
        )
    }
}
