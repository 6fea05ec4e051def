package ru.valvonex.uikit.compose.custom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.forEachIndexed

/**
 * Ряд вкладок для TV. Фокус каждой вкладки берётся у экрана ([positionFocused] по её индексу),
 * так что переходы dpad-ом ведёт контроллер фокуса экрана.
 *
 * @param tabsFocused true, пока фокус на одной из вкладок
 * @param colMarginDp отступ ряда слева и справа
 * @param positionSelected индекс выбранной вкладки
 * @param onUserClick клик по вкладке с её индексом
 */
@Composable
fun DsKitTabsTv(
    collection: ImmutableArray<String>,
    tabsFocused: MutableState<Boolean>,
    colMarginDp: Dp,
    positionSelected: () -> Int,
    positionFocused: (Int) -> DpadFocusRequester,
    testTag: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = DsColor.metz.color,
    onUserClick: (Int) -> Unit,
) {
    val onFocusChanged = remember(tabsFocused) { DsKitTabsTvFocusChanged(tabsFocused) }
    Row(
        modifier = modifier
            .background(backgroundColor, RectangleShape)
            .padding(start = colMarginDp, end = colMarginDp)
            .testTag(testTag),
    ) {
        val selected = positionSelected()
        collection.forEachIndexed { index, title ->
            DsKitTabsItem(
                text = title,
                onFocusChanged = onFocusChanged,
                testTag = "TabsItem",
                focusRequester = positionFocused(index),
                onClick = { onUserClick(index) },
                selected = selected == index,
                isLast = index == collection.size - 1,
            )
        }
    }
}
