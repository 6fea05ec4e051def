/*
 * Forwards a full set of button parameters, unchanged and by name, to DsKitButton. They are
 * grouped as interaction, identification, display, look, focus, animations and service callbacks.
 * No logic, defaults or state are added here, so the caller supplies every value.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.rating.UiKitRatingState
import ru.valvonex.uikit.utils.SoleaItem

/**
 * touchState is passed as the MutableState object itself, so the caller and DsKitButton read and
 * write the same touch state. focusRequester is passed as a lambda, so the requester is obtained
 * only when it is invoked, not at this call. Because every argument is named, changing the
 * parameter order here cannot send a value to the wrong parameter. Renaming a DsKitButton
 * parameter still has to be matched here.
 */
@Composable
private fun DsKitButtonFullRecompose(

    //взаимодействие
    onClick: () -> Unit,

    //идентификация
    testTag: String?,
    modifier: Modifier,

    //отображение
    primaryText: AnnotatedString,
    secondaryText: String?,

    soleaItem: SoleaItem?,
    hasBulb: Boolean,

    badgeText: String?,

    enabled: Boolean,
    ratingState: UiKitRatingState?,

    //оформление
    iconModeIn: DsButton.IconMode.BaseIconMode,
    sizeIn: DsButton.Size.BaseSize,
    styleIn: DsButton.Style.BaseStyle,

    textAlignIn: DsButton.TextAlign.BaseTextAlign,
    badgeTextTypo: DsTypo,
    titleTextTypo: DsTypo,

    //focus
    focusRequester: () -> DpadFocusRequester,
    touchState: MutableState<TouchState>,
    ignoreFocus: Boolean,

    //анимации
    animateClick: Boolean,
    animateFocus: Boolean,
    animateTextChange: Boolean,

    //сервисные колбэки
        clickEnabled: Boolean,
        onLongClick: (ComposeViewProperties.() -> Unit),
    onFocusChanged: (focused: Boolean) -> Unit,

    isBigButton: Boolean,
    preserveSoleaItemColor: Boolean

) = DsKitButton(

    onClick = onClick,

    testTag = testTag, modifier = modifier,

    primaryText = primaryText, secondaryText = secondaryText,

    soleaItem = soleaItem, hasBulb = hasBulb,

    badgeText = badgeText,

    enabled = enabled, ratingState = ratingState,

    iconModeIn = iconModeIn, sizeIn = sizeIn, styleIn = styleIn,

    textAlignIn = textAlignIn, badgeTextTypo = badgeTextTypo, titleTextTypo = titleTextTypo,

    focusRequester = focusRequester, touchState = touchState, ignoreFocus = ignoreFocus,

    animateClick = animateClick, animateFocus = animateFocus, animateTextChange = animateTextChange,

    clickEnabled = clickEnabled, onLongClick = onLongClick, onFocusChanged = onFocusChanged,

    isBigButton = isBigButton, preserveSoleaItemColor = preserveSoleaItemColor
)
