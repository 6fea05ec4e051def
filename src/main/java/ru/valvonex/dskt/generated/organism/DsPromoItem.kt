/*
 * Holds button settings for a promo item, given three times with the same values: as top-level
 * properties, in the Narrow defaults and in the Wide object that overrides them. Callers read them
 * directly or via narrow or wide.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable

@Immutable
object DsPromoItem {
    /**
     * Top-level values are declared separately from Narrow's, so changing one here does not change
     * the layout classes.
     */
    val buttonIconMode: DsButton.IconMode.BaseIconMode = DsButton.IconMode.NoIcon

    val buttonSize: DsButton.Size.BaseSize = DsButton.Size.Cyrax

    val buttonStyle: DsButton.Style = DsButton.Style.Makoto

    val buttonTextAlign: DsButton.TextAlign.BaseTextAlign = DsButton.TextAlign.Center

    @Immutable
    open class Narrow {
        open val buttonIconMode: DsButton.IconMode.BaseIconMode = DsButton.IconMode.NoIcon

        open val buttonSize: DsButton.Size.BaseSize = DsButton.Size.Cyrax

        open val buttonStyle: DsButton.Style = DsButton.Style.Makoto

        open val buttonTextAlign: DsButton.TextAlign.BaseTextAlign = DsButton.TextAlign.Center
    }

    @Immutable
    object Wide : Narrow() {
        override val buttonIconMode: DsButton.IconMode.BaseIconMode = DsButton.IconMode.NoIcon

        override val buttonSize: DsButton.Size.BaseSize = DsButton.Size.Cyrax

        override val buttonStyle: DsButton.Style = DsButton.Style.Makoto

        override val buttonTextAlign: DsButton.TextAlign.BaseTextAlign = DsButton.TextAlign.Center
    }

    /**
     * Built once on first access.
     */
    val narrow: Narrow by lazy { Narrow() }

    val wide: Wide by lazy { Wide }
}
