/*
 * Draws one entry of the filter list at a given index, as a radio button or a checkbox depending
 * on the screen state's filter type. The checked, disabled and title values come from the item
 * state at that index. Clicks are routed through filterRadioButtonAction or filterCheckBoxAction
 * with the screen, state, index and item. A focus request fires when the item is marked focused.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsCheckbox
import ru.valvonex.dskt.generated.organism.DsRadiobutton
import ru.valvonex.models.screen.state.CatalogFilterItemState
import ru.valvonex.models.screen.state.CatalogFilterScreenState
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitCheckBox
import ru.valvonex.uikit.compose.ds.DsKitRadioButton

/**
 * Элемент списка фильтра: радиокнопка или чекбокс в зависимости от [CatalogFilterScreenState.filterType].
 */
private class CatalogFilterScreenOneFilterTypeItem(
    private val filterItems: Array<CatalogFilterItemState>?,
    private val screenState: CatalogFilterScreenState,
    private val itemWidthDp: Float,
    private val screen: CatalogFilterScreen
) : @Composable (Int) -> Unit {
    @Composable
    override fun invoke(index: Int) {
        // A null array draws nothing, but an index past the array's end throws, since get does no
        // bounds check of its own.
        val item = filterItems?.get(index) ?: return

        // One requester per composed entry; both widgets receive it through requestFocus, and the
        // effect at the bottom uses it to move focus here.
        val currentBtnFocusRequester = rememberFocusRequester()

        // Keyed on item.isChecked, so a new item state with a different flag replaces the local
        // state; otherwise the same MutableState survives recompositions and is handed to the
        // widget as checked.
        val isChecked = remember(item.isChecked) {
            mutableStateOf(item.isChecked)
        }

        // тип фильтра 2 — радиокнопки, остальные — чекбоксы
        if (screenState.filterType == 2) {
            DsKitRadioButton(
                modifier = Modifier
                    .width(itemWidthDp.dp),
                style = DsRadiobutton.Style.Carmel,
                onClick = remember(screen, screenState, index, item) {
                    filterRadioButtonAction(
                        screen = screen,
                        screenState = screenState,
                        index = index,
                        item = item
                    )
                },
                testTag = screen.formatTestTag("RadioButton_$index"),
                checked = isChecked,
                enabled = !item.isDisabled,
                text = item.title,
                selectable = true,
                showDivider = !item.isDisabled,
                requestFocus = { currentBtnFocusRequester }
            )
        } else {
            DsKitCheckBox(
                onClick = remember(screen, screenState, index, item) {
                    filterCheckBoxAction(
                        screen = screen,
                        screenState = screenState,
                        index = index,
                        item = item
                    )
                },
                modifier = Modifier
                    .width(itemWidthDp.dp),
                style = DsCheckbox.Style.Jimu,
                size = DsCheckbox.Sizing.Escoto,
                title = item.title,
                testTag = screen.formatTestTag("FilterItem_$index"),
                checked = isChecked,
                enabled = !item.isDisabled,
                selectable = true,
                requestFocus = { currentBtnFocusRequester },
                showDivider = !item.isDisabled
            )
        }

        // The request runs only while the item is flagged focused; keying on the requester
        // launches it once when this branch enters composition, not on every recomposition, and
        // again only after the flag goes false and back to true.
        if (item.isFocused) {
            LaunchedEffect(currentBtnFocusRequester) {
                currentBtnFocusRequester.requestFocus()
            }
        }
    }
}
