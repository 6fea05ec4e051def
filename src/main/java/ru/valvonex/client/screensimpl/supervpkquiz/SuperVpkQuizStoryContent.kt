/*
 * Lays out one quiz story page inside a ConstraintLayout: an optional background image with a
 * bottom gradient, a scrollable answer block chosen by slide type (or an info block on the finish
 * slide), and a bottom row of up to three buttons. The background image type decides the image
 * aspect ratio and its modifier, and that modifier is reused as the modifier handed to most answer
 * blocks. The answer state (single index, index set and typed text) is held here, passed into the
 * blocks, and read back to decide whether the first button is enabled on required slides. The
 * scroll state feeds the pager, letting swipes through only while the current page's content is at
 * its top, and the keyboard state moves the scroll to the bottom or back to the top. Three
 * constraint references keep the content above the button row and the gradient and button row on
 * the parent bottom.
 */
package ru.valvonex.client.screensimpl.supervpkquiz

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.screen.baseFormatTestTag
import ru.valvonex.client.screensimpl.supervpkquiz.blocks.QuizAnswerOptions
import ru.valvonex.client.screensimpl.supervpkquiz.blocks.QuizCheckbox
import ru.valvonex.client.screensimpl.supervpkquiz.blocks.QuizEmodgi
import ru.valvonex.client.screensimpl.supervpkquiz.blocks.QuizInfoBlock
import ru.valvonex.client.screensimpl.supervpkquiz.blocks.QuizNumberScale
import ru.valvonex.client.screensimpl.supervpkquiz.blocks.QuizSwitch
import ru.valvonex.client.screensimpl.supervpkquiz.blocks.QuizTextInput
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.models.ButtonType
import ru.valvonex.models.SuperVpkImageType
import ru.valvonex.models.SuperVpkSlideType
import ru.valvonex.models.popupnotification.VpkSlide
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.drawColumnGradient
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.rememberImageFetcherPainterWithSizeStateSpecialSafe
import ru.valvonex.uikit.compose.withAspectRatio
import ru.valvonex.uikit.compose.withGradient
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.utils.SoleaItem

// Content of the story page's ConstraintLayout
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ConstraintLayoutScope.SuperVpkQuizStoryContent(
    vpkState: VpkSlide,
    storiesWidth: MutableState<Dp>,
    pagerState: PagerState,
    index: Int,
    coroutineScope: CoroutineScope,
    screen: SuperVpkQuizScreen,
    gesturesEnabled: MutableState<Boolean>,
) {
    // Used to build test tags and passed into every answer block.
    val locals = LocalScreen.current
    val scroll = rememberScrollState()
    val isWideScreen = isWideScreen()

    // The content's bottom is linked to the button row's top, so the content ends where the row
    // begins; the gradient reference is only used on fullscreen slides.
    val contentCo = createRef()
    val buttonsRowCo = createRef()
    val gradientCo = createRef()

    // Builds the image URL from the base url, then "?mod=" plus the mod when a mod is set, then a
    // compression suffix chosen by whether the mod is empty. For example, url "a" with mod "m"
    // gives "a?mod=m" followed by the suffix for a non-empty mod.
    val imageUrl = if (!vpkState.backgroundUrl?.url.isNullOrEmpty()) {
        with(vpkState.backgroundUrl) {
            "${this?.url}${if (!this?.mod.isNullOrEmpty()) "?mod=${this?.mod}" else ""}${PosterUtils.getImageCompressionLevel(this?.mod.isNullOrEmpty())}"
        }
    } else {
        ""
    }

    // CONTENT images use the same 1.7777778 width-to-height ratio as the CONTENT modifier below;
    // every other type is treated as square.
    val ratio = if (vpkState.backgroundUrl?.backgroundImgType == SuperVpkImageType.CONTENT) 1.7777778f else 1f

    // The size state may be null; it is only written through the onSizeChanged modifier built
    // below.
    val (image, sizeState) = rememberImageFetcherPainterWithSizeStateSpecialSafe(
        url = imageUrl,
        aspectRatio = ratio
    )

    // PROMO gives a square two thirds of the stories width (360dp wide gives 240dp), CONTENT a
    // full-width rounded image at the CONTENT ratio, and any other type, including none, fills the
    // available size.
    val backgroundModifier = when (vpkState.backgroundUrl?.backgroundImgType) {
        SuperVpkImageType.PROMO -> Modifier
            .recomposeTrafficLight()
            .padding(
                top = if (isWideScreen) 32.dp else 24.dp,
            )
            .width(storiesWidth.value / 1.5f)
            .height(storiesWidth.value / 1.5f)
            .withAspectRatio(1f)

        SuperVpkImageType.CONTENT -> {
            Modifier
                .recomposeTrafficLight()
                .padding(8.dp)
                .padding(bottom = 24.dp)
                .fillMaxWidth()
                .withAspectRatio(1.7777778f)
                .clip(RoundedCornerShape(16.dp))
        }

        else -> Modifier
            .recomposeTrafficLight()
            .fillMaxSize()
    }

    // Reports the laid out image size back to the painter when it asks for it
    val imageModifier = backgroundModifier.conditional(
        sizeState != null,
        { onSizeChanged { sizeState?.value = it } },
        null,
    )

    // Only FULLSCREEN backgrounds are drawn directly here; for other types the painter is passed
    // to the answer block instead.
    if (vpkState.backgroundUrl?.backgroundImgType == SuperVpkImageType.FULLSCREEN) {
        Image(
            painter = image,
            contentDescription = "top_image",
            modifier = imageModifier,
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )

        // Runs from the bottom edge up to the top, so it is strongest at the bottom and
        // transparent at the top; remember keeps one brush across recompositions.
        val gradient = remember {
            object : ShaderBrush() {
                override fun createShader(size: Size): Shader = LinearGradientShader(
                    from = Offset(0f, size.height),
                    to = Offset.Zero,
                    colors = listOf(Color(0xCC121314), Color(0x00121314)),
                )
            }
        }

        // Computed once for this composition from title and subtitle; it is not recalculated if
        // vpkState later changes.
        val showGradient = remember {
            mutableStateOf(
                vpkState.subtitle.isNullOrEmpty().not() || vpkState.title.isNullOrEmpty().not()
            )
        }

        // Covers the lower half of the page, pinned to the parent bottom, behind the text of a
        // fullscreen slide.
        if (showGradient.value) {
            Box(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxWidth()
                    .fillMaxHeight(0.5f)
                    .withGradient(gradient)
                    .constrainAs(gradientCo) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
            )
        }
    }

    // A value of -1 means nothing is selected. This one value is shared by the number scale,
    // emotions, switch and multiple choice blocks, and it survives configuration changes.
    val selectedIndex = rememberSaveable { mutableIntStateOf(-1) }
    // Holds the checkbox selections. It uses plain remember, so unlike the index and the text it
    // is not restored after the activity is recreated.
    val selectedIndexList = remember { SnapshotStateSet<Int>() }
    val textInput = rememberSaveable { mutableStateOf("") }
    // Copied from the insets on each recomposition so that the effect keyed on it restarts when
    // the keyboard opens or closes.
    val imeVisible = remember { mutableStateOf(false) }
    imeVisible.value = WindowInsets.isImeVisible

    // The bottom keyboard inset in dp plus 24dp of spacing; only the text input block receives it.
    val imeHeightPlusPadding = LocalDensity.current.run {
        WindowInsets.ime.getBottom(this).toDp()
    } + 24.dp

    // Restarts on each keyboard change and watches whether the content can scroll at all. When it
    // can and the keyboard is shown, it jumps to the bottom so the input stays visible; otherwise
    // it returns to the top. For example, if the keyboard opens with maxValue 300, it scrolls to
    // 300, and when the keyboard closes it scrolls to 0.
    LaunchedEffect(imeVisible.value) {
        snapshotFlow {
            scroll.maxValue != 0
        }.onEach {
            if (it && imeVisible.value) {
                scroll.scrollTo(scroll.maxValue)
            } else {
                scroll.scrollTo(0)
            }
        }
            .launchIn(this)
    }

    // Only the visible page writes the shared flag, so off-screen pages cannot overwrite it. Pager
    // swipes are disabled while this content is scrolled down and enabled again once it is back at
    // the top.
    LaunchedEffect(scroll.canScrollBackward, pagerState.currentPage) {
        if (pagerState.currentPage == index) {
            gesturesEnabled.value = !scroll.canScrollBackward
        }
    }

    // The finish slide shows a single info block in place of an answer block.
    if (vpkState.slideType == SuperVpkSlideType.FINISH) {
        // If the background icon name is set, it is looked up as an icon container style name.
        var iconSize: DsIconContainer.Style.BaseStyle? = null
        vpkState.backgroundIcon?.run {
            val v = icon
            if (v?.isNotEmpty() == true) {
                iconSize = DsIconContainer.Style.valueOf(v)
            }
        }
        // On wide screens the block stretches to its horizontal constraints; on narrow ones it
        // wraps its content and is centred.
        DsKitInfoBlock(
            testTag = locals.format("InfoBlockFinish"),
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(horizontal = if (isWideScreen) 24.dp else 16.dp)
                .let { if (isWideScreen) it.fillMaxWidth() else it }
                .constrainAs(contentCo) {
                    top.linkTo(parent.top)
                    bottom.linkTo(buttonsRowCo.top)
                    if (isWideScreen) {
                        width = Dimension.fillToConstraints
                    } else {
                        width = Dimension.wrapContent
                        centerHorizontallyTo(parent)
                    }
                },
            title = vpkState.title ?: "",
            description = vpkState.subtitle,
            style = iconSize ?: DsIconContainer.Style.Amin,
            icon = if (iconSize == null) {
                // When the name was not used as a style, the same name is resolved as an icon
                // instead, so the block gets either a style or an icon from it, not both.
                vpkState.backgroundIcon?.run {
                    val v = icon
                    if (v?.isNotEmpty() == true) {
                        SoleaItem.iconOf(v)
                    } else {
                        null
                    }
                }
            } else {
                null
            },
            size = if (isWideScreen) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost,
            align = if (isWideScreen) DsInfoBlock.Align.Dawn else DsInfoBlock.Align.Twin,
        )
    } else {
        // The content fills the height between the parent top and the top of the button row, so
        // longer content scrolls inside that space.
        val recomposeModifier = Modifier
            .recomposeTrafficLight()
            .constrainAs(contentCo) {
                top.linkTo(parent.top)
                bottom.linkTo(buttonsRowCo.top)
                height = Dimension.fillToConstraints
            }

        // Opaque at the top and fading downward; it is passed to drawColumnGradient along with its
        // mirror below.
        val topFade = remember {
            object : ShaderBrush() {
                override fun createShader(size: Size): Shader = LinearGradientShader(
                    from = Offset.Zero,
                    to = Offset(0f, size.height),
                    colors = listOf(Color.Black, Color.Transparent),
                )
            }
        }
        // The mirror of topFade, opaque at the bottom and fading upward.
        val bottomFade = remember {
            object : ShaderBrush() {
                override fun createShader(size: Size): Shader = LinearGradientShader(
                    from = Offset(0f, size.height),
                    to = Offset.Zero,
                    colors = listOf(Color.Black, Color.Transparent),
                )
            }
        }

        // drawColumnGradient comes before verticalScroll, so it applies to the fixed viewport
        // rather than moving with the scrolled content. It gets a 64dp size in pixels and flags
        // for whether content is hidden above and below.
        Column(
            modifier = recomposeModifier
                .drawColumnGradient(
                    LocalDensity.current.run { 64.dp.toPx() },
                    scroll.canScrollBackward,
                    scroll.canScrollForward,
                    null,
                    topFade,
                    bottomFade,
                )
                .verticalScroll(scroll),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Answer blocks receive the background-type modifier, including size reporting,
            // centred in the column.
            val blockModifier = imageModifier.align(Alignment.CenterHorizontally)
            // Slide types not listed here, including FINISH, which is handled above, render
            // nothing in the column.
            when (vpkState.slideType) {
                SuperVpkSlideType.NUMBER_SCALE -> {
                    QuizNumberScale(
                        vpkState = vpkState,
                        locals = locals,
                        selectedIndex = selectedIndex,
                        image = image,
                        storiesWidth = storiesWidth,
                        modifier = blockModifier,
                    )
                }

                SuperVpkSlideType.EMOTIONS -> {
                    QuizEmodgi(
                        vpkState = vpkState,
                        locals = locals,
                        selectedIndex = selectedIndex,
                        image = image,
                        storiesWidth = storiesWidth,
                        modifier = blockModifier,
                    )
                }

                // The switch stores its checked position in the shared single-selection index.
                SuperVpkSlideType.SWITCH -> {
                    QuizSwitch(
                        vpkState = vpkState,
                        locals = locals,
                        checkedIndex = selectedIndex,
                        image = image,
                        modifier = blockModifier,
                    )
                }

                // The checkbox is the only block that writes the index set.
                SuperVpkSlideType.CHECKBOX -> {
                    QuizCheckbox(
                        vpkState = vpkState,
                        locals = locals,
                        checkedIndexList = selectedIndexList,
                        image = image,
                        modifier = blockModifier
                    )
                }

                // Info slides receive no image and no modifier from this layout.
                SuperVpkSlideType.INFO_START, SuperVpkSlideType.INFO_PAYLOAD -> {
                    QuizInfoBlock(
                        vpkState,
                        locals,
                        null,
                    )
                }

                SuperVpkSlideType.MULTIPLE_CHOICE -> QuizAnswerOptions(
                    vpkState = vpkState,
                    locals = locals,
                    selectedIndex = selectedIndex,
                    image = image,
                    modifier = blockModifier,
                )

                // Typed text is kept in saveable state, so it survives recreation and counts as an
                // answer for the first button.
                SuperVpkSlideType.TEXT_INPUT -> {
                    QuizTextInput(
                        vpkState = vpkState,
                        locals = locals,
                        inputText = textInput,
                        image = image,
                        imeHeightPlusPadding = imeHeightPlusPadding,
                        modifier = blockModifier,
                    )
                }

                else -> {}
            }
        }
    }

    // Pinned to the parent bottom with a raised z-index, so it is drawn above the content and the
    // gradient.
    Row(
        modifier = Modifier
            .recomposeTrafficLight()
            .padding(all = 24.dp)
            .fillMaxWidth()
            .constrainAs(buttonsRowCo) {
                bottom.linkTo(parent.bottom)
            }
            .zIndex(2f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The row is empty unless there is at least one button and the first one is not a LINK. A
        // LINK first button therefore hides the second and third buttons too.
        val buttons = vpkState.buttons
            ?.takeIf {
                it.isNotEmpty() && it[0].type != ButtonType.LINK
            }
        if (buttons != null) {
            // The first button takes the remaining width and gets end padding only when a second
            // button follows. On required slides it stays disabled until any answer state is set.
            // For example, -1, an empty set and empty text disable it, and picking index 2 enables
            // it.
            buttons[0].let { button ->
                DsKitButton(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .padding(
                            end = if (buttons.size > 1) 12.dp else 0.dp,
                        )
                        .align(Alignment.CenterVertically)
                        .weight(1f, true)
                        .zIndex(2f),
                    type = if (button.type == ButtonType.MAIN) DsButton.Style.Kioshi else DsButton.Style.Iekichi,
                    size = DsButton.Size.Sybre,
                    text = AnnotatedString(buttons[0].caption),
                    enabled = !(vpkState.required && (
                            selectedIndex.intValue == -1
                                    && selectedIndexList.isEmpty()
                                    && textInput.value.isEmpty()
                            )),
                    onClick = {
                        coroutineScope.launch {
                            // On the last page the click does nothing, so no goal is sent. For
                            // example, with pageCount 5 and currentPage 4, 4 < 4 is false.
                            // Otherwise the goal is sent before the pager moves to the next page.
                            if (pagerState.currentPage < pagerState.pageCount - 1) {
                                button.sendReachGoal(
                                    index = index,
                                    screenFormat = screen.baseFormat(),
                                    buttonFormat = "${screen.baseFormat()}.ButtonFirst"
                                )

                                pagerState.animateScrollToPage(
                                    page = pagerState.currentPage + 1,
                                )
                            }
                        }
                    },
                    testTag = screen.baseFormatTestTag("ButtonFirst"),
                )
            }

            // The second button shows only an icon and only sends its goal; it never changes page.
            // It is skipped if it is a LINK, and it gets end padding only when a third button
            // exists.
            buttons
                .getOrNull(1)
                ?.takeIf { it.type != ButtonType.LINK }
                ?.let { button ->
                    DsKitButton(
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .padding(end = if (buttons.size > 2) 12.dp else 0.dp)
                            .align(Alignment.CenterVertically)
                            .zIndex(2f),
                        type = DsButton.Style.Dafu,
                        size = DsButton.Size.Pest,
                        onClick = {
                            button.sendReachGoal(
                                index = index,
                                screenFormat = screen.baseFormat(),
                                buttonFormat = "${screen.baseFormat()}.ButtonSecond"
                            )
                        },
                        iconMode = DsButton.IconMode.OnlyIcon,
                        icon = button.iconName?.let { SoleaItem.iconOf(it) },
                        testTag = screen.baseFormatTestTag("ButtonSecond"),
                    )
                }
            // The third button behaves like the second, with its own test tag and goal name, and
            // has no end padding.
            buttons
                .getOrNull(2)
                ?.takeIf { it.type != ButtonType.LINK }
                ?.let { button ->
                    DsKitButton(
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .align(Alignment.CenterVertically)
                            .zIndex(2f),
                        type = DsButton.Style.Dafu,
                        size = DsButton.Size.Pest,
                        onClick = {
                            button.sendReachGoal(
                                index = index,
                                screenFormat = screen.baseFormat(),
                                buttonFormat = "${screen.baseFormat()}.ButtonThird"
                            )
                        },
                        iconMode = DsButton.IconMode.OnlyIcon,
                        icon = button.iconName?.let { SoleaItem.iconOf(it) },
                        testTag = screen.baseFormatTestTag("ButtonThird"),
                    )
                }
        }
    }
}
