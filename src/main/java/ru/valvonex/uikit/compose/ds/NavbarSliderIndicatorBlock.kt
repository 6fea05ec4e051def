/*
 * Info block carrying slider items, a progress value and an optional LazyListState.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.lazy.LazyListState
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * progress defaults to 1f.
 */
data class NavbarSliderIndicatorBlock(
    val items: ImmutableArray<SliderItem>,
    val progress: Float = 1f,
    val state: LazyListState? = null,
) : NavBarControlBlockInfoBlock
