package ru.valvonex.uikit.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color

/**
 * Every property is a Compose state holder, so code reading a value updates when it is written,
 * without replacing this object.
 */
data class FocusOutline(
    val color: MutableState<Color>,
    val alpha: MutableFloatState,
    val offset: MutableState<Offset>,
    val size: MutableState<Size>,
    val cornerRadius: MutableState<CornerRadius>,
    val strokeWidth: MutableFloatState,
    val idState: MutableState<FocusIdEnabledState>,
    val activeId: MutableState<String>,
)
