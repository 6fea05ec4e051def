package ru.valvonex.uikit

import android.content.Context
import ru.valvonex.uikit.grid.GridType

/**
 * Checks mode 3, so the answer is false whenever the smaller screen side is 600dp or less.
 */
class NarrowGridHelper {
    companion object {
        /**
         * Whether wide resources should be used for the uneven grid, i.e. its grid type is not narrow.
         */
        fun shouldUseWideResourcesForUneven(context: Context) =
            GridHelper.getCurrentGridType(
                3,
                context
            ) != GridType.NARROW
    }
}
