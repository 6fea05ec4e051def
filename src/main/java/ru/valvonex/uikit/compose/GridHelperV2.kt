/*
 * Reads grid layout metrics from integer resources, picking one resource per GridTypeV2 for each
 * metric, and derives column and item widths from them. getColumnWidth combines the screen width
 * in dp with the side offset, column gap and column count. getItemWidth builds on getColumnWidth.
 */
package ru.valvonex.uikit.compose

import android.content.Context

object GridHelperV2 {
    fun getSideOffset(context: Context, type: GridTypeV2): Int {
        // Each when is an exhaustive expression over GridTypeV2, so a new enum entry fails
        // compilation until every lookup here gets a resource.
        return context.resources.getInteger(
            when (type) {
                GridTypeV2.MOBILE_GRID -> R.integer.grid_side_offset
                GridTypeV2.MOBILE_NARROW_GRID -> R.integer.narrow_grid_side_offset
                GridTypeV2.MOBILE_EVEN_GRID -> R.integer.even_grid_side_offset
                GridTypeV2.STB_GRID -> R.integer.stb_grid_side_offset
                GridTypeV2.STB_GRID_ALT -> R.integer.stb_grid_side_offset_alt
                GridTypeV2.STB_EVEN_GRID -> R.integer.stb_even_grid_side_offset
                GridTypeV2.STB_EVEN_GRID_ALT -> R.integer.stb_even_grid_side_offset_alt
            }
        )
    }

    /**
     * Gives the horizontal gap between neighbouring columns, read from the resource chosen for the
     * grid type.
     */
    fun getColGap(context: Context, type: GridTypeV2): Int {
        return context.resources.getInteger(
            when (type) {
                GridTypeV2.MOBILE_GRID -> R.integer.horizontal_grid_gap
                GridTypeV2.MOBILE_NARROW_GRID -> R.integer.horizontal_narrow_grid_gap
                GridTypeV2.MOBILE_EVEN_GRID -> R.integer.horizontal_even_grid_gap
                GridTypeV2.STB_GRID -> R.integer.stb_horizontal_grid_gap
                GridTypeV2.STB_GRID_ALT -> R.integer.stb_horizontal_grid_gap_alt
                GridTypeV2.STB_EVEN_GRID -> R.integer.stb_horizontal_even_grid_gap
                GridTypeV2.STB_EVEN_GRID_ALT -> R.integer.stb_horizontal_even_grid_gap_alt
            }
        )
    }

    /** Number of columns of the grid, read from its integer resource. */
    fun getColumnCount(context: Context, type: GridTypeV2): Int {
        return context.resources.getInteger(
            when (type) {
                GridTypeV2.MOBILE_GRID -> R.integer.grid_column_count
                GridTypeV2.MOBILE_NARROW_GRID -> R.integer.narrow_grid_column_count
                GridTypeV2.MOBILE_EVEN_GRID -> R.integer.even_grid_column_count
                GridTypeV2.STB_GRID -> R.integer.stb_grid_column_count
                GridTypeV2.STB_GRID_ALT -> R.integer.stb_grid_column_count_alt
                GridTypeV2.STB_EVEN_GRID -> R.integer.stb_even_grid_column_count
                GridTypeV2.STB_EVEN_GRID_ALT -> R.integer.stb_even_grid_column_count_alt
            }
        )
    }

    /**
     * Width of one column in dp: the current screen width less both side offsets and the gaps,
     * shared by the grid's columns.
     */
    fun getColumnWidth(context: Context, type: GridTypeV2): Int {
        // screenWidthDp follows the current configuration, so results can change after rotation or
        // resizing.
        val screenWidth = context.resources.configuration.screenWidthDp
        // Clamping to one stops a zero or negative resource count from causing division by zero.
        val columns = getColumnCount(context, type).coerceAtLeast(1)
        // For example, width 360, offset 16, gap 8 and 4 columns give (360 - 32 - 24) / 4 = 76.
        // Integer division drops any remainder.
        return (screenWidth - 2 * getSideOffset(context, type) - (columns - 1) * getColGap(context, type)) / columns
    }

    /** Width in dp of an item spanning [columns] columns and the gaps between them. */
    fun getItemWidth(context: Context, type: GridTypeV2, columns: Int): Int =
        getColumnWidth(context, type) * columns + getColGap(context, type) * (columns - 1).coerceAtLeast(0)
}
