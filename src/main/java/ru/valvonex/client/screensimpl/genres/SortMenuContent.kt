package ru.valvonex.client.screensimpl.genres

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Ref
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.dskt.generated.organism.DsRadiobutton
import ru.valvonex.models.screen.state.CollectionSortDataState
import ru.valvonex.uikit.compose.ds.DsKitRadioButton
import ru.valvonex.uikit.compose.rememberFocusRequester

/**
 * The sort menu's cell for FiltersGrid: one radio button a sort option. Option positions start at
 * 1, so cell index 0 shows items[1]; the option is checked while checkedPosition points at it, and
 * a click checks it and records it as focused (SortItemSelectAction). The focused option asks for
 * focus when it enters composition.
 */
@Suppress("UNUSED_PARAMETER")
internal fun SortMenuContent(
    checkedPosition: MutableState<Int>,
    sortData: State<CollectionSortDataState>,
    itemSize: State<Dp>,
    presenter: BaseCoroutineScreenPresenter<*>,
    focusedPosition: Ref.IntRef,
): @Composable (Int) -> Unit = { index ->
    val position = index + 1
    val checked = remember { mutableStateOf(checkedPosition.value == position) }
    // Remembered once, so it is overwritten on every pass to follow checkedPosition.
    checked.value = checkedPosition.value == position
    val focusRequester = rememberFocusRequester(callNative = true)
    DsKitRadioButton(
        style = DsRadiobutton.Style.Carmel,
        onClick = SortItemSelectAction(checkedPosition, position, focusedPosition),
        testTag = "RadioButton_$position",
        modifier = Modifier.width(itemSize.value),
        isChecked = checked,
        title = sortData.value.items[position],
        focusRequester = { focusRequester },
    )
    if (position == focusedPosition.element) {
        LaunchedEffect(focusRequester) {
            focusRequester.requestFocus()
        }
    }
}
