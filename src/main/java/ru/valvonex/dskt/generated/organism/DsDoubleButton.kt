package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
public object DsDoubleButton {
  /**
   * Runs once, the first time DsDoubleButton is accessed, before narrow or wide are read.
   */
  init {
    // Design token lookups whose values are not kept.
    SoleaColors.bypass
    DsColor.sofia.color
    DsColor.sofia.color
    DsColor.sofia.color
    DsColor.sofia.color
    DsColor.sofia.color
    DsColor.sofia.color
    DsColor.sofia.color
    DsColor.sofia.color
    DsColor.sofia.color
    DsColor.sofia.color
    Dp.Companion
    Color(0x7AFFFFFF)
    DsTypo.amete
  }

  /**
   * Built on first access and then reused; Kotlin's default lazy is synchronized, so only one
   * instance is ever created.
   */
  public val narrow: Narrow by lazy {
    Narrow()
  }

  public val wide: Wide by lazy {
    Wide()
  }

  @Immutable
  public open class Narrow
  /**
   * Only code in this module can create instances; other modules reach them through narrow and
   * wide.
   */
  internal constructor() {
    public val enabledMainButtonIdleMainButtonCaptionTextColor: Color = DsColor.sofia.color

    // Each state copies the one declared just before it, so all four states share the idle value
    // and changing idle changes them all. Initializers run in declaration order, so each link must
    // stay below the one it reads.
    public val enabledMainButtonFocusedMainButtonCaptionTextColor: Color = enabledMainButtonIdleMainButtonCaptionTextColor

    public val enabledMainButtonHoveredMainButtonCaptionTextColor: Color = enabledMainButtonFocusedMainButtonCaptionTextColor

    public val enabledMainButtonTouchedMainButtonCaptionTextColor: Color = enabledMainButtonHoveredMainButtonCaptionTextColor

    public val disabledMainButtonIdleMainButtonCaptionTextColor: Color = DsColor.sofia.color

    public val disabledMainButtonFocusedMainButtonCaptionTextColor: Color = disabledMainButtonIdleMainButtonCaptionTextColor

    public val disabledMainButtonHoveredMainButtonCaptionTextColor: Color = disabledMainButtonFocusedMainButtonCaptionTextColor

    public val disabledMainButtonTouchedMainButtonCaptionTextColor: Color = disabledMainButtonHoveredMainButtonCaptionTextColor

    public val enabledExtraButtonIdleExtraButtonIconColorKey: SoleaColors = SoleaColors.white

    // Same chain as the caption colors: focused, hovered and touched all resolve to the idle key.
    public val enabledExtraButtonFocusedExtraButtonIconColorKey: SoleaColors = enabledExtraButtonIdleExtraButtonIconColorKey

    public val enabledExtraButtonHoveredExtraButtonIconColorKey: SoleaColors = enabledExtraButtonFocusedExtraButtonIconColorKey

    public val enabledExtraButtonTouchedExtraButtonIconColorKey: SoleaColors = enabledExtraButtonHoveredExtraButtonIconColorKey

    public val disabledExtraButtonIdleExtraButtonIconColorKey: SoleaColors = SoleaColors.white

    public val disabledExtraButtonFocusedExtraButtonIconColorKey: SoleaColors = disabledExtraButtonIdleExtraButtonIconColorKey

    public val disabledExtraButtonHoveredExtraButtonIconColorKey: SoleaColors = disabledExtraButtonFocusedExtraButtonIconColorKey

    public val disabledExtraButtonTouchedExtraButtonIconColorKey: SoleaColors = disabledExtraButtonHoveredExtraButtonIconColorKey

    public val enabledOpacity: Float = 1.0f

    public val disabledOpacity: Float = 0.32f

    // Idle uses 400 while focused, hovered and touched use 80, so entering idle takes five times
    // as long as entering any other state.
    public val idleTransitionDuration: Int = 400

    public val focusedTransitionDuration: Int = 80

    public val hoveredTransitionDuration: Int = 80

    public val touchedTransitionDuration: Int = 80

    public val mainButtonIdleTransitionDuration: Int = 400

    public val mainButtonFocusedTransitionDuration: Int = 80

    public val mainButtonHoveredTransitionDuration: Int = 80

    public val mainButtonTouchedTransitionDuration: Int = 80

    public val extraButtonIdleTransitionDuration: Int = 400

    public val extraButtonFocusedTransitionDuration: Int = 80

    public val extraButtonHoveredTransitionDuration: Int = 80

    public val extraButtonTouchedTransitionDuration: Int = 80

    // Init blocks and property initializers run in textual order, so these lookups happen after
    // the values above are set and before the lambdas below are created.
    init {
      // Design token lookups whose values are not kept.
      DsColor.sofia.color
      DsColor.sofia.color
      Dp.Companion
      Color(0x7AFFFFFF)
      DsTypo.amete
    }

    // The lambda reads the properties above through this, so the object must be fully constructed
    // before it is called.
    public val mainButtonMainButtonCaptionTextColorByState: (Boolean, TouchState) -> Color = { isEnabled, touchState ->
      if (isEnabled == false && touchState == TouchState.Focused) {
        this.disabledMainButtonFocusedMainButtonCaptionTextColor
      }
      else if (isEnabled == false && touchState == TouchState.Hovered) {
        this.disabledMainButtonHoveredMainButtonCaptionTextColor
      }
      else if (isEnabled == false && touchState == TouchState.Idle) {
        this.disabledMainButtonIdleMainButtonCaptionTextColor
      }
      else if (isEnabled == false && touchState == TouchState.Touched) {
        this.disabledMainButtonTouchedMainButtonCaptionTextColor
      }
      else if (isEnabled == true && touchState == TouchState.Focused) {
        this.enabledMainButtonFocusedMainButtonCaptionTextColor
      }
      else if (isEnabled == true && touchState == TouchState.Hovered) {
        this.enabledMainButtonHoveredMainButtonCaptionTextColor
      }
      else if (isEnabled == true && touchState == TouchState.Idle) {
        this.enabledMainButtonIdleMainButtonCaptionTextColor
      }
      else if (isEnabled == true && touchState == TouchState.Touched) {
        this.enabledMainButtonTouchedMainButtonCaptionTextColor
      }
      else {
        // Any touch state not matched above falls back to the enabled touched color, even when the
        // button is disabled.
        this.enabledMainButtonTouchedMainButtonCaptionTextColor
      }
    }

    // Any touch state not listed falls back to the touched duration.
    public val mainButtonTransitionDurationByState: (TouchState) -> Int = { touchState ->
      when (touchState) {
        TouchState.Focused -> this.mainButtonFocusedTransitionDuration
        TouchState.Hovered -> this.mainButtonHoveredTransitionDuration
        TouchState.Idle -> this.mainButtonIdleTransitionDuration
        TouchState.Touched -> this.mainButtonTouchedTransitionDuration
        else -> this.mainButtonTouchedTransitionDuration
      }
    }

    // Parameters come in the opposite order from the main button lambda: touch state first, then
    // the enabled flag.
    public val extraButtonExtraButtonIconColorKeyByState: (TouchState,
        Boolean) -> SoleaColors = { touchState, isEnabled ->
      if (isEnabled == false && touchState == TouchState.Focused) {
        this.disabledExtraButtonFocusedExtraButtonIconColorKey
      }
      else if (isEnabled == false && touchState == TouchState.Hovered) {
        this.disabledExtraButtonHoveredExtraButtonIconColorKey
      }
      else if (isEnabled == false && touchState == TouchState.Idle) {
        this.disabledExtraButtonIdleExtraButtonIconColorKey
      }
      else if (isEnabled == false && touchState == TouchState.Touched) {
        this.disabledExtraButtonTouchedExtraButtonIconColorKey
      }
      else if (isEnabled == true && touchState == TouchState.Focused) {
        this.enabledExtraButtonFocusedExtraButtonIconColorKey
      }
      else if (isEnabled == true && touchState == TouchState.Hovered) {
        this.enabledExtraButtonHoveredExtraButtonIconColorKey
      }
      else if (isEnabled == true && touchState == TouchState.Idle) {
        this.enabledExtraButtonIdleExtraButtonIconColorKey
      }
      else if (isEnabled == true && touchState == TouchState.Touched) {
        this.enabledExtraButtonTouchedExtraButtonIconColorKey
      }
      else {
        this.enabledExtraButtonTouchedExtraButtonIconColorKey
      }
    }

    public val transitionDurationByState: (TouchState)
        -> Int = { touchState ->
      when (touchState) {
        TouchState.Focused -> this.focusedTransitionDuration
        TouchState.Hovered -> this.hoveredTransitionDuration
        TouchState.Idle -> this.idleTransitionDuration
        TouchState.Touched -> this.touchedTransitionDuration
        else -> this.touchedTransitionDuration
      }
    }

    // Gives 0.32 when disabled and 1.0 otherwise, so a disabled button is drawn at about a third
    // of full opacity.
    public val opacityByState: (Boolean) -> Float = { enabled ->
      if (enabled == false) {
        this.disabledOpacity
      }
      else if (enabled == true) {
        this.enabledOpacity
      }
      else {
        this.enabledOpacity
      }
    }

    public val extraButtonTransitionDurationByState: (TouchState)
        -> Int = { touchState ->
      when (touchState) {
        TouchState.Focused -> this.extraButtonFocusedTransitionDuration
        TouchState.Hovered -> this.extraButtonHoveredTransitionDuration
        TouchState.Idle -> this.extraButtonIdleTransitionDuration
        TouchState.Touched -> this.extraButtonTouchedTransitionDuration
        else -> this.extraButtonTouchedTransitionDuration
      }
    }
  }

  @Immutable
  public open class Wide
  internal constructor()

  @Immutable
  public object Align {
    // A single plain instance created on first access, with nothing to it but its identity.
    public val all: Any by lazy {
      Any()
    }

    @Immutable
    public open class BaseAlign

    @Immutable
    public object Billy : BaseAlign()

    @Immutable
    public object Awli : BaseAlign()
  }

  @Immutable
  public object Size {
    public val all: Any by lazy {
      Any()
    }

    @Immutable
    public open class BaseSize {
      /**
       * As the superclass, this block runs before the init block of each size object below.
       */
      init {
        Dp.Companion
      }
    }

    @Immutable
    public object Booboo : BaseSize() {
      init {
        // Design token lookups whose values are not kept.
        Dp.Companion
        DsTypo.amete
        // Reading this forces the DsLoader.Size.Higu object to initialize as well. Only Booboo and
        // Kitty do this; Lossy and Wookie do not.
        DsLoader.Size.Higu
      }
    }

    @Immutable
    public object Kitty : BaseSize() {
      init {
        // Design token lookups whose values are not kept.
        Dp.Companion
        DsTypo.amete
        DsLoader.Size.Higu
      }
    }

    @Immutable
    public object Lossy : BaseSize() {
      init {
        // Design token lookups whose values are not kept.
        Dp.Companion
        DsTypo.amete
      }
    }

    @Immutable
    public object Wookie : BaseSize() {
      init {
        // Design token lookups whose values are not kept.
        Dp.Companion
        DsTypo.amete
      }
    }
  }
}
