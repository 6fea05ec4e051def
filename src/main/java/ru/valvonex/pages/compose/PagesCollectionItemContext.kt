/*
 * Groups what one collection item needs in Compose: an item provider that may return null, a
 * width, a click callback, a focus requester provider and a horizontal position.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.uikit.compose.DpadFocusRequester

/**
 * Annotated so Compose treats instances as unchanging; the item and focus requester come through
 * functions and are read only when called.
 */
@Stable
@Immutable
class PagesCollectionItemContext<T : SectionItemScreenState>(
    val itemProvider: () -> T?,
    val itemWidth: Dp,
    val onClickByPos: () -> Unit,
    val focusRequesterProvider: () -> DpadFocusRequester,
    val posX: Int,
)
