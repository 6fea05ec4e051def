/*
 * A composable entry that hands the style, icon, test tag, modifier, initial texts, D-pad handler,
 * alignment and update block to DsKitButton unchanged.
 */
package ru.valvonex.uikit.compose.ds

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.uikit.UiKitButton

/**
 * The nullable icon, texts, onDpadFocus and textAlignment have no defaults here, so callers must
 * pass null explicitly to omit them.
 */
@Composable
internal fun DsKitButtonRecompose(
    @StyleRes styleRes: Int,
    @DrawableRes iconRes: Int?,

    testTag: String?,
    modifier: Modifier,

    initialTitle: String?,
    initialSubtitle: String?,

    onDpadFocus: ((Int) -> Boolean)?,
    textAlignment: UiKitButton.TextAlign?,

    update: UiKitButton.() -> Unit
) = DsKitButton(
    styleRes = styleRes, iconRes = iconRes, testTag = testTag, modifier = modifier,
    initialTitle = initialTitle, initialSubtitle = initialSubtitle, onDpadFocus = onDpadFocus,
    textAlignment = textAlignment, update = update
)
