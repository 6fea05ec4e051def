package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
public class DsSubscriptionCard {
  @Immutable
  public class Availability {
    @Immutable
    public class Available : BaseAvailability() {
      /**
       * Every value lives in the companion, so all Available instances share one set. Property
       * initializers and init blocks run top to bottom, once, when the companion is first
       * accessed.
       */
      public companion object {
        // Градиенты состояний создаются, но нигде не сохраняются.
        init {
          object : DsGradient {
            /**
             * Color takes a packed 0xAARRGGBB value. 0x00252138 has the same RGB as 0xFF252138 but
             * zero alpha, so this gradient fades from fully transparent to the solid focused fill.
             */
            override val startColor: Color = Color(0x00252138)
            override val endColor: Color = Color(0xFF252138)
            /**
             * Points are (x, y) fractions from 0 to 1. Here (0.5, 0) to (0.5, 1) runs from top
             * centre to bottom centre. Every gradient in this file with these points has angle
             * 180.
             */
            override val startPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val angle: Float = 180f
          }
        }

        /**
         * Title and description text colours come from the shared palette entry DsColor.sofia and
         * are identical in every state. A palette change therefore moves all of them at once.
         */
        public val focusedDescriptionTextColor: Color = DsColor.sofia.color

        /**
         * Focused and hovered share the fill 0xFF252138, and touched uses 0xFF191524. Idle takes
         * its fill from the palette entry varna instead of a literal.
         */
        public val focusedFillColor: Color = Color(0xFF252138)

        init {
          object : DsGradient {
            override val startColor: Color = Color(0x00252138)
            override val endColor: Color = Color(0xFF252138)
            override val startPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val angle: Float = 180f
          }
          object : DsGradient {
            override val startColor: Color = Color(0x00252138)
            override val endColor: Color = Color(0xFF252138)
            /**
             * (0, 0.5) to (1, 0.5) runs left to right and always pairs with 90. The swapped points
             * (1, 0.5) to (0, 0.5) pair with 270, and bottom-to-top (0.5, 1) to (0.5, 0) pairs
             * with 0. Changing points and angle together keeps this pairing intact.
             */
            override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            override val angle: Float = 90f
          }
          object : DsGradient {
            override val startColor: Color = Color(0x00252138)
            override val endColor: Color = Color(0xFF252138)
            override val startPoint: Array<Float> = arrayOf(1f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(0f, 0.5f)
            override val angle: Float = 270f
          }
          object : DsGradient {
            override val startColor: Color = Color(0x00252138)
            override val endColor: Color = Color(0xFF252138)
            override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            override val angle: Float = 90f
          }
        }

        /**
         * A ratio of 1 leaves the card at its normal size. All four state ratios in this class are
         * 1, so the states differ only in colour.
         */
        public val focusedScaleRatio: Float = 1f

        public val focusedTitleTextColor: Color = DsColor.sofia.color

        init {
          object : DsGradient {
            override val startColor: Color = Color(0x00252138)
            override val endColor: Color = Color(0xFF252138)
            override val startPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val angle: Float = 0f
          }
          object : DsGradient {
            override val startColor: Color = Color(0x00252138)
            override val endColor: Color = Color(0xFF252138)
            override val startPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val angle: Float = 180f
          }
        }

        public val hoveredDescriptionTextColor: Color = DsColor.sofia.color

        public val hoveredFillColor: Color = Color(0xFF252138)

        init {
          object : DsGradient {
            override val startColor: Color = Color(0x00252138)
            override val endColor: Color = Color(0xFF252138)
            override val startPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val angle: Float = 180f
          }
          object : DsGradient {
            override val startColor: Color = Color(0x00252138)
            override val endColor: Color = Color(0xFF252138)
            override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            override val angle: Float = 90f
          }
          object : DsGradient {
            override val startColor: Color = Color(0x00252138)
            override val endColor: Color = Color(0xFF252138)
            override val startPoint: Array<Float> = arrayOf(1f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(0f, 0.5f)
            override val angle: Float = 270f
          }
          object : DsGradient {
            override val startColor: Color = Color(0x00252138)
            override val endColor: Color = Color(0xFF252138)
            override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            override val angle: Float = 90f
          }
        }

        public val hoveredScaleRatio: Float = 1f

        public val hoveredTitleTextColor: Color = DsColor.sofia.color

        init {
          object : DsGradient {
            override val startColor: Color = Color(0x00252138)
            override val endColor: Color = Color(0xFF252138)
            override val startPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val angle: Float = 0f
          }
          object : DsGradient {
            /**
             * Idle gradients start from 0x001F1B2E with zero alpha but end at DsColor.varna.color.
             * The solid end follows the palette, while the transparent start stays fixed by this
             * literal.
             */
            override val startColor: Color = Color(0x001F1B2E)
            override val endColor: Color = DsColor.varna.color
            /**
             * The idle fill gradients reuse the same four direction pairs as the focused and
             * hovered ones; only their colours differ.
             */
            override val startPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val angle: Float = 180f
          }
        }

        public val idleDescriptionTextColor: Color = DsColor.sofia.color

        public val idleFillColor: Color = DsColor.varna.color

        init {
          object : DsGradient {
            override val startColor: Color = Color(0x001F1B2E)
            override val endColor: Color = DsColor.varna.color
            override val startPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val angle: Float = 180f
          }
          object : DsGradient {
            override val startColor: Color = Color(0x001F1B2E)
            override val endColor: Color = DsColor.varna.color
            override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            override val angle: Float = 90f
          }
          object : DsGradient {
            override val startColor: Color = Color(0x001F1B2E)
            override val endColor: Color = DsColor.varna.color
            override val startPoint: Array<Float> = arrayOf(1f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(0f, 0.5f)
            override val angle: Float = 270f
          }
          object : DsGradient {
            override val startColor: Color = Color(0x001F1B2E)
            override val endColor: Color = DsColor.varna.color
            override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            override val angle: Float = 90f
          }
        }

        public val idleScaleRatio: Float = 1f

        public val idleTitleTextColor: Color = DsColor.sofia.color

        init {
          object : DsGradient {
            override val startColor: Color = Color(0x001F1B2E)
            override val endColor: Color = DsColor.varna.color
            override val startPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val angle: Float = 0f
          }
          object : DsGradient {
            /**
             * 0x00191524 to 0xFF191524 is the touched fill colour fading in from zero alpha,
             * matching touchedFillColor at full opacity.
             */
            override val startColor: Color = Color(0x00191524)
            override val endColor: Color = Color(0xFF191524)
            override val startPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val angle: Float = 180f
          }
          DsColor.sofia.color
          Color(0xFF191524)
          object : DsGradient {
            override val startColor: Color = Color(0x00191524)
            override val endColor: Color = Color(0xFF191524)
            override val startPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val angle: Float = 180f
          }
          object : DsGradient {
            override val startColor: Color = Color(0x00191524)
            override val endColor: Color = Color(0xFF191524)
            override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            override val angle: Float = 90f
          }
          object : DsGradient {
            override val startColor: Color = Color(0x00191524)
            override val endColor: Color = Color(0xFF191524)
            override val startPoint: Array<Float> = arrayOf(1f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(0f, 0.5f)
            override val angle: Float = 270f
          }
          object : DsGradient {
            override val startColor: Color = Color(0x00191524)
            override val endColor: Color = Color(0xFF191524)
            override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            override val angle: Float = 90f
          }
        }

        public val pressedScaleRatio: Float = 1f

        init {
          DsColor.sofia.color
          object : DsGradient {
            override val startColor: Color = Color(0x00191524)
            override val endColor: Color = Color(0xFF191524)
            override val startPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val angle: Float = 0f
          }
        }

        /**
         * A value of 1 keeps the title row fully opaque.
         */
        public val titleRowOpacity: Float = 1f

        public val titleTextColor: Color = DsColor.sofia.color

        init {
          object : DsGradient {
            override val startColor: Color = Color(0x00191524)
            override val endColor: Color = Color(0xFF191524)
            override val startPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val angle: Float = 180f
          }
        }

        public val touchedDescriptionTextColor: Color = DsColor.sofia.color

        public val touchedFillColor: Color = Color(0xFF191524)

        init {
          object : DsGradient {
            override val startColor: Color = Color(0x00191524)
            override val endColor: Color = Color(0xFF191524)
            override val startPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val angle: Float = 180f
          }
          object : DsGradient {
            override val startColor: Color = Color(0x00191524)
            override val endColor: Color = Color(0xFF191524)
            override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            override val angle: Float = 90f
          }
          object : DsGradient {
            override val startColor: Color = Color(0x00191524)
            override val endColor: Color = Color(0xFF191524)
            override val startPoint: Array<Float> = arrayOf(1f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(0f, 0.5f)
            override val angle: Float = 270f
          }
          object : DsGradient {
            override val startColor: Color = Color(0x00191524)
            override val endColor: Color = Color(0xFF191524)
            override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            override val angle: Float = 90f
          }
        }

        public val touchedScaleRatio: Float = 1f

        public val touchedTitleTextColor: Color = DsColor.sofia.color

        init {
          object : DsGradient {
            override val startColor: Color = Color(0x00191524)
            override val endColor: Color = Color(0xFF191524)
            override val startPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val angle: Float = 0f
          }
        }
      }
    }
  }
}
