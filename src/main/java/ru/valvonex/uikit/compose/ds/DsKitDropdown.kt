package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.drop
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import kotlin.math.max
import ru.valvonex.dskt.generated.organism.DsDropdown
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.coloredShadow
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * Конфигуратор для позиции Dropdown меню
 *
 * Пересохраняет координаты, при которых dropdown можно будет открыть
 */
fun Modifier.dropdownAnchor(anchor: DropdownAnchor): Modifier = this.onGloballyPositioned {
    // Stores the bottom-left corner of the anchored element in window coordinates, so the menu
    // opens right under it. This runs again on every layout pass, so the position follows the
    // anchor if it moves.
    anchor._position.value = it.localToWindow(Offset(0f, it.size.height.toFloat()))
}

/**
 * [DropdownAnchor] кастомный remember обёртка
 */
@Composable
fun rememberDropdownAnchor() = remember { DropdownAnchor() }

/**
 * Выпадающее меню dropdown
 *
 * Наложение на весь доступный экран, закрытие по клику в любом месте
 *
 * @param [anchor] - состояние и позиция dropdown меню, которое/где необходимо открыть/показать/нарисовать; обновляется в [dropdownAnchor]
 * @param [items] - массив Строк, отображающий список пунктов меню
 * @param [testTag] - тег для тестов
 * @param [modifier] - конфигуратор, позиционирования в рамках окна приложения
 * @param [selectedPosition] - лямбда, возвращающая выбранную позицию в меню
 * @param [variantIn] - вариация стилей (по-умолчанию: Hita)
 * @param [screenWidth] - примерная ширина экрана, нужна для выбора цветовой схемы (по-умолчанию: screenWidthDp())
 * @param [onDismiss] - колбэк для последующих дествий с скрытием меню (по-умолчанию: noop)
 * @param [onItemClick] - колбэк с выбором данных при нажатии онЭлемент (по-умолчанию: noop)
 */
@Composable
fun DsKitDropdown(
    anchor: DropdownAnchor,
    selectedPosition: () -> Int,
    items: ImmutableArray<String>,
    testTag: String,
    modifier: Modifier = Modifier,
    variantIn: DsDropdown.Variant.BaseVariant = DsDropdown.Variant.Hita,
    screenWidth: Dp = screenWidthDp(),
    onDismiss: () -> Unit = {},
    onItemClick: (Int) -> Unit = {},
    // Told each time the menu is shown or hidden after the first composition.
    onVisibilityChanged: (Boolean) -> Unit = {},
) {
    val visibilityListener = rememberUpdatedState(onVisibilityChanged)
    LaunchedEffect(anchor) {
        snapshotFlow { anchor.isVisible.value }
            .drop(1)
            .collect { visibilityListener.value(it) }
    }
    /**
     * Вспомогательное состояние для точечного расчета позиции Dropdown
     */
    val selfOffset = remember { mutableStateOf(Offset.Zero) }
    /**
     * Неявное состояние размера SkyBox (для Dropdown размера окна приложения)
     */
    val skyBoxSize = remember { mutableStateOf(IntSize.Zero) }
    // Nothing is composed while the menu is hidden. A tap anywhere on the full-size overlay hides
    // it and calls onDismiss.
    if (anchor.isVisible.value) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(onClick = {
                    anchor.isVisible.value = false
                    onDismiss()
                })
                .onGloballyPositioned {
                    // The overlay's size and window offset are the bounds used for clamping the
                    // menu's height and shifting it sideways.
                    skyBoxSize.value = it.size
                    selfOffset.value = it.localToWindow(Offset.Zero)
                }
                .testTag(testTag),
        ) {
            // Anchor coordinates are window-based. Subtracting the overlay's own window offset
            // turns them into positions inside this Box. For example, an anchor at (100, 300) with
            // the overlay at (0, 80) gives an offset of (100, 220).
            DropdownContent(
                items = items,
                skyBoxSize = skyBoxSize,
                anchor = anchor,
                selfOffset = selfOffset,
                selectedPosition = selectedPosition,
                onDismiss = { anchor.isVisible.value = false; onDismiss() },
                onItemClick = onItemClick,
                modifier = modifier.offset { (anchor.position.value - selfOffset.value).round() },
                variantIn = variantIn,
                screenWidth = screenWidth
            )
        }
    }
}

/**
 * Экран Dropdown Menu, отображающий [items] с бэкграундом
 * и возможностью выбора [onItemClick] на который наложен [DropdownAnchor]
 *
 * @param [items] - массив Строк, отображающий список пунктов меню
 * @param [skyBoxSize] - размер экрана, на который наложен Dropdown
 * @param [anchor] - состояние и позиция dropdown меню
 * @param [selfOffset] - позиция Dropdown меню
 * @param [selectedPosition] - лямбда, возвращающая выбранную позицию в меню
 * @param [onDismiss] - колбэк для последующих дествий с скрытием меню
 * @param [onItemClick] - колбэк с выбором данных при нажатии онЭлемент
 * @param [modifier] - конфигуратор, позиционирования в рамках окна приложения (по-умолчанию: Modifier)
 * @param [variantIn] - вариация стилей (по-умолчанию: Hita)
 * @param [screenWidth] - примерная ширина экрана, нужна для выбора цветовой схемы (по-умолчанию: screenWidthDp())
 */
@Composable
private fun DropdownContent(
    items: ImmutableArray<String>,
    skyBoxSize: MutableState<IntSize>,
    anchor: DropdownAnchor,
    selfOffset: MutableState<Offset>,
    selectedPosition: () -> Int,
    onDismiss: () -> Unit,
    onItemClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    variantIn: DsDropdown.Variant.BaseVariant = DsDropdown.Variant.Hita,
    screenWidth: Dp = screenWidthDp()
) {
    // Layouts 600 dp and wider use the wide token set; smaller ones use the narrow set.
    val dsDropdown = if (screenWidth >= 600.dp) DsDropdown.wide else DsDropdown.narrow
    val variant = variantIn

    /**
     * Вспомогательные состояния для расчета позиции Dropdown меню
     */
    val adjustXPx = remember { mutableFloatStateOf(0f) }

    val scrollState = rememberScrollState()
    val elementHeight = remember { mutableIntStateOf(0) }
    val height = remember { mutableIntStateOf(0) }

    /**
     * Автоматическая прокрутка к [selectedPosition]
     */
    ApplyScrollToSelected(
        selectedPosition = selectedPosition,
        elementHeight = elementHeight,
        height = height,
        scrollState = scrollState,
    )

    /**
     * высота dropdown меню в зависимости от доступного места контейнера до нижней границы [skyBoxSize]
     */
    val maxHeightProvider =
        with(LocalDensity.current) { (skyBoxSize.value.height - (anchor.position.value.y - selfOffset.value.y)).toDp() } - 20.dp
    // Limits the menu to the space between the anchor and the overlay's bottom, minus a 20 dp
    // margin. For example, an overlay 1000 px tall at y 80 with the anchor at y 300 leaves 780 px
    // before the margin.
    val listModifier = modifier
        .graphicsLayer {
            // The shift is applied as a layer translation. It is measured after layout and only
            // moves the drawing, so it does not change the menu's measured size. It shows up on
            // the frame after the width is known.
            this.translationX = adjustXPx.floatValue
        }
        .heightIn(max = maxHeightProvider)
        .coloredShadow(variant.shadow)
        .clip(RoundedCornerShape(variant.rounding))
        .background(dsDropdown.fillColor)
        .width(IntrinsicSize.Max)
        .onGloballyPositioned {
            // Доступная ширина справа от якоря
            val param = skyBoxSize.value.width - (anchor.position.value.x - selfOffset.value.x)
            // Реальный размер меню
            val current = it.size.width
            /**
             * расчет сдвига правого края меню
             * чтобы оно не выходило за пределы [skyBoxSize]
             */
            val adjustX = -max(0f, current - param + 20f)
            // Shifts the menu left just enough that its right edge stays 20 px inside the overlay.
            // For example, with an overlay 1080 px wide at x 0, an anchor at x 900 and a menu 300
            // px wide, 180 px is free, so the shift is -(300 - 180 + 20) = -140. When the menu
            // fits with the margin to spare, the shift is 0.
            adjustXPx.floatValue = adjustX
            // запоминаем высоту Dropdown
            if(it.size.height > 0) {
                // Only a positive height is stored, so a zero-sized pass cannot reset the value
                // used for scroll centering.
                height.intValue = it.size.height
            }
        }
        .drawWithContent {
            // The fades are drawn over the content, outside verticalScroll. They stay fixed at the
            // top and bottom edges while the items scroll under them. Each fade is twice as tall
            // as the padding on its side.
            drawContent()
            val gradientHeight = dsDropdown.padTop.toPx() * 2 // расчет высоты верхнего градиента
            drawRect(
                brush = Brush.verticalGradient(
                    colors = listOf(dsDropdown.fillColor, Color.Transparent),
                    startY = 0f,
                    endY = gradientHeight
                ),
                topLeft = Offset.Zero,
                size = Size(size.width, gradientHeight)
            )
            // расчет высоты нижнего градиента
            val gradientHeightBot = variant.padBottom.toPx() * 2
            // The bottom fade goes from transparent to the fill color over the last
            // gradientHeightBot px.
            drawRect(
                brush =
                Brush.verticalGradient(
                    colors = listOf(Color.Transparent, dsDropdown.fillColor),
                    startY = size.height - gradientHeightBot,
                    endY = size.height
                ),
                topLeft = Offset(0f, size.height - gradientHeightBot),
                size = Size(size.width * 1f, gradientHeightBot)
            )
        }
        .verticalScroll(scrollState)
        .padding(top = dsDropdown.padTop, bottom = variant.padBottom)
    /**
     * Вертикальный список пунктов меню Dropdown контента
     */
    Column(modifier = listModifier) {
        // Index 0 is a title. It uses its own typography and padding, cannot be clicked and gets
        // no focused fill. Item indices, including selectedPosition and onItemClick, count the
        // title.
        items.array.forEachIndexed { i, item ->
            val isFirst = i == 0
            val isSelected = i == selectedPosition()
            var isFocused by remember { mutableStateOf(false) }
            // The text color is picked from the selected and focused pair. It is recomputed when
            // the selection, the focus or the screen width changes.
            val itemTextColor = remember(isSelected, isFocused, screenWidth) {
                mutableStateOf(
                    if (isSelected && isFocused) dsDropdown.itemSelectedFocusedTextColor
                    else if (!isSelected && isFocused) dsDropdown.itemUnselectedFocusedTextColor
                    else if (isSelected && !isFocused) dsDropdown.itemSelectedDefaultTextColor
                    else dsDropdown.itemUnselectedDefaultTextColor
                )
            }

            // focusTarget makes each row focusable for key navigation. The focus state drives both
            // the row background and the text color.
            Row(
                modifier = Modifier
                    .focusTarget()
                    .onFocusChanged { focusState -> isFocused = focusState.isFocused }
                    .clickable(
                        enabled = !isFirst,
                        onClick = { onItemClick(i); onDismiss() },
                    )
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .background(
                        color = if (isFocused && !isFirst) variant.itemFocusedFillColor else variant.itemDefaultFillColor,
                        shape = RectangleShape
                    )
                    .onGloballyPositioned {
                        if(it.size.height > 0) {
                            // Every row overwrites this value, and the scroll math treats all rows
                            // as this tall.
                            elementHeight.intValue = it.size.height
                        }
                    },
            ) {
                // A narrow stripe on the left marks the selected row.
                Box(
                    modifier = Modifier
                        .width(dsDropdown.itemStripeWidth)
                        .fillMaxHeight()
                        .background(
                            color = if (isSelected) dsDropdown.itemSelectedStripeFillColor else dsDropdown.itemUnselectedStripeFillColor,
                            shape = RectangleShape
                        )
                )
                DsKitTextView(
                    style = if (isFirst) dsDropdown.titleTypo else dsDropdown.itemTextTypo,
                    color = if (isFirst) dsDropdown.titleColor else itemTextColor.value,
                    testTag = "",
                    modifier = Modifier.padding(
                        start = if (isFirst) dsDropdown.titlePadX else dsDropdown.itemPadX,
                        end = if (isFirst) dsDropdown.titlePadX else dsDropdown.itemPadX,
                        top = if (isFirst) dsDropdown.titlePadY + dsDropdown.titleOffsetTop else variant.itemPadY,
                        bottom = if (isFirst) dsDropdown.titlePadY + dsDropdown.titleOffsetBottom else variant.itemPadY
                    ),
                    text = item
                )
            }
        }
    }
}

/**
 * Side effect, скролящий к [selectedPosition]
 */
@Composable
private fun ApplyScrollToSelected(
    selectedPosition: () -> Int,
    elementHeight: MutableIntState,
    height: MutableIntState,
    scrollState: ScrollState,
) {
    // This restarts when the selection or either measured height changes. The first run happens
    // with zero heights, and the real scroll follows once both heights are measured.
    LaunchedEffect(
        selectedPosition(),
        elementHeight.intValue,
        height.intValue,
    ) {
        // Puts the bottom edge of the selected row at the middle of the viewport. The title counts
        // as row 0, and every row is taken to be elementHeight tall. For example, with rows 100 px
        // high, selected index 5 and a viewport 400 px high, the target scroll is 600 - 200 = 400.
        val itemOffset = (elementHeight.intValue * (selectedPosition() + 1)) - (height.intValue / 2)
        val diff = itemOffset - scrollState.value

        // ScrollState keeps the value within 0..maxValue, so a target above the top or past the
        // end stops at the edge.
        scrollState.scrollBy(diff.toFloat())
    }
}

@DevicePreviews
@Composable
private fun PreviewDropdown() {
    val anchor = rememberDropdownAnchor().apply {
        // No layout anchors the preview, so a fixed position is set directly.
        _position.value = Offset(100f, 100f)
    }
    DsKitDropdown(
        anchor = anchor,
        selectedPosition = { 2 },
        items = ImmutableArray(arrayOf("one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten")),
        testTag = "",
        onDismiss = { },
        onItemClick = { }
    )
}

@DevicePreviews
@Composable
private fun PreviewDropdownContent() {
    val anchor = rememberDropdownAnchor().apply {
        _position.value = Offset(100f, 100f)
    }
    // This calls the content directly with a fixed overlay size and offset, without the visibility
    // check.
    DropdownContent(
        items = ImmutableArray(arrayOf("one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten")),
        skyBoxSize = remember { mutableStateOf(IntSize(100, 500)) },
        anchor = anchor,
        selfOffset = remember { mutableStateOf(Offset(100f, 100f)) },
        selectedPosition = { 2 },
        onDismiss = { },
        onItemClick = { }
    )
}
