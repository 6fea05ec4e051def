/*
 * Draws a mini info card for the infinity feed, or placeholder stubs while the block state still
 * reports loading. Both the card and the stubs branch on isTabletMode(), and on tablets a screen
 * width of 744dp or more selects larger paddings and image height. MiniInfoBlock adds the
 * behaviour: it keeps the card's own visibility in remembered state and passes it, with the
 * caller's visibility and index, to InfinityRocketHelper, whose action queues a video preview
 * request. A tap on the whole card asks for block info, while the header and the tablet button
 * open the mini player. Image loads a URL into a square box and shows a stub until the painter
 * reports it is loaded.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.compose.rememberImageFetcherPainter
import ru.valvonex.client.screensimpl.infinity.InfinityRocketHelper
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsBlockHeader
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityInfoBlockState
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.aspectRatio
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitBlockHeader
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitStub

/**
 * Chooses between the loading stub and the live card from data.isLoading, and builds every
 * callback from data while the card's text and images come from infoData. Nothing is queued to
 * locals.storage until the card is shown, because every storage.add call sits in the else branch.
 */
@Composable
fun MiniInfoBlock(
    data: InfinityBlockState,
    infoData: InfinityInfoBlockState,
    index: Int,
    isVisible: State<Boolean>,
    modifier: Modifier,
) {
    // While loading, none of the later state or click wiring is composed, so the remembered
    // isInfoVisible starts again from false once loading ends.
    if (data.isLoading) {
        MiniInfoBlockStub(modifier)
    } else {
        val locals = LocalScreen.current
        val rocketHelper = InfinityRocketHelper()
        // Written only by the onVisibilityChanged modifier below and read by the rocket helper, so
        // the helper sees this card's own visibility next to the list-level isVisible state.
        val isInfoVisible = remember { mutableStateOf(false) }
        // Read once here so the preview action below captures the form factor as it was in this
        // composition.
        val isTabletMode = isTabletMode()
        // The helper receives both visibility signals and the item index and decides when to run
        // action; this file only supplies the preview request that action queues.
        rocketHelper.SubscribeToVisibleSingleItem(
            isInfoVisible = isInfoVisible.value,
            index = index,
            isVisible = isVisible,
            action = {
                locals.storage.add {
                    // A null previewLink is passed on as an empty string through orEmpty(), so the
                    // transformer always gets a non-null link.
                    InfinityClientComponent.instance.qualityVideoPreviewTransformer.invoke(data.previewLink.orEmpty(), isTabletMode)
                }
            })
        // Passed down as the card's own onClick, so only the header (and on tablets the button)
        // runs it, not a tap anywhere on the card.
        val onClick = {
            locals.storage.add {
                // The two null arguments are passed as they stand, next to the preview link,
                // composition and promoJson of this block.
                InfinityClientComponent.instance.qualityMiniPlayerTransformer.invoke(
                    data.previewLink.orEmpty(),
                    null,
                    data.composition,
                    null,
                    data.promoJson,
                )
            }
        }
        // Bound to the whole card through clickHandler below, so a tap anywhere that no inner
        // clickable handles asks for info on this block by composition, id and modelId.
        val onBlockClick = {
            locals.storage.add {
                InfinityClientComponent.instance.getQualityInfinityBlockInfoInteractor.invoke(data.composition, data.id, data.modelId)
            }
        }
        // Both descriptive arguments are null, so only the action is supplied to the handler.
        val clickHandler = describedInteractionHandler(null, null, onBlockClick)
        // combinedClickable comes after the caller's modifier, so the press and click scale of
        // 0.92 applies to the whole card, and onVisibilityChanged then writes each change into
        // isInfoVisible.
        MiniInfoBlockVisible(
            state = infoData,
            onClick = onClick,
            modifier = modifier
                .combinedClickable(ClickAnimation.scale(pressScale = 0.92f, clickScale = 0.92f), clickHandler)
                .onVisibilityChanged(
                    onVisibilityChanged = { visible -> isInfoVisible.value = visible },
                ),
        )
    }
}

/**
 * Only switches on isTabletMode(); state, onClick and modifier reach the chosen layout unchanged.
 */
@Composable
fun MiniInfoBlockVisible(
    state: InfinityInfoBlockState,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    if (isTabletMode()) {
        TabletMiniInfoBlock(state, onClick, modifier)
    } else {
        MobileMiniInfoBlock(state, onClick, modifier)
    }
}

/**
 * Mirrors MiniInfoBlockVisible so the stub and the loaded card use the same form-factor split.
 */
@Composable
fun MiniInfoBlockStub(modifier: Modifier) {
    if (isTabletMode()) TabletMiniInfoBlockStubs(modifier)
    else MobileMiniInfoBlockStubs(modifier)
}

/**
 * Tablet placeholder with the same row split, paddings and 744dp threshold as TabletMiniInfoBlock,
 * so the card keeps its layout when loading ends.
 */
@Composable
fun TabletMiniInfoBlockStubs(modifier: Modifier) {
    val locals = LocalScreen.current
    val windowSize = screenWidthDp()
    // For example, an 800dp screen gives isMedium true and 32dp paddings, while 700dp gives false
    // and 24dp.
    val isMedium = windowSize >= 744.dp

    val stubModifier = Modifier.recomposeTrafficLight()
    val style = DsStub.Style.Vuhed
    val roundingMode = DsStub.RoundingMode.Cohs
    Box(modifier = modifier) {
        // matchParentSize sizes this background stub to the Box only after the Row is measured, so
        // the Row, not the background, sets the stub's height.
        DsKitStub(
            "MiniInfoBlockInfoBlockBackgroundStub",
            stubModifier.matchParentSize(),
            null,
            DsStub.Style.Rodi,
            DsStub.RoundingMode.Xe,
            false,
            shouldGlow = true,
        )
        // height(IntrinsicSize.Max) makes the Row as tall as its tallest child's maximum intrinsic
        // height, which here is the text column, so the right box's fillMaxHeight has a finite
        // height to fill.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = stubModifier
                .fillMaxWidth()
                .padding(
                    start = if (isMedium) 32.dp else 24.dp,
                )
                .height(IntrinsicSize.Max),
        ) {
            // The 0.56 and 0.44 weights share the width left after start padding, so on a 600dp
            // row with 24dp padding the columns get about 322.6dp and 253.4dp.
            Column(
                modifier = stubModifier
                    .weight(weight = 0.56f, fill = true)
                    .padding(
                        vertical = if (isMedium) 32.dp else 24.dp,
                    ),
                verticalArrangement = Arrangement.Top,
            ) {
                // Title, two subtitle lines and a button stand in for the header and button of the
                // loaded tablet card, with widths as fractions of the column.
                DsKitStub(
                    locals.format("MiniInfoBlockInfoBlockTitleStub"),
                    stubModifier
                        .padding(bottom = 8.dp)
                        .fillMaxWidth(fraction = 0.64f)
                        .height(28.dp),
                    null,
                    style,
                    roundingMode,
                    false,
                    shouldGlow = true,
                )
                DsKitStub(
                    locals.format("MiniInfoBlockInfoBlockSubtitleStub1"),
                    stubModifier
                        .padding(bottom = 4.dp)
                        .fillMaxWidth(0.8f)
                        .height(16.dp),
                    null,
                    style,
                    roundingMode,
                    false,
                    shouldGlow = true,
                )
                DsKitStub(
                    locals.format("MiniInfoBlockInfoBlockSubtitleStub2"),
                    stubModifier
                        .padding(bottom = 20.dp)
                        .fillMaxWidth(0.4f)
                        .height(16.dp),
                    null,
                    style,
                    roundingMode,
                    false,
                    shouldGlow = true,
                )
                DsKitStub(
                    locals.format("MiniInfoBlockInfoBlockButtonStub"),
                    stubModifier
                        .size(
                            width = 120.dp,
                            height = 40.dp,
                        ),
                    null,
                    style,
                    roundingMode,
                    false,
                    shouldGlow = true,
                )
            }
            Box(
                modifier = stubModifier
                    .weight(weight = 0.44f, fill = true)
                    .fillMaxHeight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                Box(
                    modifier = stubModifier.matchParentSize(),
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    // Full height with aspectRatio(1f) makes a square as tall as the row, and the
                    // vertical padding then insets the 120dp image stub inside it, matching the
                    // loaded card's image box.
                    Box(
                        modifier = stubModifier
                            .fillMaxHeight(1f)
                            .aspectRatio(1f)
                            .padding(
                                vertical = if (isMedium) 32.dp else 24.dp,
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        DsKitStub(
                            "MiniInfoBlockInfoBlockImageStub",
                            stubModifier.size(120.dp),
                            1f,
                            style,
                            roundingMode,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Mobile placeholder with the loaded card's 0.36 and 0.64 split and end padding of 16dp, but with
 * its own background rounding mode.
 */
@Composable
fun MobileMiniInfoBlockStubs(modifier: Modifier) {
    val locals = LocalScreen.current
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        val stubModifier = Modifier.recomposeTrafficLight()
        val style = DsStub.Style.Vuhed
        val roundingMode = DsStub.RoundingMode.Cohs
        DsKitStub(
            "MiniInfoBlockInfoBlockBackgroundStub",
            stubModifier.matchParentSize(),
            null,
            DsStub.Style.Rodi,
            DsStub.RoundingMode.Chorq,
            false,
            shouldGlow = true,
        )
        Row(
            modifier = stubModifier
                .fillMaxWidth()
                .padding(end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Holds a fixed 72dp image stub, the same size as the loaded mobile image.
            Box(
                modifier = stubModifier.weight(weight = 0.36f, fill = true),
                contentAlignment = Alignment.Center,
            ) {
                DsKitStub(
                    "MiniInfoBlockInfoBlockImageStub",
                    stubModifier
                        .size(72.dp),
                    1f,
                    style,
                    roundingMode,
                )
            }
            // The 24dp vertical padding matches the header padding in MobileMiniInfoBlock, so the
            // row height stays close when content replaces the stubs.
            Column(
                modifier = stubModifier
                    .padding(vertical = 24.dp)
                    .weight(weight = 0.64f, fill = true),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                DsKitStub(
                    locals.format("MiniInfoBlockInfoBlockTitleStub"),
                    stubModifier
                        .padding(bottom = 8.dp)
                        .fillMaxWidth(fraction = 0.64f)
                        .height(20.dp),
                    null,
                    style,
                    roundingMode,
                    false,
                    shouldGlow = true,
                )
                DsKitStub(
                    locals.format("MiniInfoBlockInfoBlockSubtitleStub1"),
                    stubModifier
                        .padding(bottom = 4.dp)
                        .fillMaxWidth(0.8f)
                        .height(12.dp),
                    null,
                    style,
                    roundingMode,
                    false,
                    shouldGlow = true,
                )
                DsKitStub(
                    locals.format("MiniInfoBlockInfoBlockSubtitleStub2"),
                    stubModifier
                        .padding(bottom = 4.dp)
                        .fillMaxWidth(0.4f)
                        .height(12.dp),
                    null,
                    style,
                    roundingMode,
                    false,
                    shouldGlow = true,
                )
            }
        }
    }
}

/**
 * Phone layout: image on the left, header with overtitle on the right; only the header takes
 * onClick.
 */
@Composable
fun MobileMiniInfoBlock(state: InfinityInfoBlockState, onClick: () -> Unit, modifier: Modifier) {
    // clip comes before background, so the rectangular background is drawn inside the 16dp rounded
    // clip, and the end padding comes after it, so that padding is still filled with the
    // background colour.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(color = DsColor.sofiaJabe.color, shape = RectangleShape)
            .padding(
                end = 16.dp,
            ),
    ) {
        // fillMaxHeight centres the 72dp image vertically within the row, whose height comes from
        // the padded header.
        Box(
            modifier = Modifier.recomposeTrafficLight()
                .weight(weight = 0.36f, fill = true)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                url = state.mobileUrl,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .size(
                        width = 72.dp,
                        height = 72.dp,
                    )
            )
        }
        // Size Elsys with the arrow outside the title, and onClick opens the mini player, not the
        // block-info request bound to the whole card.
        DsKitBlockHeader(
            modifier = Modifier.recomposeTrafficLight()
                .padding(
                    vertical = 24.dp,
                )
                .weight(weight = 0.64f, fill = true),
            title = state.title,
            overtitle = state.subtitle,
            sizeIn = DsBlockHeader.Size.Elsys,
            arrowModeIn = DsBlockHeader.ArrowMode.OutsideTitle,
            onClick = onClick,
        )
    }
}

/**
 * Tablet layout: header and button on the left, a square image on the right, with sizes chosen by
 * the 744dp width threshold.
 */
@Composable
fun TabletMiniInfoBlock(state: InfinityInfoBlockState, onClick: () -> Unit, modifier: Modifier) {
    val locals = LocalScreen.current
    val windowSize = screenWidthDp()
    val isMedium = windowSize >= 744.dp

    // Upper limit for the image height: 140dp on medium screens, 120dp otherwise, applied through
    // heightIn below.
    val height = if (isMedium) 140.dp else 120.dp

    // Same clip-then-background order as the mobile card, with 20dp corners, and IntrinsicSize.Max
    // so the image column can match the text column's height.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .background(color = DsColor.sofiaJabe.color, shape = RectangleShape)
            .height(
                IntrinsicSize.Max
            )
            .padding(
                start = if (isMedium) 32.dp else 24.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // spacedBy puts 24dp (medium) or 16dp between header and button instead of fixed bottom
        // paddings.
        Column(
            modifier = Modifier.recomposeTrafficLight()
                .weight(weight = 0.56f, fill = true)
                .padding(
                    vertical = if (isMedium) 32.dp else 24.dp,
                ),
            verticalArrangement = Arrangement.spacedBy(
                if (isMedium) 24.dp else 16.dp
            ),
        ) {
            DsKitBlockHeader(
                title = state.title,
                overtitle = state.subtitle,
                sizeIn = DsBlockHeader.Size.Prinys,
                onClick = onClick,
            )
            // Reuses onClick, so the button and the header both open the mini player; the button
            // text is state.button wrapped in an AnnotatedString.
            DsKitButton(
                interactionHandler = describedInteractionHandler(null, null, onClick),
                testTag = locals.format("Button"),
                text = AnnotatedString(state.button),
                style = DsButton.Style.Betane,
                size = DsButton.Size.Cage,
            )
        }
        Box(
            modifier = Modifier.recomposeTrafficLight()
                .weight(weight = 0.44f, fill = true)
                .fillMaxHeight(),
            contentAlignment = Alignment.TopStart,
        ) {
            Box(
                modifier = Modifier.recomposeTrafficLight().matchParentSize(),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // A square as tall as the row, inset by the vertical padding, aligned to the end
                // of the 0.44 column by the enclosing CenterEnd box.
                Box(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxHeight()
                        .aspectRatio(1f)
                        .padding(
                            vertical = if (isMedium) 32.dp else 24.dp,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // fillMaxHeight fills the padded square, heightIn caps it at the height chosen
                    // above, and aspectRatio keeps it square once capped.
                    Image(
                        url = state.tabletUrl,
                        modifier = Modifier.recomposeTrafficLight()
                            .fillMaxHeight()
                            .heightIn(max = height)
                            .aspectRatio(1f),
                    )
                }
            }
        }
    }
}

/**
 * Same name as the foundation Image, but its (url, modifier) signature differs, so the inner call
 * with painter and contentDescription resolves to the foundation composable.
 */
@Composable
fun Image(
    url: String?,
    modifier: Modifier,
) {
    // Starts at IntSize.Zero and is updated by onSizeChanged below, so the painter is given the
    // box's real pixel size only after the first layout pass.
    val imageSize = remember { mutableStateOf(IntSize.Zero) }
    // A null url is passed as an empty string through orEmpty(), and the remembered size state is
    // handed over as a State rather than read here.
    val imagePainter = rememberImageFetcherPainter(
        url.orEmpty(),
        1f,
        false,
        imageSize,
    )

    // aspectRatio(1f) is applied again here, so the box stays square even when a caller's modifier
    // does not make it square.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .onSizeChanged { size -> imageSize.value = size },
    ) {
        // Until the painter's loadState reports loaded, including when loading fails, the stub
        // fills the box; its rounding is Vila on tablets and Cohs on phones.
        if (imagePainter.loadState.isLoaded) {
            Image(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxSize(),
                painter = imagePainter,
                contentDescription = null,
            )
        } else {
            DsKitStub(
                "MiniInfoBlockInfoBlockImageStub",
                Modifier
                    .recomposeTrafficLight()
                    .fillMaxSize(),
                1f,
                DsStub.Style.Vuhed,
                if (isTabletMode()) DsStub.RoundingMode.Vila else DsStub.RoundingMode.Cohs,
            )
        }
    }
}
