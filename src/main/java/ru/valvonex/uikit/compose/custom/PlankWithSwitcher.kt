package ru.valvonex.uikit.compose.custom

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import ru.valvonex.dskt.generated.organism.DsPlank
import ru.valvonex.dskt.generated.organism.DsSwitcher
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.ds.DsKitPlank
import ru.valvonex.uikit.compose.ds.RightVariation
import ru.valvonex.uikit.compose.ds.TextVariation

/**
 * Plank whose right slot is always a switcher. onClick is passed on as the plank's logoutClick
 * handler.
 */
@Composable
fun PlankWithSwitcher(
    title: String, maxWidth: Dp, isChecked: Boolean,
    switcherSize: DsSwitcher.Size.BaseSize,
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier,
    isTv:Boolean = false, textVariation: TextVariation = TextVariation.TitleOnly, sizeIn: DsPlank.Size.BaseSize = DsPlank.Size.Frank,
    styleIn: DsPlank.Style.BaseStyle = DsPlank.Style.Sultan, subtitle: String = "", focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    testTag: String = "", onClick: () -> Unit,){

    // The switch state is keyed on isChecked, so a new state is created whenever the caller passes
    // a different value. Between such changes the same state instance survives recomposition.
    // DsKitPlank takes no TV flag (isTv has no effect on it); the subtitle is the plank's extra
    // text.
    DsKitPlank(
        maxWidth = maxWidth,
        title = title,
        textVariation = textVariation,
        sizeIn = sizeIn,
        styleIn = styleIn,
        rightVariation = RightVariation.Switcher,
        extraText = subtitle,
        switcherSize = switcherSize,
        isChecked = remember(isChecked) { mutableStateOf(isChecked) },
        focusRequesterFactory = focusRequester,
        testTag = testTag,
        onClick = onClick,
        modifier = modifier,
    )
}
