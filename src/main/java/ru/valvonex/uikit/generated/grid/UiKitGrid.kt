/*
 * Sealed base for the grid variants, giving each variant one name, column count, gap and offset.
 */
package ru.valvonex.uikit.generated.grid

@Deprecated("Use string resources with positional formatting and plurals instead")
public sealed class UiKitGrid {
    public abstract val name: String
    public abstract val columnCount: Int
    public abstract val gap: Float
    public abstract val offset: Float

    /**
     * Reading every property here forces any pending lazy resource lookups in the subclasses.
     */
    final override fun toString(): String =
        "UiKitGrid(" +
                "name='$name', " +
                "columnCount=$columnCount, " +
                "gap=$gap, " +
                "offset=$offset" +
                ")"
}
