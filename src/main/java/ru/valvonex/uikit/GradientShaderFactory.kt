/*
 * Builds a two-colour linear gradient shader for a ShapeDrawable, rebuilt on each resize because
 * the gradient's points are fractions of the size.
 */
package ru.valvonex.uikit

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable

import androidx.compose.ui.graphics.toArgb

import ru.valvonex.dskt.DsGradient

class GradientShaderFactory(private val gradient: DsGradient) : ShapeDrawable.ShaderFactory() {
    override fun resize(width: Int, height: Int): Shader {
        // Start (0, 0.5) and end (1, 0.5) on a 200x80 shape run from (0, 40) to (200, 40); CLAMP
        // repeats the edge colours beyond them.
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
