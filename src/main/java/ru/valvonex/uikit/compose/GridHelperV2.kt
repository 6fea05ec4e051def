package ru.valvonex.uikit.compose

import android.content.Context

object GridHelperV2 {
    /**
     * Reads an integer resource, so the value can differ per resource qualifier, such as screen
     * size.
     */
    fun getSideOffset(context: Context, type: GridTypeV2): Int {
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
     * Returns the raw resource integer for the gap between columns. Throws
     * Resources.NotFoundException if the resource is absent.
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
}
