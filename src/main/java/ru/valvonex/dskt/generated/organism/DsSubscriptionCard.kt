package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

// Design tokens of the subscription card.
@Immutable
public object DsSubscriptionCard {
    // Token values evaluated while the object loads; the results are not kept.
    init {
        DsColor.axum.color
        DsColor.axum.color
        DsColor.varna.color
        // Each angle goes with its own start and end points (180 with top-centre to bottom-centre
        // here); edit them together so the two stay in agreement.
        object : DsGradient {
            override val startColor: Color = Color(2038574)
            override val endColor: Color = DsColor.varna.color
            override val startPoint: Array<Float> = arrayOf(0.5f, 0.0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 1.0f)
            override val angle: Float = 180.0f
        }
        DsColor.sofia.color
        DsColor.varna.color
        object : DsGradient {
            override val startColor: Color = Color(2038574)
            override val endColor: Color = DsColor.varna.color
            override val startPoint: Array<Float> = arrayOf(1.0f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(0.0f, 0.5f)
            override val angle: Float = 270.0f
        }
        DsColor.varna.color
        object : DsGradient {
            override val startColor: Color = Color(2038574)
            override val endColor: Color = DsColor.varna.color
            override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
            override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
            override val angle: Float = 90.0f
        }
        DsColor.axum.color
        DsColor.varna.color
        object : DsGradient {
            override val startColor: Color = Color(2038574)
            override val endColor: Color = DsColor.varna.color
            override val startPoint: Array<Float> = arrayOf(0.5f, 1.0f)
            override val endPoint: Array<Float> = arrayOf(0.5f, 0.0f)
            /**
             * A getter with no backing field, returning 0 on every read.
             */
            override val angle: Float
                get() = 0.0f
        }
    }

    /**
     * Built on first access rather than while the object loads; Kotlin's default lazy is
     * synchronized, so one instance is shared.
     */
    public val narrow: Narrow by lazy {
        Narrow()
    }
    public val wide: Wide by lazy {
        Wide()
    }

    @Immutable
    public object Availability {
        public val all: Array<BaseAvailability> by lazy {
            // Available is the only entry.
            arrayOf<BaseAvailability>(Available)
        }

        @Immutable
        public object Available : BaseAvailability() {
            /**
             * Unspecified sets no colour for any state, and every scale ratio of 1.0 means no
             * scaling in any state.
             */
            override val focusedDescriptionTextColor: Color = Color.Unspecified
            override val focusedFillColor: Color = Color.Unspecified
            override val focusedScaleRatio: Float = 1.0f
            override val focusedTitleTextColor: Color = Color.Unspecified
            override val hoveredDescriptionTextColor: Color = Color.Unspecified
            override val hoveredFillColor: Color = Color.Unspecified
            override val hoveredScaleRatio: Float = 1.0f
            override val hoveredTitleTextColor: Color = Color.Unspecified
            override val idleDescriptionTextColor: Color = Color.Unspecified
            override val idleFillColor: Color = Color.Unspecified
            override val idleScaleRatio: Float = 1.0f
            override val idleTitleTextColor: Color = Color.Unspecified
            override val pressedScaleRatio: Float = 1.0f
            /**
             * 1.0 keeps the title row fully opaque.
             */
            override val titleRowOpacity: Float = 1.0f
            override val titleTextColor: Color = Color.Unspecified
            override val touchedDescriptionTextColor: Color = Color.Unspecified
            override val touchedFillColor: Color = Color.Unspecified
            override val touchedScaleRatio: Float = 1.0f
            override val touchedTitleTextColor: Color = Color.Unspecified
        }
    }
}
