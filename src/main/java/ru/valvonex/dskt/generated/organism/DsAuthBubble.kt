/*
 * Holds one fixed set of styling values for an auth bubble: a background colour, a typography
 * token, four button settings, a button icon colour, a two-colour fill gradient and a drop shadow.
 * The same values are declared three times: as defaults in the open Narrow class, as overrides in
 * the Wide singleton, and as plain properties on the enclosing object. A caller can read them
 * directly or pick a variant through wide or narrow. No value depends on another value or on the
 * order of calls.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsAuthBubble {
    
    /**
     * Overrides every Narrow property with the value it already has, so any member reads the same
     * through Wide, through a Narrow instance or through DsAuthBubble itself. To make the wide
     * variant differ, edit the value here.
     */
    @Immutable
    object Wide : Narrow() {
        override val background: Color = DsColor.havana.color
        override val space: DsTypo = DsTypo.amete
        override val buttonIconMode: DsButton.IconMode.BaseIconMode = DsButton.IconMode.NoIcon
        override val buttonSize: DsButton.Size.BaseSize = DsButton.Size.Shinnok
        override val buttonStyle: DsButton.Style = DsButton.Style.Kioshi
        override val buttonTextAlign: DsButton.TextAlign.BaseTextAlign = DsButton.TextAlign.Center
        override val buttonIconColor: Color = DsColor.dublin.color
        override val fillGradient: DsGradient = object : DsGradient() {
            override val angle: Float = 105.83239f
            override val endColor: Color = DsColor.dublin.color
            override val endPoint: Array<Float> = arrayOf(1.0f, 1.0f)
            override val startColor: Color = Color(4290330730L)
            override val startPoint: Array<Float> = arrayOf(0.0f, 0.0f)
        }
        override val shadow: DsShadow = object : DsShadow() {
            override val blurRadius: Dp = 40.dp
            override val color: Color = Color(1367243151)
            override val offsetX: Dp = 0.dp
            override val offsetY: Dp = 20.dp
        }
    }
    
    @Immutable
    open class Narrow {
        open val background: Color = DsColor.havana.color
        open val space: DsTypo = DsTypo.amete
        open val buttonIconMode: DsButton.IconMode.BaseIconMode = DsButton.IconMode.NoIcon
        open val buttonSize: DsButton.Size.BaseSize = DsButton.Size.Shinnok
        open val buttonStyle: DsButton.Style = DsButton.Style.Kioshi
        open val buttonTextAlign: DsButton.TextAlign.BaseTextAlign = DsButton.TextAlign.Center
        open val buttonIconColor: Color = DsColor.dublin.color
        open val fillGradient: DsGradient = object : DsGradient() {
            override val angle: Float = 105.83239f
            override val endColor: Color = DsColor.dublin.color
            override val endPoint: Array<Float> = arrayOf(1.0f, 1.0f)
            override val startColor: Color = Color(4290330730L)
            override val startPoint: Array<Float> = arrayOf(0.0f, 0.0f)
        }
        open val shadow: DsShadow = object : DsShadow() {
            override val blurRadius: Dp = 40.dp
            override val color: Color = Color(1367243151)
            override val offsetX: Dp = 0.dp
            override val offsetY: Dp = 20.dp
        }
    }
    
    /**
     * wide returns the Wide singleton. narrow builds one Narrow on first read and returns that
     * same instance afterwards, because a lazy delegate runs its initializer only once.
     */
    val wide by lazy { Wide }
    val narrow by lazy { Narrow() }
    /**
     * These top-level values match the Narrow defaults one for one, but they are separate
     * declarations, so editing Narrow or Wide does not change them.
     */
    val background: Color = DsColor.havana.color
    val space: DsTypo = DsTypo.amete
    val buttonIconMode: DsButton.IconMode.BaseIconMode = DsButton.IconMode.NoIcon
    val buttonSize: DsButton.Size.BaseSize = DsButton.Size.Shinnok
    val buttonStyle: DsButton.Style = DsButton.Style.Kioshi
    val buttonTextAlign: DsButton.TextAlign.BaseTextAlign = DsButton.TextAlign.Center
    val buttonIconColor: Color = DsColor.dublin.color
    val fillGradient: DsGradient = object : DsGradient() {
        override val angle: Float = 105.83239f
        override val endColor: Color = DsColor.dublin.color
        override val endPoint: Array<Float> = arrayOf(1.0f, 1.0f)
        override val startColor: Color = Color(4290330730L)
        override val startPoint: Array<Float> = arrayOf(0.0f, 0.0f)
    }
    val shadow: DsShadow = object : DsShadow() {
        override val blurRadius: Dp = 40.dp
        override val color: Color = Color(1367243151)
        override val offsetX: Dp = 0.dp
        override val offsetY: Dp = 20.dp
    }
}
