/*
 * Supplies a ShapeDrawable shader that paints a four-color linear gradient across the drawable's
 * full size. ShapeDrawable calls resize when its bounds change, so a new shader is built for each
 * size.
 */
package ru.valvonex.uikittest.group

import ru.valvonex.uikit.R
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import androidx.core.content.ContextCompat

class AnimationsGradientShaderFactory(private val context: Context) : ShapeDrawable.ShaderFactory() {
  /**
   * The gradient runs diagonally from the top-left corner (0,0) to the bottom-right corner
   * (width,height). A 300x150 shape has colors at 0, 99, 198 and 300 along the x span. CLAMP
   * repeats the end colors beyond that line.
   */
  override fun resize(width: Int, height: Int): Shader =
    LinearGradient(
      0f, 0f, width.toFloat(), height.toFloat(),
      intArrayOf(
        ContextCompat.getColor(context, R.color.bt200),
        ContextCompat.getColor(context, R.color.kp50),
        ContextCompat.getColor(context, R.color.accent100),
        ContextCompat.getColor(context, R.color.bt400)
      ),
      floatArrayOf(0f, 0.33f, 0.66f, 1.0f),
      Shader.TileMode.CLAMP
    )
}
