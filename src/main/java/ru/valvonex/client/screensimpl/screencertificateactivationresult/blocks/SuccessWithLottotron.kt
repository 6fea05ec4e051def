/*
 * Lays out the success screen shown after a certificate is activated, and a feature toggle picks
 * either a static layout or a timed animated reveal. Screen and grid metrics feed a set of sizes
 * that are remembered per screen width. A LaunchedEffect then turns the measured finish block
 * height into top offsets for the content, gradient and bottom blocks, and decides whether the
 * page must scroll. Both branches read those offsets as shared MutableState, so positions are only
 * right after that effect has run. In the animated branch a second effect flips visibility flags
 * on a fixed timeline, and the child composables react to those flags.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron.ARROW_SIZE
import ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron.Arrow
import ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron.BackgroundGradient
import ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron.BackgroundGradientWithAnimation
import ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron.BottomFinishBlock
import ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron.BottomFinishBlockWithAnimation
import ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron.BottomStartBlockWithAnimation
import ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron.CONTENT_HORIZONTAL_PADDING
import ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron.CONTENT_VERTICAL_PADDING
import ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron.ContentBlock
import ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron.LeftSideGradient
import ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron.RightSideGradient
import ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron.WIDTH_1160
import ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron.WIDTH_600
import ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron.WIDTH_880
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState
import ru.valvonex.uikit.compose.GridHelperV2
import ru.valvonex.uikit.compose.GridTypeV2
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * Composes one of two trees inside a Box aligned to the top start. With the toggle on, the
 * gradient, arrow, day image and finish block are placed at once. With it off, the same pieces
 * plus a start block and side gradients appear over roughly eleven seconds.
 */
@Suppress("FunctionName", "MultiLineIfElse")
@Composable
internal fun SuccessWithLottotron(
    state: State<CertificateActivationResultState>,
    onEvent: (CertificateActivationResultUiEvent) -> Unit,
    modifier: Modifier,
) {
    // The context is only used by the grid helper calls below.
    val context = LocalContext.current
    // The toggle is read once when this composable enters composition, so switching it later does
    // not change the branch on this screen. When it is on, the static branch is drawn and the
    // animation flag is never set.
    val isUseLottotron = remember { AppConfiguration.FeatureToggles.Toggle.USE_LOTOTRON_DEFAULT_RESULT.isOn }

    val scrollState = rememberScrollState()
    // Set to true once by the layout effect, and only when the animated branch is active. Its
    // change restarts the timeline effect keyed on it.
    val isAnimationStart = remember { mutableStateOf(false) }

    val paddingValues = WindowInsets.systemBars.asPaddingValues()
    val screenTopPadding = paddingValues.calculateTopPadding()
    val screenBottomPadding = paddingValues.calculateBottomPadding()

    val screenWidth = screenWidthDp()
    // The usable height leaves out the system bar insets, so every fit check below compares
    // against the space between the bars.
    val screenHeight = screenHeightDp() - screenTopPadding - screenBottomPadding
    // Grid metrics come from the helper for the mobile even grid and are recomputed only when the
    // width changes. Every column-based size below is built from them.
    val sideOffset = remember(screenWidth) { GridHelperV2.getSideOffset(context, GridTypeV2.MOBILE_EVEN_GRID).dp }
    val columnWidth = remember(screenWidth) { GridHelperV2.getColumnWidth(context, GridTypeV2.MOBILE_EVEN_GRID).dp }
    val columnGap = remember(screenWidth) { GridHelperV2.getColGap(context, GridTypeV2.MOBILE_EVEN_GRID).dp }

    // A width from WIDTH_600 up to WIDTH_1160 gets 48dp. Narrower screens get 24dp, and screens at
    // or above WIDTH_1160 get 32dp.
    val topPadding = remember(screenWidth) {
        when {
            screenWidth < WIDTH_600 -> 24.dp
            screenWidth < WIDTH_1160 -> 48.dp
            else -> 32.dp
        }
    }

    // The button bottom padding is 16dp below WIDTH_600 and 32dp otherwise, and it is passed to
    // both bottom blocks.
    val buttonBottomPadding = remember(screenWidth) {
        when {
            screenWidth < WIDTH_600 -> 16.dp
            else -> 32.dp
        }
    }

    // This is the target height of the image container before any shrinking. On narrow screens it
    // is the width minus both horizontal paddings, so the square image spans the content width.
    // Otherwise it spans four columns and three gaps, less the same paddings.
    val contentActiveContainerHeight = remember(screenWidth) {
        when {
            screenWidth < WIDTH_600 -> screenWidth - CONTENT_HORIZONTAL_PADDING * 2
            else -> columnGap * 3 + columnWidth * 4 - CONTENT_HORIZONTAL_PADDING * 2
        }
    }

    // This is the gradient box width. Narrow screens overshoot the screen by 30%, so a 400dp wide
    // screen gives 520dp. Wider screens use column spans: 4.6 columns plus 5 gaps below
    // WIDTH_1160, and 4 columns plus 3 gaps above it.
    val contentContainerSize = remember(screenWidth) {
        when {
            screenWidth < WIDTH_880 -> screenWidth * 1.3f
            screenWidth < WIDTH_1160 -> columnWidth * 4.6f + columnGap * 5
            else -> columnWidth * 4 + columnGap * 3
        }
    }

    // This is the gradient height. On narrow screens it is 4/3 of the width, so the 520dp example
    // becomes about 693dp tall. Otherwise the box is square.
    val contentGradientContainerSize = remember(screenWidth) {
        when {
            screenWidth < WIDTH_880 -> contentContainerSize * 4 / 3
            else -> contentContainerSize
        }
    }

    // Общий отступ для левого и правого боковых градиентов
    val sideGradientContainerOffset = remember(screenWidth) {
        when {
            // Below WIDTH_880 the side gradients get no offset. Wider screens push them one or two
            // columns in from the side offset.
            screenWidth < WIDTH_880 -> 0.dp
            screenWidth < WIDTH_1160 -> sideOffset + columnWidth
            else -> columnWidth * 2 + sideOffset + columnGap
        }
    }

    // This width goes to ContentBlock as its inner container size: the full screen width when
    // narrow, and six columns plus five gaps otherwise.
    val contentBottomContainerSize = remember(screenWidth) {
        when {
            screenWidth < WIDTH_880 -> screenWidth
            else ->
                columnGap * 5 + columnWidth * 6
        }
    }

    // These are the outputs of the layout effect. They are keyed on screenWidth, so a width change
    // recreates them at 0dp or false until the effect writes them again.
    val contentContainerHeight = remember(screenWidth) { mutableStateOf(0.dp) }
    val bottomFinishBlockHeight = remember(screenWidth) { mutableStateOf(0.dp) }

    val contentBlockPaddingTop = remember(screenWidth) { mutableStateOf(0.dp) }
    val bottomStartBlockPaddingTop = remember(screenWidth) { mutableStateOf(0.dp) }
    val bottomFinishBlockPaddingTop = remember(screenWidth) { mutableStateOf(0.dp) }

    val backgroundGradientPaddingTop = remember(screenWidth) { mutableStateOf(0.dp) }
    val isScrollEnabled = remember(screenWidth) { mutableStateOf(false) }

    // Reruns whenever the finish block height changes. That state object is passed to both finish
    // block composables, and on the first run it still holds 0dp. Each run starts from the full
    // target height and decides whether the page fits, shrinks or scrolls.
    LaunchedEffect(bottomFinishBlockHeight.value) {
        // Сначала считаем по полной высоте контента
        contentContainerHeight.value = contentActiveContainerHeight
        var contentHeight = ARROW_SIZE + CONTENT_VERTICAL_PADDING + contentContainerHeight.value
        var contentPaddingTop = topPadding
        val bottomFinishBlockGap: Dp
        // The full page height counts the top padding twice: once above the content and once as a
        // bottom margin under the finish block.
        val fullHeight = topPadding + contentHeight + CONTENT_VERTICAL_PADDING + bottomFinishBlockHeight.value + topPadding
        // мы не скроллим. Нужно уместить на 1 страницу
        if (fullHeight < screenHeight) {
            isScrollEnabled.value = false
            if (screenWidth < WIDTH_600) {
                // Если мобилка, отступ над контентом - 3/5 оставшегося места, между контентом и нижним блоком - 2/5
                val unit = (screenHeight - (bottomFinishBlockHeight.value + contentHeight + topPadding)) / 5
                contentPaddingTop = unit * 3
                bottomFinishBlockGap = unit * 2
            } else {
                // Если планшет, то отступы сверху и снизу одинаковые
                contentPaddingTop =
                    (screenHeight - (contentHeight + CONTENT_VERTICAL_PADDING + bottomFinishBlockHeight.value)) / 2
                // On wider screens the leftover space is split evenly above and below, and the gap
                // falls back to the fixed vertical padding.
                bottomFinishBlockGap = CONTENT_VERTICAL_PADDING
            }
        } else {
            // An exact fit keeps topPadding as the content offset and the full target height for
            // the container.
            if (fullHeight == screenHeight) {
                isScrollEnabled.value = false
            } else {
                // Не влезает: пробуем минимальную высоту контента
                val minContentContainerHeight = 300.dp
                val minFullHeight = topPadding + ARROW_SIZE + CONTENT_VERTICAL_PADDING + minContentContainerHeight +
                        CONTENT_VERTICAL_PADDING + bottomFinishBlockHeight.value + topPadding
                // If the page fits at the minimum, the container loses exactly the overflow. For
                // example, a page 50dp taller than the screen takes 50dp off the target, and the
                // page then equals the screen height with no scroll.
                if (minFullHeight < screenHeight) {
                    isScrollEnabled.value = false
                    // Просто сожмем, пока все не влезет
                    contentContainerHeight.value = contentActiveContainerHeight - (fullHeight - screenHeight)
                } else if (minFullHeight == screenHeight) {
                    isScrollEnabled.value = false
                    contentContainerHeight.value = minContentContainerHeight
                } else {
                    // If even the minimum does not fit, the container stays at 300dp and the Box
                    // becomes scrollable instead.
                    isScrollEnabled.value = true
                    contentContainerHeight.value = minContentContainerHeight
                }
                // The content height is recomputed from the adjusted container, so the offsets
                // below use the real size.
                contentHeight = ARROW_SIZE + CONTENT_VERTICAL_PADDING + contentContainerHeight.value
            }
            bottomFinishBlockGap = CONTENT_VERTICAL_PADDING
        }
        contentBlockPaddingTop.value = contentPaddingTop
        // The start block sits one vertical padding under the content. The finish block uses the
        // gap chosen above, which differs from that padding only when a narrow screen fits without
        // scrolling.
        bottomStartBlockPaddingTop.value = contentPaddingTop + contentHeight + CONTENT_VERTICAL_PADDING
        // The gradient offset that follows centres the gradient box on the image container. With a
        // 300dp container and a 693dp gradient, it starts about 197dp above the container top.
        bottomFinishBlockPaddingTop.value = contentPaddingTop + contentHeight + bottomFinishBlockGap

        // Сдвигаем относительно контейнера
        backgroundGradientPaddingTop.value =
            contentBlockPaddingTop.value + ARROW_SIZE + CONTENT_VERTICAL_PADDING + contentContainerHeight.value.div(2) - contentGradientContainerSize.div(
                2
            )

        // The flag is set once, so later reruns of this effect leave it as it is.
        if (isAnimationStart.value.not() && isUseLottotron.not()) {
            isAnimationStart.value = true
        }
    }

    // The Box is filled with the metz colour. Vertical scroll is attached only when the layout
    // effect found that the page cannot fit.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .background(DsColor.metz.color, RectangleShape)
            .then(if(isScrollEnabled.value)Modifier.verticalScroll(scrollState) else Modifier)
    ) {
        // In the static branch every piece is drawn straight at its final offset, with no
        // visibility flags.
        if (isUseLottotron) {
            BackgroundGradient(
                screenWidth = screenWidth,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .align(Alignment.TopCenter)
                    .offset(y = backgroundGradientPaddingTop.value)
                    .size(contentContainerSize, contentGradientContainerSize)
            )

            Arrow(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .align(Alignment.TopCenter)
                    .padding(top = contentBlockPaddingTop.value)
            )

            // создаем ссылку на урл изображения заставки
            val lottotronImageLink =
                state.value.lottotronImagesData.firstOrNull { it.dayCount == state.value.lottotronDayCount }?.url

            // The image URL comes from the first entry whose dayCount matches the current day
            // count, and no image is drawn when none match. The image is a square with sides equal
            // to the container height, placed below the arrow.
            if (lottotronImageLink != null) {
                Image(
                    painter = rememberImageFetcherPainter(lottotronImageLink, 1f),
                    contentDescription = null,
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .align(Alignment.TopCenter)
                        .padding(top = contentBlockPaddingTop.value + ARROW_SIZE + CONTENT_VERTICAL_PADDING)
                        .size(contentContainerHeight.value)
                )
            }

            // buttonBlockHeight receives the MutableState itself rather than its value, and that
            // is the height the layout effect is keyed on.
            BottomFinishBlock(
                state = state.value,
                screenWidth = screenWidth,
                buttonBottomPadding = buttonBottomPadding,
                buttonBlockHeight = bottomFinishBlockHeight,
                onEvent = onEvent,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(top = bottomFinishBlockPaddingTop.value)
                    .fillMaxWidth()
            )
        } else {
            // These timeline flags exist only in the animated branch, and each starts false, so
            // every piece begins hidden.
            val isArrowVisible = remember { mutableStateOf(false) }
            val isBottomStartBlockVisible = remember { mutableStateOf(false) }
            val isBottomStartBlockMove = remember { mutableStateOf(false) }
            val isBackgroundGradientVisible = remember { mutableStateOf(false) }
            val isLottotronVisible = remember { mutableStateOf(false) }
            val isLottotronSpinning = remember { mutableStateOf(false) }
            val isLottotronImageVisible = remember { mutableStateOf(false) }
            val isBottomFinishBlockVisibleAndMove = remember { mutableStateOf(false) }

            BackgroundGradientWithAnimation(
                screenWidth = screenWidth,
                isVisible = isBackgroundGradientVisible.value,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .align(Alignment.TopCenter)
                    .offset(y = backgroundGradientPaddingTop.value)
                    .size(contentContainerSize, contentGradientContainerSize)
            )

            // ContentBlock takes the computed container height and offset directly. The arrow and
            // lottotron inside it follow the flags below.
            ContentBlock(
                state = state.value,
                innerContainerSize = contentBottomContainerSize,
                contentBlockHeight = contentContainerHeight.value,
                contentBlockPadding = contentBlockPaddingTop.value,
                isArrowVisible = isArrowVisible.value,
                isLottotronVisible = isLottotronVisible.value,
                isLottotronSpinning = isLottotronSpinning.value,
            )

            // The image opacity switches between 0 and 1 over a 10ms tween, so the day image
            // replaces the lottotron almost instantly.
            val alpha = updateTransition(targetState = isLottotronImageVisible.value, label = "LottotronImageTransition")
                .animateFloat(transitionSpec = { tween(durationMillis = 10) }, label = "Alpha") { state ->
                    when (state) {
                        true -> 1f
                        false -> 0f
                    }
                }

            // The scale starts at 1 and is driven only by the timeline effect.
            val scaleImage = remember { Animatable(1f) }

            // создаем ссылку на урл изображения заставки
            val lottotronImageLink =
                state.value.lottotronImagesData.firstOrNull { it.dayCount == state.value.lottotronDayCount }?.url

            if (lottotronImageLink != null) {
                Image(
                    painter = rememberImageFetcherPainter(lottotronImageLink, 1f),
                    contentDescription = null,
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .align(Alignment.TopCenter)
                        .padding(top = contentBlockPaddingTop.value + ARROW_SIZE + CONTENT_VERTICAL_PADDING)
                        .size(contentContainerHeight.value)
                        .graphicsLayer {
                            // Scaling through graphicsLayer enlarges the drawn image without
                            // changing its layout size or the offsets of the other blocks.
                            scaleX = scaleImage.value
                            scaleY = scaleImage.value
                        }
                        .alpha(alpha.value)
                )
            }

            // Both side gradients get the same grid-derived offset.
            LeftSideGradient(sideGradientContainerOffset)

            RightSideGradient(sideGradientContainerOffset)

            // The start block takes its vertical position from the layout effect, and two separate
            // flags show it and move it.
            BottomStartBlockWithAnimation(
                state = state.value,
                screenWidth = screenWidth,
                screenHeight = screenHeight,
                buttonBottomPadding = buttonBottomPadding,
                isBottomStartBlockVisible = isBottomStartBlockVisible.value,
                isBottomStartBlockMove = isBottomStartBlockMove.value,
                bottomStartBlockPaddingTop = bottomStartBlockPaddingTop.value
            )

            // The height state is passed here as well, so the layout effect reruns in either
            // branch.
            BottomFinishBlockWithAnimation(
                state = state.value,
                screenWidth = screenWidth,
                screenHeight = screenHeight,
                buttonBottomPadding = buttonBottomPadding,
                isBottomFinishBlockVisibleAndMove = isBottomFinishBlockVisibleAndMove.value,
                contentBlockHeight = bottomFinishBlockHeight,
                bottomFinishBlockPaddingTop = bottomFinishBlockPaddingTop.value,
                onEvent = onEvent,
                modifier = Modifier.recomposeTrafficLight().fillMaxWidth()
            )

            // Runs the reveal timeline. Because it is keyed on isAnimationStart, the coroutine is
            // cancelled and restarted from the beginning when the layout effect flips that flag.
            LaunchedEffect(isAnimationStart.value) {
                delay(1000)
                // After the first second the arrow, the lottotron and the start block appear
                // together.
                isArrowVisible.value = true
                isLottotronVisible.value = true
                isBottomStartBlockMove.value = true
                isBottomStartBlockVisible.value = true
                delay(-90)
                isLottotronSpinning.value = true
                delay(9900)
                // About ten seconds in, the start block hides and the background gradient fades
                // in.
                isBottomStartBlockVisible.value = false
                isBackgroundGradientVisible.value = true
                delay(90)
                isLottotronVisible.value = false
                // The lottotron is hidden and the day image is shown in the same step, so one
                // takes the other's place.
                isLottotronImageVisible.value = true
                // Each animateTo suspends until it finishes, so this gives a 400ms overshoot to
                // 1.3, then a 200ms settle to 1.2. The finish block appears 100ms after that.
                scaleImage.animateTo(1.3f, tween(durationMillis = 400))
                scaleImage.animateTo(1.2f, tween(durationMillis = 200))
                delay(100)
                isBottomFinishBlockVisibleAndMove.value = true
            }
        }
    }
}
