/*
 * Holds the fixed design values of a subscription card: fills, fade gradients, text colours and
 * typography, spacing, outline colours and transition lengths, with state-dependent values looked
 * up by TouchState. The outer object hands out two layout sets on first read: a fresh Narrow
 * instance and the Wide singleton, which extends Narrow and re-declares nearly all of its
 * properties. Availability groups colour and scale values per touch state. BaseAvailability turns
 * each state into a lookup over its open properties, Available copies its values from a nested
 * object, and Unavailable returns constants from getters. Size holds four families of padding and
 * poster measurements, and each family picks its Narrow or Wide variant from a width, with the cut
 * at 600dp. Initializers run in text order, so a property that copies another has to come after
 * it.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.TouchState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsTypo

// Design tokens of the subscription card.
@Immutable
public object DsSubscriptionCard {
    // Token values evaluated while the object loads; the results are not kept.
    init {
        // Reading these values here makes the DsColor object and its axum, varna and sofia entries
        // initialize as soon as DsSubscriptionCard itself is first touched, before narrow or wide
        // is ever read.
        DsColor.axum.color
        DsColor.axum.color
        DsColor.varna.color
        // In every DsGradient of this file the angle and the two x,y points agree in the same way:
        // 0 runs from (0.5, 1) to (0.5, 0), 90 from (0, 0.5) to (1, 0.5), 180 from (0.5, 0) to
        // (0.5, 1), and 270 from (1, 0.5) to (0, 0.5).
        object : DsGradient() {
            override val startColor: Color = Color(2038574)
            override val endColor: Color = DsColor.varna.color
            override val startPoint: Array<Float> = arrayOf(0.5f, 0.0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 1.0f)
            override val angle: Float = 180.0f
        }
        DsColor.sofia.color
        DsColor.varna.color
        object : DsGradient() {
            override val startColor: Color = Color(2038574)
            override val endColor: Color = DsColor.varna.color
            override val startPoint: Array<Float> = arrayOf(1.0f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(0.0f, 0.5f)
            override val angle: Float = 270.0f
        }
        DsColor.varna.color
        object : DsGradient() {
            override val startColor: Color = Color(2038574)
            override val endColor: Color = DsColor.varna.color
            override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
            override val angle: Float = 90.0f
        }
        DsColor.axum.color
        DsColor.varna.color
        object : DsGradient() {
            override val startColor: Color = Color(2038574)
            override val endColor: Color = DsColor.varna.color
            override val startPoint: Array<Float> = arrayOf(0.5f, 1.0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 0.0f)
            /**
             * This angle is a getter rather than a stored field, but it yields 0 on each read,
             * matching the points (0.5, 1) to (0.5, 0) as the rule above requires.
             */
            override val angle: Float
                get() = 0.0f
        }
    }

    /**
     * Narrow() runs on the first read of narrow, and later reads return that same instance. The
     * default lazy mode synchronizes, so concurrent first reads still build one instance. Because
     * Narrow is an open class used directly, this instance carries the base values, including the
     * gradients its own initializers construct.
     */
    public val narrow: Narrow by lazy {
        Narrow()
    }
    /**
     * wide returns the Wide singleton. The lazy wrapper only delays the first reference. When Wide
     * initializes, Narrow's constructor runs first and Wide's own initializers follow in text
     * order.
     */
    public val wide: Wide by lazy {
        Wide
    }

    /**
     * Every availability variant shares the BaseAvailability contract, so a caller picks a variant
     * and then asks it for a fill, text colour or scale by TouchState through the lookup lambdas.
     */
    @Immutable
    public object Availability {
        /**
         * all is a one-element array holding Available. It is built on the first read, and each
         * later read returns that same array object.
         */
        public val all: Array<BaseAvailability> by lazy {
            arrayOf<BaseAvailability>(Available)
        }

        /**
         * Available stores each value in a backing field copied from its nested Companion object.
         * That object is declared as a plain nested object named Companion, so Companion here
         * resolves to it. The first access to Available therefore also initializes Companion,
         * running its init blocks and fields top to bottom.
         */
        @Immutable
        public object Available : BaseAvailability() {
            /**
             * The text colours are the companion's (DsColor.sofia, light on the dark card); the
             * fills are the companion's too, and every scale ratio of 1.0 means no scaling in any
             * state.
             */
            override val focusedDescriptionTextColor: Color = Companion.focusedDescriptionTextColor
            override val focusedFillColor: Color = Companion.focusedFillColor
            /**
             * The scale ratios are literals rather than Companion reads, even though Companion
             * holds the same 1f values. Editing a Companion ratio therefore does not reach
             * Available, while editing a Companion colour does.
             */
            override val focusedScaleRatio: Float = 1.0f
            override val focusedTitleTextColor: Color = Companion.focusedTitleTextColor
            override val hoveredDescriptionTextColor: Color = Companion.hoveredDescriptionTextColor
            override val hoveredFillColor: Color = Companion.hoveredFillColor
            override val hoveredScaleRatio: Float = 1.0f
            override val hoveredTitleTextColor: Color = Companion.hoveredTitleTextColor
            override val idleDescriptionTextColor: Color = Companion.idleDescriptionTextColor
            override val idleFillColor: Color = Companion.idleFillColor
            override val idleScaleRatio: Float = 1.0f
            override val idleTitleTextColor: Color = Companion.idleTitleTextColor
            /**
             * scaleRatioByState never returns pressedScaleRatio: the lookup covers only idle,
             * focused, hovered and touched, so this value is reached only by reading the property
             * directly.
             */
            override val pressedScaleRatio: Float = 1.0f
            /**
             * titleRowOpacity has no per-state variant; it is the same 1f in every touch state.
             */
            override val titleRowOpacity: Float = 1.0f
            /**
             * titleTextColor is outside titleTextColorByState, which maps each state to one of the
             * four state-specific title colours instead.
             */
            override val titleTextColor: Color = Companion.titleTextColor
            override val touchedDescriptionTextColor: Color = Companion.touchedDescriptionTextColor
            override val touchedFillColor: Color = Companion.touchedFillColor
            override val touchedScaleRatio: Float = 1.0f
            override val touchedTitleTextColor: Color = Companion.touchedTitleTextColor
      /**
       * Companion's fields give three fill sources: 0xFF252138 for focused and hovered,
       * DsColor.varna.color for idle, and 0xFF191524 for touched. Every title and description
       * colour reads DsColor.sofia.color. These values are fixed once Companion initializes.
       */
      public object Companion {
        // Градиенты состояний создаются, но нигде не сохраняются.
        init {
          // Color(Long) reads its argument as 0xAARRGGBB. Each gradient in Companion therefore
          // starts at alpha 00 and ends either at the same RGB with alpha FF or at
          // DsColor.varna.color.
          object : DsGradient() {
            override val startColor: Color = Color(0x00252138)
            override val endColor: Color = Color(0xFF252138)
            override val startPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val angle: Float = 180f
          }
        }

        /**
         * This value and the other sofia reads below are taken once, when Companion initializes,
         * and then kept in the field.
         */
        public val focusedDescriptionTextColor: Color = DsColor.sofia.color

        /**
         * hoveredFillColor repeats this literal, so fillColorByState on Available gives the same
         * fill for Focused and Hovered.
         */
        public val focusedFillColor: Color = Color(0xFF252138)

        init {
          object : DsGradient() {
            override val startColor: Color = Color(0x00252138)
            override val endColor: Color = Color(0xFF252138)
            override val startPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val angle: Float = 180f
          }
          object : DsGradient() {
            override val startColor: Color = Color(0x00252138)
            override val endColor: Color = Color(0xFF252138)
            override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            override val angle: Float = 90f
          }
          object : DsGradient() {
            override val startColor: Color = Color(0x00252138)
            override val endColor: Color = Color(0xFF252138)
            override val startPoint: Array<Float> = arrayOf(1f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(0f, 0.5f)
            override val angle: Float = 270f
          }
          object : DsGradient() {
            override val startColor: Color = Color(0x00252138)
            override val endColor: Color = Color(0xFF252138)
            override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            override val angle: Float = 90f
          }
        }

        /**
         * Companion's focused, hovered, idle, pressed and touched scale ratios and titleRowOpacity
         * are all 1f.
         */
        public val focusedScaleRatio: Float = 1f

        public val focusedTitleTextColor: Color = DsColor.sofia.color

        init {
          object : DsGradient() {
            override val startColor: Color = Color(0x00252138)
            override val endColor: Color = Color(0xFF252138)
            override val startPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val angle: Float = 0f
          }
          object : DsGradient() {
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
          object : DsGradient() {
            override val startColor: Color = Color(0x00252138)
            override val endColor: Color = Color(0xFF252138)
            override val startPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val angle: Float = 180f
          }
          object : DsGradient() {
            override val startColor: Color = Color(0x00252138)
            override val endColor: Color = Color(0xFF252138)
            override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            override val angle: Float = 90f
          }
          object : DsGradient() {
            override val startColor: Color = Color(0x00252138)
            override val endColor: Color = Color(0xFF252138)
            override val startPoint: Array<Float> = arrayOf(1f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(0f, 0.5f)
            override val angle: Float = 270f
          }
          object : DsGradient() {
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
          object : DsGradient() {
            override val startColor: Color = Color(0x00252138)
            override val endColor: Color = Color(0xFF252138)
            override val startPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val angle: Float = 0f
          }
          object : DsGradient() {
            override val startColor: Color = Color(0x001F1B2E)
            override val endColor: Color = DsColor.varna.color
            override val startPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val angle: Float = 180f
          }
        }

        public val idleDescriptionTextColor: Color = DsColor.sofia.color

        /**
         * The idle fill is the only Companion fill taken from DsColor rather than from a literal,
         * so it follows whatever DsColor.varna.color holds when Companion initializes.
         */
        public val idleFillColor: Color = DsColor.varna.color

        init {
          object : DsGradient() {
            override val startColor: Color = Color(0x001F1B2E)
            override val endColor: Color = DsColor.varna.color
            override val startPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val angle: Float = 180f
          }
          object : DsGradient() {
            override val startColor: Color = Color(0x001F1B2E)
            override val endColor: Color = DsColor.varna.color
            override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            override val angle: Float = 90f
          }
          object : DsGradient() {
            override val startColor: Color = Color(0x001F1B2E)
            override val endColor: Color = DsColor.varna.color
            override val startPoint: Array<Float> = arrayOf(1f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(0f, 0.5f)
            override val angle: Float = 270f
          }
          object : DsGradient() {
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
          object : DsGradient() {
            override val startColor: Color = Color(0x001F1B2E)
            override val endColor: Color = DsColor.varna.color
            override val startPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val angle: Float = 0f
          }
          object : DsGradient() {
            override val startColor: Color = Color(0x00191524)
            override val endColor: Color = Color(0xFF191524)
            override val startPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val angle: Float = 180f
          }
          // These two expressions are evaluated and their results dropped. The same two values are
          // stored later in touchedDescriptionTextColor and touchedFillColor.
          DsColor.sofia.color
          Color(0xFF191524)
          object : DsGradient() {
            override val startColor: Color = Color(0x00191524)
            override val endColor: Color = Color(0xFF191524)
            override val startPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val angle: Float = 180f
          }
          object : DsGradient() {
            override val startColor: Color = Color(0x00191524)
            override val endColor: Color = Color(0xFF191524)
            override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            override val angle: Float = 90f
          }
          object : DsGradient() {
            override val startColor: Color = Color(0x00191524)
            override val endColor: Color = Color(0xFF191524)
            override val startPoint: Array<Float> = arrayOf(1f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(0f, 0.5f)
            override val angle: Float = 270f
          }
          object : DsGradient() {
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
          object : DsGradient() {
            override val startColor: Color = Color(0x00191524)
            override val endColor: Color = Color(0xFF191524)
            override val startPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val angle: Float = 0f
          }
        }

        public val titleRowOpacity: Float = 1f

        public val titleTextColor: Color = DsColor.sofia.color

        init {
          object : DsGradient() {
            override val startColor: Color = Color(0x00191524)
            override val endColor: Color = Color(0xFF191524)
            override val startPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val angle: Float = 180f
          }
        }

        public val touchedDescriptionTextColor: Color = DsColor.sofia.color

        /**
         * The touched fill differs from the focused and hovered literal, so Available's fill
         * changes when the card is touched.
         */
        public val touchedFillColor: Color = Color(0xFF191524)

        init {
          object : DsGradient() {
            override val startColor: Color = Color(0x00191524)
            override val endColor: Color = Color(0xFF191524)
            override val startPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val angle: Float = 180f
          }
          object : DsGradient() {
            override val startColor: Color = Color(0x00191524)
            override val endColor: Color = Color(0xFF191524)
            override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            override val angle: Float = 90f
          }
          object : DsGradient() {
            override val startColor: Color = Color(0x00191524)
            override val endColor: Color = Color(0xFF191524)
            override val startPoint: Array<Float> = arrayOf(1f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(0f, 0.5f)
            override val angle: Float = 270f
          }
          object : DsGradient() {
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
          object : DsGradient() {
            override val startColor: Color = Color(0x00191524)
            override val endColor: Color = Color(0xFF191524)
            override val startPoint: Array<Float> = arrayOf(0.5f, 1f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 0f)
            override val angle: Float = 0f
          }
        }
      }
        }

        /**
         * Unavailable stores nothing: each override is a getter returning a constant. Fills and
         * text colours are Color.Transparent, and each scale ratio is 1f rather than
         * BaseAvailability's 0f.
         */
        @Immutable
        object Unavailable : BaseAvailability() {

            /**
             * Without this override the inherited getter would give 0f, so the scale would no
             * longer stay at 1f for Unavailable.
             */
            override val pressedScaleRatio: Float
                get() = 1f

            override val idleFillColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val focusedFillColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val hoveredFillColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val touchedFillColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val idleScaleRatio: Float
                get() = 1f

            override val focusedScaleRatio: Float
                get() = 1f

            override val hoveredScaleRatio: Float
                get() = 1f

            override val touchedScaleRatio: Float
                get() = 1f

            override val titleRowOpacity: Float
                get() = Float.NaN

            override val titleTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val idleTitleTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val focusedTitleTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val hoveredTitleTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val touchedTitleTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val idleDescriptionTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val focusedDescriptionTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val hoveredDescriptionTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            override val touchedDescriptionTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent
        }

        /**
         * BaseAvailability defaults every colour to Color.Transparent and every ratio and opacity
         * to 0f. A subclass that overrides only some properties keeps those defaults for the rest,
         * and the lookup lambdas return them for the matching states.
         */
        @Immutable
        open class BaseAvailability {
            // Значения по состоянию касания берутся из соответствующих свойств
            open val fillColorByState: (TouchState) -> androidx.compose.ui.graphics.Color = {
                when (it) {
                    // The lambda reads this property through the receiver when it is invoked, not
                    // when it is created. An override stored in a subclass field, as in Available,
                    // is therefore already set by the time callers invoke it after construction.
                    // Invoking it from this class's constructor would read the field before it is
                    // set.
                    TouchState.Idle -> idleFillColor
                    TouchState.Focused -> focusedFillColor
                    TouchState.Hovered -> hoveredFillColor
                    TouchState.Touched -> touchedFillColor
                }
            }

            /**
             * The when has no else branch, so it compiles only while these four branches cover
             * every TouchState value. Adding a value needs a branch in each lookup lambda here and
             * in Narrow.
             */
            open val titleTextColorByState: (TouchState) -> androidx.compose.ui.graphics.Color = {
                when (it) {
                    TouchState.Idle -> idleTitleTextColor
                    TouchState.Focused -> focusedTitleTextColor
                    TouchState.Hovered -> hoveredTitleTextColor
                    TouchState.Touched -> touchedTitleTextColor
                }
            }

            /**
             * For example, Available with Hovered returns hoveredScaleRatio, which is 1f. A
             * subclass overriding none of the ratios gets 0f for every state.
             */
            open val scaleRatioByState: (TouchState) -> Float = {
                when (it) {
                    TouchState.Idle -> idleScaleRatio
                    TouchState.Focused -> focusedScaleRatio
                    TouchState.Hovered -> hoveredScaleRatio
                    TouchState.Touched -> touchedScaleRatio
                }
            }

            /**
             * For Unavailable, every state maps to Color.Transparent, because all four description
             * colours are Transparent getters.
             */
            open val descriptionTextColorByState: (TouchState) -> androidx.compose.ui.graphics.Color = {
                when (it) {
                    TouchState.Idle -> idleDescriptionTextColor
                    TouchState.Focused -> focusedDescriptionTextColor
                    TouchState.Hovered -> hoveredDescriptionTextColor
                    TouchState.Touched -> touchedDescriptionTextColor
                }
            }

            /**
             * No lookup lambda reads pressedScaleRatio; subclasses that don't override it get 0f.
             */
            open val pressedScaleRatio: Float
                get() = 0f

            open val idleFillColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            open val focusedFillColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            open val hoveredFillColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            open val touchedFillColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            open val idleScaleRatio: Float
                get() = 0f

            open val focusedScaleRatio: Float
                get() = 0f

            open val hoveredScaleRatio: Float
                get() = 0f

            open val touchedScaleRatio: Float
                get() = 0f

            /**
             * titleRowOpacity and titleTextColor below are single values with no per-state lookup.
             */
            open val titleRowOpacity: Float
                get() = 0f

            open val titleTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            open val idleTitleTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            open val focusedTitleTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            open val hoveredTitleTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            open val touchedTitleTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            open val idleDescriptionTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            open val focusedDescriptionTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            open val hoveredDescriptionTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent

            open val touchedDescriptionTextColor: androidx.compose.ui.graphics.Color
                get() = Color.Transparent
        }
    }

    // ────────────────────────────────────────────────
    // Narrow — компактный режим
    // ────────────────────────────────────────────────

    @Immutable
    open class Narrow {

        /**
         * Several initializers in Narrow copy an earlier property through its open getter. In a
         * subclass that overrides the source with its own initializer, that getter returns the
         * subclass field before it is set. Wide re-declares each copying property, so its getters
         * return values set in its own body.
         */
        open val badgeBlockHeightMax: Dp = 68.dp

        open val bottomFadeBlockFillColor: Color = DsColor.varna.color

        /**
         * Each of the four fade gradients is constructed once per Narrow instance. The narrow
         * accessor's instance builds one set. Wide's inherited constructor builds another set,
         * which Wide's getters then bypass in favour of its own.
         */
        open val bottomFadeFillGradient: DsGradient = DsSubscriptionCardNarrowBottomFadeFillGradient()

        open val bottomFadeHeight: Dp = 48.dp

        open val bottomFadeOffsetBottom: Dp = 24.dp

        open val buttonHeight: Dp = 40.dp

        open val buttonSizeData: DsButton.Size.Shinnok = DsButton.Size.Shinnok

        open val descriptionLineCountMax: Int = 3

        open val descriptionOffsetTop: Dp = 4.dp

        open val descriptionTypo: DsTypo = DsTypo.metioche

        open val focusedOutlineColor: Color = Color.Transparent

        /**
         * The durations are plain Int values in the same unit for all four states.
         * transitionDurationByState picks 400 for Idle and 80 for the others.
         */
        open val focusedTransitionDuration: Int = 80

        open val footnoteTextColor: Color = DsColor.sofia.color

        /**
         * footnoteTypo resolves to DsTypo.metioche here, and statusCaptionTypo copies footnoteTypo
         * in turn, so all three are metioche unless an override breaks the chain.
         */
        open val footnoteTypo: DsTypo = descriptionTypo

        /**
         * The outline colours chain focused → hovered → idle → touched. In Narrow all four are
         * Color.Transparent, so outlineColorByState returns Transparent for every state.
         */
        open val hoveredOutlineColor: Color = focusedOutlineColor

        open val hoveredTransitionDuration: Int = 80

        open val idleOutlineColor: Color = hoveredOutlineColor

        open val idleTransitionDuration: Int = 400

        open val leftFadeBlockFillColor: Color = DsColor.varna.color

        open val leftFadeFillGradient: DsGradient = DsSubscriptionCardNarrowLeftFadeFillGradient()

        open val leftFadeOffsetLeft: Dp = 16.dp

        /**
         * The fade sizes chain too. leftFadeWidth copies bottomFadeHeight (48dp), rightFadeWidth
         * copies leftFadeWidth, and topFadeHeight copies rightFadeWidth, giving 48dp each.
         * rightFadeOffsetRight copies leftFadeOffsetLeft, giving 16dp.
         */
        open val leftFadeWidth: Dp = bottomFadeHeight

        open val posterStubAspectRatio: Float = 0.6515151f

        open val posterStubRoundingModeData: DsStub.RoundingMode.Iros = DsStub.RoundingMode.Iros

        open val posterStubStyleData: DsStub.Style.Vuhed = DsStub.Style.Vuhed

        open val posterTypeData: DsPoster.Type.Poster.Narrow = DsPoster.Type.Poster.Narrow

        open val rightFadeBlockFillColor: Color = DsColor.varna.color

        open val rightFadeFillGradient: DsGradient = DsSubscriptionCardNarrowRightFadeFillGradient()

        open val rightFadeOffsetRight: Dp = leftFadeOffsetLeft

        open val rightFadeWidth: Dp = leftFadeWidth

        open val statusBulbIsShadowEnabled: Boolean = true

        open val statusBulbOffsetRight: Dp = 8.dp

        open val statusBulbSizeData: DsBulb.Size.Mukos = DsBulb.Size.Mukos

        open val statusCaptionTextColor: Color = DsColor.axum.color

        open val statusCaptionTypo: DsTypo = footnoteTypo

        /**
         * statusPadBottom copies descriptionOffsetTop (4dp). subscriptionBadgeGapX, textBadgeGapX
         * and textBadgeGapY each copy the one before, so all four are 4dp.
         */
        open val statusPadBottom: Dp = descriptionOffsetTop

        open val subscriptionBadgeGapX: Dp = statusPadBottom

        open val subscriptionBadgeSizeData: DsSubscriptionBadge.Size.Okita = DsSubscriptionBadge.Size.Okita

        open val textBadgeGapX: Dp = subscriptionBadgeGapX

        open val textBadgeGapY: Dp = textBadgeGapX

        /**
         * These two fields are typed with the BaseSize and BaseStyle supertypes. An override may
         * therefore return any badge size or style, while the fields typed to one concrete object
         * above accept only that type or its subtypes.
         */
        open val textBadgeSizeData: DsTextBadge.Size.BaseSize = DsTextBadge.Size.Nokro

        open val textBadgeStyleData: DsTextBadge.Style.BaseStyle = DsTextBadge.Style.Rolin

        open val titleSubsOffsetLeft: Dp = 12.dp

        open val topFadeBlockFillColor: Color = DsColor.varna.color

        open val topFadeFillGradient: DsGradient = DsSubscriptionCardNarrowTopFadeFillGradient()

        open val topFadeHeight: Dp = rightFadeWidth

        /**
         * topFadeOffsetTop copies bottomFadeOffsetBottom, so both are 24dp.
         */
        open val topFadeOffsetTop: Dp = bottomFadeOffsetBottom

        open val touchedOutlineColor: Color = idleOutlineColor

        open val touchedTransitionDuration: Int = 80

        /**
         * The when matches by value, so the branch order here has no effect on the result. Each
         * branch reads the open property at call time, so Wide's instance returns Wide's outline
         * colours.
         */
        open val outlineColorByState: (TouchState) -> Color = { touchState ->
            when (touchState) {

                TouchState.Touched -> touchedOutlineColor
                TouchState.Focused -> focusedOutlineColor
                TouchState.Hovered -> hoveredOutlineColor
                TouchState.Idle -> idleOutlineColor

            }
        }

        /**
         * Worked through for both Narrow and Wide: Idle gives 400, while Touched, Focused and
         * Hovered give 80.
         */
        open val transitionDurationByState: (TouchState) -> Int = { touchState ->
            when (touchState) {

                TouchState.Touched -> touchedTransitionDuration
                TouchState.Focused -> focusedTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Idle -> idleTransitionDuration

            }
        }

    }

    // ────────────────────────────────────────────────
    // Size — размеры
    // ────────────────────────────────────────────────

    @Immutable
    object Size {

        val all by lazy { listOf<Narrow>() }
        /**
         * All dimensions in BaseSize default to 0.dp, titleTypo to null and every flag to false.
         * byWidth returns the receiver, so a size outside the four families ignores the width.
         */
        @Immutable
        open class BaseSize {
            open val padTop: Dp = 0.dp
            open val padBottom: Dp = 0.dp
            open val padLeft: Dp = 0.dp
            open val padRight: Dp = 0.dp
            open val height: Dp = 0.dp
            open val rounding: Dp = 0.dp
            open val posterBlockItemGapY: Dp = 0.dp
            open val posterBlockItemGapX: Dp = 0.dp
            open val posterWidth: Dp = 0.dp
            open val posterHeight: Dp = 0.dp
            open val posterBlockWidth: Dp = 0.dp
            open val posterBlockHeight: Dp = 0.dp
            open val badgeBlockOffsetTop: Dp = 0.dp
            open val posterBlockOffsetForward: Dp = 0.dp
            open val textMainPadBottom: Dp = 0.dp
            open val titleRowHeight: Dp = 0.dp
            /**
             * Every family variant below returns a non-null typo, but code that holds only a
             * BaseSize still has to handle null.
             */
            open val titleTypo: DsTypo? get() = null
            open val flowIsVertical: Boolean get() = false
            open val hasBottomFade: Boolean get() = false
            open val hasTopFade: Boolean get() = false
            open val hasLeftFade: Boolean get() = false
            open val hasRightFade: Boolean get() = false
            open fun byWidth(width: Dp): BaseSize = this
        }

        /**
         * Luna.Narrow and Luna.Wide hold identical values except rounding, which is 20dp against
         * 24dp. Both use vertical flow and no fades.
         */
        @Immutable
        open class Luna : BaseSize() {

            /**
             * The empty companion gives Luna a Luna.Companion that extension functions can target;
             * it declares no members.
             */
            companion object

            // Узкий вариант для ширины меньше 600dp, иначе широкий
            final override fun byWidth(width: Dp): BaseSize = if (width < 600.dp) Narrow else Wide

            /**
             * byWidth(599.dp) returns Narrow and byWidth(600.dp) returns Wide, since the test is
             * strictly less than. Because the method is final, Narrow.byWidth(800.dp) also returns
             * Wide; the variant never pins itself.
             */
            @Immutable
            object Narrow : Luna() {
                override val padBottom: Dp = 16.dp
                /**
                 * padTop, padRight and padLeft copy padBottom, which is set on the line above.
                 * Moving them before it would make them read the unset field and get 0.dp.
                 */
                override val padTop: Dp = padBottom
                override val padRight: Dp = padBottom
                override val padLeft: Dp = padBottom
                override val height: Dp = 0.dp
                override val posterBlockItemGapY: Dp = 0.dp
                override val posterBlockItemGapX: Dp = 0.dp
                override val posterWidth: Dp = 0.dp
                override val posterHeight: Dp = 0.dp
                override val posterBlockWidth: Dp = 0.dp
                override val posterBlockHeight: Dp = 0.dp
                override val badgeBlockOffsetTop: Dp = 0.dp
                override val posterBlockOffsetForward: Dp = 0.dp
                override val textMainPadBottom = 32.dp
                override val titleTypo = DsTypo.crephusa
                override val titleRowHeight = 28.dp
                override val rounding = 20.dp
                /**
                 * A stored true replaces BaseSize's getter, which returns false.
                 */
                override val flowIsVertical = true
                override val hasBottomFade: Boolean get() = false
                override val hasTopFade: Boolean get() = false
                override val hasLeftFade: Boolean get() = false
                override val hasRightFade: Boolean get() = false
            }

            @Immutable
            object Wide : Luna() {
                override val padBottom: Dp = 16.dp
                override val padTop: Dp = padBottom
                override val padRight: Dp = padBottom
                override val padLeft: Dp = padBottom
                override val height: Dp = 0.dp
                override val posterBlockItemGapY: Dp = 0.dp
                override val posterBlockItemGapX: Dp = 0.dp
                override val posterWidth: Dp = 0.dp
                override val posterHeight: Dp = 0.dp
                override val posterBlockWidth: Dp = 0.dp
                override val posterBlockHeight: Dp = 0.dp
                override val badgeBlockOffsetTop: Dp = 0.dp
                override val posterBlockOffsetForward: Dp = 0.dp
                override val textMainPadBottom = 32.dp
                override val titleTypo = DsTypo.crephusa
                override val titleRowHeight = 28.dp
                override val rounding = 24.dp
                override val flowIsVertical = true
                override val hasBottomFade: Boolean get() = false
                override val hasTopFade: Boolean get() = false
                override val hasLeftFade: Boolean get() = false
                override val hasRightFade: Boolean get() = false
            }
        }

        /**
         * Pesia pads 210dp on the left and 24dp on the other sides, with horizontal flow and no
         * fades. Its Narrow and Wide variants resolve to the same values except rounding: 20dp
         * against 24dp.
         */
        @Immutable
        open class Pesia : BaseSize() {

            companion object

            // Узкий вариант для ширины меньше 600dp, иначе широкий
            final override fun byWidth(width: Dp): BaseSize = if (width < 600.dp) Narrow else Wide

            @Immutable
            object Narrow : Pesia() {
                override val padBottom: Dp = 24.dp
                override val padTop: Dp = 24.dp
                override val padRight: Dp = 24.dp
                override val padLeft: Dp = 210.dp
                override val height: Dp = 0.dp
                override val posterBlockItemGapY: Dp = 0.dp
                override val posterBlockItemGapX: Dp = 0.dp
                override val posterWidth: Dp = 0.dp
                override val posterHeight: Dp = 0.dp
                override val posterBlockWidth: Dp = 0.dp
                override val posterBlockHeight: Dp = 0.dp
                override val badgeBlockOffsetTop: Dp = 0.dp
                override val posterBlockOffsetForward: Dp = 0.dp
                override val textMainPadBottom = 32.dp
                override val titleTypo = DsTypo.crephusa
                override val titleRowHeight = 28.dp
                override val rounding = 20.dp
                override val flowIsVertical: Boolean get() = false
                override val hasBottomFade: Boolean get() = false
                override val hasTopFade: Boolean get() = false
                override val hasLeftFade: Boolean get() = false
                override val hasRightFade: Boolean get() = false
            }

            @Immutable
            object Wide : Pesia() {
                override val padBottom: Dp = 24.dp
                /**
                 * padTop, padRight and the rounding below all derive from padBottom. Changing
                 * padBottom in Pesia.Wide moves all four, while Pesia.Narrow uses separate
                 * literals.
                 */
                override val padTop: Dp = padBottom
                override val padRight: Dp = padBottom
                override val padLeft: Dp = 210.dp
                override val height: Dp = 0.dp
                override val posterBlockItemGapY: Dp = 0.dp
                override val posterBlockItemGapX: Dp = 0.dp
                override val posterWidth: Dp = 0.dp
                override val posterHeight: Dp = 0.dp
                override val posterBlockWidth: Dp = 0.dp
                override val posterBlockHeight: Dp = 0.dp
                override val badgeBlockOffsetTop: Dp = 0.dp
                override val posterBlockOffsetForward: Dp = 0.dp
                override val textMainPadBottom = 32.dp
                override val titleTypo = DsTypo.crephusa
                override val titleRowHeight = 28.dp
                /**
                 * rounding copies padTop, which resolves to 24dp from the copy of padBottom, so
                 * this line must stay after both.
                 */
                override val rounding = padTop
                override val flowIsVertical: Boolean get() = false
                override val hasBottomFade: Boolean get() = false
                override val hasTopFade: Boolean get() = false
                override val hasLeftFade: Boolean get() = false
                override val hasRightFade: Boolean get() = false
            }
        }
    /**
     * By brace count, Sabefera and Yutina sit inside Size like Luna and Pesia; Size closes only
     * after Yutina.
     */
    @Immutable
    open class Sabefera : BaseSize() {
      companion object

      /**
       * The same 600dp rule applies: widthDp below 600.dp gives Narrow, anything else gives Wide.
       */
      final override fun byWidth(widthDp: Dp): BaseSize = if (widthDp < 600.dp) Narrow else Wide

      @Immutable
      object Narrow : Sabefera() {
        override val padLeft: Dp = 16.dp
        override val padTop: Dp = 16.dp
        override val padRight: Dp = 16.dp
        override val padBottom: Dp = 16.dp
        override val height: Dp = 0.dp
        override val posterWidth: Dp = 0.dp
        /**
         * Sabefera sets poster and poster block heights to 176dp, leaves both widths at 0.dp, and
         * puts a 12dp horizontal gap between poster items.
         */
        override val posterHeight: Dp = 176.dp
        override val rounding: Dp = 20.dp
        override val posterBlockItemGapX: Dp = 12.dp
        override val posterBlockItemGapY: Dp = 0.dp
        override val posterBlockWidth: Dp = 0.dp
        override val posterBlockHeight: Dp = 176.dp
        override val posterBlockOffsetForward: Dp = 16.dp
        override val badgeBlockOffsetTop: Dp = 16.dp
        override val titleRowHeight: Dp = 32.dp
        override val titleTypo: DsTypo = DsTypo.melia
        override val textMainPadBottom: Dp = 32.dp
        override val flowIsVertical: Boolean = true
        override val hasTopFade: Boolean = false
        override val hasBottomFade: Boolean = false
        /**
         * Sabefera fades only left and right, while Yutina fades only top and bottom. In both
         * families Narrow and Wide differ only in rounding, 20dp against 24dp.
         */
        override val hasLeftFade: Boolean = true
        override val hasRightFade: Boolean = true
      }

      @Immutable
      object Wide : Sabefera() {
        override val padLeft: Dp = 16.dp
        override val padTop: Dp = 16.dp
        override val padRight: Dp = 16.dp
        override val padBottom: Dp = 16.dp
        override val height: Dp = 0.dp
        override val posterWidth: Dp = 0.dp
        override val posterHeight: Dp = 176.dp
        override val rounding: Dp = 24.dp
        override val posterBlockItemGapX: Dp = 12.dp
        override val posterBlockItemGapY: Dp = 0.dp
        override val posterBlockWidth: Dp = 0.dp
        override val posterBlockHeight: Dp = 176.dp
        override val posterBlockOffsetForward: Dp = 16.dp
        override val badgeBlockOffsetTop: Dp = 16.dp
        override val titleRowHeight: Dp = 32.dp
        override val titleTypo: DsTypo = DsTypo.melia
        override val textMainPadBottom: Dp = 32.dp
        override val flowIsVertical: Boolean = true
        override val hasTopFade: Boolean = false
        override val hasBottomFade: Boolean = false
        override val hasLeftFade: Boolean = true
        override val hasRightFade: Boolean = true
      }
    }

    /**
     * Yutina uses horizontal flow, 24dp padding on every side, and a 40dp bottom pad under the
     * main text.
     */
    @Immutable
    open class Yutina : BaseSize() {
      companion object

      final override fun byWidth(widthDp: Dp): BaseSize = if (widthDp < 600.dp) Narrow else Wide

      @Immutable
      object Narrow : Yutina() {
        override val padLeft: Dp = 24.dp
        override val padTop: Dp = 24.dp
        override val padRight: Dp = 24.dp
        override val padBottom: Dp = 24.dp
        override val height: Dp = 0.dp
        override val posterWidth: Dp = 79.dp
        override val posterHeight: Dp = 0.dp
        override val rounding: Dp = 20.dp
        override val posterBlockItemGapX: Dp = 8.dp
        override val posterBlockItemGapY: Dp = 8.dp
        /**
         * The block width equals two 79dp posters plus one 8dp gap: 79 + 8 + 79 = 166.
         */
        override val posterBlockWidth: Dp = 166.dp
        override val posterBlockHeight: Dp = 276.dp
        override val posterBlockOffsetForward: Dp = 20.dp
        override val badgeBlockOffsetTop: Dp = 20.dp
        override val titleRowHeight: Dp = 32.dp
        override val titleTypo: DsTypo = DsTypo.crephusa
        override val textMainPadBottom: Dp = 40.dp
        override val flowIsVertical: Boolean = false
        override val hasTopFade: Boolean = true
        override val hasBottomFade: Boolean = true
        override val hasLeftFade: Boolean = false
        override val hasRightFade: Boolean = false
      }

      @Immutable
      object Wide : Yutina() {
        override val padLeft: Dp = 24.dp
        override val padTop: Dp = 24.dp
        override val padRight: Dp = 24.dp
        override val padBottom: Dp = 24.dp
        override val height: Dp = 0.dp
        override val posterWidth: Dp = 79.dp
        override val posterHeight: Dp = 0.dp
        override val rounding: Dp = 24.dp
        override val posterBlockItemGapX: Dp = 8.dp
        override val posterBlockItemGapY: Dp = 8.dp
        override val posterBlockWidth: Dp = 166.dp
        override val posterBlockHeight: Dp = 276.dp
        override val posterBlockOffsetForward: Dp = 20.dp
        override val badgeBlockOffsetTop: Dp = 20.dp
        override val titleRowHeight: Dp = 32.dp
        override val titleTypo: DsTypo = DsTypo.crephusa
        override val textMainPadBottom: Dp = 40.dp
        override val flowIsVertical: Boolean = false
        override val hasTopFade: Boolean = true
        override val hasBottomFade: Boolean = true
        override val hasLeftFade: Boolean = false
        override val hasRightFade: Boolean = false
      }
    }

    }

    /**
     * Wide re-declares Narrow's values as its own initializers and inherits only the two text
     * badge fields and the two lookup lambdas. Its four fade gradients are inline objects, and
     * each fade block fill copies its gradient's endColor.
     */
    @Immutable
    object Wide : Narrow() {

        /**
         * Double.dp converts to the Float held by Dp, so 68.0.dp is the same Dp as Narrow's 68.dp.
         */
        override val badgeBlockHeightMax: Dp = 68.0.dp
        override val buttonHeight: Dp = 40.0.dp
        override val buttonSizeData: DsButton.Size.Shinnok = DsButton.Size.Shinnok
        override val descriptionLineCountMax: Int = 3
        override val descriptionOffsetTop: Dp = 4.0.dp
        override val descriptionTypo: DsTypo = DsTypo.metioche
        override val focusedOutlineColor: Color = Color.Transparent
        override val focusedTransitionDuration: Int = 80
        override val footnoteTypo: DsTypo = DsTypo.metioche
        override val hoveredOutlineColor: Color = Color.Transparent
        override val hoveredTransitionDuration: Int = 80
        override val idleOutlineColor: Color = Color.Transparent
        override val idleTransitionDuration: Int = 400
        override val posterStubAspectRatio: Float = 0.6515151f
        override val posterStubRoundingModeData: DsStub.RoundingMode.Iros = DsStub.RoundingMode.Iros
        override val posterStubStyleData: DsStub.Style.Vuhed = DsStub.Style.Vuhed
        override val posterTypeData: DsPoster.Type.Poster.Narrow = DsPoster.Type.Poster.Narrow
        override val statusBulbIsShadowEnabled: Boolean = true
        override val statusBulbOffsetRight: Dp = 8.0.dp
        override val statusBulbSizeData: DsBulb.Size.Mukos = DsBulb.Size.Mukos
        override val subscriptionBadgeGapX: Dp = 4.0.dp
        override val subscriptionBadgeSizeData: DsSubscriptionBadge.Size.Okita = DsSubscriptionBadge.Size.Okita
        override val textBadgeGapX: Dp = 4.0.dp
        override val textBadgeGapY: Dp = 4.0.dp
        override val touchedOutlineColor: Color = Color.Transparent
        override val touchedTransitionDuration: Int = 80

        override val leftFadeOffsetLeft: Dp = 16.0.dp
        override val leftFadeWidth: Dp = 48.0.dp

        /**
         * This gradient runs from (1, 0.5) to (0, 0.5) at 270, from a start with alpha 00 to
         * DsColor.varna.color.
         */
        override val leftFadeFillGradient: DsGradient =
            object : DsGradient() {
                override val angle: Float = 270f
                override val endColor: Color = DsColor.varna.color
                override val endPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val startColor: Color = Color(0x001F1B2E)
                override val startPoint: Array<Float> = arrayOf(1f, 0.5f)
            }

        /**
         * This reads leftFadeFillGradient, which is set above. Moving the line before it would
         * call the getter while Wide's field is still null and fail on endColor. The value comes
         * out as DsColor.varna.color.
         */
        override val leftFadeBlockFillColor: Color = leftFadeFillGradient.endColor

        override val rightFadeOffsetRight: Dp = 16.0.dp
        override val rightFadeWidth: Dp = 48.0.dp

        override val rightFadeFillGradient: DsGradient =
            object : DsGradient() {
                override val angle: Float = 90f
                override val endColor: Color = DsColor.varna.color
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val startColor: Color = Color(0x001F1B2E)
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
            }

        /**
         * As with the left fade, this must follow the gradient it reads, and the result is
         * DsColor.varna.color.
         */
        override val rightFadeBlockFillColor: Color = rightFadeFillGradient.endColor

        override val topFadeOffsetTop: Dp = 24.0.dp
        override val topFadeHeight: Dp = 48.0.dp

        override val topFadeFillGradient: DsGradient =
            object : DsGradient() {
                override val angle: Float = 0f
                override val endColor: Color = DsColor.varna.color
                override val endPoint: Array<Float> = arrayOf(0.5f, 0.0f)
                override val startColor: Color = Color(0x001F1B2E)
                override val startPoint: Array<Float> = arrayOf(0.5f, 1.0f)
            }

        /**
         * The top fade block also copies its gradient's endColor, DsColor.varna.color, so it has
         * to follow the gradient.
         */
        override val topFadeBlockFillColor: Color = topFadeFillGradient.endColor

        /**
         * These copy topFadeOffsetTop (24dp) and topFadeHeight (48dp), which are set above, so the
         * bottom fade mirrors the top one. Reordering them would yield 0.dp.
         */
        override val bottomFadeOffsetBottom: Dp = topFadeOffsetTop
        override val bottomFadeHeight: Dp = topFadeHeight

        override val bottomFadeFillGradient: DsGradient =
            object : DsGradient() {
                override val angle: Float = 180f
                override val endColor: Color = DsColor.varna.color
                override val endPoint: Array<Float> = arrayOf(0.5f, 1.0f)
                override val startColor: Color = Color(0x001F1B2E)
                override val startPoint: Array<Float> = arrayOf(0.5f, 0.0f)
            }

        /**
         * The block fill again equals its gradient's end colour, so the solid block and the fade's
         * opaque end stay in step.
         */
        override val bottomFadeBlockFillColor: Color = bottomFadeFillGradient.endColor

        override val footnoteTextColor: Color = DsColor.sofia.color

        /**
         * footnoteTypo is Wide's own field, already set to DsTypo.metioche at this point, so the
         * status caption gets metioche.
         */
        override val statusCaptionTypo: DsTypo = footnoteTypo
        override val statusCaptionTextColor: Color = DsColor.axum.color
        override val statusPadBottom: Dp = 4.0.dp
        override val titleSubsOffsetLeft: Dp = 12.0.dp

    }
}
