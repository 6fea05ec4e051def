/*
 * Holds every dimension, count and modifier that blankRowGridBlock reads to lay out its
 * placeholder rows.
 */
package ru.valvonex.client.screensimpl.contentcard.tabsblocks

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

/**
 * Not a data class, so instances compare by reference when Compose checks for changes.
 */
@Stable
class BlankRowGridBlockData(
    val spacing: Dp,
    val paddingStartEnd: Dp,
    val blankRowsCount: Int,
    val blankRowItemsCount: Int,
    val gridRowModifier: Modifier,
    val rowModifier: Modifier,
    val blankTitleRowHeight: Dp,
    val blankTitleSize: DpSize,
)
