/*
 * Supplies the narrowGrid column count, gap and offset, reading each integer or dimension resource
 * lazily through the Resources the constructor keeps.
 */
package ru.valvonex.uikit.generated.grid

import ru.valvonex.uikit.R
import android.content.Context
import android.content.res.Resources

import androidx.compose.runtime.Immutable

@Immutable
public class UiKitNarrowGridData internal constructor(
    resources: Resources,
) : UiKitGrid() {

    override val name: String = "narrowGrid"
    override val columnCount: Int by lazy {
        resources.getInteger(R.integer.java_class_uikit_grid_narrowGrid_columnCount)
    }
    override val gap: Float by lazy {
        resources.getDimension(R.dimen.java_class_uikit_grid_narrowGrid_gap)
    }
    override val offset: Float by lazy {
        resources.getDimension(R.dimen.java_class_uikit_grid_narrowGrid_offset)
    }

    /**
     * This is the public entry point, because the Resources constructor is internal to the module.
     */
    public constructor(context: Context) : this(context.resources)
}
