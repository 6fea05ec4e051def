package ru.valvonex.dskt.generated.group

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsControlButton
import ru.valvonex.dskt.generated.organism.DsInput

/**
 * The kit names the group's own button style, input icon type and input style (Grief,
 * ControlButton, Oganesson) without defining them; the group uses the kit's Grimace button style,
 * an input without icons (its button stands beside it) and the Argon input style in their place.
 */
@Immutable
public object DsInputGroup {
    @Immutable
    public open class Narrow {
        public open val buttonSizeData: DsControlButton.Size.Hitora =
            DsControlButton.Size.Hitora

        public open val buttonStyleData: DsControlButton.Style.BaseStyle =
            DsControlButton.Style.Grimace

        public open val gapX: Dp =
            8.dp

        public open val inputIconTypeData: DsInput.IconType.BaseIconType =
            DsInput.IconType.None

        public open val inputStyleData: DsInput.Style.BaseStyle =
            DsInput.Style.Argon
    }

    /**
     * Wide restates every Narrow value instead of inheriting it, so a change made only in Narrow
     * leaves Wide as it was.
     */
    @Immutable
    public object Wide : Narrow() {
        override val buttonSizeData: DsControlButton.Size.Hitora =
            DsControlButton.Size.Hitora

        override val buttonStyleData: DsControlButton.Style.BaseStyle =
            DsControlButton.Style.Grimace

        override val gapX: Dp =
            8.dp

        override val inputIconTypeData: DsInput.IconType.BaseIconType =
            DsInput.IconType.None

        override val inputStyleData: DsInput.Style.BaseStyle =
            DsInput.Style.Argon
    }

    /**
     * Built on first read and then reused. Callers typed as Narrow can take either this or wide,
     * since Wide extends Narrow.
     */
    public val narrow: Narrow by
        lazy {
            Narrow()
        }

    public val wide: Wide by
        lazy {
            Wide
        }
}
