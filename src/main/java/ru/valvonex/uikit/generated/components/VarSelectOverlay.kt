/*
 * Style lookups for a selectable overlay, where each property is a function from the overlay's
 * state enums to a color, size, offset, opacity or graphic. Composition drives layout values such
 * as whether the caption exists and the icon gravity and offsets. Mode, Type and TouchState drive
 * colors and opacity, and a Grid is added for sizes and the graphic. Properties set to null have
 * no lookup.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.utils.Grid

@Immutable
object VarSelectOverlay {
    /**
     * Caption existence, icon gravity and the icon and iconBlock offsets take only this value.
     */
    public enum class Composition {
        posterMultichoice,
        avatar,
    }

    /**
     * Combined with Type and TouchState, this picks every color and the icon opacity.
     */
    public enum class Mode {
        unselected,
        selected,
        locked,
    }

    public object ROOT {
        @JvmField
        public val fillColor: (Mode, Type, TouchState) -> Color = VarSelectOverlayRootFillColor
    }

    /**
     * Paired with Grid, this also sets the icon and iconBlock width and height.
     */
    public enum class Type {
        samsung,
        select,
        selectAvatarLarge,
        selectAvatarMedium,
        selectAvatarSmall,
        like,
        dislike,
    }

    public object caption {
        @JvmField
        public val offsetLeft: Function1<*, *>? = null
        @JvmField
        public val offsetRight: Function1<*, *>? = null
        @JvmField
        public val offsetY: Function1<*, *>? = null
        @JvmField
        public val typo: Function1<*, *>? = null
        @JvmField
        public val exists: (Composition) -> Boolean = VarSelectOverlayCaptionExists
        @JvmField
        public val textColor: (Mode, Type, TouchState) -> Color = CaptionTextColor
    }

    public object icon {
        @JvmField
        public val gravityX: (Composition) -> String = VarSelectOverlayIconGravityX
        @JvmField
        public val gravityY: (Composition) -> String = VarSelectOverlayIconGravityY
        @JvmField
        public val offsetX: (Composition) -> Dp = VarSelectOverlayIconOffsetX
        @JvmField
        public val offsetY: (Composition) -> Dp = VarSelectOverlayIconOffsetY
        @JvmField
        public val textColor: (Mode, Type, TouchState) -> Color = VarSelectOverlayIconTextColor
        /**
         * Unlike textColor and opacity, this lookup is null.
         */
        @JvmField
        public val colorset: ((Mode, Type, TouchState) -> SoleaColors)? = null
        @JvmField
        public val opacity: (Mode, Type, TouchState) -> Float = VarSelectOverlayIconOpacity
        /**
         * TouchState is not an input, so the chosen graphic does not change with touch, only with
         * grid, mode and type.
         */
        @JvmField
        public val iconRef: (Grid, Mode, Type) -> SoleaTypedItem.SizedGraphic = VarSelectOverlayIconRef
        @JvmField
        public val width: (Grid, Type) -> Dp = VarSelectOverlayIconWidth
        @JvmField
        public val height: (Grid, Type) -> Dp = VarSelectOverlayIconHeight
    }

    public object iconBlock {
        @JvmField
        public val offsetX: (Composition) -> Dp = VarSelectOverlayIconBlockOffsetX
        @JvmField
        public val offsetY: (Composition) -> Dp = VarSelectOverlayIconBlockOffsetY
        /**
         * Uses the same Grid and Type inputs as the icon's own size.
         */
        @JvmField
        public val height: (Grid, Type) -> Dp = VarSelectOverlayIconBlockHeight
        @JvmField
        public val width: (Grid, Type) -> Dp = VarSelectOverlayIconBlockWidth
        @JvmField
        public val fillColor: (Mode, Type, TouchState) -> Color = VarSelectOverlayIconBlockFillColor
    }
}
