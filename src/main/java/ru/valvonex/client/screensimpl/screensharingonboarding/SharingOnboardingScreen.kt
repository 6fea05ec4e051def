/*
 * Renders a full-screen sharing onboarding page from a state flow, with a title, a subtitle, one
 * primary button, a phone image and a close button. The state is collected in ScreenContent, and
 * Screen then picks one of two layouts by screen width: a two-column grid layout from 1160dp up,
 * and a scrolling single-column layout below that. The single-column layout measures its own
 * containers through onGloballyPositioned into remembered states, and a derived state turns those
 * sizes into the top gap, image size and image bottom gap, so each new measurement triggers
 * another layout pass. All buttons report clicks only by firing events.
 */
package ru.valvonex.client.screensimpl.screensharingonboarding

import ru.valvonex.client.R

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.screensharingonboarding.event.SharingOnboardingPrimaryButtonClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.SharingOnboardingScreenState
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.bottomFadingEdge
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.statusBarHeightDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Compose screen tied to SharingOnboardingScreenPresenter through the base class; its UI code only
 * reads state and fires events.
 */
class SharingOnboardingScreen : BaseComposeScreen(
    presenterClass = SharingOnboardingScreenPresenter::class.java,
) {

    /**
     * collectAsState starts from a default SharingOnboardingScreenState, so the first frame draws
     * that default until the flow emits a value of this type.
     */
    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {

        // Получаем состояние
        val state = flowProvider.ofType(SharingOnboardingScreenState::class.java)
            .collectAsState(SharingOnboardingScreenState())

        // Выбираем верстку
        Screen(
           state
        )

    }

    /**
     * Takes the State wrapper rather than a plain value, so each layout reads state.value only
     * inside its own composables.
     */
    @Composable
    fun Screen(
        screenState: State<SharingOnboardingScreenState>
    ) {
        val screenWidth = screenWidthDp()
        val context = LocalContext.current
        val density = LocalDensity.current
        // The outer Box is padded by the status bar height before the background is applied, so
        // the area behind the status bar is not painted by this Box.
        val statusBarHeight = statusBarHeightDp().dp

        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .padding(top = statusBarHeight)
                .background(DsColor.ibiza.color, RectangleShape)
                .fillMaxSize(),
        ) {
            // Widths under 1160dp, which include the wide-screen case of Layout600Dp, use the
            // scrolling layout; 1160dp and above use the side-by-side layout.
            if (screenWidth < 1160.dp) {
                Layout600Dp(
                    state = screenState,
                    ctx = context,
                    density = density,
                    screenWidth = screenWidth,
                )
            } else {
                Layout1160Dp(
                    state = screenState
                )
            }
        }
    }

    /**
     * Side-by-side layout built on the even grid, with text and button on the left and the image
     * on the right; it is a BoxScope extension so it can align its children to the parent Box.
     */
    @Composable
    fun BoxScope.Layout1160Dp(
        state: State<SharingOnboardingScreenState>
    ) {
        // The text column starts at grid column 2 and spans three columns; the column gap becomes
        // its end padding, and the outer grid margin pads the image box.
        val start = GridConfig.LocalEven.current.columnStartPositionDp(2)
        val padding = GridConfig.LocalEven.current.marginBetweenColumnsDp
        val end = GridConfig.LocalEven.current.startEndColumnMarginDp
        val width = GridConfig.LocalEven.current.spanWidthDp(3)
        val screenWidth = screenWidthDp()
        val screenHeight = screenHeightDp()

        // Градиент слева
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .wrapContentSize(unbounded = true)
                .size(900.dp)
                .offset((-450).dp, (-450).dp)
                .background(
                    brush = Brush.radialGradient(
                        listOf(
                            DsColor.york.color.copy(alpha = 0.12f),
                            DsColor.york.color.copy(alpha = 0.0f),
                        )
                    )
                )
        )

        // Градиент справа
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .wrapContentSize(unbounded = true)
                .size(900.dp)
                .offset(x = 450.dp, y = 450.dp)
                .background(
                    brush = Brush.radialGradient(
                        listOf(
                            DsColor.madrid.color.copy(alpha = 0.12f),
                            DsColor.madrid.color.copy(alpha = 0.0f),
                        )
                    )
                )
        )

        // Текст и кнопка слева, изображение справа
        Row(
            modifier = Modifier.fillMaxWidth(1f).align(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The column is centred vertically inside the Row even though the Row itself aligns
            // children to the top.
            Column(
                modifier = Modifier
                    .padding(start = start, end = padding)
                    .width(width)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DsKitInfoBlock(
                    "",
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(bottom = 32.dp),
                    primaryTitle = state.value.title,
                    primaryDescription = state.value.subtitle,
                    alignment = DsInfoBlock.Align.Twin,
                    size = DsInfoBlock.Size.Limbo
                )

                // A null button title is shown as empty text, and the button is fixed at 200x48dp.
                DsKitButton(
                    text = AnnotatedString(state.value.primaryButtonTitle ?: ""),
                    modifier = Modifier.size(200.dp, 48.dp),
                    size = DsButton.Size.Kabal,
                    style = DsButton.Style.Kioshi,
                    onClick = { fireEvent(SharingOnboardingPrimaryButtonClickEvent()) },
                    testTag = formatTestTag("primaryButton"),
                    isLoading = false,
                    isDisabled = false
                )
            }

            // The image box fills whatever width is left after the text column, and the 534dp
            // image is pinned to its end.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(end = end),
            ) {
                Image(
                    painter = painterResource(id = R.drawable.a_onboarding_phone),
                    contentDescription = "Sharing image",
                    modifier = Modifier.align(Alignment.CenterEnd).size(534.dp)
                )
            }
        }

        // Called last, so the close button is drawn above the gradients and content at the Box's
        // top end.
        CloseButton()
    }

    /**
     * Scrolling layout for narrower screens; isWideScreen switches gradient size, button size and
     * padding within it.
     */
    @Composable
    fun Layout600Dp(
        state: State<SharingOnboardingScreenState>,
        ctx: Context,
        density: Density,
        screenWidth: Dp,
    ) {
        val paddingHorizontal = GridConfig.LocalEven.current.startEndColumnMarginDp
        val isWide = isWideScreen(screenWidth)
        val scrollState = rememberScrollState()

        // These four sizes begin at 0dp and are written by onGloballyPositioned callbacks below,
        // which makes the derived layout run again once real sizes are known.
        val containerHeight = remember { mutableStateOf(0.dp) }
        val containerWidth = remember { mutableStateOf(0.dp) }
        val titleContainerHeight = remember { mutableStateOf(0.dp) }
        val bottomContainerHeight = remember { mutableStateOf(0.dp) }

        // отступ сверху, размер изображения и отступ под изображением
        val layoutState = remember {
            // Recomputes whenever any of the four measured states changes and yields a Triple of
            // top gap, image size and image bottom gap. Before the first measurement every size is
            // 0dp, so availableHeight is 0 and the first branch sets the image to 200dp.
            derivedStateOf {
                val resources = ctx.resources
                val containerHeightRaw = containerHeight.value
                // изначально изображение занимает всю ширину контейнера
                var imageSize = containerWidth.value
                // высота заголовка и нижнего блока с кнопкой
                val fixedHeight = titleContainerHeight.value + bottomContainerHeight.value

                // доступная область ограничена размерами экрана
                val screenHeightRaw = Dp(resources.configuration.screenHeightDp.toFloat())
                // Picks the smaller of the configured screen height and the measured container
                // height.
                val availableHeight =
                    if (screenHeightRaw > containerHeightRaw) containerHeightRaw else screenHeightRaw
                val screenWidthRaw = Dp(resources.configuration.screenWidthDp.toFloat())
                // Picks the smaller of the configured screen width and the container width, so the
                // 600dp threshold is checked against the width that is really usable.
                val availableWidth = if (screenWidthRaw > imageSize) imageSize else screenWidthRaw

                val threshold = 600.dp
                // Below 600dp the defaults are a 24dp top gap, a 200dp minimum image and a 16dp
                // gap under the image; from 600dp up they are 32dp, 360dp and 20dp.
                val defaults = if (availableWidth < threshold) {
                    Triple(24.dp, 200.dp, 16.dp)
                } else {
                    Triple(32.dp, 360.dp, 20.dp)
                }
                var topSpace = defaults.first
                val minImageSize = defaults.second
                var imageBottomSpace = defaults.third

                // высота содержимого с изображением во всю ширину
                val fullHeight = fixedHeight + imageSize + topSpace + imageBottomSpace
                // Example at a 360dp width with a 272dp fixed height: 272+16+200+24 = 512dp. At an
                // available height of 450dp this check passes, the image stays at the 200dp
                // minimum, and the column scrolls.
                if (fixedHeight + imageBottomSpace + minImageSize + topSpace > availableHeight) {
                    // даже минимальное изображение не помещается
                    if (availableWidth < threshold) {
                        // On a wide container the image is hidden instead, and the whole free
                        // height goes to the top gap.
                        imageSize = minImageSize
                    } else {
                        imageSize = 0.dp
                        topSpace = availableHeight - fixedHeight
                        imageBottomSpace = 0.dp
                    }
                } else if (fullHeight >= availableHeight) {
                    // изображение уменьшается до оставшегося места
                    val maxImageSize = availableHeight - topSpace - imageBottomSpace - fixedHeight
                    // Example with 640dp available, a 360dp image, gaps of 24dp and 16dp, and
                    // 272dp fixed: the maximum is 640-24-16-272 = 328dp, so the image shrinks to
                    // 328dp and keeps the default gaps.
                    if (imageSize >= maxImageSize) {
                        imageSize = maxImageSize
                    } else {
                        val step = (availableHeight - imageSize - fixedHeight) / 5f
                        topSpace = step * 3
                        imageBottomSpace = step * 2
                    }
                } else {
                    // свободное место делится между отступами в отношении 3:2
                    val step = (availableHeight - imageSize - fixedHeight) / 5f
                    topSpace = step * 3
                    imageBottomSpace = step * 2
                }

                Triple(topSpace, imageSize, imageBottomSpace)
            }
        }
        // значения измерений
        val layout = layoutState.value
        // The Triple is unpacked in the order top gap, image size, bottom gap, the same order the
        // derived state builds it in.
        val topSpace = layout.first
        val imageSize = layout.second
        val imageBottomSpace = layout.third

        // Обертка для получения размеров контейнера
        Box(Modifier
            .onGloballyPositioned {
                // Pixel sizes are turned into dp with the current density so they can be compared
                // with the dp values from configuration.
                with(density) {
                    containerHeight.value = it.size.height.toDp()
                    containerWidth.value = it.size.width.toDp()
                }
            }
            .fillMaxSize()
        ) {

            // Размер градиента зависит от ширины экрана
            val topGradientWidthHeight = if (isWide) 900.dp else 600.dp
            // An offset of half the gradient size puts the gradient centre on the top edge,
            // horizontally centred.
            val topGradientOffset = if (isWide) (-450).dp else (-300).dp

            // Градиент сверху
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .wrapContentSize(unbounded = true)
                    .size(topGradientWidthHeight)
                    .offset(y = topGradientOffset)
                    .background(
                        brush = Brush.radialGradient(
                            listOf(
                                DsColor.york.color.copy(alpha = 0.12f),
                                DsColor.york.color.copy(alpha = 0f)
                            )
                        )
                    )
            )

            // Контейнер скролла
            Column(
                modifier = Modifier
                    .padding(start = paddingHorizontal, end = paddingHorizontal)
                    .align(Alignment.TopCenter)
                    .height(containerHeight.value - bottomContainerHeight.value)
                    .fillMaxWidth(1f)
                    .verticalScroll(scrollState)
                    .bottomFadingEdge(
                        scrollState,
                        listOf(Color.Transparent, DsColor.metz.color),
                        16.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // --- ВЕРХНЯЯ ЧАСТЬ ---
                // Отступ сверху
                Spacer(modifier = Modifier.height(topSpace))

                // Фото
                Image(
                    painter = painterResource(id = R.drawable.a_onboarding_phone),
                    contentDescription = "Sharing image",
                    modifier = Modifier.align(Alignment.CenterHorizontally).size(imageSize)
                )

                // Отступ под фото
                Spacer(modifier = Modifier.height(imageBottomSpace))

                // Its measured height is recorded as titleContainerHeight, and because
                // onGloballyPositioned comes before the padding, that height includes the 32dp
                // bottom padding.
                DsKitInfoBlock(
                    "",
                    modifier = Modifier
                        .onGloballyPositioned {
                            titleContainerHeight.value = with(density) { it.size.height.toDp() }
                        }
                        .fillMaxWidth(1f)
                        .padding(bottom = 32.dp),
                    primaryTitle = state.value.title,
                    primaryDescription = state.value.subtitle,
                    hasScroll = false,
                    alignment = DsInfoBlock.Align.Dawn,
                    size = DsInfoBlock.Size.Limbo
                )
            }

            // The button block sits at the bottom outside the scroll column, so it stays in view;
            // its measured height shrinks the scroll column and adds to fixedHeight.
            Column(
                modifier = Modifier
                    .padding(horizontal = paddingHorizontal)
                    .align(Alignment.BottomCenter)
                    .onGloballyPositioned {
                        bottomContainerHeight.value = with(density) { it.size.height.toDp() }
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // --- Кнопка ---
                DsKitButton(
                    modifier = Modifier
                        .conditional(
                            isWide,
                            { align(Alignment.CenterHorizontally) },
                            { fillMaxWidth(1f) },
                        )
                        .padding(bottom = if (isWide) 32.dp else 24.dp),
                    style = DsButton.Style.Kioshi,
                    size = if (isWide) DsButton.Size.Pest else DsButton.Size.Sybre,
                    text = AnnotatedString(state.value.primaryButtonTitle ?: ""),
                    onClick = { fireEvent(SharingOnboardingPrimaryButtonClickEvent()) },
                    testTag = formatTestTag("primary_button"),
                    isLoading = false,
                    isDisabled = false
                )
            }

            // Placed last in the Box so it draws above the scroll column and gradient.
            CloseButton()
        }

    }

    /**
     * Close control aligned to the top end of the calling Box; a click fires CloseButtonClickEvent
     * and nothing else.
     */
    @Composable
    fun BoxScope.CloseButton() {
        DsKitSimpleControlButton(
            modifier = Modifier.align(Alignment.TopEnd),
            sizeIn = DsSimpleControlButton.Size.Acor,
            styleIn = DsSimpleControlButton.Style.Mox,
            icon = SoleaItem(SoleaTypedItem.close_20, SoleaColors.white),
            onClick = { fireEvent(CloseButtonClickEvent()) },
            testTag = formatTestTag("closeButton"),
        )
    }


}
