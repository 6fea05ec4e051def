/*
 * Supplies the evenGridAlt column count, gap and offset from resources, reading each one lazily
 * through the Resources the constructor keeps.
 */
package ru.valvonex.uikit.generated.grid

import ru.valvonex.uikit.R
import android.content.Context
import android.content.res.Resources

import androidx.compose.runtime.Immutable

@Immutable
public class UiKitEvenGridAltData internal constructor(
    resources: Resources,
) : UiKitGrid() {

    override val name: String = "evenGridAlt"
    /**
     * Read from resources on first access; later reads return the cached value.
     */
    override val columnCount: Int by lazy {
        resources.getInteger(R.integer.java_class_uikit_grid_evenGridAlt_columnCount)
    }
    /**
     * getDimension gives the value in pixels for the current display metrics.
     */
    override val gap: Float by lazy {
        resources.getDimension(R.dimen.java_class_uikit_grid_evenGridAlt_gap)
    }
    override val offset: Float by lazy {
        resources.getDimension(R.dimen.java_class_uikit_grid_evenGridAlt_offset)
    }

    public constructor(context: Context) : this(context.resources)
}
