package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Every field has a default, so a bare instance is a no-op button with its caption shown.
 * [withRedCircle] marks the button with a bulb shifted by [bulbOffset]; [modifier] is applied to
 * the button (e.g. to anchor a dropdown to it).
 */
@Immutable
data class NavBarControlBlockButtonSettings(
    val onClick: () -> Unit = {},
    val focusRequester: (() -> DpadFocusRequester)? = null,
    val icon: SoleaItem? = null,
    val caption: String? = null,
    val isCaptionVisible: Boolean =true,
    val withRedCircle: Boolean = false,
    val bulbOffset: DpOffset = DpOffset.Zero,
    val modifier: Modifier = Modifier,
)
