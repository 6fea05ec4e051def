package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Every field has a default, so a bare instance is a no-op button with its caption shown.
 */
@Immutable
data class NavBarControlBlockButtonSettings(
    val onClick: () -> Unit = {},
    val focusRequester: (() -> DpadFocusRequester)? = null,
    val icon: SoleaItem? = null,
    val caption: String? = null,
    val isCaptionVisible: Boolean =true,
)
