package ru.valvonex.dskt

import androidx.compose.ui.graphics.Color

open class DsGradient{
    open val angle: Float
        get() = 0f
    open val startColor: Color = Color.Transparent
    open val endColor: Color = Color.Transparent

    open val startPoint: Array<Float> = arrayOf(0.0f, 1.0f)
    open val endPoint: Array<Float> = arrayOf(1.0f, 0.0f)

    companion object{
        // Shared default: angle 0 and both colors transparent, so nothing visible is drawn.
        @JvmField
        val NO_GRADIENT: DsGradient = DsGradient()
    }
}
