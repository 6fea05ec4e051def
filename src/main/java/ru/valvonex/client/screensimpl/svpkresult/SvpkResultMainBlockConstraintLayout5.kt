/*
 * Composes the main result block inside a ConstraintLayout. A media box shows either a video view
 * or a fetched animation image, followed by an info block with title, subtitle, texts and link.
 * Buttons appear inside the column on tablets, or as a separately constrained sibling in the
 * no-offer mobile case. Content reads vpkState, videoState and animatedVideoSize, so it recomposes
 * when they change. Constraints apply only in the no-offer mobile case, where the column spans
 * from the parent top to the buttons, and the buttons are placed by ConstraintBlock(isTablet).
 */
package ru.valvonex.client.screensimpl.svpkresult

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.models.screen.state.supervpk.SuperVpkResultsVideoState
import ru.valvonex.models.screen.state.supervpk.SvpkResultsState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.rememberImageFetcherPainterWithSizeStateSpecialSafe

@Composable
internal fun ConstraintLayoutScope.Content(
    contentTracker: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    isVisible: MutableState<Boolean>,
    isNoOfferMobile: MutableState<Boolean>,
    screen: SvpkResultScreen,
    vpkState: State<SvpkResultsState>,
    isTablet: Boolean,
    locals: ScreenLocals,
    animatedVideoSize: State<Dp>,
    videoState: State<SuperVpkResultsVideoState>,
    hasSentSurface: MutableState<Boolean>,
) {
    // This line and the ref setup below run before the visibility check, so they happen even when
    // nothing is drawn.
    contentTracker.value = Unit
    // Resets the scope before refs are made again, so each composition builds its references from
    // scratch.
    scope.reset()

    // Both refs exist before any child uses them, which lets the column link its bottom to
    // buttonsRef even though the buttons are composed later.
    val mainBlockRef = scope.createRef()
    val buttonsRef = scope.createRef()

    // A hidden block emits no children, but the refs above are still created.
    if (!isVisible.value) return

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .constrainAs(mainBlockRef) {
                // Only the no-offer mobile case adds links; otherwise the column is placed without
                // any constraints.
                if (isNoOfferMobile.value) {
                    top.linkTo(parent.top)
                    bottom.linkTo(buttonsRef.top)
                }
            },
    ) {
        val animationImageUrl = vpkState.value.animationImageUrl
        Box(
            Modifier
                .recomposeTrafficLight()
                .align(if (isTablet) Alignment.CenterHorizontally else Alignment.Start)
                .padding(start = 8.dp, bottom = 12.dp)
                .size(animatedVideoSize.value),
            contentAlignment = Alignment.TopStart,
        ) {
            // Video wins when the state asks for it and the player has not failed; a failed video
            // falls back to the image branch.
            if (vpkState.value.showVideo && !videoState.value.isFailed) {
                AndroidView(
                    factory = VideoLayoutFactory(hasSentSurface, screen),
                    update = { _ -> },
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxSize(),
                )
            } else {
                // With no video and no image URL, the box stays empty but still occupies
                // animatedVideoSize.
                if (animationImageUrl != null) {
                    val fetchPainterWithSize = rememberImageFetcherPainterWithSizeStateSpecialSafe(
                        animationImageUrl,
                        1f,
                    )
                    Image(
                        painter = fetchPainterWithSize.first,
                        contentDescription = "",
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .size(animatedVideoSize.value)
                            .onSizeChanged {
                                // Writes the measured size into the second element of the fetcher
                                // pair each time the image is laid out.
                                fetchPainterWithSize.second.value = it
                            },
                    )
                }
            }
        }

        // Tablets get 32dp padding, full width, Limbo size and Dawn alignment; phones get 16dp,
        // wrap width, Ghost size and Twin alignment. A null title becomes an empty string.
        DsKitInfoBlock(
            id = locals.format("InfoBlockMain"),
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(
                    horizontal = if (isTablet) {
                        32.dp
                    } else {
                        16.dp
                    },
                )
                .then(
                    if (isTablet) {
                        Modifier.fillMaxWidth()
                    } else {
                        Modifier
                    },
                ),
            title = vpkState.value.title.orEmpty(),
            subtitle = vpkState.value.subtitle,
            texts = vpkState.value.texts,
            size = if (isTablet) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost,
            align = if (isTablet) DsInfoBlock.Align.Dawn else DsInfoBlock.Align.Twin,
            linkText = vpkState.value.linkText,
            onClick = ShowReceiptClick(screen),
        )

        // All three conditions must hold. For example, with noOfferBlock true and buttons present
        // on a phone, this branch is skipped and the buttons come from the constrained block at
        // the end instead.
        if (vpkState.value.noOfferBlock && vpkState.value.buttons != null && isTablet) {
            // Null entries are dropped before wrapping in ImmutableArray, and a null buttons list
            // passes null.
            screen.ButtonsBlock(
                listControls = vpkState.value.buttons?.filterNotNull()?.toTypedArray()?.let { ImmutableArray(it) },
                mainTextButton = vpkState.value.underButtonsText,
                showButtons = vpkState.value.noOfferBlock,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(top = 24.dp)
                    .align(Alignment.CenterHorizontally),
            )
        }
    }

    // This mobile variant sits outside the column as its own constrained child, so the column's
    // bottom link to buttonsRef has a target.
    if (isNoOfferMobile.value) {
        screen.ButtonsBlock(
            listControls = vpkState.value.buttons?.filterNotNull()?.toTypedArray()?.let { ImmutableArray(it) },
            mainTextButton = vpkState.value.underButtonsText,
            showButtons = vpkState.value.noOfferBlock,
            modifier = Modifier
                .recomposeTrafficLight()
                .constrainAs(buttonsRef, ConstraintBlock(isTablet)),
        )
    }
}
