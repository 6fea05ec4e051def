/*
 * Holds the design values for a filter tile in two variants, Narrow and Wide, and turns a tile's
 * state into the color, icon key or layout value to draw. Narrow declares the values as open vals
 * and adds resolver lambdas. Wide subclasses Narrow and overrides those values, so the same
 * resolvers serve both variants. A caller picks a variant through DsFilterTile.narrow or
 * DsFilterTile.wide. It then calls a resolver with enabled, selected and TouchState flags, or with
 * the icon state string "filled" or "unfilled". The resolvers read properties through `this` when
 * called, so each variant answers with its own values.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
public object DsFilterTile {
    /**
     * Built on first access and then cached. The default lazy delegate is synchronized, so every
     * caller shares one Narrow instance.
     */
    public val narrow: DsFilterTile.Narrow by lazy { DsFilterTile.Narrow() }

    /**
     * Wide is already a singleton object. The lazy wrapper only defers touching it until the first
     * read and then returns that same object.
     */
    public val wide: Wide by lazy { Wide }

    /**
     * Open so that Wide can subclass it and replace values. The resolver lambdas at the bottom are
     * not open, so subclasses inherit them as they are; they read whichever override the receiving
     * instance has.
     */
    @Immutable
    public open class Narrow {
        /**
         * The category text uses the same axum token whether the tile is enabled or not;
         * categoryTextColorByState picks between this pair.
         */
        public open val enabledCategoryTextColor: Color = DsColor.axum.color
        public open val disabledCategoryTextColor: Color = DsColor.axum.color

        /**
         * Caption pair resolved by captionTextColorByState; both entries are the sofia token.
         */
        public open val enabledCaptionTextColor: Color = DsColor.sofia.color
        public open val disabledCaptionTextColor: Color = DsColor.sofia.color

        /**
         * These are color keys, not Colors: they name a SoleaColors entry for the filled icon,
         * which iconColorKeyByState returns when its state string is "filled".
         */
        public open val enabledFilledIconColorKey: SoleaColors = SoleaColors.white
        public open val disabledFilledIconColorKey: SoleaColors = SoleaColors.white

        /**
         * Unpicked item text pair read by unpickedItemTextColorByState.
         */
        public open val enabledUnpickedItemTextColor: Color = DsColor.axum.color
        public open val disabledUnpickedItemTextColor: Color = DsColor.axum.color

        /**
         * Root of a twelve-step chain: each text override color below is initialized from the one
         * declared just before it. In Narrow, all twelve therefore start as Color.Transparent, and
         * changing this one literal changes them all. Declaration order matters, because an
         * initializer that read a property declared further down would see it before it is set.
         */
        public open val enabledUnselectedDefaultTextOverrideColor: Color = Color.Transparent
        public open val disabledUnselectedDefaultTextOverrideColor: Color = enabledUnselectedDefaultTextOverrideColor

        public open val enabledUnselectedFocusedTextOverrideColor: Color = enabledUnselectedDefaultTextOverrideColor
        public open val disabledUnselectedFocusedTextOverrideColor: Color = enabledUnselectedFocusedTextOverrideColor

        public open val enabledUnselectedPressedTextOverrideColor: Color = enabledUnselectedFocusedTextOverrideColor
        public open val disabledUnselectedPressedTextOverrideColor: Color = enabledUnselectedPressedTextOverrideColor

        /**
         * The chain runs from the last unselected value into the selected group. Selected and
         * unselected states therefore share the root value unless one link gets its own literal.
         */
        public open val enabledSelectedDefaultTextOverrideColor: Color = enabledUnselectedPressedTextOverrideColor
        public open val disabledSelectedDefaultTextOverrideColor: Color = enabledSelectedDefaultTextOverrideColor

        public open val enabledSelectedFocusedTextOverrideColor: Color = enabledSelectedDefaultTextOverrideColor
        public open val disabledSelectedFocusedTextOverrideColor: Color = enabledSelectedFocusedTextOverrideColor

        public open val enabledSelectedPressedTextOverrideColor: Color = enabledSelectedFocusedTextOverrideColor
        public open val disabledSelectedPressedTextOverrideColor: Color = enabledSelectedPressedTextOverrideColor

        /**
         * Picked item text pair read by pickedItemTextColorByState; both entries are sofia.
         */
        public open val enabledPickedItemTextColor: Color = DsColor.sofia.color
        public open val disabledPickedItemTextColor: Color = DsColor.sofia.color

        /**
         * Fill is the only twelve-state group with distinct literals. The enabled focused and
         * enabled pressed states get their own colors, while default and every disabled state use
         * the varna token.
         */
        public open val enabledUnselectedDefaultFillColor: Color = DsColor.varna.color
        public open val disabledUnselectedDefaultFillColor: Color = DsColor.varna.color

        /**
         * Enabled focused fill. The selected focused fill below uses the same literal, so
         * selection alone does not change the focused fill.
         */
        public open val enabledUnselectedFocusedFillColor: Color = Color(0xFF231F34)
        public open val disabledUnselectedFocusedFillColor: Color = DsColor.varna.color

        /**
         * Enabled pressed fill, repeated for the selected pressed state below.
         */
        public open val enabledUnselectedPressedFillColor: Color = Color(0xFF191524)
        public open val disabledUnselectedPressedFillColor: Color = DsColor.varna.color

        /**
         * The selected values mirror the unselected ones above. For a given enabled flag and touch
         * state, fillColorByState therefore returns the same color whichever way selected is set.
         */
        public open val enabledSelectedDefaultFillColor: Color = DsColor.varna.color
        public open val disabledSelectedDefaultFillColor: Color = DsColor.varna.color

        public open val enabledSelectedFocusedFillColor: Color = Color(0xFF231F34)
        public open val disabledSelectedFocusedFillColor: Color = DsColor.varna.color

        public open val enabledSelectedPressedFillColor: Color = Color(0xFF191524)
        public open val disabledSelectedPressedFillColor: Color = DsColor.varna.color

        /**
         * Gravity is kept as plain strings, and only iconGravityXByState and iconGravityYByState
         * read it, keyed by the icon state. The filled icon sits at "end" horizontally while the
         * unfilled icon sits at "start".
         */
        public open val filledIconGravityX: String = "end"
        public open val unfilledIconGravityX: String = "start"
        public open val filledIconGravityY: String = "start"
        public open val unfilledIconGravityY: String = "start"

        /**
         * Both icon states use the same filter_16 item, because unfilledIcon copies filledIcon.
         */
        public open val filledIcon: SoleaTypedItem.filter_16 = SoleaTypedItem.filter_16
        public open val unfilledIcon: SoleaTypedItem.filter_16 = filledIcon

        /**
         * The unfilled size and horizontal spacing are copied from the filled ones. Both states
         * therefore get 16.dp for size and 24.dp for spacing.
         */
        public open val filledIconSize: Dp = 16.dp
        public open val unfilledIconSize: Dp = filledIconSize

        public open val filledIconSpaceX: Dp = 24.dp
        public open val unfilledIconSpaceX: Dp = filledIconSpaceX

        /**
         * Root of the icon override chain. The twelve keys are copied in turn from this one,
         * selected states first and unselected states after, so all of them start as
         * SoleaColors.bypass.
         */
        public open val enabledSelectedDefaultIconOverrideColorKey: SoleaColors = SoleaColors.bypass
        public open val disabledSelectedDefaultIconOverrideColorKey: SoleaColors = enabledSelectedDefaultIconOverrideColorKey

        public open val enabledSelectedFocusedIconOverrideColorKey: SoleaColors = enabledSelectedDefaultIconOverrideColorKey
        public open val disabledSelectedFocusedIconOverrideColorKey: SoleaColors = enabledSelectedFocusedIconOverrideColorKey

        public open val enabledSelectedPressedIconOverrideColorKey: SoleaColors = enabledSelectedFocusedIconOverrideColorKey
        public open val disabledSelectedPressedIconOverrideColorKey: SoleaColors = enabledSelectedPressedIconOverrideColorKey

        /**
         * The unselected group reads from the last selected key, which is why the selected keys
         * are declared above it.
         */
        public open val enabledUnselectedDefaultIconOverrideColorKey: SoleaColors = enabledSelectedPressedIconOverrideColorKey
        public open val disabledUnselectedDefaultIconOverrideColorKey: SoleaColors = enabledUnselectedDefaultIconOverrideColorKey

        public open val enabledUnselectedFocusedIconOverrideColorKey: SoleaColors = enabledUnselectedDefaultIconOverrideColorKey
        public open val disabledUnselectedFocusedIconOverrideColorKey: SoleaColors = enabledUnselectedFocusedIconOverrideColorKey

        public open val enabledUnselectedPressedIconOverrideColorKey: SoleaColors = enabledUnselectedFocusedIconOverrideColorKey
        public open val disabledUnselectedPressedIconOverrideColorKey: SoleaColors = enabledUnselectedPressedIconOverrideColorKey

        /**
         * Declared before its enabled counterpart because the enabled initializer copies it. Both
         * unfilled icon keys are therefore axum, while the filled keys above are white.
         */
        public open val disabledUnfilledIconColorKey: SoleaColors = SoleaColors.axum
        public open val enabledUnfilledIconColorKey: SoleaColors = disabledUnfilledIconColorKey

        // State resolvers: pick the value for the given enabled / selected / touch state, or "filled" / "unfilled" icon state
        public val textOverrideColorByState: (Boolean, Boolean, TouchState) -> Color = { enabled, selected, touchState ->
            when {
                // Twelve branches cover each combination of enabled and selected with Idle,
                // Focused and Touched. Idle maps to the Default property and Touched to the
                // Pressed one. Any other TouchState falls to else and yields the enabled
                // unselected pressed color. Example: (false, true, Focused) fails the first nine
                // branches and returns disabledSelectedFocusedTextOverrideColor, which in Narrow
                // is Color.Transparent.
                true == enabled && !selected && TouchState.Idle == touchState -> enabledUnselectedDefaultTextOverrideColor
                true == enabled && !selected && TouchState.Focused == touchState -> enabledUnselectedFocusedTextOverrideColor
                true == enabled && !selected && TouchState.Touched == touchState -> enabledUnselectedPressedTextOverrideColor
                true == enabled && true == selected && TouchState.Idle == touchState -> enabledSelectedDefaultTextOverrideColor
                true == enabled && true == selected && TouchState.Focused == touchState -> enabledSelectedFocusedTextOverrideColor
                true == enabled && true == selected && TouchState.Touched == touchState -> enabledSelectedPressedTextOverrideColor
                // The !enabled branches are reached only when enabled is false, because the six
                // above catch each enabled combination of the three named touch states.
                !enabled && !selected && TouchState.Idle == touchState -> disabledUnselectedDefaultTextOverrideColor
                !enabled && !selected && TouchState.Focused == touchState -> disabledUnselectedFocusedTextOverrideColor
                !enabled && !selected && TouchState.Touched == touchState -> disabledUnselectedPressedTextOverrideColor
                !enabled && true == selected && TouchState.Idle == touchState -> disabledSelectedDefaultTextOverrideColor
                !enabled && true == selected && TouchState.Focused == touchState -> disabledSelectedFocusedTextOverrideColor
                !enabled && true == selected && TouchState.Touched == touchState -> disabledSelectedPressedTextOverrideColor
                else -> enabledUnselectedPressedTextOverrideColor
            }
        }

        /**
         * The same twelve-way match, applied to the fill colors. Example: (true, false, Focused)
         * returns enabledUnselectedFocusedFillColor, the 0xFF231F34 literal. Example: (false,
         * false, Focused) returns varna, because disabled states keep the default fill.
         */
        public val fillColorByState: (Boolean, Boolean, TouchState) -> Color = { enabled, selected, touchState ->
            when {
                true == enabled && !selected && TouchState.Idle == touchState -> enabledUnselectedDefaultFillColor
                true == enabled && !selected && TouchState.Focused == touchState -> enabledUnselectedFocusedFillColor
                true == enabled && !selected && TouchState.Touched == touchState -> enabledUnselectedPressedFillColor
                true == enabled && true == selected && TouchState.Idle == touchState -> enabledSelectedDefaultFillColor
                true == enabled && true == selected && TouchState.Focused == touchState -> enabledSelectedFocusedFillColor
                true == enabled && true == selected && TouchState.Touched == touchState -> enabledSelectedPressedFillColor
                !enabled && !selected && TouchState.Idle == touchState -> disabledUnselectedDefaultFillColor
                !enabled && !selected && TouchState.Focused == touchState -> disabledUnselectedFocusedFillColor
                !enabled && !selected && TouchState.Touched == touchState -> disabledUnselectedPressedFillColor
                !enabled && true == selected && TouchState.Idle == touchState -> disabledSelectedDefaultFillColor
                !enabled && true == selected && TouchState.Focused == touchState -> disabledSelectedFocusedFillColor
                !enabled && true == selected && TouchState.Touched == touchState -> disabledSelectedPressedFillColor
                else -> enabledUnselectedPressedFillColor
            }
        }

        /**
         * The same match again, returning a SoleaColors key instead of a Color. With the values as
         * declared, every outcome, including the else branch, is bypass, because the whole chain
         * copies one root.
         */
        public val iconOverrideColorKeyByState: (Boolean, Boolean, TouchState) -> SoleaColors = { enabled, selected, touchState ->
            when {
                true == enabled && !selected && TouchState.Idle == touchState -> enabledUnselectedDefaultIconOverrideColorKey
                true == enabled && !selected && TouchState.Focused == touchState -> enabledUnselectedFocusedIconOverrideColorKey
                true == enabled && !selected && TouchState.Touched == touchState -> enabledUnselectedPressedIconOverrideColorKey
                true == enabled && true == selected && TouchState.Idle == touchState -> enabledSelectedDefaultIconOverrideColorKey
                true == enabled && true == selected && TouchState.Focused == touchState -> enabledSelectedFocusedIconOverrideColorKey
                true == enabled && true == selected && TouchState.Touched == touchState -> enabledSelectedPressedIconOverrideColorKey
                !enabled && !selected && TouchState.Idle == touchState -> disabledUnselectedDefaultIconOverrideColorKey
                !enabled && !selected && TouchState.Focused == touchState -> disabledUnselectedFocusedIconOverrideColorKey
                !enabled && !selected && TouchState.Touched == touchState -> disabledUnselectedPressedIconOverrideColorKey
                !enabled && true == selected && TouchState.Idle == touchState -> disabledSelectedDefaultIconOverrideColorKey
                !enabled && true == selected && TouchState.Focused == touchState -> disabledSelectedFocusedIconOverrideColorKey
                !enabled && true == selected && TouchState.Touched == touchState -> disabledSelectedPressedIconOverrideColorKey
                else -> enabledUnselectedPressedIconOverrideColorKey
            }
        }

        /**
         * Maps the enabled flag to one of the two category text colors. In both variants the two
         * are the same axum token, so the result does not change with enabled.
         */
        public val categoryTextColorByState: (Boolean) -> Color = { enabled ->
            when (enabled) {
                true -> enabledCategoryTextColor
                false -> disabledCategoryTextColor

                else -> enabledCategoryTextColor
            }
        }

        /**
         * Caption color by enabled flag; both outcomes are sofia in each variant.
         */
        public val captionTextColorByState: (Boolean) -> Color = { enabled ->
            when (enabled) {
                true -> enabledCaptionTextColor
                false -> disabledCaptionTextColor

                else -> enabledCaptionTextColor
            }
        }

        /**
         * Picked item text by enabled flag; both outcomes are sofia in each variant.
         */
        public val pickedItemTextColorByState: (Boolean) -> Color = { enabled ->
            when (enabled) {
                true -> enabledPickedItemTextColor
                false -> disabledPickedItemTextColor

                else -> enabledPickedItemTextColor
            }
        }

        /**
         * Unpicked item text by enabled flag; both outcomes are axum in each variant.
         */
        public val unpickedItemTextColorByState: (Boolean) -> Color = { enabled ->
            when (enabled) {
                true -> enabledUnpickedItemTextColor
                false -> disabledUnpickedItemTextColor

                else -> enabledUnpickedItemTextColor
            }
        }

        /**
         * Takes the icon state string first and the enabled flag second. Only the exact strings
         * "filled" and "unfilled" match; any other string returns enabledUnfilledIconColorKey even
         * when enabled is false. Example: ("filled", false) returns disabledFilledIconColorKey,
         * white, while ("unfilled", true) returns axum.
         */
        public val iconColorKeyByState: (String, Boolean) -> SoleaColors = { iconState, enabled ->
            when {
                true == enabled && "filled" == iconState -> enabledFilledIconColorKey
                true == enabled && "unfilled" == iconState -> enabledUnfilledIconColorKey
                !enabled && "filled" == iconState -> disabledFilledIconColorKey
                !enabled && "unfilled" == iconState -> disabledUnfilledIconColorKey

                else -> enabledUnfilledIconColorKey
            }
        }

        /**
         * The string-keyed resolvers from here on share one rule: "filled" picks the filled value,
         * and any other string picks the unfilled one. The match is case-sensitive, so "Filled"
         * returns unfilledIconGravityX, "start".
         */
        public val iconGravityXByState: (String) -> String = { iconState ->
            when (iconState) {
                "filled" -> filledIconGravityX
                "unfilled" -> unfilledIconGravityX

                else -> unfilledIconGravityX
            }
        }

        /**
         * Both states return "start" vertically, so only the horizontal gravity differs between
         * filled and unfilled icons.
         */
        public val iconGravityYByState: (String) -> String = { iconState ->
            when (iconState) {
                "filled" -> filledIconGravityY
                "unfilled" -> unfilledIconGravityY

                else -> unfilledIconGravityY
            }
        }

        /**
         * Returns filter_16 for any input, because unfilledIcon copies filledIcon.
         */
        public val iconByState: (String) -> SoleaTypedItem.filter_16 = { iconState ->
            when (iconState) {
                "filled" -> filledIcon
                "unfilled" -> unfilledIcon

                else -> unfilledIcon
            }
        }

        /**
         * Returns 16.dp for any input. The branches only matter if a variant gives the two states
         * different sizes.
         */
        public val iconSizeByState: (String) -> Dp = { iconState ->
            when (iconState) {
                "filled" -> filledIconSize
                "unfilled" -> unfilledIconSize

                else -> unfilledIconSize
            }
        }

        /**
         * Returns 24.dp for any input, because unfilledIconSpaceX copies filledIconSpaceX.
         */
        public val iconSpaceXByState: (String) -> Dp = { iconState ->
            when (iconState) {
                "filled" -> filledIconSpaceX
                "unfilled" -> unfilledIconSpaceX

                else -> unfilledIconSpaceX
            }
        }
    }

    /**
     * Single instance reached through DsFilterTile.wide. It extends Narrow, so it inherits the
     * resolver lambdas. Their bodies call the overridden getters and therefore return Wide's
     * values.
     */
    @Immutable
    public object Wide : Narrow() {
        /**
         * Each override repeats the value that Narrow gives the same property, so Narrow and Wide
         * resolve every state to the same result. A change meant only for Wide goes in these
         * lines.
         */
        public override val enabledCategoryTextColor: Color = DsColor.axum.color
        public override val disabledCategoryTextColor: Color = DsColor.axum.color

        public override val enabledCaptionTextColor: Color = DsColor.sofia.color
        public override val disabledCaptionTextColor: Color = DsColor.sofia.color

        public override val enabledFilledIconColorKey: SoleaColors = SoleaColors.white
        public override val disabledFilledIconColorKey: SoleaColors = SoleaColors.white

        public override val enabledUnpickedItemTextColor: Color = DsColor.axum.color
        public override val disabledUnpickedItemTextColor: Color = DsColor.axum.color

        /**
         * Wide restates the text override chain with its own initializers. Each link reads the
         * override declared just above it in this object, so all twelve end at Color.Transparent.
         */
        public override val enabledUnselectedDefaultTextOverrideColor: Color = Color.Transparent
        public override val disabledUnselectedDefaultTextOverrideColor: Color = enabledUnselectedDefaultTextOverrideColor

        public override val enabledUnselectedFocusedTextOverrideColor: Color = enabledUnselectedDefaultTextOverrideColor
        public override val disabledUnselectedFocusedTextOverrideColor: Color = enabledUnselectedFocusedTextOverrideColor

        public override val enabledUnselectedPressedTextOverrideColor: Color = enabledUnselectedFocusedTextOverrideColor
        public override val disabledUnselectedPressedTextOverrideColor: Color = enabledUnselectedPressedTextOverrideColor

        public override val enabledSelectedDefaultTextOverrideColor: Color = enabledUnselectedPressedTextOverrideColor
        public override val disabledSelectedDefaultTextOverrideColor: Color = enabledSelectedDefaultTextOverrideColor

        public override val enabledSelectedFocusedTextOverrideColor: Color = enabledSelectedDefaultTextOverrideColor
        public override val disabledSelectedFocusedTextOverrideColor: Color = enabledSelectedFocusedTextOverrideColor

        public override val enabledSelectedPressedTextOverrideColor: Color = enabledSelectedFocusedTextOverrideColor
        public override val disabledSelectedPressedTextOverrideColor: Color = enabledSelectedPressedTextOverrideColor

        public override val enabledPickedItemTextColor: Color = DsColor.sofia.color
        public override val disabledPickedItemTextColor: Color = DsColor.sofia.color

        public override val enabledUnselectedDefaultFillColor: Color = DsColor.varna.color
        public override val disabledUnselectedDefaultFillColor: Color = DsColor.varna.color

        /**
         * Same focused fill literal as in Narrow; the pressed and selected fills below also copy
         * Narrow's literals and tokens.
         */
        public override val enabledUnselectedFocusedFillColor: Color = Color(0xFF231F34)
        public override val disabledUnselectedFocusedFillColor: Color = DsColor.varna.color

        public override val enabledUnselectedPressedFillColor: Color = Color(0xFF191524)
        public override val disabledUnselectedPressedFillColor: Color = DsColor.varna.color

        public override val enabledSelectedDefaultFillColor: Color = DsColor.varna.color
        public override val disabledSelectedDefaultFillColor: Color = DsColor.varna.color

        public override val enabledSelectedFocusedFillColor: Color = Color(0xFF231F34)
        public override val disabledSelectedFocusedFillColor: Color = DsColor.varna.color

        public override val enabledSelectedPressedFillColor: Color = Color(0xFF191524)
        public override val disabledSelectedPressedFillColor: Color = DsColor.varna.color

        /**
         * Gravity strings match Narrow: the filled icon is at "end" horizontally, and everything
         * else is at "start".
         */
        public override val filledIconGravityX: String = "end"
        public override val unfilledIconGravityX: String = "start"
        public override val filledIconGravityY: String = "start"
        public override val unfilledIconGravityY: String = "start"

        public override val filledIcon: SoleaTypedItem.filter_16 = SoleaTypedItem.filter_16
        public override val unfilledIcon: SoleaTypedItem.filter_16 = filledIcon

        public override val filledIconSize: Dp = 16.dp
        public override val unfilledIconSize: Dp = filledIconSize

        public override val filledIconSpaceX: Dp = 24.dp
        public override val unfilledIconSpaceX: Dp = filledIconSpaceX

        /**
         * Icon override chain restated for Wide, rooted at bypass as in Narrow, with the selected
         * keys declared before the unselected keys that copy them.
         */
        public override val enabledSelectedDefaultIconOverrideColorKey: SoleaColors = SoleaColors.bypass
        public override val disabledSelectedDefaultIconOverrideColorKey: SoleaColors = enabledSelectedDefaultIconOverrideColorKey

        public override val enabledSelectedFocusedIconOverrideColorKey: SoleaColors = enabledSelectedDefaultIconOverrideColorKey
        public override val disabledSelectedFocusedIconOverrideColorKey: SoleaColors = enabledSelectedFocusedIconOverrideColorKey

        public override val enabledSelectedPressedIconOverrideColorKey: SoleaColors = enabledSelectedFocusedIconOverrideColorKey
        public override val disabledSelectedPressedIconOverrideColorKey: SoleaColors = enabledSelectedPressedIconOverrideColorKey

        public override val enabledUnselectedDefaultIconOverrideColorKey: SoleaColors = enabledSelectedPressedIconOverrideColorKey
        public override val disabledUnselectedDefaultIconOverrideColorKey: SoleaColors = enabledUnselectedDefaultIconOverrideColorKey

        public override val enabledUnselectedFocusedIconOverrideColorKey: SoleaColors = enabledUnselectedDefaultIconOverrideColorKey
        public override val disabledUnselectedFocusedIconOverrideColorKey: SoleaColors = enabledUnselectedFocusedIconOverrideColorKey

        public override val enabledUnselectedPressedIconOverrideColorKey: SoleaColors = enabledUnselectedFocusedIconOverrideColorKey
        public override val disabledUnselectedPressedIconOverrideColorKey: SoleaColors = enabledUnselectedPressedIconOverrideColorKey

        /**
         * Declared before the enabled key for the same reason as in Narrow: the enabled
         * initializer copies it, giving axum for both unfilled states.
         */
        public override val disabledUnfilledIconColorKey: SoleaColors = SoleaColors.axum
        public override val enabledUnfilledIconColorKey: SoleaColors = disabledUnfilledIconColorKey
    }
}
