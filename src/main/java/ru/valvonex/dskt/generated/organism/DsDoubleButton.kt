/*
 * Supplies fixed visual values for a two-part button: a main button, an extra button and a
 * separator between them. The values are grouped as nested singletons under one object. Narrow,
 * and its subclass Wide reached through wide, hold caption colours, icon colour keys, opacities
 * and transition durations. Style.BaseStyle and its named subclasses hold fill, stroke, caption
 * and separator colours plus icon opacities. In both families a base class chains many values
 * through open getters, subclasses override those values, and function-typed properties pick one
 * value from an enable flag and a TouchState when they are called.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import androidx.compose.runtime.Stable

/**
 * Serves as a namespace and holds only two lazily built properties. Its nested objects (Wide,
 * Align, Size, Style and their members) are separate classes on the JVM, so reading one of them
 * does not initialise this outer object or run its init block.
 */
@Immutable
public object DsDoubleButton {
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
   * The first read runs Narrow() and caches the result, and every later read returns that same
   * instance. Kotlin's default lazy is synchronized, so two threads reading at once still share
   * one instance. The internal constructor is reachable here because this code is in the same
   * module; callers elsewhere come through this property or through wide.
   */
  public val narrow: Narrow by lazy {
    Narrow()
  }

  /**
   * Declared as Narrow but yields the Wide singleton, so callers use the same members and lambdas
   * and get Wide's overridden values through virtual dispatch. The lazy only defers touching Wide
   * until the first read; Wide's own lazily delegated values are computed later still, each on its
   * own first read.
   */
  public val wide: Narrow by lazy {
    Wide
  }

  /**
   * Holds one value for each pairing of enable flag and touch state, for the main button's caption
   * colour and for the extra button's icon colour key. It also holds two opacities and three
   * groups of four transition durations. The function-typed properties at the bottom turn an
   * enable flag and a TouchState into one of these values. Every member is open, so a subclass
   * such as Wide can replace single values, or a whole lambda, without touching the others.
   */
  @Immutable
  public open class Narrow
  internal constructor() {
    // The enabled root is a stored property: DsColor.sofia.color is read once, while the instance
    // is constructed, and kept in a backing field. Wide overrides this and each of the other three
    // enabled states separately, so in Wide the link to idle described below no longer holds.
    public open val enabledMainButtonIdleMainButtonCaptionTextColor: Color = DsColor.sofia.color

    // Each state copies the one declared just before it, so all four states share the idle value
    // and changing idle changes them all. Each link is a getter, so it reads the one before it
    // when called rather than during construction.
    public open val enabledMainButtonFocusedMainButtonCaptionTextColor: Color get() = enabledMainButtonIdleMainButtonCaptionTextColor

    public open val enabledMainButtonHoveredMainButtonCaptionTextColor: Color get() = enabledMainButtonFocusedMainButtonCaptionTextColor

    // A read of this end of the enabled chain walks Touched, Hovered, Focused and Idle, three
    // getter hops before the stored value comes back. Each hop is a virtual call, so an override
    // at any link takes effect for every state after it.
    public open val enabledMainButtonTouchedMainButtonCaptionTextColor: Color get() = enabledMainButtonHoveredMainButtonCaptionTextColor

    // The disabled chain has its own root, so enabled and disabled captions can be set apart by
    // overriding one property each. Here both roots are filled from the same DsColor.sofia.color
    // expression during construction.
    public open val disabledMainButtonIdleMainButtonCaptionTextColor: Color = DsColor.sofia.color

    public open val disabledMainButtonFocusedMainButtonCaptionTextColor: Color get() = disabledMainButtonIdleMainButtonCaptionTextColor

    public open val disabledMainButtonHoveredMainButtonCaptionTextColor: Color get() = disabledMainButtonFocusedMainButtonCaptionTextColor

    // Last link of the disabled caption chain; mainButtonMainButtonCaptionTextColorByState returns
    // it for a disabled, touched main button.
    public open val disabledMainButtonTouchedMainButtonCaptionTextColor: Color get() = disabledMainButtonHoveredMainButtonCaptionTextColor

    // Extra-button icon values are SoleaColors keys, not Color values, and follow the same
    // four-step chain as the captions. Idle is the stored root, set to SoleaColors.white when the
    // instance is built, and Focused, Hovered and Touched each copy the one before.
    public open val enabledExtraButtonIdleExtraButtonIconColorKey: SoleaColors = SoleaColors.white

    // This getter calls an open property, so a subclass that overrides the idle value, or rewires
    // the links as Wide does, changes what this returns without overriding it here.
    public open val enabledExtraButtonFocusedExtraButtonIconColorKey: SoleaColors get() = enabledExtraButtonIdleExtraButtonIconColorKey

    public open val enabledExtraButtonHoveredExtraButtonIconColorKey: SoleaColors get() = enabledExtraButtonFocusedExtraButtonIconColorKey

    public open val enabledExtraButtonTouchedExtraButtonIconColorKey: SoleaColors get() = enabledExtraButtonHoveredExtraButtonIconColorKey

    // Separate stored root for the disabled icon key, also SoleaColors.white, so in Narrow all
    // eight icon keys return white.
    public open val disabledExtraButtonIdleExtraButtonIconColorKey: SoleaColors = SoleaColors.white

    public open val disabledExtraButtonFocusedExtraButtonIconColorKey: SoleaColors get() = disabledExtraButtonIdleExtraButtonIconColorKey

    public open val disabledExtraButtonHoveredExtraButtonIconColorKey: SoleaColors get() = disabledExtraButtonFocusedExtraButtonIconColorKey

    // Last link of the disabled icon-key chain; a read walks three getters back to the stored
    // disabled idle key.
    public open val disabledExtraButtonTouchedExtraButtonIconColorKey: SoleaColors get() = disabledExtraButtonHoveredExtraButtonIconColorKey

    // Read by opacityByState for an enabled button; for example, opacityByState(true) returns 1.0f
    // here.
    public open val enabledOpacity: Float = 1.0f

    // Value returned by opacityByState(false): a disabled double button gets 0.32f, about a third
    // of the enabled 1.0f.
    public open val disabledOpacity: Float = 0.32f

    // The first group of durations is read by transitionDurationByState. Idle is 400 while the
    // three active states are 80, so the idle value is five times any other; the code names no
    // unit.
    public open val idleTransitionDuration: Int = 400

    public open val focusedTransitionDuration: Int = 80

    public open val hoveredTransitionDuration: Int = 80

    public open val touchedTransitionDuration: Int = 80

    // Second group, read only by mainButtonTransitionDurationByState. It repeats the 400 and 80
    // split of the first group but can be overridden on its own, so the main button may animate at
    // a different pace from the whole component.
    public open val mainButtonIdleTransitionDuration: Int = 400

    public open val mainButtonFocusedTransitionDuration: Int = 80

    public open val mainButtonHoveredTransitionDuration: Int = 80

    public open val mainButtonTouchedTransitionDuration: Int = 80

    // Third group, read only by extraButtonTransitionDurationByState, with the same 400 idle and
    // 80 active values as the other two groups.
    public open val extraButtonIdleTransitionDuration: Int = 400

    public open val extraButtonFocusedTransitionDuration: Int = 80

    public open val extraButtonHoveredTransitionDuration: Int = 80

    public open val extraButtonTouchedTransitionDuration: Int = 80

    init {
      // Design token lookups whose values are not kept.
      DsColor.sofia.color
      DsColor.sofia.color
      Dp.Companion
      Color(0x7AFFFFFF)
      DsTypo.amete
    }

    // Maps (isEnabled, touchState) to a caption colour. The lambda object is built once per
    // instance during construction but reads this.* only when invoked, so on Wide it returns
    // Wide's overrides. Arms are tested in order, disabled first, and the first match wins.
    // Example: narrow with (false, TouchState.Hovered) reaches
    // disabledMainButtonHoveredMainButtonCaptionTextColor, which walks Focused and then Idle to
    // the stored disabled root. The Boolean comes first here but second in the extra-button icon
    // lambda.
    public open val mainButtonMainButtonCaptionTextColorByState: (Boolean, TouchState) -> Color = { isEnabled, touchState ->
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
        // Reached only when touchState is none of the four values named above, since isEnabled
        // cannot be null; such a state gets the colour of an enabled, touched button.
        this.enabledMainButtonTouchedMainButtonCaptionTextColor
      }
    }

    // Depends on touch state only; the enable flag does not change the main button's timing.
    // Example: TouchState.Idle returns mainButtonIdleTransitionDuration, 400 in both Narrow and
    // Wide, and TouchState.Touched returns 80.
    public open val mainButtonTransitionDurationByState: (TouchState) -> Int = { touchState ->
      when (touchState) {
        TouchState.Focused -> this.mainButtonFocusedTransitionDuration
        TouchState.Hovered -> this.mainButtonHoveredTransitionDuration
        TouchState.Idle -> this.mainButtonIdleTransitionDuration
        TouchState.Touched -> this.mainButtonTouchedTransitionDuration
        else -> this.mainButtonTouchedTransitionDuration
      }
    }

    // Same eight-arm selection as the caption lambda, but for icon keys and with the arguments in
    // the opposite order: (touchState, isEnabled). The two parameter types differ, so passing them
    // swapped fails to compile rather than picking the wrong value. Example on wide:
    // (TouchState.Touched, true) walks enabled Touched, Idle, Hovered and Focused, then jumps into
    // the disabled chain and ends at SoleaColors.white.
    public open val extraButtonExtraButtonIconColorKeyByState: (TouchState,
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
        // Catch-all for a TouchState outside the four handled ones; it answers with the enabled,
        // touched icon key.
        this.enabledExtraButtonTouchedExtraButtonIconColorKey
      }
    }

    // Whole-component timing, separate from the main and extra button groups. Like those lambdas,
    // it ignores the enable flag and sends any unlisted TouchState to the touched duration.
    public open val transitionDurationByState: (TouchState)
        -> Int = { touchState ->
      when (touchState) {
        TouchState.Focused -> this.focusedTransitionDuration
        TouchState.Hovered -> this.hoveredTransitionDuration
        TouchState.Idle -> this.idleTransitionDuration
        TouchState.Touched -> this.touchedTransitionDuration
        else -> this.touchedTransitionDuration
      }
    }

    // Chooses between the two opacities from the enable flag alone. Example: opacityByState(false)
    // returns disabledOpacity, 0.32f, and opacityByState(true) returns enabledOpacity, 1.0f, in
    // both Narrow and Wide.
    public open val opacityByState: (Boolean) -> Float = { enabled ->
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

    // Timing for the extra button alone, read from the third duration group: Idle yields 400, and
    // Focused, Hovered or Touched yield 80.
    public open val extraButtonTransitionDurationByState: (TouchState)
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
    /**
     * Overrides every value of Narrow with a lazy delegate, each computed on its first read and
     * then cached. Durations and opacities equal Narrow's, the eight captions each read
     * DsColor.sofia.color on their own, and the icon keys are rewired into one chain. Narrow's
     * constructor still fills its own backing fields, but Wide's getters never read them. Narrow's
     * lambdas, built during that earlier constructor, resolve to these overrides when called.
     */
    @Immutable
    object Wide : Narrow() {
        /**
         * The delegate fields behind these overrides are set in Wide's constructor, which runs
         * after Narrow's. Narrow's lambdas are only built, not run, during construction, so they
         * find the delegates in place when first invoked later.
         */
        override val focusedTransitionDuration by lazy { 80 }

        override val hoveredTransitionDuration by lazy { 80 }

        override val touchedTransitionDuration by lazy { 80 }

        /**
         * Idle keeps 400 against 80 for the other states, so
         * transitionDurationByState(TouchState.Idle) on wide still returns five times the active
         * value.
         */
        override val idleTransitionDuration by lazy { 400 }

        override val mainButtonFocusedTransitionDuration by lazy { 80 }

        override val mainButtonHoveredTransitionDuration by lazy { 80 }

        override val mainButtonTouchedTransitionDuration by lazy { 80 }

        /**
         * Main-button idle timing, returned by mainButtonTransitionDurationByState for
         * TouchState.Idle.
         */
        override val mainButtonIdleTransitionDuration by lazy { 400 }

        override val extraButtonFocusedTransitionDuration by lazy { 80 }

        override val extraButtonHoveredTransitionDuration by lazy { 80 }

        override val extraButtonTouchedTransitionDuration by lazy { 80 }

        /**
         * Extra-button idle timing, returned by extraButtonTransitionDurationByState for
         * TouchState.Idle.
         */
        override val extraButtonIdleTransitionDuration by lazy { 400 }

        /**
         * Same numbers as Narrow: on wide, opacityByState(true) gives 1F and opacityByState(false)
         * gives 0.32F.
         */
        override val enabledOpacity by lazy { 1F }

        override val disabledOpacity by lazy { 0.32F }

        /**
         * Unlike Narrow, each main caption state here is an independent lazy that reads the token
         * itself, so overriding or editing one state no longer carries over to the others.
         */
        override val enabledMainButtonFocusedMainButtonCaptionTextColor by lazy {
            DsColor.sofia.color
        }

        override val disabledMainButtonFocusedMainButtonCaptionTextColor by lazy {
            DsColor.sofia.color
        }

        override val enabledMainButtonHoveredMainButtonCaptionTextColor by lazy {
            DsColor.sofia.color
        }

        override val disabledMainButtonHoveredMainButtonCaptionTextColor by lazy {
            DsColor.sofia.color
        }

        override val enabledMainButtonTouchedMainButtonCaptionTextColor by lazy {
            DsColor.sofia.color
        }

        override val disabledMainButtonTouchedMainButtonCaptionTextColor by lazy {
            DsColor.sofia.color
        }

        /**
         * Replaces Narrow's stored root. The value Narrow put in its field during construction is
         * still computed, but this getter returns the lazily cached token instead.
         */
        override val enabledMainButtonIdleMainButtonCaptionTextColor by lazy {
            DsColor.sofia.color
        }

        override val disabledMainButtonIdleMainButtonCaptionTextColor by lazy {
            DsColor.sofia.color
        }

        /**
         * Links the enabled icon chain to the disabled one: a read here returns whatever
         * disabledExtraButtonTouchedExtraButtonIconColorKey yields, which walks disabled Idle,
         * Hovered and Focused to SoleaColors.white. This override also keeps the chain finite.
         * Without it, the inherited getter would return enabled Idle, which reads enabled Hovered,
         * which reads this property again, and the nested lazy reads would recurse until the stack
         * overflows.
         */
        override val enabledExtraButtonFocusedExtraButtonIconColorKey by lazy {
            disabledExtraButtonTouchedExtraButtonIconColorKey
        }

        /**
         * The only fixed value in Wide's icon-key chain; the other seven keys reach it in one to
         * seven hops. Removing it would leave the inherited getter pointing at disabled Idle,
         * which reads disabled Hovered, which reads this property, giving an endless lazy
         * recursion.
         */
        override val disabledExtraButtonFocusedExtraButtonIconColorKey by lazy {
            SoleaColors.white
        }

        /**
         * Hovered copies Focused as in Narrow, so on wide it resolves through the disabled chain
         * to white after five getter reads.
         */
        override val enabledExtraButtonHoveredExtraButtonIconColorKey by lazy {
            enabledExtraButtonFocusedExtraButtonIconColorKey
        }

        /**
         * Disabled Hovered copies disabled Focused, one hop from the white root.
         */
        override val disabledExtraButtonHoveredExtraButtonIconColorKey by lazy {
            disabledExtraButtonFocusedExtraButtonIconColorKey
        }

        /**
         * Touched copies Idle rather than Hovered, the reverse of Narrow's order. It is the
         * longest path in the chain, seven hops to white.
         */
        override val enabledExtraButtonTouchedExtraButtonIconColorKey by lazy {
            enabledExtraButtonIdleExtraButtonIconColorKey
        }

        /**
         * Disabled Touched copies disabled Idle and is the entry point that enabled Focused jumps
         * to.
         */
        override val disabledExtraButtonTouchedExtraButtonIconColorKey by lazy {
            disabledExtraButtonIdleExtraButtonIconColorKey
        }

        /**
         * Idle is not a root here: it copies Hovered, inverting Narrow's direction, in which
         * Hovered derives from Focused and Focused from Idle. Any new override in this group must
         * keep every path ending at disabled Focused, or the lazies will recurse.
         */
        override val enabledExtraButtonIdleExtraButtonIconColorKey by lazy {
            enabledExtraButtonHoveredExtraButtonIconColorKey
        }

        /**
         * Disabled Idle copies disabled Hovered, two hops from white; as in the enabled group, the
         * idle key is derived rather than stored.
         */
        override val disabledExtraButtonIdleExtraButtonIconColorKey by lazy {
            disabledExtraButtonHoveredExtraButtonIconColorKey
        }

    }

  /**
   * Holds alignment variants as singletons of BaseAlign. BaseAlign declares no members, so the
   * variants carry no data and are told apart only by identity or by type checks such as is Billy.
   */
  @Immutable
  public object Align {
    /**
     * Created on first read and cached as a plain Any with no members of its own.
     */
    public val all: Any by lazy {
      Any()
    }

    @Immutable
    public open class BaseAlign

    /**
     * Billy and Awli are the two alignment singletons; each is created on first access and
     * compares equal only to itself.
     */
    @Immutable
    public object Billy : BaseAlign()

    @Immutable
    public object Awli : BaseAlign()
  }

  /**
   * Same layout as Align, for sizes: BaseSize and four singleton subclasses, none of which
   * declares a property, plus an all value that is a plain Any created on first read.
   */
  @Immutable
  public object Size {
    public val all: Any by lazy {
      Any()
    }

    /**
     * This init runs before each subclass's own init when that subclass object is first accessed,
     * so creating any size touches Dp.Companion.
     */
    @Immutable
    public open class BaseSize {
      init {
        Dp.Companion
      }
    }

    /**
     * First access runs BaseSize's init and then this one. Besides the token lookups, it
     * references DsLoader.Size.Higu, which initialises that object if nothing has done so yet.
     */
    @Immutable
    public object Booboo : BaseSize() {
      init {
        // Design token lookups whose values are not kept.
        Dp.Companion
        DsTypo.amete
        DsLoader.Size.Higu
      }
    }

    /**
     * Kitty's init matches Booboo's, including the reference to DsLoader.Size.Higu.
     */
    @Immutable
    public object Kitty : BaseSize() {
      init {
        // Design token lookups whose values are not kept.
        Dp.Companion
        DsTypo.amete
        DsLoader.Size.Higu
      }
    }

    /**
     * Lossy and Wookie reference only Dp.Companion and DsTypo.amete, not DsLoader.Size.Higu.
     */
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
    
    /**
     * Groups the colour styles. BaseStyle defines the members and the state lambdas, Default uses
     * them unchanged, and Hovry, Lemeh, Meres, Saty and Vanzi override every colour and opacity.
     * Each nested object is initialised on its own first access. In each of the five named styles,
     * Idle gives identical results for enabled and disabled, so the enable flag changes a result
     * only for Focused, Hovered and Touched.
     */
    @Immutable
    object Style {
        /**
         * Declares 48 colours: fill, stroke and caption of the extra button, fill and stroke of
         * the main button, and the separator, in each enable and touch state. It also declares
         * eight icon opacities. The colours form one getter chain:
         * disabledExtraButtonFocusedFillColor returns Color.Transparent, and each later one
         * returns the one declared just before it. So in BaseStyle every colour is Transparent,
         * and reading enabledTouchedSeparatorFillColor costs 47 hops. A subclass overriding only
         * some colours gives each other colour the value of the nearest overridden one above it.
         */
        @Immutable
        open class BaseStyle {
            
            /**
             * Background of the extra button with the Focused touch state and Disabled enable state.
             */
            open val disabledExtraButtonFocusedFillColor: Color get() = Color.Transparent
            /**
             * Caption of the extra button with the Focused touch state and Disabled enable state.
             */
            open val disabledExtraButtonFocusedExtraButtonCaptionTextColor: Color get() = disabledExtraButtonFocusedFillColor
            /**
             * Border of the extra button with the Focused touch state and Disabled enable state.
             */
            open val disabledExtraButtonFocusedStrokeColor: Color get() = disabledExtraButtonFocusedExtraButtonCaptionTextColor
            /**
             * Background of the extra button with the Hovered touch state and Disabled enable state.
             */
            open val disabledExtraButtonHoveredFillColor: Color get() = disabledExtraButtonFocusedStrokeColor
            /**
             * Caption of the extra button with the Hovered touch state and Disabled enable state.
             */
            open val disabledExtraButtonHoveredExtraButtonCaptionTextColor: Color get() = disabledExtraButtonHoveredFillColor
            /**
             * Border of the extra button with the Hovered touch state and Disabled enable state.
             */
            open val disabledExtraButtonHoveredStrokeColor: Color get() = disabledExtraButtonHoveredExtraButtonCaptionTextColor
            /**
             * Background of the extra button with the Idle touch state and Disabled enable state.
             */
            open val disabledExtraButtonIdleFillColor: Color get() = disabledExtraButtonHoveredStrokeColor
            /**
             * Caption of the extra button with the Idle touch state and Disabled enable state.
             */
            open val disabledExtraButtonIdleExtraButtonCaptionTextColor: Color get() = disabledExtraButtonIdleFillColor
            /**
             * Border of the extra button with the Idle touch state and Disabled enable state.
             */
            open val disabledExtraButtonIdleStrokeColor: Color get() = disabledExtraButtonIdleExtraButtonCaptionTextColor
            /**
             * Background of the extra button with the Touched touch state and Disabled enable state.
             */
            open val disabledExtraButtonTouchedFillColor: Color get() = disabledExtraButtonIdleStrokeColor
            /**
             * Caption of the extra button with the Touched touch state and Disabled enable state.
             */
            open val disabledExtraButtonTouchedExtraButtonCaptionTextColor: Color get() = disabledExtraButtonTouchedFillColor
            /**
             * Border of the extra button with the Touched touch state and Disabled enable state.
             */
            open val disabledExtraButtonTouchedStrokeColor: Color get() = disabledExtraButtonTouchedExtraButtonCaptionTextColor
            /**
             * Separator color with the Focused touch state and Disabled enable state.
             */
            open val disabledFocusedSeparatorFillColor: Color get() = disabledExtraButtonTouchedStrokeColor
            /**
             * Separator color with the Hovered touch state and Disabled enable state.
             */
            open val disabledHoveredSeparatorFillColor: Color get() = disabledFocusedSeparatorFillColor
            /**
             * Separator color with the Idle touch state and Disabled enable state.
             */
            open val disabledIdleSeparatorFillColor: Color get() = disabledHoveredSeparatorFillColor
            /**
             * Background of the main button with the Focused touch state and Disabled enable state.
             */
            open val disabledMainButtonFocusedFillColor: Color get() = disabledIdleSeparatorFillColor
            /**
             * Border of the main button with the Focused touch state and Disabled enable state.
             */
            open val disabledMainButtonFocusedStrokeColor: Color get() = disabledMainButtonFocusedFillColor
            /**
             * Background of the main button with the Hovered touch state and Disabled enable state.
             */
            open val disabledMainButtonHoveredFillColor: Color get() = disabledMainButtonFocusedStrokeColor
            /**
             * Border of the main button with the Hovered touch state and Disabled enable state.
             */
            open val disabledMainButtonHoveredStrokeColor: Color get() = disabledMainButtonHoveredFillColor
            /**
             * Background of the main button with the Idle touch state and Disabled enable state.
             */
            open val disabledMainButtonIdleFillColor: Color get() = disabledMainButtonHoveredStrokeColor
            /**
             * Border of the main button with the Idle touch state and Disabled enable state.
             */
            open val disabledMainButtonIdleStrokeColor: Color get() = disabledMainButtonIdleFillColor
            /**
             * Background of the main button with the Touched touch state and Disabled enable state.
             */
            open val disabledMainButtonTouchedFillColor: Color get() = disabledMainButtonIdleStrokeColor
            /**
             * Border of the main button with the Touched touch state and Disabled enable state.
             */
            open val disabledMainButtonTouchedStrokeColor: Color get() = disabledMainButtonTouchedFillColor
            /**
             * Separator color with the Touched touch state and Disabled enable state.
             */
            open val disabledTouchedSeparatorFillColor: Color get() = disabledMainButtonTouchedStrokeColor
            /**
             * Background of the extra button with the Focused touch state and Enabled enable state.
             */
            open val enabledExtraButtonFocusedFillColor: Color get() = disabledTouchedSeparatorFillColor
            /**
             * Caption of the extra button with the Focused touch state and Enabled enable state.
             */
            open val enabledExtraButtonFocusedExtraButtonCaptionTextColor: Color get() = enabledExtraButtonFocusedFillColor
            /**
             * Border of the extra button with the Focused touch state and Enabled enable state.
             */
            open val enabledExtraButtonFocusedStrokeColor: Color get() = enabledExtraButtonFocusedExtraButtonCaptionTextColor
            /**
             * Background of the extra button with the Hovered touch state and Enabled enable state.
             */
            open val enabledExtraButtonHoveredFillColor: Color get() = enabledExtraButtonFocusedStrokeColor
            /**
             * Caption of the extra button with the Hovered touch state and Enabled enable state.
             */
            open val enabledExtraButtonHoveredExtraButtonCaptionTextColor: Color get() = enabledExtraButtonHoveredFillColor
            /**
             * Border of the extra button with the Hovered touch state and Enabled enable state.
             */
            open val enabledExtraButtonHoveredStrokeColor: Color get() = enabledExtraButtonHoveredExtraButtonCaptionTextColor
            /**
             * Background of the extra button with the Idle touch state and Enabled enable state.
             */
            open val enabledExtraButtonIdleFillColor: Color get() = enabledExtraButtonHoveredStrokeColor
            /**
             * Caption of the extra button with the Idle touch state and Enabled enable state.
             */
            open val enabledExtraButtonIdleExtraButtonCaptionTextColor: Color get() = enabledExtraButtonIdleFillColor
            /**
             * Border of the extra button with the Idle touch state and Enabled enable state.
             */
            open val enabledExtraButtonIdleStrokeColor: Color get() = enabledExtraButtonIdleExtraButtonCaptionTextColor
            /**
             * Background of the extra button with the Touched touch state and Enabled enable state.
             */
            open val enabledExtraButtonTouchedFillColor: Color get() = enabledExtraButtonIdleStrokeColor
            /**
             * Caption of the extra button with the Touched touch state and Enabled enable state.
             */
            open val enabledExtraButtonTouchedExtraButtonCaptionTextColor: Color get() = enabledExtraButtonTouchedFillColor
            /**
             * Border of the extra button with the Touched touch state and Enabled enable state.
             */
            open val enabledExtraButtonTouchedStrokeColor: Color get() = enabledExtraButtonTouchedExtraButtonCaptionTextColor
            /**
             * Separator color with the Focused touch state and Enabled enable state.
             */
            open val enabledFocusedSeparatorFillColor: Color get() = enabledExtraButtonTouchedStrokeColor
            /**
             * Separator color with the Hovered touch state and Enabled enable state.
             */
            open val enabledHoveredSeparatorFillColor: Color get() = enabledFocusedSeparatorFillColor
            /**
             * Separator color with the Idle touch state and Enabled enable state.
             */
            open val enabledIdleSeparatorFillColor: Color get() = enabledHoveredSeparatorFillColor
            /**
             * Background of the main button with the Focused touch state and Enabled enable state.
             */
            open val enabledMainButtonFocusedFillColor: Color get() = enabledIdleSeparatorFillColor
            /**
             * Border of the main button with the Focused touch state and Enabled enable state.
             */
            open val enabledMainButtonFocusedStrokeColor: Color get() = enabledMainButtonFocusedFillColor
            /**
             * Background of the main button with the Hovered touch state and Enabled enable state.
             */
            open val enabledMainButtonHoveredFillColor: Color get() = enabledMainButtonFocusedStrokeColor
            /**
             * Border of the main button with the Hovered touch state and Enabled enable state.
             */
            open val enabledMainButtonHoveredStrokeColor: Color get() = enabledMainButtonHoveredFillColor
            /**
             * Background of the main button with the Idle touch state and Enabled enable state.
             */
            open val enabledMainButtonIdleFillColor: Color get() = enabledMainButtonHoveredStrokeColor
            /**
             * Border of the main button with the Idle touch state and Enabled enable state.
             */
            open val enabledMainButtonIdleStrokeColor: Color get() = enabledMainButtonIdleFillColor
            /**
             * Background of the main button with the Touched touch state and Enabled enable state.
             */
            open val enabledMainButtonTouchedFillColor: Color get() = enabledMainButtonIdleStrokeColor
            /**
             * Border of the main button with the Touched touch state and Enabled enable state.
             */
            open val enabledMainButtonTouchedStrokeColor: Color get() = enabledMainButtonTouchedFillColor
            /**
             * Separator color with the Touched touch state and Enabled enable state.
             */
            open val enabledTouchedSeparatorFillColor: Color get() = enabledMainButtonTouchedStrokeColor
            /**
             * Picks the extra-button caption from (state, enabled); TouchState comes first in the
             * three extra-button lambdas but second in the separator and main-button ones. These
             * lambdas are final vals built in BaseStyle's constructor, so subclasses change
             * values, not selection. They read members only when called, after the subclass has
             * set its overrides. Example: Lemeh with (TouchState.Idle, true) returns
             * Color(0x7AFFFFFF), and with (TouchState.Hovered, true) DsColor.sofia.color.
             */
            val extraButtonExtraButtonCaptionTextColorByState: (state: TouchState, enabled: Boolean) -> Color =
                    { state, enabled -> when {
                        !enabled && TouchState.Focused == state -> disabledExtraButtonFocusedExtraButtonCaptionTextColor
                        !enabled && TouchState.Hovered == state -> disabledExtraButtonHoveredExtraButtonCaptionTextColor
                        !enabled && TouchState.Idle == state -> disabledExtraButtonIdleExtraButtonCaptionTextColor
                        !enabled && TouchState.Touched == state -> disabledExtraButtonTouchedExtraButtonCaptionTextColor
                        enabled && TouchState.Focused == state -> enabledExtraButtonFocusedExtraButtonCaptionTextColor
                        enabled && TouchState.Hovered == state -> enabledExtraButtonHoveredExtraButtonCaptionTextColor
                        enabled && TouchState.Idle == state -> enabledExtraButtonIdleExtraButtonCaptionTextColor
                        enabled && TouchState.Touched == state -> enabledExtraButtonTouchedExtraButtonCaptionTextColor
                        else -> enabledExtraButtonTouchedExtraButtonCaptionTextColor
                    }}
            
            /**
             * Extra-button background per state. Example: Meres with (TouchState.Touched, true)
             * returns Color(0xFFCB063A), and with (TouchState.Idle, true) DsColor.madrid.color.
             * Any TouchState outside the four listed falls back to the enabled touched fill.
             */
            val extraButtonFillColorByState: (state: TouchState, enabled: Boolean) -> Color =
                    { state, enabled -> when {
                        !enabled && TouchState.Focused == state -> disabledExtraButtonFocusedFillColor
                        !enabled && TouchState.Hovered == state -> disabledExtraButtonHoveredFillColor
                        !enabled && TouchState.Idle == state -> disabledExtraButtonIdleFillColor
                        !enabled && TouchState.Touched == state -> disabledExtraButtonTouchedFillColor
                        enabled && TouchState.Focused == state -> enabledExtraButtonFocusedFillColor
                        enabled && TouchState.Hovered == state -> enabledExtraButtonHoveredFillColor
                        enabled && TouchState.Idle == state -> enabledExtraButtonIdleFillColor
                        enabled && TouchState.Touched == state -> enabledExtraButtonTouchedFillColor
                        else -> enabledExtraButtonTouchedFillColor
                    }}
            
            /**
             * Extra-button border per state. In Lemeh, Meres, Saty and Vanzi every stroke equals
             * the fill of the same state, so this lambda and the fill lambda return the same
             * colour for the same arguments there. Example: Lemeh with (TouchState.Hovered, false)
             * returns DsColor.zeila.color from both.
             */
            val extraButtonStrokeColorByState: (state: TouchState, enabled: Boolean) -> Color =
                    { state, enabled -> when {
                        !enabled && TouchState.Focused == state -> disabledExtraButtonFocusedStrokeColor
                        !enabled && TouchState.Hovered == state -> disabledExtraButtonHoveredStrokeColor
                        !enabled && TouchState.Idle == state -> disabledExtraButtonIdleStrokeColor
                        !enabled && TouchState.Touched == state -> disabledExtraButtonTouchedStrokeColor
                        enabled && TouchState.Focused == state -> enabledExtraButtonFocusedStrokeColor
                        enabled && TouchState.Hovered == state -> enabledExtraButtonHoveredStrokeColor
                        enabled && TouchState.Idle == state -> enabledExtraButtonIdleStrokeColor
                        enabled && TouchState.Touched == state -> enabledExtraButtonTouchedStrokeColor
                        else -> enabledExtraButtonTouchedStrokeColor
                    }}
            
            /**
             * Separator colour, with the arguments as (enabled, state), the reverse of the
             * extra-button lambdas; the types differ, so a swapped call does not compile. Lemeh,
             * Meres, Saty and Vanzi each use one separator value for all eight states, so only
             * Hovry's result depends on the arguments.
             */
            val separatorFillColorByState: (enabled: Boolean, state: TouchState) -> Color =
                    { enabled, state -> when {
                        !enabled && TouchState.Focused == state -> disabledFocusedSeparatorFillColor
                        !enabled && TouchState.Hovered == state -> disabledHoveredSeparatorFillColor
                        !enabled && TouchState.Idle == state -> disabledIdleSeparatorFillColor
                        !enabled && TouchState.Touched == state -> disabledTouchedSeparatorFillColor
                        enabled && TouchState.Focused == state -> enabledFocusedSeparatorFillColor
                        enabled && TouchState.Hovered == state -> enabledHoveredSeparatorFillColor
                        enabled && TouchState.Idle == state -> enabledIdleSeparatorFillColor
                        enabled && TouchState.Touched == state -> enabledTouchedSeparatorFillColor
                        else -> enabledTouchedSeparatorFillColor
                    }}
            
            /**
             * Icon opacity of the extra button as a Float. BaseStyle's eight opacity getters,
             * declared below, all return 0.0f, so Default yields 0.0f for every state. Hovry,
             * Meres and Vanzi give 1F everywhere, while Lemeh and Saty give 0.48f when disabled or
             * idle and 1.0f for enabled Focused, Hovered or Touched. Example: Saty with
             * (TouchState.Idle, true) returns 0.48f.
             */
            val extraButtonExtraButtonIconOpacityByState: (state: TouchState, enabled: Boolean) -> Float =
                    { state, enabled -> when {
                        !enabled && TouchState.Focused == state -> disabledExtraButtonFocusedExtraButtonIconOpacity
                        !enabled && TouchState.Hovered == state -> disabledExtraButtonHoveredExtraButtonIconOpacity
                        !enabled && TouchState.Idle == state -> disabledExtraButtonIdleExtraButtonIconOpacity
                        !enabled && TouchState.Touched == state -> disabledExtraButtonTouchedExtraButtonIconOpacity
                        enabled && TouchState.Focused == state -> enabledExtraButtonFocusedExtraButtonIconOpacity
                        enabled && TouchState.Hovered == state -> enabledExtraButtonHoveredExtraButtonIconOpacity
                        enabled && TouchState.Idle == state -> enabledExtraButtonIdleExtraButtonIconOpacity
                        enabled && TouchState.Touched == state -> enabledExtraButtonTouchedExtraButtonIconOpacity
                        else -> enabledExtraButtonTouchedExtraButtonIconOpacity
                    }}
            
            /**
             * Main-button background from (enabled, state). Example: Saty with (true,
             * TouchState.Touched) returns Color(0xFF161321), built afresh on that call because
             * Saty's members are getters; with (false, TouchState.Touched) it returns
             * DsColor.varna.color.
             */
            val mainButtonFillColorByState: (enabled: Boolean, state: TouchState) -> Color =
                    { enabled, state -> when {
                        !enabled && TouchState.Focused == state -> disabledMainButtonFocusedFillColor
                        !enabled && TouchState.Hovered == state -> disabledMainButtonHoveredFillColor
                        !enabled && TouchState.Idle == state -> disabledMainButtonIdleFillColor
                        !enabled && TouchState.Touched == state -> disabledMainButtonTouchedFillColor
                        enabled && TouchState.Focused == state -> enabledMainButtonFocusedFillColor
                        enabled && TouchState.Hovered == state -> enabledMainButtonHoveredFillColor
                        enabled && TouchState.Idle == state -> enabledMainButtonIdleFillColor
                        enabled && TouchState.Touched == state -> enabledMainButtonTouchedFillColor
                        else -> enabledMainButtonTouchedFillColor
                    }}
            
            /**
             * Main-button border. In Hovry it differs from the fill: (true, TouchState.Idle) gives
             * the #51FFFFFF stroke over a #00FFFFFF fill. In the other named styles, stroke and
             * fill match state by state.
             */
            val mainButtonStrokeColorByState: (enabled: Boolean, state: TouchState) -> Color =
                    { enabled, state -> when {
                        !enabled && TouchState.Focused == state -> disabledMainButtonFocusedStrokeColor
                        !enabled && TouchState.Hovered == state -> disabledMainButtonHoveredStrokeColor
                        !enabled && TouchState.Idle == state -> disabledMainButtonIdleStrokeColor
                        !enabled && TouchState.Touched == state -> disabledMainButtonTouchedStrokeColor
                        enabled && TouchState.Focused == state -> enabledMainButtonFocusedStrokeColor
                        enabled && TouchState.Hovered == state -> enabledMainButtonHoveredStrokeColor
                        enabled && TouchState.Idle == state -> enabledMainButtonIdleStrokeColor
                        enabled && TouchState.Touched == state -> enabledMainButtonTouchedStrokeColor
                        else -> enabledMainButtonTouchedStrokeColor
                    }}
            


            /**
             * Параметры для состояния "Нажата" с дополнительной кнопкой
             */
            public open val enabledExtraButtonTouchedExtraButtonIconOpacity: Float
                get() = 0.0f

            /**
             * Прозрачность состояния "Курсор наведен" для иконки дополнительной кнопки
             */
            public open val enabledExtraButtonHoveredExtraButtonIconOpacity: Float
                get() = 0.0f

            /**
             * Параметры для состояния "В фокусе" с дополнительной кнопкой
             */
            public open val enabledExtraButtonFocusedExtraButtonIconOpacity: Float
                get() = 0.0f

            /**
             * Параметры для состояния "В покое" с дополнительной кнопкой
             */
            public open val enabledExtraButtonIdleExtraButtonIconOpacity: Float
                get() = 0.0f

            /**
             * Параметры для состояния "Нажата" с дополнительной кнопкой
             */
            public open val disabledExtraButtonTouchedExtraButtonIconOpacity: Float
                get() = 0.0f

            /**
             * Прозрачность состояния "Курсор наведен" для иконки дополнительной кнопки
             */
            public open val disabledExtraButtonHoveredExtraButtonIconOpacity: Float
                get() = 0.0f

            /**
             * Параметры для состояния "В фокусе" с дополнительной кнопкой
             */
            public open val disabledExtraButtonFocusedExtraButtonIconOpacity: Float
                get() = 0.0f

            /**
             * Параметры для состояния "В покое" с дополнительной кнопкой
             */
            public open val disabledExtraButtonIdleExtraButtonIconOpacity: Float
                get() = 0.0f
            
        }
        
        /**
         * Overrides nothing, so every colour lambda returns Color.Transparent through the
         * BaseStyle chain, and extraButtonExtraButtonIconOpacityByState returns 0.0f for any
         * arguments.
         */
        @Stable
        object Default: BaseStyle()
        
        /**
         * Built once, on the first read, from DsDoubleButtonStyleAll2(). The cast checks only that
         * the result is a Map; because of erasure, keys and values go unchecked. A value that is
         * not a BaseStyle therefore surfaces as a ClassCastException wherever it is later read as
         * one. A result that is not a Map at all makes that first read of all throw instead.
         */
        @Suppress("UNCHECKED_CAST")
        val all: Map<String, BaseStyle> by lazy { DsDoubleButtonStyleAll2() as Map<String, BaseStyle> }
        // Colour and opacity values of the Hovry style (colours in #AARRGGBB).
        @Immutable
        public object Hovry : BaseStyle() {
            /**
             * Every member here is a stored override, so all values are computed once, when Hovry
             * is first accessed, and the BaseStyle getter chain is never consulted. Enabled
             * Focused, Hovered and Touched strokes are #B7FFFFFF, while enabled Idle and every
             * disabled stroke are #51FFFFFF.
             */
            override val enabledMainButtonFocusedStrokeColor: Color = Color(3087007743)                 // #B7FFFFFF
            override val enabledMainButtonHoveredStrokeColor: Color = Color(3087007743)                 // #B7FFFFFF
            override val enabledMainButtonIdleStrokeColor: Color = Color(1375731711)                   // #51FFFFFF
            override val enabledMainButtonTouchedStrokeColor: Color = Color(3087007743)                 // #B7FFFFFF
            override val disabledMainButtonFocusedStrokeColor: Color = Color(1375731711)                // #51FFFFFF
            override val disabledMainButtonHoveredStrokeColor: Color = Color(1375731711)                // #51FFFFFF
            override val disabledMainButtonIdleStrokeColor: Color = Color(1375731711)                   // #51FFFFFF
            override val disabledMainButtonTouchedStrokeColor: Color = Color(1375731711)                // #51FFFFFF
            /**
             * The fill is #00FFFFFF in every state except enabled Touched, which is #14FFFFFF, so
             * only that state changes the main background.
             */
            override val enabledMainButtonFocusedFillColor: Color = Color(16777215)                     // #00FFFFFF
            override val enabledMainButtonHoveredFillColor: Color = Color(16777215)                     // #00FFFFFF
            override val enabledMainButtonIdleFillColor: Color = Color(16777215)                        // #00FFFFFF
            override val enabledMainButtonTouchedFillColor: Color = Color(352321535)                    // #14FFFFFF
            override val disabledMainButtonFocusedFillColor: Color = Color(16777215)                    // #00FFFFFF
            override val disabledMainButtonHoveredFillColor: Color = Color(16777215)                    // #00FFFFFF
            override val disabledMainButtonIdleFillColor: Color = Color(16777215)                       // #00FFFFFF
            override val disabledMainButtonTouchedFillColor: Color = Color(16777215)                    // #00FFFFFF

            /**
             * Extra-button strokes repeat the main-button values state for state.
             */
            override val enabledExtraButtonFocusedStrokeColor: Color = Color(3087007743)                // #B7FFFFFF
            override val enabledExtraButtonHoveredStrokeColor: Color = Color(3087007743)                // #B7FFFFFF
            override val enabledExtraButtonIdleStrokeColor: Color = Color(1375731711)                   // #51FFFFFF
            override val enabledExtraButtonTouchedStrokeColor: Color = Color(3087007743)                // #B7FFFFFF
            override val disabledExtraButtonFocusedStrokeColor: Color = Color(1375731711)               // #51FFFFFF
            override val disabledExtraButtonHoveredStrokeColor: Color = Color(1375731711)               // #51FFFFFF
            override val disabledExtraButtonIdleStrokeColor: Color = Color(1375731711)                  // #51FFFFFF
            override val disabledExtraButtonTouchedStrokeColor: Color = Color(1375731711)               // #51FFFFFF
            /**
             * Extra-button fills likewise repeat the main-button fills, including the single
             * #14FFFFFF for enabled Touched.
             */
            override val enabledExtraButtonFocusedFillColor: Color = Color(16777215)                    // #00FFFFFF
            override val enabledExtraButtonHoveredFillColor: Color = Color(16777215)                    // #00FFFFFF
            override val enabledExtraButtonIdleFillColor: Color = Color(16777215)                       // #00FFFFFF
            override val enabledExtraButtonTouchedFillColor: Color = Color(352321535)                   // #14FFFFFF
            override val disabledExtraButtonFocusedFillColor: Color = Color(16777215)                   // #00FFFFFF
            override val disabledExtraButtonHoveredFillColor: Color = Color(16777215)                   // #00FFFFFF
            override val disabledExtraButtonIdleFillColor: Color = Color(16777215)                      // #00FFFFFF
            override val disabledExtraButtonTouchedFillColor: Color = Color(16777215)                   // #00FFFFFF

            /**
             * Separator values follow the stroke pattern: #B7FFFFFF for enabled Focused, Hovered
             * and Touched, and #51FFFFFF otherwise.
             */
            override val enabledFocusedSeparatorFillColor: Color = Color(3087007743)                    // #B7FFFFFF
            override val enabledHoveredSeparatorFillColor: Color = Color(3087007743)                    // #B7FFFFFF
            override val enabledIdleSeparatorFillColor: Color = Color(1375731711)                       // #51FFFFFF
            override val enabledTouchedSeparatorFillColor: Color = Color(3087007743)                    // #B7FFFFFF
            override val disabledFocusedSeparatorFillColor: Color = Color(1375731711)                   // #51FFFFFF
            override val disabledHoveredSeparatorFillColor: Color = Color(1375731711)                   // #51FFFFFF
            override val disabledIdleSeparatorFillColor: Color = Color(1375731711)                      // #51FFFFFF
            override val disabledTouchedSeparatorFillColor: Color = Color(1375731711)                   // #51FFFFFF

            /**
             * All eight captions read DsColor.sofia.color once, at Hovry's initialisation, so the
             * caption colour does not vary with state in this style.
             */
            override val enabledExtraButtonFocusedExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            override val enabledExtraButtonHoveredExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            override val enabledExtraButtonIdleExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            override val enabledExtraButtonTouchedExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            override val disabledExtraButtonFocusedExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            override val disabledExtraButtonHoveredExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            override val disabledExtraButtonIdleExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            override val disabledExtraButtonTouchedExtraButtonCaptionTextColor: Color = DsColor.sofia.color

            /**
             * With 1F in every state, the icon opacity lambda returns 1F whatever the arguments.
             */
            override val enabledExtraButtonFocusedExtraButtonIconOpacity: Float = 1F
            override val enabledExtraButtonHoveredExtraButtonIconOpacity: Float = 1F
            override val enabledExtraButtonIdleExtraButtonIconOpacity: Float = 1F
            override val enabledExtraButtonTouchedExtraButtonIconOpacity: Float = 1F
            override val disabledExtraButtonFocusedExtraButtonIconOpacity: Float = 1F
            override val disabledExtraButtonHoveredExtraButtonIconOpacity: Float = 1F
            override val disabledExtraButtonIdleExtraButtonIconOpacity: Float = 1F
            override val disabledExtraButtonTouchedExtraButtonIconOpacity: Float = 1F
        }

        /** Colour and opacity values of the Lemeh style for every button state. */
        @Immutable
        object Lemeh : BaseStyle() {
            /**
             * These overrides have no initialisers, and Kotlin requires each such val to be
             * assigned exactly once in the init block below. A new override added here without an
             * assignment there fails to compile. All 56 values are fixed when Lemeh is first
             * accessed.
             */
            override val enabledIdleSeparatorFillColor: Color
            override val enabledHoveredSeparatorFillColor: Color
            override val enabledFocusedSeparatorFillColor: Color
            override val enabledTouchedSeparatorFillColor: Color
            override val disabledIdleSeparatorFillColor: Color
            override val disabledHoveredSeparatorFillColor: Color
            override val disabledFocusedSeparatorFillColor: Color
            override val disabledTouchedSeparatorFillColor: Color
            override val enabledMainButtonIdleFillColor: Color
            override val enabledMainButtonIdleStrokeColor: Color
            override val disabledMainButtonIdleFillColor: Color
            override val disabledMainButtonIdleStrokeColor: Color
            override val enabledMainButtonHoveredFillColor: Color
            override val enabledMainButtonHoveredStrokeColor: Color
            override val disabledMainButtonHoveredFillColor: Color
            override val disabledMainButtonHoveredStrokeColor: Color
            override val enabledMainButtonFocusedFillColor: Color
            override val enabledMainButtonFocusedStrokeColor: Color
            override val disabledMainButtonFocusedFillColor: Color
            override val disabledMainButtonFocusedStrokeColor: Color
            override val enabledMainButtonTouchedFillColor: Color
            override val enabledMainButtonTouchedStrokeColor: Color
            override val disabledMainButtonTouchedFillColor: Color
            override val disabledMainButtonTouchedStrokeColor: Color
            override val enabledExtraButtonIdleExtraButtonCaptionTextColor: Color
            override val enabledExtraButtonIdleExtraButtonIconOpacity: Float
            override val disabledExtraButtonIdleExtraButtonCaptionTextColor: Color
            override val disabledExtraButtonIdleExtraButtonIconOpacity: Float
            override val enabledExtraButtonIdleFillColor: Color
            override val enabledExtraButtonIdleStrokeColor: Color
            override val disabledExtraButtonIdleFillColor: Color
            override val disabledExtraButtonIdleStrokeColor: Color
            override val enabledExtraButtonHoveredExtraButtonCaptionTextColor: Color
            override val enabledExtraButtonHoveredExtraButtonIconOpacity: Float
            override val disabledExtraButtonHoveredExtraButtonCaptionTextColor: Color
            override val disabledExtraButtonHoveredExtraButtonIconOpacity: Float
            override val enabledExtraButtonHoveredFillColor: Color
            override val enabledExtraButtonHoveredStrokeColor: Color
            override val disabledExtraButtonHoveredFillColor: Color
            override val disabledExtraButtonHoveredStrokeColor: Color
            override val enabledExtraButtonFocusedExtraButtonCaptionTextColor: Color
            override val enabledExtraButtonFocusedExtraButtonIconOpacity: Float
            override val disabledExtraButtonFocusedExtraButtonCaptionTextColor: Color
            override val disabledExtraButtonFocusedExtraButtonIconOpacity: Float
            override val enabledExtraButtonFocusedFillColor: Color
            override val enabledExtraButtonFocusedStrokeColor: Color
            override val disabledExtraButtonFocusedFillColor: Color
            override val disabledExtraButtonFocusedStrokeColor: Color
            override val enabledExtraButtonTouchedExtraButtonCaptionTextColor: Color
            override val enabledExtraButtonTouchedExtraButtonIconOpacity: Float
            override val disabledExtraButtonTouchedExtraButtonCaptionTextColor: Color
            override val disabledExtraButtonTouchedExtraButtonIconOpacity: Float
            override val enabledExtraButtonTouchedFillColor: Color
            override val enabledExtraButtonTouchedStrokeColor: Color
            override val disabledExtraButtonTouchedFillColor: Color
            override val disabledExtraButtonTouchedStrokeColor: Color

            /**
             * Runs once, on first access to Lemeh; the DsColor.zeila and DsColor.sofia tokens are
             * read at that moment and the results kept.
             */
            init {
                // The separator uses one value for all eight states, so separatorFillColorByState
                // ignores its arguments in this style.
                enabledIdleSeparatorFillColor = Color(0x28FFFFFF)
                enabledHoveredSeparatorFillColor = Color(0x28FFFFFF)
                enabledFocusedSeparatorFillColor = Color(0x28FFFFFF)
                enabledTouchedSeparatorFillColor = Color(0x28FFFFFF)
                disabledIdleSeparatorFillColor = Color(0x28FFFFFF)
                disabledHoveredSeparatorFillColor = Color(0x28FFFFFF)
                disabledFocusedSeparatorFillColor = Color(0x28FFFFFF)
                disabledTouchedSeparatorFillColor = Color(0x28FFFFFF)
                // Idle and every disabled main-button state use DsColor.zeila.color for both fill
                // and stroke, so a disabled main button matches an enabled idle one.
                enabledMainButtonIdleFillColor = DsColor.zeila.color
                enabledMainButtonIdleStrokeColor = DsColor.zeila.color
                disabledMainButtonIdleFillColor = DsColor.zeila.color
                disabledMainButtonIdleStrokeColor = DsColor.zeila.color
                // Hovered and Focused share Color(0xFF2C2C2C), and Touched, further down, uses
                // Color(0xFF181818), each for fill and stroke alike.
                enabledMainButtonHoveredFillColor = Color(0xFF2C2C2C)
                enabledMainButtonHoveredStrokeColor = Color(0xFF2C2C2C)
                disabledMainButtonHoveredFillColor = DsColor.zeila.color
                disabledMainButtonHoveredStrokeColor = DsColor.zeila.color
                enabledMainButtonFocusedFillColor = Color(0xFF2C2C2C)
                enabledMainButtonFocusedStrokeColor = Color(0xFF2C2C2C)
                disabledMainButtonFocusedFillColor = DsColor.zeila.color
                disabledMainButtonFocusedStrokeColor = DsColor.zeila.color
                enabledMainButtonTouchedFillColor = Color(0xFF181818)
                enabledMainButtonTouchedStrokeColor = Color(0xFF181818)
                disabledMainButtonTouchedFillColor = DsColor.zeila.color
                disabledMainButtonTouchedStrokeColor = DsColor.zeila.color
                // Idle caption and icon opacity are identical for enabled and disabled. Example:
                // extraButtonExtraButtonIconOpacityByState(TouchState.Idle, true) returns 0.48f,
                // and so does (TouchState.Touched, false), while (TouchState.Touched, true)
                // returns 1.0f.
                enabledExtraButtonIdleExtraButtonCaptionTextColor = Color(0x7AFFFFFF)
                enabledExtraButtonIdleExtraButtonIconOpacity = 0.48f
                disabledExtraButtonIdleExtraButtonCaptionTextColor = Color(0x7AFFFFFF)
                disabledExtraButtonIdleExtraButtonIconOpacity = 0.48f
                // Extra-button fill and stroke mirror the main button: DsColor.zeila.color when
                // idle or disabled, Color(0xFF2C2C2C) for enabled Hovered or Focused, and
                // Color(0xFF181818) for enabled Touched.
                enabledExtraButtonIdleFillColor = DsColor.zeila.color
                enabledExtraButtonIdleStrokeColor = DsColor.zeila.color
                disabledExtraButtonIdleFillColor = DsColor.zeila.color
                disabledExtraButtonIdleStrokeColor = DsColor.zeila.color
                // Only enabled Hovered, Focused and Touched switch the caption to
                // DsColor.sofia.color with 1.0f icon opacity; disabled states keep the idle
                // caption and 0.48f.
                enabledExtraButtonHoveredExtraButtonCaptionTextColor = DsColor.sofia.color
                enabledExtraButtonHoveredExtraButtonIconOpacity = 1.0f
                disabledExtraButtonHoveredExtraButtonCaptionTextColor = Color(0x7AFFFFFF)
                disabledExtraButtonHoveredExtraButtonIconOpacity = 0.48f
                enabledExtraButtonHoveredFillColor = Color(0xFF2C2C2C)
                enabledExtraButtonHoveredStrokeColor = Color(0xFF2C2C2C)
                disabledExtraButtonHoveredFillColor = DsColor.zeila.color
                disabledExtraButtonHoveredStrokeColor = DsColor.zeila.color
                enabledExtraButtonFocusedExtraButtonCaptionTextColor = DsColor.sofia.color
                enabledExtraButtonFocusedExtraButtonIconOpacity = 1.0f
                disabledExtraButtonFocusedExtraButtonCaptionTextColor = Color(0x7AFFFFFF)
                disabledExtraButtonFocusedExtraButtonIconOpacity = 0.48f
                enabledExtraButtonFocusedFillColor = Color(0xFF2C2C2C)
                enabledExtraButtonFocusedStrokeColor = Color(0xFF2C2C2C)
                disabledExtraButtonFocusedFillColor = DsColor.zeila.color
                disabledExtraButtonFocusedStrokeColor = DsColor.zeila.color
                enabledExtraButtonTouchedExtraButtonCaptionTextColor = DsColor.sofia.color
                enabledExtraButtonTouchedExtraButtonIconOpacity = 1.0f
                disabledExtraButtonTouchedExtraButtonCaptionTextColor = Color(0x7AFFFFFF)
                disabledExtraButtonTouchedExtraButtonIconOpacity = 0.48f
                enabledExtraButtonTouchedFillColor = Color(0xFF181818)
                enabledExtraButtonTouchedStrokeColor = Color(0xFF181818)
                disabledExtraButtonTouchedFillColor = DsColor.zeila.color
                disabledExtraButtonTouchedStrokeColor = DsColor.zeila.color
            }
        }

        /**
         * Stored overrides, evaluated once on first access to Meres. Every caption is
         * DsColor.sofia.color with icon opacity 1f, so only fill and stroke change with state. On
         * both buttons, those use DsColor.madrid.color for idle and every disabled state,
         * Color(0xFFF9255D) for enabled Focused and Hovered, and Color(0xFFCB063A) for enabled
         * Touched.
         */
        @Immutable
        object Meres : BaseStyle() {
            override val disabledExtraButtonFocusedExtraButtonCaptionTextColor: Color =
                DsColor.sofia.color
            override val disabledExtraButtonFocusedExtraButtonIconOpacity: Float = 1f
            /**
             * Every disabled fill and stroke, on both buttons, is DsColor.madrid.color, the same
             * token that enabled Idle uses below.
             */
            override val disabledExtraButtonFocusedFillColor: Color = DsColor.madrid.color
            override val disabledExtraButtonFocusedStrokeColor: Color = DsColor.madrid.color
            override val disabledExtraButtonHoveredExtraButtonCaptionTextColor: Color =
                DsColor.sofia.color
            override val disabledExtraButtonHoveredExtraButtonIconOpacity: Float = 1f
            override val disabledExtraButtonHoveredFillColor: Color = DsColor.madrid.color
            override val disabledExtraButtonHoveredStrokeColor: Color = DsColor.madrid.color
            override val disabledExtraButtonIdleExtraButtonCaptionTextColor: Color =
                DsColor.sofia.color
            override val disabledExtraButtonIdleExtraButtonIconOpacity: Float = 1f
            override val disabledExtraButtonIdleFillColor: Color = DsColor.madrid.color
            override val disabledExtraButtonIdleStrokeColor: Color = DsColor.madrid.color
            override val disabledExtraButtonTouchedExtraButtonCaptionTextColor: Color =
                DsColor.sofia.color
            override val disabledExtraButtonTouchedExtraButtonIconOpacity: Float = 1f
            override val disabledExtraButtonTouchedFillColor: Color = DsColor.madrid.color
            override val disabledExtraButtonTouchedStrokeColor: Color = DsColor.madrid.color
            /**
             * All eight separator overrides, disabled and enabled, hold Color(0x1F1B2E), so the
             * separator lambda returns one value whatever its arguments.
             */
            override val disabledFocusedSeparatorFillColor: Color = Color(0x1F1B2E)
            override val disabledHoveredSeparatorFillColor: Color = Color(0x1F1B2E)
            override val disabledIdleSeparatorFillColor: Color = Color(0x1F1B2E)
            override val disabledMainButtonFocusedFillColor: Color = DsColor.madrid.color
            override val disabledMainButtonFocusedStrokeColor: Color = DsColor.madrid.color
            override val disabledMainButtonHoveredFillColor: Color = DsColor.madrid.color
            override val disabledMainButtonHoveredStrokeColor: Color = DsColor.madrid.color
            override val disabledMainButtonIdleFillColor: Color = DsColor.madrid.color
            override val disabledMainButtonIdleStrokeColor: Color = DsColor.madrid.color
            override val disabledMainButtonTouchedFillColor: Color = DsColor.madrid.color
            override val disabledMainButtonTouchedStrokeColor: Color = DsColor.madrid.color
            override val disabledTouchedSeparatorFillColor: Color = Color(0x1F1B2E)
            override val enabledExtraButtonFocusedExtraButtonCaptionTextColor: Color =
                DsColor.sofia.color
            override val enabledExtraButtonFocusedExtraButtonIconOpacity: Float = 1f
            /**
             * Focused and Hovered share Color(0xFFF9255D) on the extra button, as they do on the
             * main button.
             */
            override val enabledExtraButtonFocusedFillColor: Color = Color(0xFFF9255D)
            override val enabledExtraButtonFocusedStrokeColor: Color = Color(0xFFF9255D)
            override val enabledExtraButtonHoveredExtraButtonCaptionTextColor: Color =
                DsColor.sofia.color
            override val enabledExtraButtonHoveredExtraButtonIconOpacity: Float = 1f
            override val enabledExtraButtonHoveredFillColor: Color = Color(0xFFF9255D)
            override val enabledExtraButtonHoveredStrokeColor: Color = Color(0xFFF9255D)
            override val enabledExtraButtonIdleExtraButtonCaptionTextColor: Color =
                DsColor.sofia.color
            override val enabledExtraButtonIdleExtraButtonIconOpacity: Float = 1f
            override val enabledExtraButtonIdleFillColor: Color = DsColor.madrid.color
            override val enabledExtraButtonIdleStrokeColor: Color = DsColor.madrid.color
            override val enabledExtraButtonTouchedExtraButtonCaptionTextColor: Color =
                DsColor.sofia.color
            override val enabledExtraButtonTouchedExtraButtonIconOpacity: Float = 1f
            /**
             * Enabled Touched is the only state with Color(0xFFCB063A). Example:
             * extraButtonFillColorByState(TouchState.Touched, true) returns it, and
             * (TouchState.Touched, false) returns DsColor.madrid.color.
             */
            override val enabledExtraButtonTouchedFillColor: Color = Color(0xFFCB063A)
            override val enabledExtraButtonTouchedStrokeColor: Color = Color(0xFFCB063A)
            override val enabledFocusedSeparatorFillColor: Color = Color(0x1F1B2E)
            override val enabledHoveredSeparatorFillColor: Color = Color(0x1F1B2E)
            override val enabledIdleSeparatorFillColor: Color = Color(0x1F1B2E)
            override val enabledMainButtonFocusedFillColor: Color = Color(0xFFF9255D)
            override val enabledMainButtonFocusedStrokeColor: Color = Color(0xFFF9255D)
            override val enabledMainButtonHoveredFillColor: Color = Color(0xFFF9255D)
            override val enabledMainButtonHoveredStrokeColor: Color = Color(0xFFF9255D)
            /**
             * Enabled Idle uses the same DsColor.madrid.color as the disabled states, so idle and
             * disabled buttons get the same fill and stroke.
             */
            override val enabledMainButtonIdleFillColor: Color = DsColor.madrid.color
            override val enabledMainButtonIdleStrokeColor: Color = DsColor.madrid.color
            override val enabledMainButtonTouchedFillColor: Color = Color(0xFFCB063A)
            override val enabledMainButtonTouchedStrokeColor: Color = Color(0xFFCB063A)
            override val enabledTouchedSeparatorFillColor: Color = Color(0x1F1B2E)
        }
    /**
     * Unlike Hovry, Meres and Vanzi, every override here is a getter without a backing field. Each
     * call re-reads DsColor.varna.color or DsColor.sofia.color, or builds a new Color, so nothing
     * is fixed when Saty is initialised. Disabled states and enabled Idle share the varna fill and
     * stroke, a Color(0x7AFFFFFF) caption and 0.48f icon opacity. Enabled Focused and Hovered use
     * Color(0xFF28233B), and enabled Touched uses Color(0xFF161321), both with a sofia caption and
     * 1.0f.
     */
    @Immutable
    public object Saty : BaseStyle()
    {
        /**
         * Disabled captions use Color(0x7AFFFFFF) in all four touch states, paired with 0.48f icon
         * opacity.
         */
        override val disabledExtraButtonFocusedExtraButtonCaptionTextColor: Color
            get() = Color(0x7AFFFFFF)
        override val disabledExtraButtonFocusedExtraButtonIconOpacity: Float
            get() = 0.48f
        override val disabledExtraButtonFocusedFillColor: Color
            get() = DsColor.varna.color
        override val disabledExtraButtonFocusedStrokeColor: Color
            get() = DsColor.varna.color
        override val disabledExtraButtonHoveredExtraButtonCaptionTextColor: Color
            get() = Color(0x7AFFFFFF)
        override val disabledExtraButtonHoveredExtraButtonIconOpacity: Float
            get() = 0.48f
        override val disabledExtraButtonHoveredFillColor: Color
            get() = DsColor.varna.color
        override val disabledExtraButtonHoveredStrokeColor: Color
            get() = DsColor.varna.color
        override val disabledExtraButtonIdleExtraButtonCaptionTextColor: Color
            get() = Color(0x7AFFFFFF)
        override val disabledExtraButtonIdleExtraButtonIconOpacity: Float
            get() = 0.48f
        override val disabledExtraButtonIdleFillColor: Color
            get() = DsColor.varna.color
        override val disabledExtraButtonIdleStrokeColor: Color
            get() = DsColor.varna.color
        override val disabledExtraButtonTouchedExtraButtonCaptionTextColor: Color
            get() = Color(0x7AFFFFFF)
        override val disabledExtraButtonTouchedExtraButtonIconOpacity: Float
            get() = 0.48f
        override val disabledExtraButtonTouchedFillColor: Color
            get() = DsColor.varna.color
        override val disabledExtraButtonTouchedStrokeColor: Color
            get() = DsColor.varna.color
        /**
         * The separator returns Color(0x28FFFFFF) in all eight states, the same value as in Lemeh.
         */
        override val disabledFocusedSeparatorFillColor: Color
            get() = Color(0x28FFFFFF)
        override val disabledHoveredSeparatorFillColor: Color
            get() = Color(0x28FFFFFF)
        override val disabledIdleSeparatorFillColor: Color
            get() = Color(0x28FFFFFF)
        override val disabledMainButtonFocusedFillColor: Color
            get() = DsColor.varna.color
        override val disabledMainButtonFocusedStrokeColor: Color
            get() = DsColor.varna.color
        override val disabledMainButtonHoveredFillColor: Color
            get() = DsColor.varna.color
        override val disabledMainButtonHoveredStrokeColor: Color
            get() = DsColor.varna.color
        override val disabledMainButtonIdleFillColor: Color
            get() = DsColor.varna.color
        override val disabledMainButtonIdleStrokeColor: Color
            get() = DsColor.varna.color
        override val disabledMainButtonTouchedFillColor: Color
            get() = DsColor.varna.color
        override val disabledMainButtonTouchedStrokeColor: Color
            get() = DsColor.varna.color
        override val disabledTouchedSeparatorFillColor: Color
            get() = Color(0x28FFFFFF)
        /**
         * Enabled Focused, Hovered and Touched use the DsColor.sofia.color caption and 1.0f icon
         * opacity; only enabled Idle keeps the disabled states' Color(0x7AFFFFFF) and 0.48f.
         */
        override val enabledExtraButtonFocusedExtraButtonCaptionTextColor: Color
            get() = DsColor.sofia.color
        override val enabledExtraButtonFocusedExtraButtonIconOpacity: Float
            get() = 1.0f
        /**
         * Focused and Hovered fill and stroke share Color(0xFF28233B) on both buttons.
         */
        override val enabledExtraButtonFocusedFillColor: Color
            get() = Color(0xFF28233B)
        override val enabledExtraButtonFocusedStrokeColor: Color
            get() = Color(0xFF28233B)
        override val enabledExtraButtonHoveredExtraButtonCaptionTextColor: Color
            get() = DsColor.sofia.color
        override val enabledExtraButtonHoveredExtraButtonIconOpacity: Float
            get() = 1.0f
        override val enabledExtraButtonHoveredFillColor: Color
            get() = Color(0xFF28233B)
        override val enabledExtraButtonHoveredStrokeColor: Color
            get() = Color(0xFF28233B)
        /**
         * Enabled Idle matches every disabled state here. Example:
         * extraButtonExtraButtonCaptionTextColorByState(TouchState.Idle, true) and
         * (TouchState.Idle, false) both return Color(0x7AFFFFFF).
         */
        override val enabledExtraButtonIdleExtraButtonCaptionTextColor: Color
            get() = Color(0x7AFFFFFF)
        override val enabledExtraButtonIdleExtraButtonIconOpacity: Float
            get() = 0.48f
        override val enabledExtraButtonIdleFillColor: Color
            get() = DsColor.varna.color
        override val enabledExtraButtonIdleStrokeColor: Color
            get() = DsColor.varna.color
        override val enabledExtraButtonTouchedExtraButtonCaptionTextColor: Color
            get() = DsColor.sofia.color
        override val enabledExtraButtonTouchedExtraButtonIconOpacity: Float
            get() = 1.0f
        /**
         * Enabled Touched alone uses Color(0xFF161321); mainButtonFillColorByState(true,
         * TouchState.Touched) returns a new Color of this value on each call.
         */
        override val enabledExtraButtonTouchedFillColor: Color
            get() = Color(0xFF161321)
        override val enabledExtraButtonTouchedStrokeColor: Color
            get() = Color(0xFF161321)
        override val enabledFocusedSeparatorFillColor: Color
            get() = Color(0x28FFFFFF)
        override val enabledHoveredSeparatorFillColor: Color
            get() = Color(0x28FFFFFF)
        override val enabledIdleSeparatorFillColor: Color
            get() = Color(0x28FFFFFF)
        override val enabledMainButtonFocusedFillColor: Color
            get() = Color(0xFF28233B)
        override val enabledMainButtonFocusedStrokeColor: Color
            get() = Color(0xFF28233B)
        override val enabledMainButtonHoveredFillColor: Color
            get() = Color(0xFF28233B)
        override val enabledMainButtonHoveredStrokeColor: Color
            get() = Color(0xFF28233B)
        /**
         * Enabled Idle main fill and stroke read DsColor.varna.color, the same token as the
         * disabled states.
         */
        override val enabledMainButtonIdleFillColor: Color
            get() = DsColor.varna.color
        override val enabledMainButtonIdleStrokeColor: Color
            get() = DsColor.varna.color
        override val enabledMainButtonTouchedFillColor: Color
            get() = Color(0xFF161321)
        override val enabledMainButtonTouchedStrokeColor: Color
            get() = Color(0xFF161321)
        override val enabledTouchedSeparatorFillColor: Color
            get() = Color(0x28FFFFFF)
    }
        // The Vanzi style sets the colors and icon opacities of the double button in each state.
        @Immutable
        object Vanzi : BaseStyle() {
            /**
             * Stored overrides, set once on first access to Vanzi. Vanzi uses the same varna token
             * as Saty for idle and disabled fill and stroke, but keeps the DsColor.sofia.color
             * caption and 1f icon opacity in every state. Only fill and stroke differ between
             * states: Color(0xFF2E2844) for enabled Focused and Hovered, and Color(0xFF0E0C14) for
             * enabled Touched.
             */
            override val disabledExtraButtonFocusedExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            override val disabledExtraButtonFocusedExtraButtonIconOpacity: Float = 1f
            override val disabledExtraButtonFocusedFillColor: Color = DsColor.varna.color
            override val disabledExtraButtonFocusedStrokeColor: Color = DsColor.varna.color
            override val disabledExtraButtonHoveredExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            override val disabledExtraButtonHoveredExtraButtonIconOpacity: Float = 1f
            override val disabledExtraButtonHoveredFillColor: Color = DsColor.varna.color
            override val disabledExtraButtonHoveredStrokeColor: Color = DsColor.varna.color
            override val disabledExtraButtonIdleExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            override val disabledExtraButtonIdleExtraButtonIconOpacity: Float = 1f
            override val disabledExtraButtonIdleFillColor: Color = DsColor.varna.color
            override val disabledExtraButtonIdleStrokeColor: Color = DsColor.varna.color
            override val disabledExtraButtonTouchedExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            override val disabledExtraButtonTouchedExtraButtonIconOpacity: Float = 1f
            override val disabledExtraButtonTouchedFillColor: Color = DsColor.varna.color
            override val disabledExtraButtonTouchedStrokeColor: Color = DsColor.varna.color
            /**
             * All eight separator values are Color(0x1F1B2E), the same as in Meres.
             */
            override val disabledFocusedSeparatorFillColor: Color = Color(0x1F1B2E)
            override val disabledHoveredSeparatorFillColor: Color = Color(0x1F1B2E)
            override val disabledIdleSeparatorFillColor: Color = Color(0x1F1B2E)
            override val disabledMainButtonFocusedFillColor: Color = DsColor.varna.color
            override val disabledMainButtonFocusedStrokeColor: Color = DsColor.varna.color
            override val disabledMainButtonHoveredFillColor: Color = DsColor.varna.color
            override val disabledMainButtonHoveredStrokeColor: Color = DsColor.varna.color
            override val disabledMainButtonIdleFillColor: Color = DsColor.varna.color
            override val disabledMainButtonIdleStrokeColor: Color = DsColor.varna.color
            override val disabledMainButtonTouchedFillColor: Color = DsColor.varna.color
            override val disabledMainButtonTouchedStrokeColor: Color = DsColor.varna.color
            override val disabledTouchedSeparatorFillColor: Color = Color(0x1F1B2E)
            override val enabledExtraButtonFocusedExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            override val enabledExtraButtonFocusedExtraButtonIconOpacity: Float = 1f
            /**
             * Enabled Focused and Hovered share Color(0xFF2E2844) on both buttons.
             */
            override val enabledExtraButtonFocusedFillColor: Color = Color(0xFF2E2844)
            override val enabledExtraButtonFocusedStrokeColor: Color = Color(0xFF2E2844)
            override val enabledExtraButtonHoveredExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            override val enabledExtraButtonHoveredExtraButtonIconOpacity: Float = 1f
            override val enabledExtraButtonHoveredFillColor: Color = Color(0xFF2E2844)
            override val enabledExtraButtonHoveredStrokeColor: Color = Color(0xFF2E2844)
            override val enabledExtraButtonIdleExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            override val enabledExtraButtonIdleExtraButtonIconOpacity: Float = 1f
            override val enabledExtraButtonIdleFillColor: Color = DsColor.varna.color
            override val enabledExtraButtonIdleStrokeColor: Color = DsColor.varna.color
            override val enabledExtraButtonTouchedExtraButtonCaptionTextColor: Color = DsColor.sofia.color
            override val enabledExtraButtonTouchedExtraButtonIconOpacity: Float = 1f
            /**
             * Enabled Touched is the only state with Color(0xFF0E0C14). Example:
             * extraButtonStrokeColorByState(TouchState.Touched, true) returns it, and
             * (TouchState.Touched, false) returns DsColor.varna.color.
             */
            override val enabledExtraButtonTouchedFillColor: Color = Color(0xFF0E0C14)
            override val enabledExtraButtonTouchedStrokeColor: Color = Color(0xFF0E0C14)
            override val enabledFocusedSeparatorFillColor: Color = Color(0x1F1B2E)
            override val enabledHoveredSeparatorFillColor: Color = Color(0x1F1B2E)
            override val enabledIdleSeparatorFillColor: Color = Color(0x1F1B2E)
            override val enabledMainButtonFocusedFillColor: Color = Color(0xFF2E2844)
            override val enabledMainButtonFocusedStrokeColor: Color = Color(0xFF2E2844)
            override val enabledMainButtonHoveredFillColor: Color = Color(0xFF2E2844)
            override val enabledMainButtonHoveredStrokeColor: Color = Color(0xFF2E2844)
            /**
             * Enabled Idle main fill and stroke use DsColor.varna.color like every disabled state,
             * so in Vanzi an idle button and a disabled one get identical fill, stroke, caption,
             * separator and icon opacity.
             */
            override val enabledMainButtonIdleFillColor: Color = DsColor.varna.color
            override val enabledMainButtonIdleStrokeColor: Color = DsColor.varna.color
            override val enabledMainButtonTouchedFillColor: Color = Color(0xFF0E0C14)
            override val enabledMainButtonTouchedStrokeColor: Color = Color(0xFF0E0C14)
            override val enabledTouchedSeparatorFillColor: Color = Color(0x1F1B2E)
        }
    }
}
