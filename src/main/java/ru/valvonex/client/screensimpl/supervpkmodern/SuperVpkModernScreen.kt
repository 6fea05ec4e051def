/*
 * Shows one screen state either as a floating card centred over a tappable backdrop on wide
 * screens, or as a modal bottom sheet on other screens. ScreenContent turns two provider flows,
 * the content state and a separate timer state, into Compose State and passes them to Screen,
 * which picks the layout. Both layouts compose TopBlock, TextBlock and ButtonsBlock in that order.
 * One scroll state drives the content column and the two fade overlays. TopBlock picks the header
 * media, TextBlock maps the state onto a single info block, and ButtonsBlock lays out up to two
 * buttons whose clicks go to handler objects built with this screen.
 */
package ru.valvonex.client.screensimpl.supervpkmodern

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.text.AnnotatedString

import java.util.Locale

import kotlinx.coroutines.launch

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.SuperVpkImageType
import ru.valvonex.models.screen.state.SuperVpkState
import ru.valvonex.models.screen.state.SuperVpkTimerState
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.shadowIfSupported
import ru.valvonex.uikit.compose.withGradient
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitTextBadge
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The composables below read only the two State objects passed in and the screen-size helpers, so
 * every visible change comes from a new state emission or a different screen width.
 */
class SuperVpkModernScreen : BaseComposeScreen(SuperVpkModernScreenPresenter::class.java, false, 2131102432) {
    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // The default-constructed states are the initial values, so the first frame renders with
        // empty content before either flow emits. Each later emission recomposes whatever reads
        // .value.
        Screen(
            state = provider.ofType(SuperVpkState::class.java).collectAsState(SuperVpkState()),
            timerState = provider.ofType(SuperVpkTimerState::class.java).collectAsState(SuperVpkTimerState())
        )
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Screen(state: State<SuperVpkState>, timerState: State<SuperVpkTimerState>) {
        // The sheet starts hidden and the LaunchedEffect at the end of Screen shows it.
        // skipHalfExpanded makes show() go straight to fully expanded instead of stopping halfway.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            animationSpec = SpringSpec(stiffness = 300f, visibilityThreshold = 150f),
            skipHalfExpanded = true
        )
        // This one scroll state is shared by the scrolling Column and both fade conditions, so the
        // fades track exactly what the user has scrolled.
        val scrollState = rememberScrollState()
        val scope = rememberCoroutineScope()
        val isBlurVisibleState = remember { mutableStateOf(false) }
        // derivedStateOf makes this recompose only when the boolean flips, not on every scrolled
        // pixel. The top fade shows once scrolled down; the bottom fade while more lies below.
        val isBlurVisible by remember { derivedStateOf { scrollState.value < scrollState.maxValue } }
        // Worked case: at the very top value is 0, so there is no top fade and the bottom fade
        // shows if maxValue > 0. If the content fits without scrolling, maxValue is 0 and neither
        // fade appears.
        val isTopBlurVisible by remember { derivedStateOf { scrollState.value > 0 } }
        // Gradients are sized to the blur boxes they are drawn on
        val scrollTopGradient = remember {
            // Painted as the box background (Modifier.background with a brush). createShader
            // receives the size of the box it is drawn on, so the fade spans 52dp here. It runs
            // from the sheet colour at the top to transparent, so content fades out under the top
            // edge. remember keeps one brush across recompositions.
            object : ShaderBrush() {
                override fun createShader(size: Size): Shader = LinearGradientShader(
                    from = Offset.Zero,
                    to = Offset(0f, size.height),
                    colors = listOf(DsColor.metz.color, Color.Transparent)
                )
            }
        }
        // This mirrors the top brush: transparent at the top down to the sheet colour, sized to
        // the 20dp bottom box, so content fades into the lower edge while more remains below.
        val scrollGradient = remember {
            object : ShaderBrush() {
                override fun createShader(size: Size): Shader = LinearGradientShader(
                    from = Offset.Zero,
                    to = Offset(0f, size.height),
                    colors = listOf(Color.Transparent, DsColor.metz.color)
                )
            }
        }
        // This is non-null only when backgroundIconUrl has a non-empty colour name, which is
        // looked up in DsIconContainer.Style. It makes the icon display either-or: TopBlock draws
        // a standalone icon only when this is null, and TextBlock passes its icon into an icon
        // container only when this is non-null.
        val containerStyle = if (!state.value.backgroundIconUrl?.color.isNullOrEmpty()) {
            DsIconContainer.Style.valueOf(state.value.backgroundIconUrl?.color ?: "")
        } else null
        // Keyed on the settled sheet value, so this runs again each time the sheet settles into a
        // new value. It records whether the sheet is anything but hidden.
        LaunchedEffect(sheetState.currentValue) {
            isBlurVisibleState.value = sheetState.currentValue != ModalBottomSheetValue.Hidden
        }
        // Wide screens get a centred card over a full-screen backdrop. Other screens get the
        // bottom sheet with everything inside a single scroll.
        if (isWideScreen()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent),
                contentAlignment = Alignment.Center
            ) {
                // This full-size backdrop sits under the card. A tap outside the card goes to the
                // handler built by ScreenToolbarBackClick for this screen.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Transparent)
                        .clickable(onClick = ScreenToolbarBackClick(this@SuperVpkModernScreen))
                )
                // The card is capped at 512dp wide and screen height / 1.1 tall, so an 800dp
                // screen allows about 727dp. The shadow comes before the clip so it is not cut
                // off, and the clip comes before the background so the colour gets rounded
                // corners. The empty detectTapGestures makes the card itself take taps that land
                // on it, so they are not passed to the backdrop behind it.
                Column(
                    modifier = Modifier
                        .widthIn(0.dp, 512.dp)
                        .heightIn(0.dp, screenHeightDp() / 1.1f)
                        .shadowIfSupported(5.dp, RoundedCornerShape(16.dp))
                        .clip(RoundedCornerShape(16.dp))
                        .background(DsColor.metz.color)
                        .pointerInput(Unit) { detectTapGestures() }
                        .align(Alignment.Center)
                        .zIndex(2f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Layers by zIndex: the button view and timer badge (2) sit above the fades
                    // (1), which sit above the scrolling content (default 0).
                    Box {
                        // Hosts a classic Android View built by the factory for this screen,
                        // aligned top-end and kept above the fades.
                        AndroidView(
                            factory = ScreenButtonFactory(this@SuperVpkModernScreen),
                            modifier = Modifier
                                .padding(end = 4.dp)
                                .align(Alignment.TopEnd)
                                .fillMaxWidth()
                                .zIndex(2f)
                        )
                        // The badge appears only for a non-empty timer string. The orEmpty below
                        // only satisfies the non-null parameter type.
                        if (!timerState.value.timer.isNullOrEmpty()) {
                            DsKitTextBadge(
                                title = timerState.value.timer.orEmpty(),
                                size = DsTextBadge.Size.Pogok,
                                style = DsTextBadge.Style.Dur,
                                tag = formatTestTag("TextBadge"),
                                modifier = Modifier
                                    .padding(start = 16.dp, top = 10.dp)
                                    .zIndex(2f),
                                icon = SoleaItem(SoleaTypedItem.clock_16)
                            )
                        }
                        // This 52dp box at the top is drawn with scrollTopGradient and shows only
                        // after the content has scrolled away from the top.
                        if (isTopBlurVisible) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(52.dp)
                                    .background(scrollTopGradient)
                                    .zIndex(1f)
                                    .align(Alignment.TopCenter)
                            )
                        }
                        // This 20dp box at the bottom is drawn with scrollGradient and shows only
                        // while unscrolled content remains below.
                        if (isBlurVisible) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(20.dp)
                                    .background(scrollGradient)
                                    .zIndex(1f)
                                    .align(Alignment.BottomCenter)
                            )
                        }
                        // The scroll area is capped at screen height / 1.3, about 615dp on an
                        // 800dp screen. That is below the card's 727dp cap, leaving room for the
                        // buttons, which sit outside the scroll.
                        Column(
                            modifier = Modifier
                                .heightIn(0.dp, screenHeightDp() / 1.3f)
                                .verticalScroll(scrollState),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            TopBlock(state, containerStyle)
                            // With a PROMO-type image present, the text is pulled up 16dp to sit
                            // closer to the promo image. offset moves the drawing only, not the
                            // measured size. ButtonsBlock shrinks its top gap for the same case.
                            Column(
                                modifier = if (state.value.backgroundImageUrl.isNullOrEmpty().not() && state.value.backgroundImageType == SuperVpkImageType.PROMO) Modifier.offset(
                                    y = (-16).dp
                                ) else Modifier
                            ) {
                                TextBlock(state, containerStyle)
                            }
                        }
                    }
                    // Placed outside the scroll column, so the buttons stay fixed at the bottom of
                    // the card while the text scrolls.
                    ButtonsBlock(state)
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        } else {
            // The main content slot is empty, so only the sheet carries anything on screen.
            @OptIn(ExperimentalMaterialApi::class)
            ModalBottomSheetLayout(
                sheetState = sheetState,
                sheetContent = {
                    Box {
                        if (!timerState.value.timer.isNullOrEmpty()) {
                            DsKitTextBadge(
                                title = timerState.value.timer.orEmpty(),
                                size = DsTextBadge.Size.Pogok,
                                style = DsTextBadge.Style.Dur,
                                tag = formatTestTag("TextBadge"),
                                modifier = Modifier
                                    .padding(start = 16.dp, top = 10.dp)
                                    .zIndex(2f),
                                icon = SoleaItem(SoleaTypedItem.clock_16)
                            )
                        }
                        if (isTopBlurVisible) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(52.dp)
                                    .background(scrollTopGradient)
                                    .zIndex(1f)
                                    .align(Alignment.TopCenter)
                            )
                        }
                        if (isBlurVisible) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(20.dp)
                                    .background(scrollGradient)
                                    .zIndex(1f)
                                    .align(Alignment.BottomCenter)
                            )
                        }
                        // Unlike the card, this column has no height cap and no promo offset. The
                        // buttons are inside it and scroll away with the text.
                        Column(modifier = Modifier.verticalScroll(scrollState)) {
                            TopBlock(state, containerStyle)
                            TextBlock(state, containerStyle)
                            ButtonsBlock(state)
                            Spacer(modifier = Modifier.height(24.dp))
                        }
                    }
                },
                sheetShape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp),
                modifier = Modifier.padding(top = 24.dp),
                sheetElevation = 0.dp,
                sheetBackgroundColor = DsColor.metz.color
            ) {
            }
        }
        // Keyed on Unit, so this runs once when Screen enters composition and animates the sheet
        // from hidden to expanded.
        LaunchedEffect(Unit) {
            scope.launch {
                sheetState.show()
            }
        }
    }

    /**
     * ButtonsBlock draws a top gap, then 0 to 2 buttons, each only when its title is non-empty.
     */
    @Composable
    fun ButtonsBlock(state: State<SuperVpkState>) {
        // The gap is 8dp when a PROMO image is shown, because that layout already pulls the text
        // up, and 24dp otherwise.
        Spacer(Modifier.height(if (!state.value.backgroundImageUrl.isNullOrEmpty() && state.value.backgroundImageType == SuperVpkImageType.PROMO) 8.dp else 24.dp))
        // On wide screens the buttons share one row through weight(1f, fill = true). Two buttons
        // split the width equally, and a lone button takes the whole row.
        if (isWideScreen()) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // primaryButtonHasGradient is compared with true, so null counts as false and
                // gives style Kioshi; only true gives Toshi.
                state.value.primaryTitle?.takeIf { it.isNotEmpty() }?.let {
                    val isGradientButton = state.value.primaryButtonHasGradient
                    DsKitButton(
                        title = AnnotatedString(it),
                        style = if (isGradientButton == true) DsButton.Style.Toshi else DsButton.Style.Kioshi,
                        size = DsButton.Size.Kabal,
                        modifier = Modifier
                            .padding(start = 24.dp, end = 12.dp)
                            .align(Alignment.CenterVertically)
                            .weight(1f, true),
                        onClick = ButtonsBlock1Event0Click(this@SuperVpkModernScreen),
                        tag = formatTestTag("PrimaryTitleButton")
                    )
                }
                // The secondary button always uses style Makoto. Its end padding of 24dp pairs
                // with the primary's start padding of 24dp, and the primary's end padding of 12dp
                // forms the gap between them.
                state.value.otherTitle?.takeIf { it.isNotEmpty() }?.let {
                    DsKitButton(
                        title = AnnotatedString(it),
                        style = DsButton.Style.Makoto,
                        size = DsButton.Size.Kabal,
                        modifier = Modifier
                            .padding(end = 24.dp)
                            .align(Alignment.CenterVertically)
                            .weight(1f, true),
                        onClick = ButtonsBlock1Event1Click(this@SuperVpkModernScreen),
                        tag = formatTestTag("OtherTitleButton")
                    )
                }
            }
        } else {
            // On narrow screens the buttons are stacked full width with 24dp side padding. Their
            // clicks go to separate handler objects (ButtonsBlock2Event0/1) rather than the row
            // variants.
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                state.value.primaryTitle?.takeIf { it.isNotEmpty() }?.let {
                    val isGradientButton = state.value.primaryButtonHasGradient
                    DsKitButton(
                        title = AnnotatedString(it),
                        style = if (isGradientButton == true) DsButton.Style.Toshi else DsButton.Style.Kioshi,
                        size = DsButton.Size.Kabal,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, end = 24.dp)
                            .align(Alignment.CenterHorizontally),
                        onClick = ButtonsBlock2Event0Click(this@SuperVpkModernScreen),
                        tag = formatTestTag("PrimaryTitleButton")
                    )
                }
                state.value.otherTitle?.takeIf { it.isNotEmpty() }?.let {
                    // This spacer sits inside the let, so the 12dp gap appears only when the
                    // secondary button is drawn.
                    Spacer(Modifier.height(12.dp))
                    DsKitButton(
                        title = AnnotatedString(it),
                        style = DsButton.Style.Makoto,
                        size = DsButton.Size.Kabal,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, end = 24.dp)
                            .align(Alignment.CenterHorizontally),
                        onClick = ButtonsBlock2Event1Click(this@SuperVpkModernScreen),
                        tag = formatTestTag("OtherTitleButton")
                    )
                }
            }
        }
    }

    /**
     * The header follows a strict priority: video URL, then image URL, then a standalone icon
     * (only when there is no icon container style), otherwise a bare 32dp gap.
     */
    @Composable
    fun TopBlock(state: State<SuperVpkState>, containerStyle: DsIconContainer.Style.BaseStyle?) {
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Header width is 512dp on wide screens, matching the card's maximum width, and the
            // full screen width otherwise.
            val topSizeImage = if (isWideScreen()) 512.dp else screenWidthDp()
            // Built from the icon name plus the optional colour. This is null when
            // backgroundIconUrl or its icon is null, which disables the icon branch below.
            val containerIcon = state.value.backgroundIconUrl?.icon?.let {
                SoleaItem.itemOf(it, state.value.backgroundIconUrl?.color)
            }
            // A non-empty video URL wins even when an image URL is also set.
            if (state.value.backgroundVideoUrl.isNullOrEmpty().not()) {
                TrailerVideoSurface()
            } else if (state.value.backgroundImageUrl.isNullOrEmpty().not()) {
                val isPromo = state.value.backgroundImageType == SuperVpkImageType.PROMO
                // A promo image is a square of side topSize / 1.5. For example, a 360dp-wide
                // screen gives a 240dp square and the wide card gives about 341dp.
                val topImagePainterHeight = topSizeImage / 1.5f
                // The URL is passed through PosterUtils.addImageCompressionLevel. The aspect ratio
                // requested is 1 for promo images and 1.7777778 (16:9) otherwise, matching the
                // sizes used below.
                val painter = rememberImageFetcherPainter(
                    url = if (state.value.backgroundImageUrl.isNullOrEmpty().not()) {
                        PosterUtils.addImageCompressionLevel(state.value.backgroundImageUrl)
                    } else "",
                    aspectRatio = if (isPromo) 1f else 1.7777778f
                )
                // A non-promo image fills the width inside 8dp side padding, with height (topSize
                // − 16) × 9 / 16. On a 360dp screen that is 344 × 9 / 16 = 193.5dp. The clip comes
                // after the padding so the 12dp corners round the image itself. A promo image is
                // the centred square, shifted up 16dp.
                Image(
                    painter = painter,
                    contentDescription = "top_image",
                    contentScale = ContentScale.FillBounds,
                    modifier = if (isPromo.not()) Modifier
                        .padding(8.dp, 8.dp, 8.dp, 24.dp)
                        .fillMaxWidth()
                        .height((topSizeImage - 16.dp) * 9f / 16f)
                        .align(Alignment.Center)
                        .clip(RoundedCornerShape(12.dp)) else Modifier
                        .width(topImagePainterHeight)
                        .height(topImagePainterHeight)
                        .align(Alignment.Center)
                        .offset(y = (-16).dp),
                    alignment = Alignment.Center
                )
                // If loading fails, the Image stays composed but a 32dp spacer is added so the
                // text below keeps a gap.
                if (painter.isFailed) Spacer(Modifier.height(32.dp))
            } else if (state.value.backgroundIconUrl?.icon.isNullOrEmpty()
                    .not() && containerIcon != null && containerStyle == null
            ) {
                // The icon renders at 56dp with 32dp top padding. It is centred on wide screens
                // and start-aligned otherwise.
                val painter = rememberSoleaPainter(containerIcon, 1f)
                Image(
                    painter = painter,
                    contentDescription = "top_image",
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .padding(24.dp, 32.dp, 24.dp, 24.dp)
                        .size(56.dp)
                        .align(if (isWideScreen()) Alignment.TopCenter else Alignment.TopStart)
                )
                if (painter.isFailed) Spacer(Modifier.height(32.dp))
            } else {
                // With no video, image or standalone icon, this 32dp gap keeps the text from
                // touching the top edge.
                Spacer(Modifier.height(32.dp))
            }
        }
    }

    /**
     * TrailerVideoSurface hosts the video view with the same padding, corner clip and 16:9
     * proportions as the non-promo image.
     */
    @Composable
    fun TrailerVideoSurface() {
        // This width helper matches TopBlock's topSizeImage: 512dp on wide screens, otherwise the
        // screen width.
        val size = if (isWideScreen()) 512.dp else screenWidthDp()
        // The height is 512 × 9 / 16 = 288dp on wide screens and (width − 16) × 9 / 16 elsewhere,
        // e.g. 193.5dp at 360dp. The empty update lambda means recomposition pushes nothing into
        // the view, so only the factory configures it.
        AndroidView(
            factory = SuperVpkModernScreenTrailerVideoSurface21(this@SuperVpkModernScreen),
            modifier = Modifier
                .padding(8.dp, 8.dp, 8.dp, 24.dp)
                .width(size)
                .height((if (isWideScreen()) 512.dp else screenWidthDp() - 16.dp) * 9f / 16f)
                .clip(RoundedCornerShape(12.dp))
                .semantics {
                    // This gives the embedded Android view an accessibility label, since the
                    // Compose semantics tree has no text for it.
                    contentDescription = "Trailer"
                },
            update = {}
        )
    }

    /**
     * TextBlock maps the whole state onto one DsKitInfoBlock, whose own scrolling is turned off
     * because the enclosing column already scrolls.
     */
    @Composable
    fun TextBlock(state: State<SuperVpkState>, containerStyle: DsIconContainer.Style.BaseStyle?) {
        // The badge icon comes from badge.icon, falling back to badge.picture when there is no
        // icon or it yields null.
        val iconStoryBlock = state.value.badge?.icon?.let { SoleaItem.iconOf(it) } ?: state.value.badge?.picture?.let {
            SoleaItem.iconOf(it)
        }
        // This is the same icon TopBlock would draw standalone, but it is passed on below only
        // when containerStyle is non-null.
        val iconInfoBlock = state.value.backgroundIconUrl?.icon?.let {
            SoleaItem.itemOf(it, state.value.backgroundIconUrl?.color)
        }
        // Badge style and size are looked up by their lower-cased names using Locale.ROOT, so the
        // device's language rules cannot change the case mapping. Null bullet icons and texts
        // become empty strings. With an icon container the block gets extra top padding for it,
        // and without one it gets none.
        DsKitInfoBlock(
            "",
            title = state.value.title.orEmpty(),
            description = state.value.description,
            badgeTitle = state.value.badge?.title,
            badgeSoleaItem = iconStoryBlock,
            badgeStyle = state.value.badge?.color?.let { DsTextBadge.Style.valueOf(it.lowercase(Locale.ROOT)) },
            badgeSize = state.value.badge?.size?.let { DsTextBadge.Size.valueOf(it.lowercase(Locale.ROOT)) },
            bullets = state.value.vpkBullets?.map { Pair(it.icon?.orEmpty() ?: "", it.text.orEmpty() ?: "") }
                ?.toTypedArray(),
            texts = state.value.vpkTexts?.map { it.text }?.toTypedArray(),
            linkText = state.value.linkTitle,
            iconContainerSoleaItem = if (containerStyle != null) iconInfoBlock else null,
            iconContainerStyle = containerStyle,
            size = if (isWideScreen()) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost,
            align = if (isWideScreen()) DsInfoBlock.Align.Mad else DsInfoBlock.Align.Twin,
            hasScroll = false,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(
                    top = if (containerStyle != null) {
                        // 52dp on the wide card and 32dp on the sheet.
                        if (isWideScreen()) 52.dp else 32.dp
                    } else 0.dp
                )
                .fillMaxWidth(),
            onLinkClicked = SuperVpkModernScreenTextBlock51(this@SuperVpkModernScreen)
        )
    }
}
