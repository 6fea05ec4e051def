package ru.valvonex.dskt.generated.grid

import androidx.compose.ui.unit.Dp

/** @suppress */
@Suppress("ClassName")
sealed class DsGrid {
    abstract val name: String
    abstract val columnCount: Int
    abstract val gap: Dp
    abstract val offset: Dp

    /**
     * Final so every subclass prints one format, including each Dp's raw float value.
     */
    final override fun toString() = "DsGrid(name='$name', columnCount=$columnCount, " +
        "gap=$gap(${gap.value}), " +
        "offset=$offset(${offset.value}))"
}
