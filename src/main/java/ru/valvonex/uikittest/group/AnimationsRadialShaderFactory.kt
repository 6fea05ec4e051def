/*
 * Supplies a ShapeDrawable shader with a four-color radial gradient. Its colors run in the reverse
 * order of the linear factory, from bt400 at the center to bt200 at the edge.
 */
package ru.valvonex.uikittest.group

import ru.valvonex.uikit.R
import android.content.Context
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import androidx.core.content.ContextCompat

class AnimationsRadialShaderFactory(private val context: Context) : ShapeDrawable.ShaderFactory() {
  override fun resize(width: Int, height: Int): Shader {
    // The center is (width/2, height/2) and the radius is half the width, so height plays no part
    // in the radius. For a 200x100 shape the center is (100,50) and the radius is 100. A shape
    // taller than it is wide has corners past the radius, and CLAMP fills them with bt200.
    val radius = width.toFloat() / 2f
    return RadialGradient(
      radius, height / 2f, radius,
      intArrayOf(
        ContextCompat.getColor(context, R.color.bt400),
        ContextCompat.getColor(context, R.color.accent100),
        ContextCompat.getColor(context, R.color.kp50),
        ContextCompat.getColor(context, R.color.bt200)
      ),
      floatArrayOf(0f, 0.33f, 0.66f, 1.0f),
      Shader.TileMode.CLAMP
    )
  }
}
