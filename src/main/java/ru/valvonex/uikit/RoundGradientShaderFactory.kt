/*
 * Gives the same clamped two-colour linear shader as GradientShaderFactory, scaling the gradient's
 * fractional points by the current width and height.
 */
package ru.valvonex.uikit

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable

import androidx.compose.ui.graphics.toArgb

import ru.valvonex.dskt.DsGradient

class RoundGradientShaderFactory(val gradient: DsGradient) : ShapeDrawable.ShaderFactory() {
    override fun resize(width: Int, height: Int): Shader {
        // A null positions array spreads the two colours evenly, with the start colour at the
        // start point and the end colour at the end point.
        return LinearGradient(
            width * gradient.startPoint[0],
            height * gradient.startPoint[1],
            width * gradient.endPoint[0],
            height * gradient.endPoint[1],
            intArrayOf(
                gradient.startColor.toArgb(),
                gradient.endColor.toArgb()
            ),
            null,
            Shader.TileMode.CLAMP)
    }
}
