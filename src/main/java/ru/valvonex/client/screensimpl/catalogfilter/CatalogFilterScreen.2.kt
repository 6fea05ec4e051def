package ru.valvonex.client.screensimpl.catalogfilter

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsCheckbox
import ru.valvonex.dskt.generated.organism.DsPlank
import ru.valvonex.dskt.generated.organism.DsRadiobutton
import ru.valvonex.dskt.generated.organism.DsSwitcher
import ru.valvonex.models.screen.state.CatalogFilterItemState
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.ds.DsKitCheckBox
import ru.valvonex.uikit.compose.ds.DsKitPlank
import ru.valvonex.uikit.compose.ds.DsKitRadioButton
import ru.valvonex.uikit.compose.ds.RightVariation

@Composable
internal fun Checkbox(
    state: CatalogFilterItemState?,
    testTag: String,
    modifier: Modifier = Modifier,
    provideFocusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
) {
    // A null state renders nothing; Radiobutton behaves the same way.
    state?.let {
        val escoto = DsCheckbox.Sizing.Escoto
        val jimu = DsCheckbox.Style.Jimu
        val checkedState =
            remember(it.isChecked) {
                mutableStateOf(it.isChecked)
            }

        DsKitCheckBox(
            modifier = modifier,
            title = it.title,
            checkedState = checkedState,
            onClick = onClick,
            size = escoto,
            style = jimu,
            testTag = testTag,
            enabled = !it.isDisabled,
            dpadLongKeyPressSupport = !it.isDisabled,
            singleLine = true,
            provideFocusRequester = provideFocusRequester,
        )
    }
}

@Composable
internal fun Radiobutton(
    state: CatalogFilterItemState?,
    testTag: String,
    modifier: Modifier = Modifier,
    provideFocusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
) {
    state?.let {
        val isChecked = remember {
            mutableStateOf(it.isChecked)
        }.apply {
            it.isChecked.let { isChecked ->
                value = isChecked
            }
        }

        DsKitRadioButton(
            modifier = modifier,
            style = DsRadiobutton.Style.Carmel,
            title = it.title,
            onClick = onClick,
            checkedState = isChecked,
            enabled = !it.isDisabled,
            singleLine = true,
            testTag = testTag,
            dpadLongKeyPressSupport = !it.isDisabled,
            provideFocusRequester = provideFocusRequester,
        )
    }
}

@Composable
internal fun ShowAllPlank(
    title: String,
    testTag: String,
    itemsCount: Int?,
    width: Dp,
    isFocused: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    provideFocusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
) {
    DsKitPlank(
        modifier = modifier.padding(top = 8.dp),
        title = title,
        size = DsPlank.Size.Frank,
        style = DsPlank.Style.Sultan,
        testTag = testTag,
        asideText = itemsCount.toString(),
        rightVariation = RightVariation.AsideText,
        switcherSize = DsSwitcher.Size.Led,
        cardFillMaxWidths = width,
        onClick = onClick,
        provideFocusRequester = provideFocusRequester,
    )

    // Move focus onto the plank once when requested, then clear the request
    if (isFocused.value) {
        // Keyed on the lambda, so the request restarts if another provider is passed while the
        // flag is still set.
        LaunchedEffect(provideFocusRequester) {
            provideFocusRequester().requestFocus()
            // Clearing the flag removes this effect on the next recomposition, so focus is not
            // requested again.
            isFocused.value = false
        }
    }
}
