/*
 * Holds the design tokens for a teaser bubble: a size registry, a style registry, and text-color
 * sets for narrow and wide layouts. Each style or layout class stores a default, focused and
 * pressed value per property. Its ByState functions pick one of the three from a TouchState, so
 * callers pass the current touch state and never read the fields directly. The registries are lazy
 * maps keyed by lowercase name and are built on first read. Wide extends Narrow, and both `narrow`
 * and `wide` are typed as Narrow, so one API serves either layout.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
public object DsTeaserBubble {
  @Immutable
  public object Size {
    /**
     * Scrub is the only registered size, and BaseSize declares no members, so a size here works
     * only as a marker that can be looked up by name.
     */
    @Immutable
    public object Scrub : BaseSize()

    @Immutable
    public open class BaseSize

    /**
     * Built once on first access; the single key is "scrub". A lookup with any other key returns
     * null, as Map.get does for absent keys.
     */
    public val all: Map<String, BaseSize> by lazy {
      mapOf(
          Scrub.let { "scrub" to it },
      )
    }
  }

  @Immutable
  public object Style {
    @Immutable
    public object Dulo : BaseStyle() {
      override val defaultCtaExtraTextColor: Color = DsColor.axum.color
      override val defaultFeatureCaptionTextColor: Color = DsColor.sofia.color
      override val defaultFillColor: Color = DsColor.berbera.color
      /**
       * Each state creates its own anonymous DsGradient, so the default, focused and pressed
       * gradients are three separate objects with the same fields. Points are (x, y) pairs as
       * labelled inline: the start sits at (1, 0) and the end at (0, 1).
       */
      override val defaultFillGradient: DsGradient? = object : DsGradient() {
        override val endColor: Color = DsColor.metz.color
        override val startColor: Color = Color(0xFF820B2F)
        override val angle: Float = 246.65599f
        override val endPoint: Array<Float> = arrayOf(0.0.toFloat() /* endX */, 1.0.toFloat() /* endY */)
        override val startPoint: Array<Float> = arrayOf(1.0.toFloat() /* startX */, 0.0.toFloat() /* startY */)
      }
      override val defaultShadow: DsShadow = DsShadow.NO_SHADOW
      override val focusedCtaExtraTextColor: Color = DsColor.axum.color
      override val focusedFeatureCaptionTextColor: Color = DsColor.sofia.color
      override val focusedFillColor: Color = DsColor.berbera.color
      override val focusedFillGradient: DsGradient? = object : DsGradient() {
        override val endColor: Color = DsColor.metz.color
        override val startColor: Color = Color(0xFF820B2F)
        override val angle: Float = 246.65599f
        override val endPoint: Array<Float> = arrayOf(0.0.toFloat() /* endX */, 1.0.toFloat() /* endY */)
        override val startPoint: Array<Float> = arrayOf(1.0.toFloat() /* startX */, 0.0.toFloat() /* startY */)
      }
      override val focusedShadow: DsShadow = DsShadow.NO_SHADOW
      override val pressedCtaExtraTextColor: Color = DsColor.axum.color
      override val pressedFeatureCaptionTextColor: Color = DsColor.sofia.color
      override val pressedFillColor: Color = DsColor.berbera.color
      override val pressedFillGradient: DsGradient? = object : DsGradient() {
        override val endColor: Color = DsColor.metz.color
        override val startColor: Color = Color(0xFF820B2F)
        override val angle: Float = 246.65599f
        override val endPoint: Array<Float> = arrayOf(0.0.toFloat() /* endX */, 1.0.toFloat() /* endY */)
        override val startPoint: Array<Float> = arrayOf(1.0.toFloat() /* startX */, 0.0.toFloat() /* startY */)
      }
      override val pressedShadow: DsShadow = DsShadow.NO_SHADOW
    }

    @Immutable
    public open class BaseStyle {
      public open val defaultCtaExtraTextColor: Color = Color.Transparent
      
      public open val defaultFeatureCaptionTextColor: Color = Color.Transparent
      
      public open val defaultFillColor: Color = Color.Transparent
      
      public open val defaultFillGradient: DsGradient? = DsGradient.NO_GRADIENT
      
      public open val defaultShadow: DsShadow = DsShadow.NO_SHADOW
      
      public open val focusedCtaExtraTextColor: Color = Color.Transparent
      
      public open val focusedFeatureCaptionTextColor: Color = Color.Transparent
      
      public open val focusedFillColor: Color = Color.Transparent
      
      public open val focusedFillGradient: DsGradient? = DsGradient.NO_GRADIENT
      
      public open val focusedShadow: DsShadow = DsShadow.NO_SHADOW
      
      public open val pressedCtaExtraTextColor: Color = Color.Transparent
      
      public open val pressedFeatureCaptionTextColor: Color = Color.Transparent
      
      public open val pressedFillColor: Color = Color.Transparent
      
      public open val pressedFillGradient: DsGradient? = DsGradient.NO_GRADIENT
      
      public open val pressedShadow: DsShadow = DsShadow.NO_SHADOW
      
      /**
       * Idle maps to the default value and Focused to the focused value. Touched, and any
       * TouchState other than those three, maps to the pressed value. For example, Dulo with
       * Focused returns DsColor.axum.color. The same mapping is repeated in every ByState function
       * below.
       */
      public fun ctaExtraTextColorByState(
        state: TouchState,
      ): Color = when (state) {
        TouchState.Idle -> defaultCtaExtraTextColor
        TouchState.Focused -> focusedCtaExtraTextColor
        TouchState.Touched -> pressedCtaExtraTextColor
        else -> pressedCtaExtraTextColor
      }
      
      public fun fillColorByState(
        state: TouchState,
      ): Color = when (state) {
        TouchState.Idle -> defaultFillColor
        TouchState.Focused -> focusedFillColor
        TouchState.Touched -> pressedFillColor
        else -> pressedFillColor
      }
      
      /**
       * Nullable by type, but BaseStyle and Dulo both supply a non-null gradient in every state,
       * so the result here is null only if a subclass overrides a property with null.
       */
      public fun fillGradientByState(
        state: TouchState,
      ): DsGradient? = when (state) {
        TouchState.Idle -> defaultFillGradient
        TouchState.Focused -> focusedFillGradient
        TouchState.Touched -> pressedFillGradient
        else -> pressedFillGradient
      }
      
      public fun shadowByState(
        state: TouchState,
      ): DsShadow = when (state) {
        TouchState.Idle -> defaultShadow
        TouchState.Focused -> focusedShadow
        TouchState.Touched -> pressedShadow
        else -> pressedShadow
      }
      
      public fun featureCaptionTextColorByState(
        state: TouchState,
      ): Color = when (state) {
        TouchState.Idle -> defaultFeatureCaptionTextColor
        TouchState.Focused -> focusedFeatureCaptionTextColor
        TouchState.Touched -> pressedFeatureCaptionTextColor
        else -> pressedFeatureCaptionTextColor
      }
      
    }

    /**
     * Built lazily on first read; the only key is "dulo". A new style must be added here by hand
     * to be reachable by name.
     */
    public val all: Map<String, BaseStyle> by lazy {
      mapOf(
          Dulo.let { "dulo" to it },
      )
    }
  }

  @Immutable
  public open class Narrow {
    public open val defaultCtaCaptionColor: Color = DsColor.sofia.color
    public open val defaultFeatureSidenoteColor: Color = DsColor.axum.color
    public open val defaultFeatureSuperscriptStyleKey: String = ""
    public open val defaultTitleColor: Color = DsColor.sofia.color
    public open val focusedCtaCaptionColor: Color = DsColor.sofia.color
    public open val focusedFeatureSidenoteColor: Color = DsColor.axum.color
    public open val focusedFeatureSuperscriptStyleKey: String = ""
    public open val focusedTitleColor: Color = DsColor.sofia.color
    public open val pressedCtaCaptionColor: Color = DsColor.sofia.color
    public open val pressedFeatureSidenoteColor: Color = DsColor.axum.color
    public open val pressedFeatureSuperscriptStyleKey: String = ""
    public open val pressedTitleColor: Color = DsColor.sofia.color

    public fun featureSidenoteColorByState(
      state: TouchState,
    ): Color = when (state) {
      TouchState.Idle -> defaultFeatureSidenoteColor
      TouchState.Focused -> focusedFeatureSidenoteColor
      TouchState.Touched -> pressedFeatureSidenoteColor
      else -> pressedFeatureSidenoteColor
    }
    
    public fun titleColorByState(
      state: TouchState,
    ): Color = when (state) {
      TouchState.Idle -> defaultTitleColor
      TouchState.Focused -> focusedTitleColor
      TouchState.Touched -> pressedTitleColor
      else -> pressedTitleColor
    }
    
    /**
     * Does not read any of this class's properties. It delegates to the internal function object
     * with the same state, so Narrow and Wide return the same string for a given state.
     */
    public fun featureSuperscriptStyleDataByState(
      state: TouchState,
    ): String = DsTeaserBubbleNarrowFeatureSuperscriptStyleDataByState(state)
    
    /**
     * Uses the same Idle, Focused, pressed fallback mapping as the color functions, but returns
     * the stored style key string.
     */
    public fun featureSuperscriptStyleKeyByState(
      state: TouchState,
    ): String = when (state) {
      TouchState.Idle -> defaultFeatureSuperscriptStyleKey
      TouchState.Focused -> focusedFeatureSuperscriptStyleKey
      TouchState.Touched -> pressedFeatureSuperscriptStyleKey
      else -> pressedFeatureSuperscriptStyleKey
    }
    
    public fun ctaCaptionColorByState(
      state: TouchState,
    ): Color = when (state) {
      TouchState.Idle -> defaultCtaCaptionColor
      TouchState.Focused -> focusedCtaCaptionColor
      TouchState.Touched -> pressedCtaCaptionColor
      else -> pressedCtaCaptionColor
    }
    
  }

  /**
   * Created once on first access; every later read returns that same Narrow instance.
   */
  public val narrow: Narrow by lazy {
    Narrow()
  }

  @Immutable
  public object Wide : Narrow() {
    override val defaultCtaCaptionColor: Color = DsColor.sofia.color
    override val defaultFeatureSidenoteColor: Color = DsColor.axum.color
    override val defaultFeatureSuperscriptStyleKey: String = ""
    override val defaultTitleColor: Color = DsColor.sofia.color
    override val focusedCtaCaptionColor: Color = DsColor.sofia.color
    override val focusedFeatureSidenoteColor: Color = DsColor.axum.color
    override val focusedFeatureSuperscriptStyleKey: String = ""
    override val focusedTitleColor: Color = DsColor.sofia.color
    override val pressedCtaCaptionColor: Color = DsColor.sofia.color
    override val pressedFeatureSidenoteColor: Color = DsColor.axum.color
    override val pressedFeatureSuperscriptStyleKey: String = ""
    override val pressedTitleColor: Color = DsColor.sofia.color
  }

  /**
   * Declared as Narrow so callers can treat both layouts the same way. The lazy wrapper only
   * defers the first reference to the Wide object.
   */
  public val wide: Narrow by lazy {
    Wide
  }
}
