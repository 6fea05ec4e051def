/*
 * Draws the body of an inline constraint layout: a column holding the video (or its fallback
 * image), an info block and, on tablets, the buttons, plus a separate buttons block for the phone
 * no-offer case. Each composition writes contentTracker, which the measure policy reads, so
 * recomposed content leads to a new measure pass. The scope is reset and two refs are created
 * before any child is constrained. After composition, a SideEffect passes the scope, start, end
 * and channel to MainBlockConstraintLayoutEffect.
 */
package ru.valvonex.client.screensimpl.svpkresult

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.models.screen.state.supervpk.SuperVpkResultsVideoState
import ru.valvonex.models.screen.state.supervpk.SvpkResultsState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.rememberImageFetcherPainterWithSizeStateSpecialSafe

/**
 * Used as a composable lambda whose fields are state holders shared with the surrounding layout,
 * so the reads here of vpkState, videoState, isVisibleState and the animated size make this
 * content recompose when they change.
 */
class MainBlockConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<*>,
    private val start: MutableState<*>,
    private val end: MutableState<*>,
    private val isVisibleState: MutableState<Boolean>,
    private val isNoOfferMobileState: MutableState<Boolean>,
    private val screen: SvpkResultScreen,
    private val vpkState: State<SvpkResultsState>,
    private val isTablet: Boolean,
    private val screenLocals: ScreenLocals,
    private val animatedVideoSizeDelegate: State<Dp>,
    private val videoState: State<SuperVpkResultsVideoState>,
    private val hasSentSurfaceState: MutableState<*>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Write-only touch of the shared tracker: MainBlockConstraintLayoutMeasurePolicy reads it
        // during measure, so each recomposition here invalidates measurement.
        contentTracker.value = Unit
        // Set only while the source is still Unknown, so a value already recorded is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clear the scope before calling createRef so that each composition builds its refs from
        // scratch rather than adding to those of earlier passes.
        scope.reset()
        val videoBlockId = scope.createRef()
        val buttonsId = scope.createRef()
        // When hidden, no child is emitted, but the SideEffect below still runs.
        if (isVisibleState.value) {
            Column(
                modifier = with(scope) {
                    // Column constraints are built from the mobile no-offer flag and the buttons
                    // ref, and are remembered while both stay the same.
                    Modifier.fillMaxWidth().constrainAs(videoBlockId, remember(isNoOfferMobileState, buttonsId) {
        MainBlockColumnConstraints(isNoOfferMobileState, buttonsId)
    })
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Блок видео
                val imageUrl = vpkState.value.animationImageUrl
                // Padding sits outside the size, so with an animated size of 200.dp the box takes
                // 208.dp across and 212.dp down. Tablets center the box, while phones align it to
                // the start.
                Box(
                    modifier = Modifier.recomposeTrafficLight().align(
        if (isTablet) Alignment.CenterHorizontally else Alignment.Start
    ).padding(
                        start = 8.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 12.dp
                    ).size(animatedVideoSizeDelegate.value),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Видео
                    if (vpkState.value.showVideo && !videoState.value.isFailed) {
                        // Video is used only while the state asks for it and playback has not
                        // failed. The factory is remembered per screen and the update object once,
                        // so the same objects are passed on each recomposition.
                        AndroidView(factory = remember(screen) {
        MainBlockVideoViewFactory(hasSentSurfaceState, screen)
    }, modifier = Modifier.recomposeTrafficLight().fillMaxSize(), update = remember {
        MainBlockVideoViewUpdate
    })
                    } else {
                        // Если нет видео - заглушка
                        if (imageUrl != null) {
                            // Reached only with a non-null URL; otherwise the box stays empty but
                            // keeps its animated size.
                            val (imgPainter, sizeState) = rememberImageFetcherPainterWithSizeStateSpecialSafe(
                            imageUrl,
                            1.0f
                        )
                            Image(
                                painter = imgPainter,
                                contentDescription = "",
                                modifier = Modifier.recomposeTrafficLight().size(animatedVideoSizeDelegate.value).onSizeChanged(remember(sizeState) {
        // The listener is recreated only when the painter's size state object changes.
        MainBlockImageSizeListener(sizeState)
    })
                            )
                        }
                    }
                }
                // Информационный блок
                val title = vpkState.value.title ?: ""
                val subtitle = vpkState.value.subtitle
                val description = vpkState.value.texts
                // Tablets use the Limbo size with Dawn alignment, while phones use Ghost with
                // Twin.
                val type = if (isTablet) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost
                val align = if (isTablet) DsInfoBlock.Align.Dawn else DsInfoBlock.Align.Twin
                val linkText = vpkState.value.linkText
                // Tablets get 32.dp side padding and full width, while phones get 16.dp and their
                // natural width. The title falls back to an empty string when null.
                DsKitInfoBlock(
                    count = screenLocals.format("InfoBlockMain"),
                    modifier = Modifier.recomposeTrafficLight().padding(
                        horizontal = if (isTablet) 32.dp else 16.dp,
                        vertical = 0.dp
                    ).then(if (isTablet) Modifier.fillMaxWidth(1.0f) else Modifier),
                    title = title,
                    subtitle = subtitle,
                    description = description,
                    linkText = linkText,
                    type = type,
                    align = align,
                    onLinkClicked = remember(screen) {
        // The click handler is remembered per screen, so the same instance is passed on each
        // recomposition.
        MainBlockInfoBlockClick(screen)
    }
                )
                // Buttons go inside the column only on tablets, and only when the no-offer block
                // is set and buttons exist.
                if (vpkState.value.noOfferBlock && vpkState.value.buttons != null) {
                    if (isTablet) {
                        // Кнопки
                        val buttons = vpkState.value.buttons?.let { ImmutableArray(it) }
                        val underButtonsText = vpkState.value.underButtonsText
                        val style = vpkState.value.noOfferBlock
                        screen.ButtonsBlock(
                            buttons = buttons,
                            underButtonsText = underButtonsText,
                            noOfferBlock = style,
                            modifier = Modifier.recomposeTrafficLight().padding(top = 24.dp).align(Alignment.CenterHorizontally)
                        )
                    }
                }
            }
            // Phone no-offer buttons form a separate constrained child outside the column. Here
            // buttons may be null, since no null check guards this branch.
            if (isNoOfferMobileState.value) {
                // Кнопки
                val buttons = vpkState.value.buttons?.let { ImmutableArray(it) }
                val underButtonsText = vpkState.value.underButtonsText
                val style = vpkState.value.noOfferBlock
                screen.ButtonsBlock(
                    buttons = buttons,
                    underButtonsText = underButtonsText,
                    noOfferBlock = style,
                    modifier = with(scope) {
                        // Button constraints depend only on isTablet, so they are remembered per
                        // that flag.
                        Modifier.recomposeTrafficLight().constrainAs(buttonsId, remember(isTablet) {
        MainBlockButtonsConstraints(isTablet)
    })
                    }
                )
            }
        }
        // Runs after every committed composition, including hidden ones. The effect object is
        // reused while scope and channel stay the same, and start and end are passed as they are.
        SideEffect(
            remember(scope, channel) {
        MainBlockConstraintLayoutEffect(scope, start, end, channel)
    }
        )
    }
}
