/*
 * Renders a full-screen result screen in one of two layouts, chosen by the state's finish type,
 * with an optional video overlaid on top. ScreenContent collects two state flows and passes both
 * State holders down. The BGIMG path builds a scrollable card with a background image, text and
 * informer block under a toolbar, with one bottom button. The INFO path builds an image, centered
 * text and main/cancel buttons over a state-colored radial gradient, with a close button. Most
 * sizes are picked by comparing screen width with the 600, 880 and 1160 dp breakpoints, and
 * measured sizes flow back to image painters through MutableState<IntSize> holders set by
 * onSizeChanged.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreenwithvideo

import android.content.Context
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import javax.inject.Inject
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.screen.baseFormatTestTag
import ru.valvonex.client.compose.ImageFetcherPainter
import ru.valvonex.client.compose.rememberImageFetcherPainter
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.ButtonType
import ru.valvonex.models.SvpkFinishType
import ru.valvonex.models.screen.state.supervpk.SuperVpkFullscreenWithVideoPlayerState
import ru.valvonex.models.screen.state.supervpk.SuperVpkFullscreenWithVideoState
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.GridHelperV2
import ru.valvonex.uikit.compose.GridTypeV2
import ru.valvonex.uikit.compose.isLandscape
import ru.valvonex.uikit.compose.parse
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitNavbarControlBlock
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.StringUtils

/**
 * Сложная вёрстка супервпк
 */

class SvpkFullScreenWithVideoScreen @Inject constructor() :
    BaseComposeScreen(
        SvpkFullScreenWithVideoScreenPresenter::class.java,
    ) {

    /**
     * Width breakpoints shared by every layout method below; each comparison uses >= for the lower
     * bound, so a screen exactly 600, 880 or 1160 dp wide already gets the wider variant.
     */
    companion object {
        private val WIDTH_600 = 600.dp
        private val WIDTH_880 = 880.dp
        private val WIDTH_1160 = 1160.dp

        // hex without '#'; unparsable values become transparent
        fun parseColor(alpha: Float, color: String): Color =
            ("#$color".parse() ?: Color.Transparent).copy(alpha = alpha)
    }

    /**
     * Entry point. It collects the provider's flows for the two state classes, starting from
     * default-constructed states until the first emission, so the layout always has a value to
     * render on its first composition.
     */
    @Composable
    override fun ScreenContent(
        flowProvider: FlowProvider,
    ) {
        // Both State objects are passed as holders rather than values, so the methods that read
        // state.value subscribe to changes at their own level.
        Screen(
            flowProvider.ofType(SuperVpkFullscreenWithVideoState::class.java).collectAsState(SuperVpkFullscreenWithVideoState()),
            flowProvider.ofType(SuperVpkFullscreenWithVideoPlayerState::class.java)
                .collectAsState(
                    SuperVpkFullscreenWithVideoPlayerState()
                ),
        )
    }

    /**
     * Draws the video overlay only when the state has video URLs and the device is not flagged
     * weak. It fades the player out once playback finishes or fails. Both root layouts call it as
     * their last Box child.
     */
    @Composable
    fun Video(
        state: State<SuperVpkFullscreenWithVideoState>,
        playerState: State<SuperVpkFullscreenWithVideoPlayerState>,
        modifier: Modifier = Modifier,
    ) {
        // An early return emits nothing, so on weak devices or without URLs the content underneath
        // stays fully visible.
        if (!state.value.hasVideoUrls || state.value.isWeakDevice) return

        // Insets are resolved here and passed down as separate top and bottom values instead of
        // padding the player.
        val systemInsets = WindowInsets.systemBars.asPaddingValues()

        val top = systemInsets.calculateTopPadding()
        val bottom = systemInsets.calculateBottomPadding()

        // Screen width and orientation together pick the start padding below; the end padding is
        // fixed at 32dp.
        val width = screenWidthDp()
        val isLandscape = isLandscape()

        // Landscape at 880dp or more gives 76dp, anything narrower than 880dp gives 32dp, and a
        // portrait screen of 880dp or more gives 172dp; for example, a 1000dp-wide portrait tablet
        // gets 172dp. The same table is used for the top spacer in FinishTypeInfoWidth880.
        val startPadding = when {
            width >= WIDTH_880 && isLandscape -> 76.dp
            width < WIDTH_880 -> 32.dp
            else -> 172.dp
        }

        // Visibility depends only on player state: a failed video and a finished video both hide
        // the overlay, so it disappears with the exit fade instead of staying on a dead frame.
        val isVisible = !(playerState.value.isVideoFinished || playerState.value.isVideoFailed)
        // The fade animations are passed to AnimatedVisibilityIfSupported, which decides whether
        // to animate; the condition above is the only input it gets for showing or hiding.
        AnimatedVisibilityIfSupported(
            visible = isVisible,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Called last inside each layout's Box, so the player covers everything drawn before
            // it, including the toolbar and buttons.
            // The folder's video container: its surface goes to the presenter's player, which
            // takes the URLs and position from the state.
            SvpkFullScreenWithVideoScreenVideo1(
                modifier = modifier
                    .padding(start = startPadding, end = 32.dp)
                    .clip(shape = RoundedCornerShape(size = 16.dp)),
                topPadding = 0.dp,
                systemTopPadding = top,
                systemBottomPadding = bottom,
                screen = this@SvpkFullScreenWithVideoScreen,
            )()
        }
    }

    /**
     * Dispatches on the finish type carried in the state; only BGIMG and INFO have layouts.
     */
    @Composable
    fun Screen(
        state: State<SuperVpkFullscreenWithVideoState>,
        playerState: State<SuperVpkFullscreenWithVideoPlayerState>,
    ) {
        // Any other type, including whatever the default-constructed state carries before the
        // first emission, renders nothing at all.
        when (state.value.type) {
            SvpkFinishType.BGIMG -> FinishTypeBgImg(state, playerState)
            SvpkFinishType.INFO -> FinishTypeInfo(state, playerState)
            else -> {}
        }
    }

    /**
     * Background-image layout. It stacks, in drawing order, a radial glow, a scrolling column of
     * card and informer, the toolbar, a bottom button block and the video overlay, all in one
     * full-screen Box.
     */
    @Composable
    fun FinishTypeBgImg(
        state: State<SuperVpkFullscreenWithVideoState>,
        playerState: State<SuperVpkFullscreenWithVideoPlayerState>,
    ) {


        val width = screenWidthDp()
        val systemInsets = WindowInsets.systemBars.asPaddingValues()

        val statusBar = systemInsets.calculateTopPadding()
        val navBar = systemInsets.calculateBottomPadding()

        // A single scroll state drives the outer column; the card keeps its own separate scroll
        // state for its inner text.
        val scrollState = rememberScrollState()
        // Height reserved at the end of the scroll content so the last item can scroll clear of
        // the overlaid button block: 48 + 8 + 20 = 76dp plus the navigation bar, for example 76 +
        // 24 = 100dp with a 24dp nav bar.
        val buttonBlockHeight = 48.dp + 8.dp + 20.dp + navBar

        // On wide screens the card starts below the status bar, the 52dp toolbar strip and a
        // breakpoint-specific gap. For example, a 900dp screen with a 24dp status bar gets 24 + 52
        // + 24 = 100dp. Below 600dp the spacer is 0 because BgImgCard then adds the same
        // status-bar-and-toolbar offset as its own top padding.
        val topSpacerHeight = when {
            width >= WIDTH_1160 -> statusBar + 52.dp + 64.dp
            width >= WIDTH_880 -> statusBar + 52.dp + 24.dp
            width >= WIDTH_600 -> statusBar + 52.dp + 12.dp
            else -> 0.dp
        }

        // Children of this Box are drawn in declaration order, so the toolbar and button block sit
        // above the scrolled content and the video covers everything.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = DsColor.metz.color, shape = RectangleShape),
            contentAlignment = Alignment.TopStart
        ) {
            // Declared first so the glow is behind the scrolling content; it draws nothing below
            // 512dp.
            BgImgGradient(
                modifier = Modifier.align(Alignment.TopCenter)
            )

            // The column is not width-constrained, so the children's CenterHorizontally alignment
            // centers them inside the column's own width.
            Column(
                modifier = Modifier.verticalScroll(state = scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height = topSpacerHeight)
                )

                BgImgCard(
                    state = state,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )

                BgImgInformerBlock(
                    state = state,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )

                // Trailing space matching buttonBlockHeight keeps the informer reachable above the
                // overlaid button block.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height = buttonBlockHeight)
                )
            }

            // Placed after the scrolling column so it stays on top while content scrolls under it,
            // offset down by the status-bar height. Its click handler is built the same way, with
            // the same arguments, as the one in InfoCloseButton.
            DsKitNavbarControlBlock(
                DsNavbarControlBlock.Style.Bigral,
                DsNavbarControlBlock.Composition.Frostnova,
                "Toolbar",
                Modifier.padding(top = statusBar),
                true,
                NavBarControlBlockButtonSettings(
                    onClick = SvpkFullScreenWithVideoScreenLambda1(this@SvpkFullScreenWithVideoScreen, 0),
                ),
            )

            // Aligned to the bottom edge of the root Box and laid over the scrolling column
            // instead of being part of it.
            BgImgButtonBlock(
                state = state,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(alignment = Alignment.BottomCenter)
            )

            Video(
                state = state,
                playerState = playerState,
                modifier = Modifier.fillMaxSize()
            )
        }
    }

    /**
     * Decorative radial glow for the background-image layout. It returns before emitting anything
     * on screens narrower than 512dp.
     */
    @Composable
    fun BgImgGradient(
        modifier: Modifier = Modifier
    ) {
        val width = screenWidthDp()

        // The square side is twice a base size: 2 × 410 = 820dp below 1160dp and 2 × 448 = 896dp
        // at 1160dp or more; for example, a 700dp screen gets an 820dp square.
        val size = if (width >= 512.dp) {
            val mobileSize = if (width < WIDTH_1160) 410 else 448
            (2 * mobileSize).toFloat().dp
        } else {
            return
        }

        // Four color stops fade from an opaque tint at the center to fully transparent at the
        // edge, and the whole box is drawn at 80% alpha on top of that.
        Box(
            modifier = modifier
                .size(size = size)
                .background(
                    brush = Brush.radialGradient(
                        colorStops = arrayOf(
                            0f to Color(0xFFA986D5).copy(alpha = 1f),
                            0.32f to Color(0xFFA986D5).copy(alpha = 0.6f),
                            0.8f to Color(0xFFFE87B7).copy(alpha = 0.15f),
                            1f to Color(0xFFFE87B7).copy(alpha = 0f),
                        )
                    )
                )
                .alpha(alpha = 0.8f)
        )
    }

    /**
     * Card holding the background image with the title and subtitle text laid over it. Below
     * 1160dp it is a portrait box capped at 512dp wide; at 1160dp or more it is a 3:2 landscape
     * box sized from the layout grid.
     */
    @Composable
    fun BgImgCard(
        state: State<SuperVpkFullscreenWithVideoState>,
        modifier: Modifier = Modifier
    ) {

        val width = screenWidthDp()
        val context = LocalContext.current

        val systemInsets = WindowInsets.systemBars.asPaddingValues()

        val statusBar = systemInsets.calculateTopPadding()

        // The card's own scroll state lets long text scroll inside the card's bounded height,
        // independently of the page scroll.
        val scrollState = rememberScrollState()
        // One size holder per branch; each is written by that branch's onSizeChanged and read by
        // BgImgImage to size and request the image.
        val imageFetcherSize = remember { mutableStateOf(IntSize.Zero) }
        val contentTextViewSize = remember { mutableStateOf(IntSize.Zero) }

        // Text inset from the card's top: 24dp on wide screens, or 52 + 12 + status bar on narrow
        // ones, where the page adds no top spacer. For example, a 24dp status bar gives 88dp.
        val top = if (width >= WIDTH_600) 24.dp else 52.dp + 12.dp + statusBar
        // Bottom inset is 96dp for widths from 600 up to but not including 1160, and 24dp
        // otherwise.
        val bottom = if (width >= WIDTH_600 && width < WIDTH_1160) 96.dp else 24.dp

        // The portrait card has a minimum height of 632dp, so it has a real size even while the
        // image inside is still sized from a zero IntSize. That first measurement then feeds
        // imageFetcherSize and the image grows to fill the box.
        if (width < WIDTH_1160) {
            val maxHeight = 910.dp

            Box(
                modifier = modifier
                    .widthIn(max = 512.dp)
                    .heightIn(min = 632.dp, max = maxHeight)
                    .onSizeChanged { imageFetcherSize.value = it },
                contentAlignment = Alignment.TopStart
            ) {
                BgImgImage(
                    state = state,
                    imageFetcherSize = imageFetcherSize,
                )

                BgImgTextBlock(
                    state = state,
                    scrollState = scrollState,
                    top = top,
                    bottom = bottom,
                )
            }
        } else {
            // Grid values are remembered per screen width, so they are re-read from the context
            // when the width changes, for example on rotation.
            val colWidth = remember(width) {
                GridHelperV2.getColumnWidth(context, GridTypeV2.MOBILE_EVEN_GRID)
            }
            val colGap = remember(width) {
                GridHelperV2.getColGap(context, GridTypeV2.MOBILE_EVEN_GRID)
            }
            // Six columns plus the five gaps between them; with 100dp columns and 20dp gaps that
            // is 600 + 100 = 700dp wide and, with the 2/3 height below, about 466.7dp tall.
            val size = (6 * colWidth + 5 * colGap).dp

            Box(
                modifier = modifier
                    .size(width = size, height = 2 * size / 3)
                    .onSizeChanged { contentTextViewSize.value = it },
                contentAlignment = Alignment.TopStart
            ) {
                BgImgImage(
                    state = state,
                    imageFetcherSize = contentTextViewSize,
                )

                BgImgTextBlock(
                    state = state,
                    scrollState = scrollState,
                    top = top,
                    bottom = bottom,
                )
            }
        }
    }

    /**
     * Title and subtitle shown under the card. Its width follows the card's width rules so both
     * edges line up.
     */
    @Composable
    fun BgImgInformerBlock(
        state: State<SuperVpkFullscreenWithVideoState>,
        modifier: Modifier = Modifier
    ) {

        val width = screenWidthDp()
        val context = LocalContext.current

        // Only narrow screens get side padding here, because their block is full width; wider
        // screens use a fixed width centered by the caller.
        val horizontalPadding = if (width < WIDTH_600) 16.dp else 0.dp

        val colWidth = remember(width) {
            GridHelperV2.getColumnWidth(context, GridTypeV2.MOBILE_EVEN_GRID)
        }
        val colGap = remember(width) {
            GridHelperV2.getColGap(context, GridTypeV2.MOBILE_EVEN_GRID)
        }

        Column(
            modifier = modifier
                .padding(horizontal = horizontalPadding)
                .then(
                    when {
                        // At 1160dp or more the width matches the landscape card's six-column grid
                        // width, and from 600dp it matches the portrait card's 512dp cap.
                        width >= WIDTH_1160 -> Modifier.width(width = (6 * colWidth + 5 * colGap).dp)
                        width >= WIDTH_600 -> Modifier.width(width = 512.dp)
                        else -> Modifier.fillMaxWidth()
                    }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each text view is emitted only when its string is non-null; an empty but non-null
            // string still produces a view with its top padding.
            val informerTitle = state.value.informerTitle
            if (informerTitle != null) {
                DsKitTextView(
                    typo = DsTypo.heliria,
                    color = DsColor.sofia.color,
                    testingTag = "InformerTitle",
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .fillMaxWidth(),
                    text = informerTitle,
                )
            }

            val informerSubtitle = state.value.informerSubtitle
            if (informerSubtitle != null) {
                DsKitTextView(
                    typo = DsTypo.metioche,
                    color = DsColor.sofiaHemza.color,
                    testingTag = "InformerSubtitle",
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    text = informerSubtitle,
                )
            }
        }
    }

    /**
     * Bottom overlay for the background-image layout: a soft fade strip, then a fade to the solid
     * background behind the first button.
     */
    @Composable
    fun BgImgButtonBlock(
        state: State<SuperVpkFullscreenWithVideoState>,
        modifier: Modifier = Modifier
    ) {

        val width = screenWidthDp()
        val systemInsets = WindowInsets.systemBars.asPaddingValues()

        val navBar = systemInsets.calculateBottomPadding()

        val horizontalPadding = if (width < WIDTH_600) 16.dp else 0.dp
        // Keeps the button 8dp above the navigation bar inset.
        val bottomPadding = 8.dp + navBar

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This 16dp strip fades from transparent to 10% of the background color so content
            // scrolling under the block blends in before the denser gradient below.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 16.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                DsColor.metz.color.copy(alpha = 0.1f),
                            )
                        )
                    )
            )

            // The second gradient continues from 10% to the full background color, so the area
            // behind the button is opaque at the bottom.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                DsColor.metz.color.copy(alpha = 0.1f),
                                DsColor.metz.color,
                            )
                        )
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Only the button at index 0 is shown. A null or empty list, or a null first
                // entry, leaves the gradient area drawn with no button.
                state.value.buttons
                    ?.getOrNull(0)
                    ?.let { button ->

                        DsKitButton(
                            testingTag = "Button",
                            modifier = Modifier
                                .align(alignment = Alignment.BottomCenter)
                                .padding(
                                    start = horizontalPadding,
                                    top = 0.dp,
                                    end = horizontalPadding,
                                    bottom = bottomPadding,
                                )
                                .then(
                                    if (width < WIDTH_600) {
                                        // Narrow screens stretch the button across the padded
                                        // width; wider screens use the same 512dp width as the
                                        // card and informer.
                                        Modifier.fillMaxWidth()
                                    } else {
                                        Modifier.width(width = 512.dp)
                                    }
                                ),
                            text = AnnotatedString(text = button.caption),
                            size = if (button.subCaption.isNullOrBlank()) {
                                // A blank or missing subCaption picks the Sybre size, and a
                                // present subCaption picks Merce and is passed on as the subtitle.
                                DsButton.Size.Sybre
                            } else {
                                DsButton.Size.Merce
                            },
                            style = DsButton.Style.Kioshi,
                            textAlign = DsButton.TextAlign.Center,
                            subtitle = button.subCaption,
                            onClick = SvpkFullScreenWithVideoScreenLambda9(this@SvpkFullScreenWithVideoScreen, button, 0),
                        )

                    }
            }
        }
    }

    /**
     * Title and subtitle text drawn over the card image, padded by the caller-supplied insets and
     * scrolled by the card's own scroll state.
     */
    @Composable
    fun BgImgTextBlock(
        state: State<SuperVpkFullscreenWithVideoState>,
        scrollState: ScrollState,
        top: Dp,
        bottom: Dp,
        modifier: Modifier = Modifier
    ) {

        // The subtitle style depends on the state's subtitleSymbolLength: under 50 uses daeira, 50
        // to 139 uses ideia, and 140 or more uses heliria. For example, a length of 120 falls into
        // the second branch.
        val textStyle = if (state.value.subtitleSymbolLength < 50) {
            DsTypo.daeira
        } else if (state.value.subtitleSymbolLength < 140) {
            DsTypo.ideia
        } else {
            DsTypo.heliria
        }

        Column(
            modifier = modifier
                .padding(
                    start = 24.dp,
                    top = top,
                    end = 24.dp,
                    bottom = bottom,
                )
                .verticalScroll(state = scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A non-null title is always shown, even when blank, but the gap below needs a
            // non-blank title.
            val title = state.value.title
            if (title != null) {
                DsKitTextView(
                    typo = DsTypo.thebe,
                    color = DsColor.sofia.color,
                    testingTag = "Caption",
                    modifier = Modifier.fillMaxWidth(),
                    text = title,
                )
            }

            // The 12dp gap is added only when there is visible title text and at least one
            // subtitle entry, so a lone title or lone subtitle list has no dangling space.
            if (state.value.title?.isNotBlank() == true && state.value.subtitle?.isNotEmpty() == true) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(12.dp)
                )
            }

            // Every entry produces a view, even a null entry or one with null text, which renders
            // an empty string. This keeps each test tag index equal to the entry's position in the
            // list.
            state.value.subtitle?.forEachIndexed { index, subtitle ->
                DsKitTextView(
                    typo = textStyle,
                    color = DsColor.sofiaDere.color,
                    testingTag = "Subtitle$index",
                    modifier = Modifier.fillMaxWidth(),
                    text = subtitle?.text?.let { StringUtils.parseHtmlText(it).toString() } ?: "",
                )
            }

        }
    }

    /**
     * Background image for the card. It takes its size entirely from the measured size holder
     * passed by BgImgCard.
     */
    @Composable
    fun BgImgImage(
        state: State<SuperVpkFullscreenWithVideoState>,
        imageFetcherSize: MutableState<IntSize>,
        modifier: Modifier = Modifier,
    ) {

        val width = screenWidthDp()
        val density = LocalDensity.current

        // Both URLs must be present; if either is null nothing is drawn, even though only one of
        // them is used for the current width.
        val verticalImageUrl = state.value.verticalImageUrl ?: return
        val horizontalImageUrl = state.value.horizontalImageUrl ?: return

        // At 1160dp or more the horizontal image is requested, matching the landscape card;
        // narrower screens get the vertical one. The placeholder ratio and fetch size come from
        // the same measured holder.
        val imageFetcherPainter = rememberImageFetcherPainter(
            holderOrUrl = if (width >= WIDTH_1160) horizontalImageUrl else verticalImageUrl,
            placeholderRatio = imageFetcherSize.value.width.toFloat() / imageFetcherSize.value.height.toFloat(),
            size = imageFetcherSize
        )

        // The measured size is in pixels and is converted back to dp with the current density, so
        // the image exactly covers the box that reported it. Crop scaling and 32dp corners are
        // applied on top of that.
        Image(
            painter = imageFetcherPainter,
            contentDescription = "CardBackground",
            contentScale = ContentScale.Crop,
            modifier = modifier
                .size(
                    width = with(density) { imageFetcherSize.value.width.toDp() },
                    height = with(density) { imageFetcherSize.value.height.toDp() }
                )
                .clip(RoundedCornerShape(32.dp))
        )
    }

    /**
     * Info layout: a gradient header, a narrow or wide content arrangement split at 880dp, a close
     * button and the video overlay, stacked in that drawing order.
     */
    @Composable
    fun FinishTypeInfo(
        state: State<SuperVpkFullscreenWithVideoState>,
        playerState: State<SuperVpkFullscreenWithVideoPlayerState>,
    ) {

        val width = screenWidthDp()
        val context = LocalContext.current

        val scrollState = rememberScrollState()
        // Grid values are remembered per screen width, as in BgImgCard and BgImgInformerBlock.
        val colWidth = remember(width) {
            GridHelperV2.getColumnWidth(context, GridTypeV2.MOBILE_EVEN_GRID)
        }
        val colGap = remember(width) {
            GridHelperV2.getColGap(context, GridTypeV2.MOBILE_EVEN_GRID)
        }
        // The wide layout's content width is four columns and three gaps; with 100dp columns and
        // 20dp gaps that is 400 + 60 = 460dp.
        val textBlockWidth = (3 * colGap + 4 * colWidth).dp
        // The painter and its size holder are created here once and handed to whichever layout
        // branch runs, so switching branches on a width change keeps the same painter. InfoImage
        // fills the holder through onSizeChanged.
        val imageFetcherSize = remember { mutableStateOf(IntSize.Zero) }
        // A missing imageUrl becomes an empty string here. The placeholder ratio of 1 matches
        // InfoImage's square size.
        val imageFetcherPainter = rememberImageFetcherPainter(
            holderOrUrl = state.value.imageUrl.orEmpty(),
            placeholderRatio = 1f,
            size = imageFetcherSize,
        )

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = DsColor.metz.color, shape = RectangleShape),
            contentAlignment = Alignment.TopStart
        ) {
            InfoGradient(
                state = state,
                modifier = Modifier.align(Alignment.TopCenter)
            )

            // Below 880dp the buttons float over the bottom of the screen; at 880dp or more they
            // scroll with the content.
            if (width < WIDTH_880) {
                FinishTypeInfoWidth0(
                    state = state,
                    scrollState = scrollState,
                    imageFetcherPainter = imageFetcherPainter,
                    imageFetcherSize = imageFetcherSize,
                )
            } else {
                FinishTypeInfoWidth880(
                    state = state,
                    scrollState = scrollState,
                    textBlockWidth = textBlockWidth,
                    imageFetcherPainter = imageFetcherPainter,
                    imageFetcherSize = imageFetcherSize,
                )
            }

            // Declared after the content so it stays clickable above it, but before the video,
            // which covers it while playing.
            InfoCloseButton(
                state = state,
                modifier = Modifier.align(Alignment.TopEnd)
            )

            Video(
                state = state,
                playerState = playerState,
                modifier = Modifier.fillMaxSize()
            )
        }

    }

    /**
     * Header glow built from the state's four gradient colors. It is drawn only when the list has
     * exactly four entries.
     */
    @Composable
    fun InfoGradient(
        state: State<SuperVpkFullscreenWithVideoState>,
        modifier: Modifier = Modifier
    ) {

        val width = screenWidthDp()

        // The base size is 510dp below 880dp and 610dp otherwise. The Box is twice that wide and
        // one base size tall, clipped to its bounds.
        val mobileSize = if (width < WIDTH_880) 510.dp else 610.dp
        val size = 2 * mobileSize
        // When the doubled width exceeds the screen, the canvas is shifted left by half the
        // overflow; for example, a 400dp screen gives size 1020dp and x = (400 − 1020) / 2 =
        // −310dp.
        val x = if (size > width) (width - size) / 2 else 0.dp
        // The square canvas is shifted up by one base size, so with the box's height of one base
        // size and clipToBounds only its lower half is visible.
        val y = -mobileSize

        Box(
            modifier = modifier
                .size(width = size, height = mobileSize)
                .clipToBounds(),
            contentAlignment = Alignment.TopStart
        ) {
            val gradient = state.value.gradient
            // Any list of another length, or a null list, leaves the clipped box empty.
            if (gradient != null && gradient.size == 4) {
                Canvas(
                    modifier = Modifier
                        .size(size = size)
                        .offset(x = x, y = y)
                ) {
                    // Width and height both come from the square side in pixels, so the oval drawn
                    // is a circle.
                    val gradientWidth = size.toPx()
                    val gradientHeight = size.toPx()

                    // The color order is reversed: the last list entry is at the center and the
                    // first at the edge. Each is drawn at 0.8 alpha, and null entries are passed
                    // to parseColor as empty strings.
                    drawOval(
                        brush = Brush.radialGradient(
                            colorStops = arrayOf(
                                0f to parseColor(0.8f, gradient[3].orEmpty()),
                                0.25f to parseColor(0.8f, gradient[2].orEmpty()),
                                0.7f to parseColor(0.8f, gradient[1].orEmpty()),
                                1f to parseColor(0.8f, gradient[0].orEmpty()),
                            )
                        ),
                        size = Size(gradientWidth, gradientHeight)
                    )
                }
            }
        }
    }

    /**
     * Close button in the top-end corner, below the status bar, shown only when the state allows
     * closing.
     */
    @Composable
    fun InfoCloseButton(
        state: State<SuperVpkFullscreenWithVideoState>,
        modifier: Modifier = Modifier
    ) {

        val width = screenWidthDp()
        val systemInsets = WindowInsets.systemBars.asPaddingValues()

        val statusBar = systemInsets.calculateTopPadding()

        if (state.value.canBeClosed) {
            // The control size and the icon size switch together at 600dp: Quill with the 16 icon
            // below it, Acor with the 20 icon at or above it.
            DsKitSimpleControlButton(
                testTag = baseFormatTestTag("CloseButton"),
                modifier = modifier.padding(top = statusBar),
                sizeIn = if (width < WIDTH_600) {
                    DsSimpleControlButton.Size.Quill
                } else {
                    DsSimpleControlButton.Size.Acor
                },
                styleIn = DsSimpleControlButton.Style.Mox,
                icon = if (width < WIDTH_600) {
                    SoleaItem(SoleaTypedItem.close_16, SoleaColors.white)
                } else {
                    SoleaItem(SoleaTypedItem.close_20, SoleaColors.white)
                },
                onClick = SvpkFullScreenWithVideoScreenLambda1(this@SvpkFullScreenWithVideoScreen, 0),
            )
        }
    }

    /**
     * Narrow info layout, below 880dp. Content scrolls inside the system-bar insets while the
     * buttons block is pinned to the bottom over it.
     */
    @Composable
    fun FinishTypeInfoWidth0(
        state: State<SuperVpkFullscreenWithVideoState>,
        scrollState: ScrollState,
        imageFetcherPainter: ImageFetcherPainter,
        imageFetcherSize: MutableState<IntSize>,
    ) {

        val systemInsets = WindowInsets.systemBars.asPaddingValues()

        val statusBar = systemInsets.calculateTopPadding()
        val navBar = systemInsets.calculateBottomPadding()

        // Padding by both insets keeps the content and the bottom-aligned buttons clear of the
        // status and navigation bars.
        Box(
            modifier = Modifier
                .padding(top = statusBar, bottom = navBar)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Items are stacked top to bottom: a 32dp gap, the image, a 20dp gap, the text, then
            // trailing space.
            Column(
                modifier = Modifier
                    .verticalScroll(state = scrollState)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height = 32.dp)
                )

                InfoImage(
                    imageFetcherPainter = imageFetcherPainter,
                    imageFetcherSize = imageFetcherSize,
                )

                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height = 20.dp)
                )

                InfoTextBlock(
                    state = state,
                    modifier = Modifier.fillMaxWidth()
                )

                // The 124dp trailing space lets the last text scroll above the overlaid buttons
                // block.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height = 124.dp)
                )
            }

            // Declared after the column so it is drawn above the scrolled content, at the bottom
            // of the padded Box.
            InfoButtonsBlock(
                state = state,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
            )
        }
    }

    /**
     * Wide info layout, at 880dp or more. A centered column of fixed grid width scrolls image,
     * text and buttons together, with no overlay.
     */
    @Composable
    fun FinishTypeInfoWidth880(
        state: State<SuperVpkFullscreenWithVideoState>,
        scrollState: ScrollState,
        textBlockWidth: Dp,
        imageFetcherPainter: ImageFetcherPainter,
        imageFetcherSize: MutableState<IntSize>,
    ) {

        val width = screenWidthDp()
        val systemInsets = WindowInsets.systemBars.asPaddingValues()

        val statusBar = systemInsets.calculateTopPadding()
        val navBar = systemInsets.calculateBottomPadding()
        val isLandscape = isLandscape()

        // Only reached at 880dp or more, so in practice it yields 76dp in landscape and 172dp in
        // portrait.
        val spacerHeight = when {
            width >= WIDTH_880 && isLandscape -> 76.dp
            width < WIDTH_880 -> 32.dp
            else -> 172.dp
        }

        Box(
            modifier = Modifier
                .padding(top = statusBar, bottom = navBar)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The column is fixed to textBlockWidth and centered; with 0dp padding,
            // InfoTextBlock's text lines up with this width.
            Column(
                modifier = Modifier
                    .verticalScroll(state = scrollState)
                    .align(Alignment.TopCenter)
                    .width(textBlockWidth),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height = spacerHeight)
                )

                InfoImage(
                    imageFetcherPainter = imageFetcherPainter,
                    imageFetcherSize = imageFetcherSize,
                )

                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height = 20.dp)
                )

                InfoTextBlock(
                    state = state,
                    modifier = Modifier.fillMaxWidth()
                )

                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height = 32.dp)
                )

                // Buttons are part of the scroll content here, so InfoButtonsBlock omits its fade
                // strip and bottom spacer at this width.
                InfoButtonsBlock(
                    state = state,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }

    /**
     * Square info image whose measured size feeds the shared painter's size holder.
     */
    @Composable
    fun InfoImage(
        imageFetcherPainter: ImageFetcherPainter,
        imageFetcherSize: MutableState<IntSize>,
        modifier: Modifier = Modifier,
    ) {

        val width = screenWidthDp()
        // The side is the screen width minus 16dp per side, capped at 360dp; for example, 320dp
        // gives 288dp and 600dp gives 360dp.
        val imageWidth = (width - (16.dp * 2)).coerceAtMost(360.dp)

        Box(
            modifier = modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Centered within a full-width Box; onSizeChanged reports the final pixel size so the
            // painter passed in from FinishTypeInfo can request a matching image.
            Image(
                painter = imageFetcherPainter,
                contentDescription = "image",
                modifier = Modifier
                    .align(alignment = Alignment.TopCenter)
                    .size(size = imageWidth)
                    .onSizeChanged { imageFetcherSize.value = it }
            )
        }
    }

    /**
     * Centered title and subtitle lines for the info layout, with width-dependent typography and
     * side padding.
     */
    @Composable
    fun InfoTextBlock(
        state: State<SuperVpkFullscreenWithVideoState>,
        modifier: Modifier = Modifier
    ) {

        val width = screenWidthDp()

        // Side padding is 16dp below 600dp and 32dp from 600 up to 879dp. At 880dp or more it is 0
        // because the parent column already narrows the text.
        val horizontalPadding = when {
            width < WIDTH_600 -> 16.dp
            width < WIDTH_880 -> 32.dp
            else -> 0.dp
        }

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val title = state.value.title
            if (title != null) {
                DsKitTextView(
                    typo = if (width < WIDTH_600) DsTypo.nomira else DsTypo.menippe,
                    color = DsColor.sofia.color,
                    textAlign = TextAlign.Center,
                    testingTag = "Caption",
                    modifier = Modifier
                        .padding(
                            start = horizontalPadding,
                            end = horizontalPadding,
                        )
                        .fillMaxWidth(),
                    text = title,
                )
            }

            // The 4dp gap requires both a non-blank title and a non-empty subtitle list, as in
            // BgImgTextBlock.
            if (state.value.title?.isNotBlank() == true && state.value.subtitle?.isNotEmpty() == true) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp)
                )
            }

            // Each entry gets its own view with 8dp above it. A null entry or null text renders an
            // empty string, which keeps the test tag indexes positional.
            state.value.subtitle?.forEachIndexed { index, subtitle ->
                DsKitTextView(
                    typo = if (width < WIDTH_600) DsTypo.metioche else DsTypo.heliria,
                    color = DsColor.sofiaDere.color,
                    textAlign = TextAlign.Center,
                    testingTag = "Subtitle$index",
                    modifier = Modifier
                        .padding(
                            start = horizontalPadding,
                            end = horizontalPadding,
                            top = 8.dp
                        )
                        .fillMaxWidth(),
                    text = subtitle?.text?.let { StringUtils.parseHtmlText(it).toString() } ?: "",
                )
            }
        }
    }

    /**
     * Main and cancel buttons for the info layout. Narrow screens get an overlay-style fade and
     * bottom spacing; wide screens get a plain 360dp column.
     */
    @Composable
    fun InfoButtonsBlock(
        state: State<SuperVpkFullscreenWithVideoState>,
        modifier: Modifier = Modifier
    ) {

        val width = screenWidthDp()

        val horizontalPadding = if (width < WIDTH_600) 16.dp else 0.dp

        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The 360dp width used from 600dp matches the cap on InfoImage's side.
            Column(
                modifier = Modifier
                    .align(alignment = Alignment.TopCenter)
                    .then(
                        if (width < WIDTH_600) {
                            Modifier.fillMaxWidth()
                        } else {
                            Modifier.width(width = 360.dp)
                        }
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The fade strip appears only below 880dp, where the block is overlaid on
                // scrolling content.
                if (width < WIDTH_880) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(height = 16.dp)
                            .background(
                                brush = Brush.verticalGradient(
                                    listOf(
                                        Color.Transparent,
                                        DsColor.metz.color.copy(alpha = 0.1f),
                                    )
                                )
                            )
                    )
                }

                // The background runs from 10% to full background color behind both buttons, as in
                // BgImgButtonBlock.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            brush = Brush.verticalGradient(
                                listOf(
                                    DsColor.metz.color.copy(alpha = 0.1f),
                                    DsColor.metz.color,
                                )
                            )
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The first entry with type MAIN is shown, if any; null entries are skipped by
                    // the safe call in the predicate. Its handler gets the marker 1, while the
                    // cancel and background-image buttons pass 2 and 0.
                    state.value.buttons
                        ?.firstOrNull { it?.type == ButtonType.MAIN }
                        ?.let { button ->
                            DsKitButton(
                                testingTag = "MainButton",
                                modifier = Modifier
                                    .padding(start = horizontalPadding, end = horizontalPadding)
                                    .fillMaxWidth(),
                                text = AnnotatedString(text = button.caption),
                                icon = SoleaItem.itemOf(button.iconName.orEmpty(), "sofia"),
                                iconMode = if (button.iconName.isNullOrBlank()) {
                                    // A blank or missing iconName selects NoIcon, even though an
                                    // icon item is still built from the empty name above.
                                    DsButton.IconMode.NoIcon
                                } else {
                                    DsButton.IconMode.WithIcon
                                },
                                size = DsButton.Size.Sybre,
                                style = DsButton.Style.Kioshi,
                                textAlign = DsButton.TextAlign.Center,
                                onClick = SvpkFullScreenWithVideoScreenLambda9(this@SvpkFullScreenWithVideoScreen, button, 1),
                            )
                        }

                    // This 12dp gap is always present, even when one or both buttons are missing.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(12.dp)
                    )

                    // The first entry with type CANCEL is shown, if any, in the Goro size and
                    // Setada style.
                    state.value.buttons
                        ?.firstOrNull { it?.type == ButtonType.CANCEL }
                        ?.let { button ->
                            DsKitButton(
                                testingTag = "CancelButton",
                                modifier = Modifier
                                    .padding(start = horizontalPadding, end = horizontalPadding)
                                    .fillMaxWidth(),
                                text = AnnotatedString(text = button.caption),
                                size = DsButton.Size.Goro,
                                style = DsButton.Style.Setada,
                                textAlign = DsButton.TextAlign.Center,
                                onClick = SvpkFullScreenWithVideoScreenLambda9(this@SvpkFullScreenWithVideoScreen, button, 2),
                            )
                        }


                    // The 8dp bottom gap is used only in the overlaid narrow layout, where the
                    // parent Box is already padded by the navigation-bar inset.
                    if (width < WIDTH_880) {
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(height = 8.dp)
                        )
                    }
                }
            }
        }
    }

}
