/*
 * Holds the styling values for a slim poster block: colors, opacities, scale ratios, transition
 * durations, text styles, line limits and layout spacing, keyed by availability state (available,
 * locked, upcoming) and touch state (focused, hovered, idle, touched). Narrow stores each value as
 * an overridable property and exposes lookup lambdas that turn a state or a pair of states into
 * the matching property. Wide subclasses Narrow, and byWidth picks one of the two at a 600dp
 * threshold. IconStatus, Status and Type are separate families of singletons adding a title icon,
 * an extra-text color per state and per-variant layout, and nothing in this file links a choice in
 * one family to a choice in another. All properties are vals, and the lazy holders are built on
 * first access.
 */
package ru.valvonex.dskt.generated.group

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.AvailabilityState
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object DsSlimPosterBlock {
    /**
     * Built on first read and reused afterwards; the lazy delegate's default mode synchronizes
     * that first build, so concurrent first reads still get one instance.
     */
    val narrow by lazy { Narrow() }

    /**
     * Gives the Wide singleton the same lazy access shape as narrow; byWidth returns either one
     * through the Narrow type. Example: 599.dp gives narrow, while 600.dp, or 600f through the
     * Float overload, gives wide.
     */
    val wide by lazy { Wide }

    /** The set for a screen width: wide from 600dp on. */
    fun byWidth(width: Dp): Narrow = if (width < 600.dp) narrow else wide

    /** The set for a screen width given as a number of dp. */
    fun byWidth(width: Float): Narrow = byWidth(width.dp)

    /**
     * Three title-icon choices: None keeps the base defaults, while Paused and Playing turn the
     * flag on and point at SoleaTypedItem.player_pause_16 and SoleaTypedItem.player_play_16.
     */
    @Immutable
    object IconStatus {
        // Fixed order None, Paused, Playing, built once on first access; a new status object
        // appears in iteration only if it is also added to this array.
        val all: Array<BaseIconStatus> by lazy { arrayOf(None, Paused, Playing) }

        // The defaults describe no icon, with the flag false and the item SoleaTypedItem.NOTHING;
        // a subclass that changes one of the two should change the other so they stay consistent.
        @Immutable
        open class BaseIconStatus {
            open val hasTitleIcon: Boolean = false

            open val titleIconData: SoleaTypedItem = SoleaTypedItem.NOTHING
        }

        // Overrides nothing, so it reports hasTitleIcon false with the NOTHING item.
        @Immutable
        object None : BaseIconStatus()

        @Immutable
        object Paused : BaseIconStatus() {
            override val hasTitleIcon: Boolean = true

            override val titleIconData: SoleaTypedItem = SoleaTypedItem.player_pause_16
        }

        @Immutable
        object Playing : BaseIconStatus() {
            override val hasTitleIcon: Boolean = true

            override val titleIconData: SoleaTypedItem = SoleaTypedItem.player_play_16
        }
    }

    /**
     * Default value set. Plain properties are initialized in declaration order, so a value defined
     * from another property, such as availableHoveredTextSectionFillColor, must stay below the one
     * it reads. The ...ByState lambdas read properties only when called, through the virtual
     * getters, so a subclass like Wide feeds its own values to them without redefining the
     * lambdas.
     */
    @Immutable
    open class Narrow {
    /**
     * Title and second-title colors use sofia in every state except the touched state of available
     * and upcoming items, which use mexico; locked touched stays sofia.
     */
    open val availableFocusedSecondTitleTextColor: Color = (DsColor.sofia).color

    /**
     * Head of a chain: every other text-section fill color below is defined from this one,
     * directly or through other links. In Narrow all twelve therefore equal Color.Transparent, and
     * editing this one initializer recolors them all.
     */
    open val availableFocusedTextSectionFillColor: Color = Color.Transparent

    open val availableFocusedTitleTextColor: Color = (DsColor.sofia).color

    open val availableHoveredSecondTitleTextColor: Color = (DsColor.sofia).color

    /**
     * Copies the focused fill. Within each availability row the chain runs focused, hovered, idle,
     * touched, and it then continues into the locked row and the upcoming row.
     */
    open val availableHoveredTextSectionFillColor: Color = availableFocusedTextSectionFillColor

    open val availableHoveredTitleTextColor: Color = (DsColor.sofia).color

    open val availableIdleSecondTitleTextColor: Color = (DsColor.sofia).color

    open val availableIdleTextSectionFillColor: Color = availableHoveredTextSectionFillColor

    open val availableIdleTitleTextColor: Color = (DsColor.sofia).color

    /**
     * Available title, second title and extra text stay fully opaque at 1.0, while the locked and
     * upcoming counterparts use 0.32.
     */
    open val availableSecondTitleOpacity: Float = 1.0f

    /**
     * Head of the title-icon color chain: lockedTitleIconColorKey copies this key and
     * upcomingTitleIconColorKey copies the locked one, so all three resolve to whiteZeton.
     */
    open val availableTitleIconColorKey: SoleaColors = SoleaColors.whiteZeton

    open val availableTitleOpacity: Float = 1.0f

    open val availableTouchedSecondTitleTextColor: Color = (DsColor.mexico).color

    /**
     * Last link of the available row; lockedFocusedTextSectionFillColor reads this value to start
     * the locked row.
     */
    open val availableTouchedTextSectionFillColor: Color = availableIdleTextSectionFillColor

    open val availableTouchedTitleTextColor: Color = (DsColor.mexico).color

    /**
     * Both line limits, title and extra, are 1; titleTypo and extraTypo pick DsTypo styles for the
     * same two texts.
     */
    open val extraLineCountMax: Int = 1

    open val extraTypo: DsTypo = DsTypo.kleodora

    /**
     * Poster and poster-plate ratios are 1.0 in all four touch states, so among the scale values
     * only the block-level ratios differ by state.
     */
    open val focusedPosterPlateScaleRatio: Float = 1.0f

    open val focusedPosterScaleRatio: Float = 1.0f

    /**
     * Block scale: focused and hovered grow to 1.04, idle stays at 1.0, and touched shrinks to
     * 0.96.
     */
    open val focusedScaleRatio: Float = 1.04f

    /**
     * The durations are plain Ints whose unit is set by whoever consumes
     * transitionDurationByState. Focused, hovered and touched share 200, while idle uses 400,
     * twice the others.
     */
    open val focusedTransitionDuration: Int = 200

    open val hoveredPosterPlateScaleRatio: Float = 1.0f

    open val hoveredPosterScaleRatio: Float = 1.0f

    open val hoveredScaleRatio: Float = 1.04f

    open val hoveredTransitionDuration: Int = 200

    open val idlePosterPlateScaleRatio: Float = 1.0f

    open val idlePosterScaleRatio: Float = 1.0f

    open val idleScaleRatio: Float = 1.0f

    open val idleTransitionDuration: Int = 400

    /**
     * Extra-text opacity is 0.32 for locked and for upcoming items; the available value comes from
     * the availableExtraOpacity getter at the end of the class.
     */
    open val lockedExtraOpacity: Float = 0.32f

    open val lockedFocusedSecondTitleTextColor: Color = (DsColor.sofia).color

    /**
     * Carries the fill chain from availableTouchedTextSectionFillColor into the locked row.
     */
    open val lockedFocusedTextSectionFillColor: Color = availableTouchedTextSectionFillColor

    open val lockedFocusedTitleTextColor: Color = (DsColor.sofia).color

    open val lockedHoveredSecondTitleTextColor: Color = (DsColor.sofia).color

    open val lockedHoveredTextSectionFillColor: Color = lockedFocusedTextSectionFillColor

    open val lockedHoveredTitleTextColor: Color = (DsColor.sofia).color

    open val lockedIdleSecondTitleTextColor: Color = (DsColor.sofia).color

    open val lockedIdleTextSectionFillColor: Color = lockedHoveredTextSectionFillColor

    open val lockedIdleTitleTextColor: Color = (DsColor.sofia).color

    open val lockedSecondTitleOpacity: Float = 0.32f

    /**
     * Copies the available key rather than naming a color, so the locked key follows whatever
     * availableTitleIconColorKey holds when this line runs.
     */
    open val lockedTitleIconColorKey: SoleaColors = availableTitleIconColorKey

    open val lockedTitleOpacity: Float = 0.32f

    open val lockedTouchedSecondTitleTextColor: Color = (DsColor.sofia).color

    open val lockedTouchedTextSectionFillColor: Color = lockedIdleTextSectionFillColor

    open val lockedTouchedTitleTextColor: Color = (DsColor.sofia).color

    open val titleLineCountMax: Int = 1

    /**
     * The title uses DsTypo.amphiris, while extra text uses DsTypo.kleodora.
     */
    open val titleTypo: DsTypo = DsTypo.amphiris

    open val touchedPosterPlateScaleRatio: Float = 1.0f

    open val touchedPosterScaleRatio: Float = 1.0f

    open val touchedScaleRatio: Float = 0.96f

    open val touchedTransitionDuration: Int = 200

    open val upcomingExtraOpacity: Float = 0.32f

    open val upcomingFocusedSecondTitleTextColor: Color = (DsColor.sofia).color

    /**
     * Carries the fill chain from lockedTouchedTextSectionFillColor into the upcoming row.
     */
    open val upcomingFocusedTextSectionFillColor: Color = lockedTouchedTextSectionFillColor

    open val upcomingFocusedTitleTextColor: Color = (DsColor.sofia).color

    open val upcomingHoveredSecondTitleTextColor: Color = (DsColor.sofia).color

    open val upcomingHoveredTextSectionFillColor: Color = upcomingFocusedTextSectionFillColor

    open val upcomingHoveredTitleTextColor: Color = (DsColor.sofia).color

    open val upcomingIdleSecondTitleTextColor: Color = (DsColor.sofia).color

    open val upcomingIdleTextSectionFillColor: Color = upcomingHoveredTextSectionFillColor

    open val upcomingIdleTitleTextColor: Color = (DsColor.sofia).color

    open val upcomingSecondTitleOpacity: Float = 0.32f

    /**
     * Final link of the icon-color chain, read from the locked key declared above, so it too is
     * whiteZeton.
     */
    open val upcomingTitleIconColorKey: SoleaColors = lockedTitleIconColorKey

    open val upcomingTitleOpacity: Float = 0.32f

    open val upcomingTouchedSecondTitleTextColor: Color = (DsColor.mexico).color

    open val upcomingTouchedTextSectionFillColor: Color = upcomingIdleTextSectionFillColor

    open val upcomingTouchedTitleTextColor: Color = (DsColor.mexico).color
    /**
     * A getter rather than a stored value: it returns 1.0f on every read and has no initializer,
     * so its place after the chained properties does not affect construction order. Wide replaces
     * it with a stored 1.0f.
     */
    open val availableExtraOpacity: Float get() = 1.0f
    // Unmatched state combinations fall back to the upcoming/touched value.
    open val titleTextColorByState = func@
     { state: AvailabilityState, touchState: TouchState ->
      when
      {
        (AvailabilityState.Available == state && TouchState.Focused == touchState) -> return@func availableFocusedTitleTextColor
        (AvailabilityState.Available == state && TouchState.Hovered == touchState) -> return@func availableHoveredTitleTextColor
        (AvailabilityState.Available == state && TouchState.Idle == touchState) -> return@func availableIdleTitleTextColor
        (AvailabilityState.Available == state && TouchState.Touched == touchState) -> return@func availableTouchedTitleTextColor
        (AvailabilityState.Locked == state && TouchState.Focused == touchState) -> return@func lockedFocusedTitleTextColor
        (AvailabilityState.Locked == state && TouchState.Hovered == touchState) -> return@func lockedHoveredTitleTextColor
        (AvailabilityState.Locked == state && TouchState.Idle == touchState) -> return@func lockedIdleTitleTextColor
        (AvailabilityState.Locked == state && TouchState.Touched == touchState) -> return@func lockedTouchedTitleTextColor
        (AvailabilityState.Upcoming == state && TouchState.Focused == touchState) -> return@func upcomingFocusedTitleTextColor
        (AvailabilityState.Upcoming == state && TouchState.Hovered == touchState) -> return@func upcomingHoveredTitleTextColor
        (AvailabilityState.Upcoming == state && TouchState.Idle == touchState) -> return@func upcomingIdleTitleTextColor
        (AvailabilityState.Upcoming == state && TouchState.Touched == touchState) -> return@func upcomingTouchedTitleTextColor
      }
      // Example: (Locked, Touched) matches the eighth branch and returns
      // lockedTouchedTitleTextColor, which is sofia, while (Available, Touched) returns mexico;
      // the lambda returns before this line whenever one of the twelve pairs matches.
      return@func upcomingTouchedTitleTextColor
    }
    /**
     * Poster-only scale lookup. Each property it can return is 1.0 in both Narrow and Wide, so it
     * currently yields 1.0 for any state.
     */
    open val posterScaleRatioByState: (TouchState) -> Float = func@
     {
      when
      {
        (TouchState.Focused == it) -> return@func focusedPosterScaleRatio
        (TouchState.Hovered == it) -> return@func hoveredPosterScaleRatio
        (TouchState.Idle == it) -> return@func idlePosterScaleRatio
        (TouchState.Touched == it) -> return@func touchedPosterScaleRatio
      }
      return@func touchedPosterScaleRatio
    }
    /**
     * Ignores its TouchState argument and returns 0.0f for every state; Wide does not override
     * this lambda, so the wide set gives the same result.
     */
    open val posterPlateShiftYPercentageByState: (TouchState) -> Float = func@
     {
      return@func 0.0f
    }
    open val posterPlateScaleRatioByState: (TouchState) -> Float = func@
     {
      when
      {
        (TouchState.Focused == it) -> return@func focusedPosterPlateScaleRatio
        (TouchState.Hovered == it) -> return@func hoveredPosterPlateScaleRatio
        (TouchState.Idle == it) -> return@func idlePosterPlateScaleRatio
        (TouchState.Touched == it) -> return@func touchedPosterPlateScaleRatio
      }
      return@func touchedPosterPlateScaleRatio
    }
    /**
     * Example: TouchState.Focused returns focusedScaleRatio, 1.04, and TouchState.Touched returns
     * 0.96; because the property is read at call time, a subclass override is the value returned.
     */
    open val scaleRatioByState: (TouchState) -> Float = func@
     {
      when
      {
        (TouchState.Focused == it) -> return@func focusedScaleRatio
        (TouchState.Hovered == it) -> return@func hoveredScaleRatio
        (TouchState.Idle == it) -> return@func idleScaleRatio
        (TouchState.Touched == it) -> return@func touchedScaleRatio
      }
      return@func touchedScaleRatio
    }
    /**
     * Same constant 0.0f as posterPlateShiftYPercentageByState, here for the poster itself; no
     * state changes it.
     */
    open val posterShiftYPercentageByState: (TouchState) -> Float = func@
     {
      return@func 0.0f
    }
    /**
     * Example: Available returns availableExtraOpacity, which is 1.0 from the getter or from
     * Wide's stored value, while Locked and Upcoming both return 0.32.
     */
    open val extraOpacityByState: (AvailabilityState) -> Float = func@
     {
      when
      {
        (AvailabilityState.Available == it) -> return@func availableExtraOpacity
        (AvailabilityState.Locked == it) -> return@func lockedExtraOpacity
        (AvailabilityState.Upcoming == it) -> return@func upcomingExtraOpacity
      }
      return@func upcomingExtraOpacity
    }
    open val secondTitleTextColorByState = func@
     { state: AvailabilityState, touchState: TouchState ->
      when
      {
        (AvailabilityState.Available == state && TouchState.Focused == touchState) -> return@func availableFocusedSecondTitleTextColor
        (AvailabilityState.Available == state && TouchState.Hovered == touchState) -> return@func availableHoveredSecondTitleTextColor
        (AvailabilityState.Available == state && TouchState.Idle == touchState) -> return@func availableIdleSecondTitleTextColor
        (AvailabilityState.Available == state && TouchState.Touched == touchState) -> return@func availableTouchedSecondTitleTextColor
        (AvailabilityState.Locked == state && TouchState.Focused == touchState) -> return@func lockedFocusedSecondTitleTextColor
        (AvailabilityState.Locked == state && TouchState.Hovered == touchState) -> return@func lockedHoveredSecondTitleTextColor
        (AvailabilityState.Locked == state && TouchState.Idle == touchState) -> return@func lockedIdleSecondTitleTextColor
        (AvailabilityState.Locked == state && TouchState.Touched == touchState) -> return@func lockedTouchedSecondTitleTextColor
        (AvailabilityState.Upcoming == state && TouchState.Focused == touchState) -> return@func upcomingFocusedSecondTitleTextColor
        (AvailabilityState.Upcoming == state && TouchState.Hovered == touchState) -> return@func upcomingHoveredSecondTitleTextColor
        (AvailabilityState.Upcoming == state && TouchState.Idle == touchState) -> return@func upcomingIdleSecondTitleTextColor
        (AvailabilityState.Upcoming == state && TouchState.Touched == touchState) -> return@func upcomingTouchedSecondTitleTextColor
      }
      // Example: (Upcoming, Touched) returns upcomingTouchedSecondTitleTextColor, which is mexico,
      // while (Upcoming, Idle) returns sofia.
      return@func upcomingTouchedSecondTitleTextColor
    }
    open val textSectionFillColorByState = func@
     { state: AvailabilityState, touchState: TouchState ->
      when
      {
        (AvailabilityState.Available == state && TouchState.Focused == touchState) -> return@func availableFocusedTextSectionFillColor
        (AvailabilityState.Available == state && TouchState.Hovered == touchState) -> return@func availableHoveredTextSectionFillColor
        (AvailabilityState.Available == state && TouchState.Idle == touchState) -> return@func availableIdleTextSectionFillColor
        (AvailabilityState.Available == state && TouchState.Touched == touchState) -> return@func availableTouchedTextSectionFillColor
        (AvailabilityState.Locked == state && TouchState.Focused == touchState) -> return@func lockedFocusedTextSectionFillColor
        (AvailabilityState.Locked == state && TouchState.Hovered == touchState) -> return@func lockedHoveredTextSectionFillColor
        (AvailabilityState.Locked == state && TouchState.Idle == touchState) -> return@func lockedIdleTextSectionFillColor
        (AvailabilityState.Locked == state && TouchState.Touched == touchState) -> return@func lockedTouchedTextSectionFillColor
        (AvailabilityState.Upcoming == state && TouchState.Focused == touchState) -> return@func upcomingFocusedTextSectionFillColor
        (AvailabilityState.Upcoming == state && TouchState.Hovered == touchState) -> return@func upcomingHoveredTextSectionFillColor
        (AvailabilityState.Upcoming == state && TouchState.Idle == touchState) -> return@func upcomingIdleTextSectionFillColor
        (AvailabilityState.Upcoming == state && TouchState.Touched == touchState) -> return@func upcomingTouchedTextSectionFillColor
      }
      // Every branch here, including this fallback, lands on a link of the fill chain that starts
      // at availableFocusedTextSectionFillColor, so in Narrow any pair yields Color.Transparent.
      return@func upcomingTouchedTextSectionFillColor
    }
    /**
     * Example: TouchState.Idle returns 400, and each of the other three states returns 200.
     */
    open val transitionDurationByState: (TouchState) -> Int = func@
     {
      when
      {
        (TouchState.Focused == it) -> return@func focusedTransitionDuration
        (TouchState.Hovered == it) -> return@func hoveredTransitionDuration
        (TouchState.Idle == it) -> return@func idleTransitionDuration
        (TouchState.Touched == it) -> return@func touchedTransitionDuration
      }
      return@func touchedTransitionDuration
    }
    /**
     * All three keys resolve to SoleaColors.whiteZeton through the chain, so the availability
     * state changes nothing here until one key gets its own value.
     */
    open val titleIconColorKeyByState: (AvailabilityState) -> SoleaColors = func@
     {
      when
      {
        (AvailabilityState.Available == it) -> return@func availableTitleIconColorKey
        (AvailabilityState.Locked == it) -> return@func lockedTitleIconColorKey
        (AvailabilityState.Upcoming == it) -> return@func upcomingTitleIconColorKey
      }
      return@func upcomingTitleIconColorKey
    }
    /**
     * Example: Available gives 1.0f, and Locked or Upcoming gives 0.32f.
     */
    open val titleOpacityByState: (AvailabilityState) -> Float = func@
     {
      when
      {
        (AvailabilityState.Available == it) -> return@func availableTitleOpacity
        (AvailabilityState.Locked == it) -> return@func lockedTitleOpacity
        (AvailabilityState.Upcoming == it) -> return@func upcomingTitleOpacity
      }
      return@func upcomingTitleOpacity
    }
    /**
     * Same split as titleOpacityByState: 1.0 for available, 0.32 for locked and upcoming.
     */
    open val secondTitleOpacityByState: (AvailabilityState) -> Float = func@
     {
      when
      {
        (AvailabilityState.Available == it) -> return@func availableSecondTitleOpacity
        (AvailabilityState.Locked == it) -> return@func lockedSecondTitleOpacity
        (AvailabilityState.Upcoming == it) -> return@func upcomingSecondTitleOpacity
      }
      return@func upcomingSecondTitleOpacity
    }
    }

    /**
     * Five singletons that differ only in the color token used for extra text. Each one gives its
     * twelve state combinations the same token, so extraTextColorByState depends only on which
     * status is chosen.
     */
    @Immutable
    object Status {
        /**
         * Fixed order Action, Collection, Default, Paid, Subscription. This Collection is
         * Status.Collection, not Type.Collection.
         */
        val all: Array<BaseStatus> by lazy { arrayOf(Action, Collection, Default, Paid, Subscription) }

        /**
         * Uses sofia for all twelve combinations, the same token as most title colors in Narrow.
         */
        @Immutable
        object Action : BaseStatus() {
    override val availableFocusedExtraTextColor: Color = (DsColor.sofia).color

    override val availableHoveredExtraTextColor: Color = (DsColor.sofia).color

    override val availableIdleExtraTextColor: Color = (DsColor.sofia).color

    override val availableTouchedExtraTextColor: Color = (DsColor.sofia).color

    override val lockedFocusedExtraTextColor: Color = (DsColor.sofia).color

    override val lockedHoveredExtraTextColor: Color = (DsColor.sofia).color

    override val lockedIdleExtraTextColor: Color = (DsColor.sofia).color

    override val lockedTouchedExtraTextColor: Color = (DsColor.sofia).color

    override val upcomingFocusedExtraTextColor: Color = (DsColor.sofia).color

    override val upcomingHoveredExtraTextColor: Color = (DsColor.sofia).color

    override val upcomingIdleExtraTextColor: Color = (DsColor.sofia).color

    override val upcomingTouchedExtraTextColor: Color = (DsColor.sofia).color
        }

        /**
         * Base whose twelve extra-text colors all default to Color.Transparent, so a subclass that
         * leaves out one state returns Color.Transparent for it. The lookup lambda is not open and
         * is created before the color fields. It reads those fields only when invoked, through the
         * overridden getters, so that order is harmless.
         */
        @Immutable
        open class BaseStatus {
    // Unmatched state combinations fall back to the upcoming/touched value.
    val extraTextColorByState = func@
     { state: AvailabilityState, touchState: TouchState ->
      when
      {
        (AvailabilityState.Available == state && TouchState.Focused == touchState) -> return@func availableFocusedExtraTextColor
        (AvailabilityState.Available == state && TouchState.Hovered == touchState) -> return@func availableHoveredExtraTextColor
        (AvailabilityState.Available == state && TouchState.Idle == touchState) -> return@func availableIdleExtraTextColor
        (AvailabilityState.Available == state && TouchState.Touched == touchState) -> return@func availableTouchedExtraTextColor
        (AvailabilityState.Locked == state && TouchState.Focused == touchState) -> return@func lockedFocusedExtraTextColor
        (AvailabilityState.Locked == state && TouchState.Hovered == touchState) -> return@func lockedHoveredExtraTextColor
        (AvailabilityState.Locked == state && TouchState.Idle == touchState) -> return@func lockedIdleExtraTextColor
        (AvailabilityState.Locked == state && TouchState.Touched == touchState) -> return@func lockedTouchedExtraTextColor
        (AvailabilityState.Upcoming == state && TouchState.Focused == touchState) -> return@func upcomingFocusedExtraTextColor
        (AvailabilityState.Upcoming == state && TouchState.Hovered == touchState) -> return@func upcomingHoveredExtraTextColor
        (AvailabilityState.Upcoming == state && TouchState.Idle == touchState) -> return@func upcomingIdleExtraTextColor
        (AvailabilityState.Upcoming == state && TouchState.Touched == touchState) -> return@func upcomingTouchedExtraTextColor
      }
      // Example: Status.Paid.extraTextColorByState(Locked, Hovered) returns
      // lockedHoveredExtraTextColor, which Paid sets to alexandria; the same call on a plain
      // BaseStatus returns Color.Transparent.
      return@func upcomingTouchedExtraTextColor
    }

    open val availableFocusedExtraTextColor: Color = Color.Transparent

    open val availableHoveredExtraTextColor: Color = Color.Transparent

    open val availableIdleExtraTextColor: Color = Color.Transparent

    open val availableTouchedExtraTextColor: Color = Color.Transparent

    open val lockedFocusedExtraTextColor: Color = Color.Transparent

    open val lockedHoveredExtraTextColor: Color = Color.Transparent

    open val lockedIdleExtraTextColor: Color = Color.Transparent

    open val lockedTouchedExtraTextColor: Color = Color.Transparent

    open val upcomingFocusedExtraTextColor: Color = Color.Transparent

    open val upcomingHoveredExtraTextColor: Color = Color.Transparent

    open val upcomingIdleExtraTextColor: Color = Color.Transparent

    open val upcomingTouchedExtraTextColor: Color = Color.Transparent
        }

        /**
         * Uses york for all twelve combinations.
         */
        @Immutable
        object Collection : BaseStatus() {
    override val availableFocusedExtraTextColor: Color = (DsColor.york).color

    override val availableHoveredExtraTextColor: Color = (DsColor.york).color

    override val availableIdleExtraTextColor: Color = (DsColor.york).color

    override val availableTouchedExtraTextColor: Color = (DsColor.york).color

    override val lockedFocusedExtraTextColor: Color = (DsColor.york).color

    override val lockedHoveredExtraTextColor: Color = (DsColor.york).color

    override val lockedIdleExtraTextColor: Color = (DsColor.york).color

    override val lockedTouchedExtraTextColor: Color = (DsColor.york).color

    override val upcomingFocusedExtraTextColor: Color = (DsColor.york).color

    override val upcomingHoveredExtraTextColor: Color = (DsColor.york).color

    override val upcomingIdleExtraTextColor: Color = (DsColor.york).color

    override val upcomingTouchedExtraTextColor: Color = (DsColor.york).color
        }

        /**
         * Uses axum for all twelve combinations.
         */
        @Immutable
        object Default : BaseStatus() {
    override val availableFocusedExtraTextColor: Color = (DsColor.axum).color

    override val availableHoveredExtraTextColor: Color = (DsColor.axum).color

    override val availableIdleExtraTextColor: Color = (DsColor.axum).color

    override val availableTouchedExtraTextColor: Color = (DsColor.axum).color

    override val lockedFocusedExtraTextColor: Color = (DsColor.axum).color

    override val lockedHoveredExtraTextColor: Color = (DsColor.axum).color

    override val lockedIdleExtraTextColor: Color = (DsColor.axum).color

    override val lockedTouchedExtraTextColor: Color = (DsColor.axum).color

    override val upcomingFocusedExtraTextColor: Color = (DsColor.axum).color

    override val upcomingHoveredExtraTextColor: Color = (DsColor.axum).color

    override val upcomingIdleExtraTextColor: Color = (DsColor.axum).color

    override val upcomingTouchedExtraTextColor: Color = (DsColor.axum).color
        }

        /**
         * Uses alexandria for all twelve combinations.
         */
        @Immutable
        object Paid : BaseStatus() {
    override val availableFocusedExtraTextColor: Color = (DsColor.alexandria).color

    override val availableHoveredExtraTextColor: Color = (DsColor.alexandria).color

    override val availableIdleExtraTextColor: Color = (DsColor.alexandria).color

    override val availableTouchedExtraTextColor: Color = (DsColor.alexandria).color

    override val lockedFocusedExtraTextColor: Color = (DsColor.alexandria).color

    override val lockedHoveredExtraTextColor: Color = (DsColor.alexandria).color

    override val lockedIdleExtraTextColor: Color = (DsColor.alexandria).color

    override val lockedTouchedExtraTextColor: Color = (DsColor.alexandria).color

    override val upcomingFocusedExtraTextColor: Color = (DsColor.alexandria).color

    override val upcomingHoveredExtraTextColor: Color = (DsColor.alexandria).color

    override val upcomingIdleExtraTextColor: Color = (DsColor.alexandria).color

    override val upcomingTouchedExtraTextColor: Color = (DsColor.alexandria).color
        }

        /**
         * Uses madrid for all twelve combinations.
         */
        @Immutable
        object Subscription : BaseStatus() {
    override val availableFocusedExtraTextColor: Color = (DsColor.madrid).color

    override val availableHoveredExtraTextColor: Color = (DsColor.madrid).color

    override val availableIdleExtraTextColor: Color = (DsColor.madrid).color

    override val availableTouchedExtraTextColor: Color = (DsColor.madrid).color

    override val lockedFocusedExtraTextColor: Color = (DsColor.madrid).color

    override val lockedHoveredExtraTextColor: Color = (DsColor.madrid).color

    override val lockedIdleExtraTextColor: Color = (DsColor.madrid).color

    override val lockedTouchedExtraTextColor: Color = (DsColor.madrid).color

    override val upcomingFocusedExtraTextColor: Color = (DsColor.madrid).color

    override val upcomingHoveredExtraTextColor: Color = (DsColor.madrid).color

    override val upcomingIdleExtraTextColor: Color = (DsColor.madrid).color

    override val upcomingTouchedExtraTextColor: Color = (DsColor.madrid).color
        }
    }

    /**
     * Eleven layout variants. Each one sets whether a title and a second title exist, which
     * DsPoster type draws the image, and the text-section spacing. Every variant shown uses an 8dp
     * top offset with zero paddings, so they differ from the 0dp base only in the offset.
     */
    @Immutable
    object Type {
        /**
         * Built lazily in the listed order; a new variant appears in iteration only if it is also
         * added here.
         */
        val all: Array<BaseType> by lazy {
            arrayOf(BroadcastThumb, Collection, HorizontalPosterAlt, MiniPromo, Person, Plate, Poster, PosterAlt, SeriesAlt, TeaserPoster, Thumb)
        }

        /**
         * Defaults are no title, no second title, a null poster type and zero spacing. Subclasses
         * narrow posterType to a specific DsPoster type, which Kotlin allows because an overriding
         * val may declare a subtype.
         */
        @Immutable
        open class BaseType {
            open val hasSecondTitle: Boolean = false

            open val hasTitle: Boolean = false

            /**
             * Nullable because Plate keeps the null default, so code reading posterType has to
             * handle a variant with no poster type.
             */
            open val posterType: DsPoster.Type.BaseType? = null

            open val textSectionOffsetTop: Dp = 0.dp

            open val textSectionPadBottom: Dp = 0.dp

            open val textSectionPadTop: Dp = 0.dp

            open val textSectionPadX: Dp = 0.dp
        }

        /**
         * Uses the Narrow member of its DsPoster type, as most variants here do; Person points at
         * a type with no Narrow member, and Plate sets no poster type at all.
         */
        @Immutable
        object BroadcastThumb : BaseType() {
    override val hasTitle: Boolean = true

    override val posterType: DsPoster.Type.BroadcastThumb.Narrow = DsPoster.Type.BroadcastThumb.Narrow

    override val textSectionOffsetTop: Dp = 8.dp

    override val textSectionPadBottom: Dp = 0.dp

    override val textSectionPadTop: Dp = 0.dp

    override val textSectionPadX: Dp = 0.dp
        }

        /**
         * Type.Collection, distinct from Status.Collection; nothing here ties the two together.
         */
        @Immutable
        object Collection : BaseType() {
    override val hasTitle: Boolean = true

    override val posterType: DsPoster.Type.Collection.Narrow = DsPoster.Type.Collection.Narrow

    override val textSectionOffsetTop: Dp = 8.dp

    override val textSectionPadBottom: Dp = 0.dp

    override val textSectionPadTop: Dp = 0.dp

    override val textSectionPadX: Dp = 0.dp
        }

        /**
         * Does not override hasTitle, so it keeps the base false, yet it still sets a poster type
         * and spacing.
         */
        @Immutable
        object HorizontalPosterAlt : BaseType() {

    override val posterType: DsPoster.Type.HorizontalPosterAlt.Narrow = DsPoster.Type.HorizontalPosterAlt.Narrow

    override val textSectionOffsetTop: Dp = 8.dp

    override val textSectionPadBottom: Dp = 0.dp

    override val textSectionPadTop: Dp = 0.dp

    override val textSectionPadX: Dp = 0.dp
        }

        @Immutable
        object MiniPromo : BaseType() {
    override val hasTitle: Boolean = true

    override val posterType: DsPoster.Type.MiniPromo.Narrow = DsPoster.Type.MiniPromo.Narrow

    override val textSectionOffsetTop: Dp = 8.dp

    override val textSectionPadBottom: Dp = 0.dp

    override val textSectionPadTop: Dp = 0.dp

    override val textSectionPadX: Dp = 0.dp
        }

        /**
         * The only variant with hasSecondTitle true, and its poster type is DsPoster.Type.Person
         * itself rather than a Narrow member.
         */
        @Immutable
        object Person : BaseType() {
    override val hasSecondTitle: Boolean = true

    override val hasTitle: Boolean = true

    override val posterType: DsPoster.Type.Person = DsPoster.Type.Person

    override val textSectionOffsetTop: Dp = 8.dp

    override val textSectionPadBottom: Dp = 0.dp

    override val textSectionPadTop: Dp = 0.dp

    override val textSectionPadX: Dp = 0.dp
        }

        /**
         * Has a title but no posterType override, so posterType stays null.
         */
        @Immutable
        object Plate : BaseType() {
    override val hasTitle: Boolean = true

    override val textSectionOffsetTop: Dp = 8.dp

    override val textSectionPadBottom: Dp = 0.dp

    override val textSectionPadTop: Dp = 0.dp

    override val textSectionPadX: Dp = 0.dp
        }

        @Immutable
        object Poster : BaseType() {
    override val hasTitle: Boolean = true

    override val posterType: DsPoster.Type.Poster.Narrow = DsPoster.Type.Poster.Narrow

    override val textSectionOffsetTop: Dp = 8.dp

    override val textSectionPadBottom: Dp = 0.dp

    override val textSectionPadTop: Dp = 0.dp

    override val textSectionPadX: Dp = 0.dp
        }

        @Immutable
        object PosterAlt : BaseType() {
    override val hasTitle: Boolean = true

    override val posterType: DsPoster.Type.PosterAlt.Narrow = DsPoster.Type.PosterAlt.Narrow

    override val textSectionOffsetTop: Dp = 8.dp

    override val textSectionPadBottom: Dp = 0.dp

    override val textSectionPadTop: Dp = 0.dp

    override val textSectionPadX: Dp = 0.dp
        }

        @Immutable
        object SeriesAlt : BaseType() {
    override val hasTitle: Boolean = true

    override val posterType: DsPoster.Type.SeriesAlt.Narrow = DsPoster.Type.SeriesAlt.Narrow

    override val textSectionOffsetTop: Dp = 8.dp

    override val textSectionPadBottom: Dp = 0.dp

    override val textSectionPadTop: Dp = 0.dp

    override val textSectionPadX: Dp = 0.dp
        }

        /**
         * Like HorizontalPosterAlt, leaves hasTitle false.
         */
        @Immutable
        object TeaserPoster : BaseType() {

    override val posterType: DsPoster.Type.TeaserPoster.Narrow = DsPoster.Type.TeaserPoster.Narrow

    override val textSectionOffsetTop: Dp = 8.dp

    override val textSectionPadBottom: Dp = 0.dp

    override val textSectionPadTop: Dp = 0.dp

    override val textSectionPadX: Dp = 0.dp
        }

        @Immutable
        object Thumb : BaseType() {
    override val hasTitle: Boolean = true

    override val posterType: DsPoster.Type.Thumb.Narrow = DsPoster.Type.Thumb.Narrow

    override val textSectionOffsetTop: Dp = 8.dp

    override val textSectionPadBottom: Dp = 0.dp

    override val textSectionPadTop: Dp = 0.dp

    override val textSectionPadX: Dp = 0.dp
        }
    }

    /**
     * Singleton returned by byWidth for widths of 600dp and up. Each override repeats Narrow's
     * value, so both sets currently give identical results, and editing a line here makes wide
     * screens differ. The inherited lookup lambdas read these overrides. The chained overrides
     * read Wide's own earlier properties, so their order inside Wide must be kept as well.
     */
    @Immutable
    object Wide : Narrow() {
    /**
     * Replaces Narrow's getter with a stored value of the same 1.0f. It reads no other property,
     * so its place first in Wide affects nothing.
     */
    override val availableExtraOpacity: Float = 1.0f

    override val availableFocusedSecondTitleTextColor: Color = (DsColor.sofia).color

    override val availableFocusedTextSectionFillColor: Color = Color.Transparent

    override val availableFocusedTitleTextColor: Color = (DsColor.sofia).color

    override val availableHoveredSecondTitleTextColor: Color = (DsColor.sofia).color

    /**
     * Reads Wide's own availableFocusedTextSectionFillColor, set two properties above, so the wide
     * fill chain also resolves to Color.Transparent throughout.
     */
    override val availableHoveredTextSectionFillColor: Color = availableFocusedTextSectionFillColor

    override val availableHoveredTitleTextColor: Color = (DsColor.sofia).color

    override val availableIdleSecondTitleTextColor: Color = (DsColor.sofia).color

    override val availableIdleTextSectionFillColor: Color = availableHoveredTextSectionFillColor

    override val availableIdleTitleTextColor: Color = (DsColor.sofia).color

    override val availableSecondTitleOpacity: Float = 1.0f

    override val availableTitleIconColorKey: SoleaColors = SoleaColors.whiteZeton

    override val availableTitleOpacity: Float = 1.0f

    override val availableTouchedSecondTitleTextColor: Color = (DsColor.mexico).color

    override val availableTouchedTextSectionFillColor: Color = availableIdleTextSectionFillColor

    override val availableTouchedTitleTextColor: Color = (DsColor.mexico).color

    override val extraLineCountMax: Int = 1

    override val extraTypo: DsTypo = DsTypo.kleodora

    override val focusedPosterPlateScaleRatio: Float = 1.0f

    override val focusedPosterScaleRatio: Float = 1.0f

    /**
     * Same block scale as Narrow: 1.04 focused and hovered, 1.0 idle, 0.96 touched.
     */
    override val focusedScaleRatio: Float = 1.04f

    override val focusedTransitionDuration: Int = 200

    override val hoveredPosterPlateScaleRatio: Float = 1.0f

    override val hoveredPosterScaleRatio: Float = 1.0f

    override val hoveredScaleRatio: Float = 1.04f

    override val hoveredTransitionDuration: Int = 200

    override val idlePosterPlateScaleRatio: Float = 1.0f

    override val idlePosterScaleRatio: Float = 1.0f

    override val idleScaleRatio: Float = 1.0f

    /**
     * Idle keeps 400 against 200 for the other touch states, matching Narrow.
     */
    override val idleTransitionDuration: Int = 400

    override val lockedExtraOpacity: Float = 0.32f

    override val lockedFocusedSecondTitleTextColor: Color = (DsColor.sofia).color

    /**
     * Starts the wide locked row from Wide's available touched fill, mirroring Narrow's chain.
     */
    override val lockedFocusedTextSectionFillColor: Color = availableTouchedTextSectionFillColor

    override val lockedFocusedTitleTextColor: Color = (DsColor.sofia).color

    override val lockedHoveredSecondTitleTextColor: Color = (DsColor.sofia).color

    override val lockedHoveredTextSectionFillColor: Color = lockedFocusedTextSectionFillColor

    override val lockedHoveredTitleTextColor: Color = (DsColor.sofia).color

    override val lockedIdleSecondTitleTextColor: Color = (DsColor.sofia).color

    override val lockedIdleTextSectionFillColor: Color = lockedHoveredTextSectionFillColor

    override val lockedIdleTitleTextColor: Color = (DsColor.sofia).color

    override val lockedSecondTitleOpacity: Float = 0.32f

    /**
     * Copies Wide's available key, so the wide icon-color chain also ends at whiteZeton.
     */
    override val lockedTitleIconColorKey: SoleaColors = availableTitleIconColorKey

    override val lockedTitleOpacity: Float = 0.32f

    override val lockedTouchedSecondTitleTextColor: Color = (DsColor.sofia).color

    override val lockedTouchedTextSectionFillColor: Color = lockedIdleTextSectionFillColor

    override val lockedTouchedTitleTextColor: Color = (DsColor.sofia).color

    override val titleLineCountMax: Int = 1

    override val titleTypo: DsTypo = DsTypo.amphiris

    override val touchedPosterPlateScaleRatio: Float = 1.0f

    override val touchedPosterScaleRatio: Float = 1.0f

    override val touchedScaleRatio: Float = 0.96f

    override val touchedTransitionDuration: Int = 200

    override val upcomingExtraOpacity: Float = 0.32f

    override val upcomingFocusedSecondTitleTextColor: Color = (DsColor.sofia).color

    /**
     * Starts the wide upcoming row from Wide's locked touched fill.
     */
    override val upcomingFocusedTextSectionFillColor: Color = lockedTouchedTextSectionFillColor

    override val upcomingFocusedTitleTextColor: Color = (DsColor.sofia).color

    override val upcomingHoveredSecondTitleTextColor: Color = (DsColor.sofia).color

    override val upcomingHoveredTextSectionFillColor: Color = upcomingFocusedTextSectionFillColor

    override val upcomingHoveredTitleTextColor: Color = (DsColor.sofia).color

    override val upcomingIdleSecondTitleTextColor: Color = (DsColor.sofia).color

    override val upcomingIdleTextSectionFillColor: Color = upcomingHoveredTextSectionFillColor

    override val upcomingIdleTitleTextColor: Color = (DsColor.sofia).color

    override val upcomingSecondTitleOpacity: Float = 0.32f

    /**
     * Copies Wide's locked key, the final link of the wide icon-color chain.
     */
    override val upcomingTitleIconColorKey: SoleaColors = lockedTitleIconColorKey

    override val upcomingTitleOpacity: Float = 0.32f

    override val upcomingTouchedSecondTitleTextColor: Color = (DsColor.mexico).color

    override val upcomingTouchedTextSectionFillColor: Color = upcomingIdleTextSectionFillColor

    /**
     * Last property of Wide; like the other touched title colors for available and upcoming items
     * it is mexico, while locked touched stays sofia.
     */
    override val upcomingTouchedTitleTextColor: Color = (DsColor.mexico).color
    }
}
