/*
 * Holds fixed styling values for an overlay button: a fade gradient, button enum choices, fill and
 * text colors, typography and per-state opacities. The object's own properties are one flat set of
 * defaults, while Narrow repeats them as open values and adds opacities plus two lambdas that map
 * a TouchState to its fill color or opacity. Wide overrides each open value of Narrow, and the
 * lazy narrow and wide properties hand out one instance of each, both typed as Narrow.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
public object DsButtonOverlay {
    /**
     * Both points share x 0.5, so the fade runs only along y, from 1.0 to 0.0. Its start color is
     * the same literal as the focused, hovered and touched fills, and its end color matches the
     * idle fill.
     */
    public val bottomFadeFillGradient: DsGradient = object : DsGradient() {
        override val angle: Float = 0.0F
        override val endColor: Color = Color(460046)
        override val endPoint: Array<Float> = arrayOf(0.5F, 0.0F)
        override val startColor: Color = Color(3070690574)
        override val startPoint: Array<Float> = arrayOf(0.5F, 1.0F)
    }

    public val iconMode: DsButton.IconMode.BaseIconMode = DsButton.IconMode.WithIcon

    public val size: DsButton.Size.BaseSize = DsButton.Size.Shinnok

    public val style: DsButton.Style = DsButton.Style.Ran

    public val textAlign: DsButton.TextAlign.BaseTextAlign = DsButton.TextAlign.Center

    public val focusedFillColor: Color = Color(3070690574)

    public val hoveredFillColor: Color = Color(3070690574)

    public val idleFillColor: Color = Color(460046)

    public val shadowColor: Color = Color(3070690574)

    public val subtitleTextColor: Color = Color(3087007743)

    public val subtitleTypo: DsTypo = DsTypo.amete

    public val titleTextColor: Color = DsColor.tbilisi.color

    public val titleTypo: DsTypo = DsTypo.amete

    public val touchedFillColor: Color = Color(3070690574)

    /**
     * Open so a subclass can replace any value. The state lambdas below read these properties
     * through their getters, so they return a subclass's overrides.
     */
    @Immutable
    public open class Narrow {
        public open val bottomFadeFillGradient: DsGradient = object : DsGradient() {
            override val angle: Float = 0.0F
            override val endColor: Color = Color(460046)
            override val endPoint: Array<Float> = arrayOf(0.5F, 0.0F)
            override val startColor: Color = Color(3070690574)
            override val startPoint: Array<Float> = arrayOf(0.5F, 1.0F)
        }

        public open val iconMode: DsButton.IconMode.BaseIconMode = DsButton.IconMode.WithIcon

        public open val size: DsButton.Size.BaseSize = DsButton.Size.Shinnok

        public open val style: DsButton.Style = DsButton.Style.Ran

        public open val textAlign: DsButton.TextAlign.BaseTextAlign = DsButton.TextAlign.Center

        public open val focusedButtonOpacity: Float = 1.0F

        public open val focusedFillColor: Color = Color(3070690574)

        public open val hoveredButtonOpacity: Float = 1.0F

        public open val hoveredFillColor: Color = Color(3070690574)

        // Idle is the only state with opacity 0.0, so buttonOpacityByState(TouchState.Idle) gives
        // 0.0F, while Focused, Hovered and Touched give 1.0F.
        public open val idleButtonOpacity: Float = 0.0F

        public open val idleFillColor: Color = Color(460046)

        public open val shadowColor: Color = Color(3070690574)

        public open val subtitleTextColor: Color = Color(3087007743)

        public open val subtitleTypo: DsTypo = DsTypo.amete

        public open val titleTextColor: Color = DsColor.tbilisi.color

        public open val titleTypo: DsTypo = DsTypo.amete

        public open val touchedButtonOpacity: Float = 1.0F

        public open val touchedFillColor: Color = Color(3070690574)

        // Properties are read only when the lambda runs, not while Narrow is constructed. Reading
        // them eagerly here would see Wide's overridden fields before Wide's initializers have
        // run, leaving them null. The when is an expression, so it must cover every TouchState
        // case to compile.
        public val fillColorByState: (TouchState) -> Color = { transition ->
            when(transition) {
            	TouchState.Idle -> idleFillColor
            	TouchState.Focused -> focusedFillColor
            	TouchState.Hovered -> hoveredFillColor
            	TouchState.Touched -> touchedFillColor
            }
        }

        // Same pattern as fillColorByState; on Wide it returns Wide's opacities.
        public val buttonOpacityByState: (TouchState) -> Float = { transition ->
            when(transition) {
            	TouchState.Idle -> idleButtonOpacity
            	TouchState.Focused -> focusedButtonOpacity
            	TouchState.Hovered -> hoveredButtonOpacity
            	TouchState.Touched -> touchedButtonOpacity
            }
        }
    }

    @Immutable
    public object Wide : Narrow() {
        override val bottomFadeFillGradient: DsGradient = object : DsGradient() {
            override val angle: Float = 0.0F
            override val endColor: Color = Color(460046)
            override val endPoint: Array<Float> = arrayOf(0.5F, 0.0F)
            override val startColor: Color = Color(3070690574)
            override val startPoint: Array<Float> = arrayOf(0.5F, 1.0F)
        }

        override val iconMode: DsButton.IconMode.BaseIconMode = DsButton.IconMode.WithIcon

        override val size: DsButton.Size.BaseSize = DsButton.Size.Shinnok

        override val style: DsButton.Style = DsButton.Style.Ran

        override val textAlign: DsButton.TextAlign.BaseTextAlign = DsButton.TextAlign.Center

        override val focusedButtonOpacity: Float = 1.0F

        override val focusedFillColor: Color = Color(3070690574)

        override val hoveredButtonOpacity: Float = 1.0F

        override val hoveredFillColor: Color = Color(3070690574)

        override val idleButtonOpacity: Float = 0.0F

        override val idleFillColor: Color = Color(460046)

        override val shadowColor: Color = Color(3070690574)

        override val subtitleTextColor: Color = Color(3087007743)

        override val subtitleTypo: DsTypo = DsTypo.amete

        override val titleTextColor: Color = DsColor.tbilisi.color

        override val titleTypo: DsTypo = DsTypo.amete

        override val touchedButtonOpacity: Float = 1.0F

        override val touchedFillColor: Color = Color(3070690574)
    }

    /**
     * Built on first access and then reused, so all callers share one Narrow instance.
     */
    public val narrow: Narrow by lazy { Narrow() }

    /**
     * Returns the Wide singleton under the Narrow type, so callers can use either variant through
     * the same members.
     */
    public val wide: Narrow by lazy { Wide }
}
