/*
 * Enumerates five grid variants and maps each one to a new data object built from Resources. Each
 * constant's toString returns the same string as the name property of the object it builds.
 */
package ru.valvonex.uikit.generated.grid

import android.content.Context
import android.content.res.Resources

@Deprecated("Use string resources with positional formatting and plurals instead")
public enum class UiKitGridTypes {

    EVEN_GRID {
        override fun getGrid(resources: Resources): UiKitGrid = UiKitEvenGridData(resources)
        override fun toString(): String = "evenGrid"
    },

    EVEN_GRID_ALT {
        override fun getGrid(resources: Resources): UiKitGrid = UiKitEvenGridAltData(resources)
        override fun toString(): String = "evenGridAlt"
    },

    GRID {
        override fun getGrid(resources: Resources): UiKitGrid = UiKitGridData(resources)
        override fun toString(): String = "grid"
    },

    GRID_ALT {
        override fun getGrid(resources: Resources): UiKitGrid = UiKitGridAltData(resources)
        override fun toString(): String = "gridAlt"
    },

    NARROW_GRID {
        override fun getGrid(resources: Resources): UiKitGrid = UiKitNarrowGridData(resources)
        override fun toString(): String = "narrowGrid"
    },

    ;

    /**
     * Each call builds a new instance, so cached lazy values are not shared between calls.
     */
    public abstract fun getGrid(resources: Resources): UiKitGrid

    /**
     * Convenience overload that forwards context.resources to the abstract getGrid.
     */
    public fun getGrid(context: Context): UiKitGrid = getGrid(context.resources)
}
