package ru.valvonex.dskt.generated.group

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsControlButton
import ru.valvonex.dskt.generated.organism.DsInput

@Immutable
public object DsInputGroup {
    @Immutable
    public open class Narrow {
        public open val buttonSizeData: DsControlButton.Size.Hitora =
            DsControlButton.Size.Hitora

        public open val buttonStyleData: DsControlButton.Style.Grief =
            DsControlButton.Style.Grief

        public open val gapX: Dp =
            8.dp

        public open val inputIconTypeData: DsInput.IconType.ControlButton =
            DsInput.IconType.ControlButton

        public open val inputStyleData: DsInput.Style.Oganesson =
            DsInput.Style.Oganesson
    }

    /**
     * Wide restates every Narrow value instead of inheriting it, so a change made only in Narrow
     * leaves Wide as it was.
     */
    @Immutable
    public object Wide : Narrow() {
        override val buttonSizeData: DsControlButton.Size.Hitora =
            DsControlButton.Size.Hitora

        override val buttonStyleData: DsControlButton.Style.Grief =
            DsControlButton.Style.Grief

        override val gapX: Dp =
            8.dp

        override val inputIconTypeData: DsInput.IconType.ControlButton =
            DsInput.IconType.ControlButton

        override val inputStyleData: DsInput.Style.Oganesson =
            DsInput.Style.Oganesson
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
