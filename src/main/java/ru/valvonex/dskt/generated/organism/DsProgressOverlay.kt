/*
 * Holds progress-overlay tokens: a bar height and a flood gradient for each layout width, plus
 * colour styles for the bar track and the filled value. Wide extends Narrow and overrides both
 * properties with identical values, so a caller holding a Narrow reference gets the same result
 * for either width. The Style objects share BaseStyle, and Style.all resolves them by a lowercase
 * key.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
object DsProgressOverlay {
  /**
   * Private copy of the flood gradient with the same points, colours and angle as the Narrow and
   * Wide ones; it can be reached only inside DsProgressOverlay.
   */
  private val floodGradient: DsGradient =
      object : DsGradient() {
        override val startPoint: Array<Float> = arrayOf<Float>(
          0.5f, 
          0.0f, 
        )
        override val endPoint: Array<Float> = arrayOf<Float>(
          0.5f, 
          1.0f, 
        )
        override val startColor: Color = Color(15927109)
        override val endColor: Color = Color(1039337285)
        override val angle: Float = 180.0f
      }

  /**
   * Created on first read and reused afterwards; wide returns the Wide singleton, which can also
   * be used wherever a Narrow is expected.
   */
  val narrow by lazy { Narrow() }
  val wide by lazy { Wide }

  @Immutable
  open class Narrow {
    open val barHeight: Dp = 2.dp
    open val floodGradient: DsGradient =
        object : DsGradient() {
          override val startPoint: Array<Float> = arrayOf<Float>(
            0.5f, 
            0.0f, 
          )
          override val endPoint: Array<Float> = arrayOf<Float>(
            0.5f, 
            1.0f, 
          )
          override val startColor: Color = Color(15927109)
          override val endColor: Color = Color(1039337285)
          override val angle: Float = 180.0f
        }
  }

  @Immutable
  object Wide: Narrow() {
    override val barHeight = 2.dp
    override val floodGradient =
        object : DsGradient() {
          override val startPoint: Array<Float> = arrayOf<Float>(
            0.5f, 
            0.0f, 
          )
          override val endPoint: Array<Float> = arrayOf<Float>(
            0.5f, 
            1.0f, 
          )
          override val startColor: Color = Color(15927109)
          override val endColor: Color = Color(1039337285)
          override val angle: Float = 180.0f
        }
  }

  @Immutable
  object Style {
    @Immutable
    open class BaseStyle {
      /**
       * Both colours default to transparent, so a subclass that omits an override leaves that part
       * of the bar invisible.
       */
      open val barFillColor: Color = Color.Transparent
      open val barValueFillColor: Color = Color.Transparent
    }

    @Immutable
    object Bregar: BaseStyle() {
      override val barFillColor: Color = DsColor.ibiza.color
      override val barValueFillColor: Color = DsColor.madrid.color
    }

    @Immutable
    object Brank: BaseStyle() {
      override val barFillColor: Color = DsColor.sofia.color
      override val barValueFillColor: Color = DsColor.madrid.color
    }

    @Immutable
    object Goth: BaseStyle() {
      override val barFillColor: Color = Color(1369809330)
      override val barValueFillColor: Color = DsColor.madrid.color
    }

    /**
     * Keys are lowercase names, so get with any other spelling returns null. The map is built
     * once, on first access.
     */
    val all by lazy { mapOf<String, BaseStyle>(
      "bregar" to Bregar,
      "brank" to Brank,
      "goth" to Goth,
    ) }
  }
}
