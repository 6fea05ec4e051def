/*
 * Reads the state-dependent look of a tabs item from a TypedArray for the UiKitTabsItem styleable.
 * For every combination of enabled or disabled, selected or unselected and five interaction states
 * it reads a caption text color, an extra text color, a stripe fill color and a superscript
 * opacity. It also reads one opacity each for enabled and disabled, plus a resource id and string
 * pair for the superscript style of each. readStyled reads indices 1 through 86 in ascending
 * order, each in its own try block whose catch hands the attribute name and the exception to
 * Assert.fail. readCommon is empty, and index 0 and indices 87 through 101 of the same styleable
 * are read by UiKitTabsItemVariationStyleReader instead.
 */
package ru.valvonex.uikit.generated.stylereaders.tabsItem

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

/**
 * Hands R.styleable.UiKitTabsItem to StyleReader together with the context. TypedArray getters
 * take a position in the attribute array the TypedArray was obtained with, so each number in
 * readStyled is a position in this styleable, not an attribute resource id. If attributes are
 * added to or removed from the styleable, every position here and in the variation reader has to
 * be checked again.
 */
@StabilityInferred(parameters = 0)
public class UiKitTabsItemStyleStyleReader(context : Context) : StyleReader(context, R.styleable.UiKitTabsItem) {
    /**
     * Left empty: nothing is read from the Context or the default Resources, so the only fallback
     * for an unset attribute is the default argument passed to each getter in readStyled.
     */
    override fun readCommon(context : Context, defaultResource : Resources) {
    }

        /**
         * Indices follow a fixed layout. For each of disabled and enabled there is an opacity,
         * then the selected block, then a superscript style id and string, then the unselected
         * block. Each block holds the states Focused, Hovered, Idle, Pressed and Touched in that
         * order, with four consecutive slots per state: caption text color, extra text color,
         * stripe fill color, superscript opacity. The enabled half repeats the disabled half 43
         * slots later, so disabledSelectedIdleStripeFillColor at 12 pairs with
         * enabledSelectedIdleStripeFillColor at 55.
         */
        override fun readStyled(typedArray : TypedArray) {
            // Every attribute gets its own try block, so an exception from one getter reaches only
            // its own catch. The message passed to Assert.fail names exactly the attribute whose
            // stored value could not be converted, instead of blaming the whole style.
            try {
                // Returns 0f when disabledOpacity is not set in the style. getFloat also converts
                // an integer-typed value to float, so an attribute written as an integer still
                // reads without entering the catch.
                val f = typedArray.getFloat(1, 0f)
            } catch (ouch : Exception) {
                // The message carries the attribute name twice, joined by a colon, and the caught
                // exception is passed on as the second argument so its cause stays attached.
                Assert.fail("Can't read field: disabledOpacity:disabledOpacity", ouch)
            }
            try {
                // getColor returns 0 for an unset attribute, which as an ARGB int has alpha 0 and
                // is therefore fully transparent. A reference to a color state list yields that
                // list's default color. A value that cannot be turned into a color makes getColor
                // throw UnsupportedOperationException, which this catch reports.
                val color = typedArray.getColor(2, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledSelectedFocusedCaptionTextColor:disabledSelectedFocusedCaptionTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(3, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledSelectedFocusedExtraTextColor:disabledSelectedFocusedExtraTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(4, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledSelectedFocusedStripeFillColor:disabledSelectedFocusedStripeFillColor", ouch)
            }
            try {
                // Fourth slot of the Focused group: the superscript opacity, read with getFloat,
                // so an unset value comes back as 0f rather than 1f.
                val f = typedArray.getFloat(5, 0f)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledSelectedFocusedSuperscriptOpacity:disabledSelectedFocusedSuperscriptOpacity", ouch)
            }
            // Hovered group of the disabled selected block, indices 6 to 9: the Focused group at 2
            // to 5 shifted by four, keeping the caption, extra, stripe, opacity order.
            try {
                val color = typedArray.getColor(6, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledSelectedHoveredCaptionTextColor:disabledSelectedHoveredCaptionTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(7, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledSelectedHoveredExtraTextColor:disabledSelectedHoveredExtraTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(8, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledSelectedHoveredStripeFillColor:disabledSelectedHoveredStripeFillColor", ouch)
            }
            try {
                val f = typedArray.getFloat(9, 0f)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledSelectedHoveredSuperscriptOpacity:disabledSelectedHoveredSuperscriptOpacity", ouch)
            }
            // Idle group, indices 10 to 13; its third slot, 12, is the stripe fill color used in
            // the index example above readStyled.
            try {
                val color = typedArray.getColor(10, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledSelectedIdleCaptionTextColor:disabledSelectedIdleCaptionTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(11, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledSelectedIdleExtraTextColor:disabledSelectedIdleExtraTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(12, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledSelectedIdleStripeFillColor:disabledSelectedIdleStripeFillColor", ouch)
            }
            try {
                val f = typedArray.getFloat(13, 0f)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledSelectedIdleSuperscriptOpacity:disabledSelectedIdleSuperscriptOpacity", ouch)
            }
            // Pressed group, indices 14 to 17, in the same four-slot order.
            try {
                val color = typedArray.getColor(14, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledSelectedPressedCaptionTextColor:disabledSelectedPressedCaptionTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(15, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledSelectedPressedExtraTextColor:disabledSelectedPressedExtraTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(16, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledSelectedPressedStripeFillColor:disabledSelectedPressedStripeFillColor", ouch)
            }
            try {
                val f = typedArray.getFloat(17, 0f)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledSelectedPressedSuperscriptOpacity:disabledSelectedPressedSuperscriptOpacity", ouch)
            }
            // The Touched group, indices 18 to 21, is the last of the disabled selected block; the
            // slot after it, 22, leaves the per-state layout.
            try {
                val color = typedArray.getColor(18, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledSelectedTouchedCaptionTextColor:disabledSelectedTouchedCaptionTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(19, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledSelectedTouchedExtraTextColor:disabledSelectedTouchedExtraTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(20, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledSelectedTouchedStripeFillColor:disabledSelectedTouchedStripeFillColor", ouch)
            }
            try {
                val f = typedArray.getFloat(21, 0f)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledSelectedTouchedSuperscriptOpacity:disabledSelectedTouchedSuperscriptOpacity", ouch)
            }
            try {
                // Superscript style for the disabled state, stored as a resource id. getResourceId
                // returns the default 0 when the attribute is unset or is not a resource
                // reference, and 0 is not a valid resource id, so 0 here means no reference was
                // found.
                val i = typedArray.getResourceId(22, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledSuperscriptStyleData:disabledSuperscriptStyleData", ouch)
            }
            try {
                // String companion to the resource id at 22. getString takes no default argument:
                // it returns null when the attribute is unset, and a value of another type is
                // coerced to its string form rather than failing.
                val string = typedArray.getString(23)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledSuperscriptStyleKey:disabledSuperscriptStyleKey", ouch)
            }
            // Disabled unselected block, indices 24 to 43: the same five states and four slots as
            // the selected block, each 22 above its selected counterpart, so
            // disabledSelectedFocusedCaptionTextColor at 2 pairs with
            // disabledUnselectedFocusedCaptionTextColor at 24.
            try {
                val color = typedArray.getColor(24, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledUnselectedFocusedCaptionTextColor:disabledUnselectedFocusedCaptionTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(25, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledUnselectedFocusedExtraTextColor:disabledUnselectedFocusedExtraTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(26, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledUnselectedFocusedStripeFillColor:disabledUnselectedFocusedStripeFillColor", ouch)
            }
            try {
                val f = typedArray.getFloat(27, 0f)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledUnselectedFocusedSuperscriptOpacity:disabledUnselectedFocusedSuperscriptOpacity", ouch)
            }
            try {
                val color = typedArray.getColor(28, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledUnselectedHoveredCaptionTextColor:disabledUnselectedHoveredCaptionTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(29, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledUnselectedHoveredExtraTextColor:disabledUnselectedHoveredExtraTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(30, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledUnselectedHoveredStripeFillColor:disabledUnselectedHoveredStripeFillColor", ouch)
            }
            try {
                val f = typedArray.getFloat(31, 0f)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledUnselectedHoveredSuperscriptOpacity:disabledUnselectedHoveredSuperscriptOpacity", ouch)
            }
            try {
                val color = typedArray.getColor(32, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledUnselectedIdleCaptionTextColor:disabledUnselectedIdleCaptionTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(33, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledUnselectedIdleExtraTextColor:disabledUnselectedIdleExtraTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(34, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledUnselectedIdleStripeFillColor:disabledUnselectedIdleStripeFillColor", ouch)
            }
            // The unselected Idle group occupies 32 to 35; this is its superscript opacity slot.
            try {
                val f = typedArray.getFloat(35, 0f)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledUnselectedIdleSuperscriptOpacity:disabledUnselectedIdleSuperscriptOpacity", ouch)
            }
            try {
                val color = typedArray.getColor(36, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledUnselectedPressedCaptionTextColor:disabledUnselectedPressedCaptionTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(37, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledUnselectedPressedExtraTextColor:disabledUnselectedPressedExtraTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(38, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledUnselectedPressedStripeFillColor:disabledUnselectedPressedStripeFillColor", ouch)
            }
            try {
                val f = typedArray.getFloat(39, 0f)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledUnselectedPressedSuperscriptOpacity:disabledUnselectedPressedSuperscriptOpacity", ouch)
            }
            try {
                val color = typedArray.getColor(40, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledUnselectedTouchedCaptionTextColor:disabledUnselectedTouchedCaptionTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(41, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledUnselectedTouchedExtraTextColor:disabledUnselectedTouchedExtraTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(42, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledUnselectedTouchedStripeFillColor:disabledUnselectedTouchedStripeFillColor", ouch)
            }
            // Index 43, the Touched superscript opacity of the unselected block, closes the
            // disabled half.
            try {
                val f = typedArray.getFloat(43, 0f)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: disabledUnselectedTouchedSuperscriptOpacity:disabledUnselectedTouchedSuperscriptOpacity", ouch)
            }
            try {
                // enabledOpacity sits at 44, exactly 43 past disabledOpacity at 1, and opens the
                // enabled half; like every getFloat here it falls back to 0f when unset.
                val f = typedArray.getFloat(44, 0f)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledOpacity:enabledOpacity", ouch)
            }
            // Enabled selected block, indices 45 to 64, mirrors 2 to 21: Focused 45 to 48, Hovered
            // 49 to 52, Idle 53 to 56, Pressed 57 to 60, Touched 61 to 64.
            try {
                val color = typedArray.getColor(45, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledSelectedFocusedCaptionTextColor:enabledSelectedFocusedCaptionTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(46, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledSelectedFocusedExtraTextColor:enabledSelectedFocusedExtraTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(47, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledSelectedFocusedStripeFillColor:enabledSelectedFocusedStripeFillColor", ouch)
            }
            try {
                // Index 48 is the enabled counterpart of disabledSelectedFocusedSuperscriptOpacity
                // at 5.
                val f = typedArray.getFloat(48, 0f)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledSelectedFocusedSuperscriptOpacity:enabledSelectedFocusedSuperscriptOpacity", ouch)
            }
            try {
                val color = typedArray.getColor(49, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledSelectedHoveredCaptionTextColor:enabledSelectedHoveredCaptionTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(50, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledSelectedHoveredExtraTextColor:enabledSelectedHoveredExtraTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(51, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledSelectedHoveredStripeFillColor:enabledSelectedHoveredStripeFillColor", ouch)
            }
            try {
                val f = typedArray.getFloat(52, 0f)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledSelectedHoveredSuperscriptOpacity:enabledSelectedHoveredSuperscriptOpacity", ouch)
            }
            try {
                val color = typedArray.getColor(53, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledSelectedIdleCaptionTextColor:enabledSelectedIdleCaptionTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(54, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledSelectedIdleExtraTextColor:enabledSelectedIdleExtraTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(55, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledSelectedIdleStripeFillColor:enabledSelectedIdleStripeFillColor", ouch)
            }
            try {
                val f = typedArray.getFloat(56, 0f)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledSelectedIdleSuperscriptOpacity:enabledSelectedIdleSuperscriptOpacity", ouch)
            }
            try {
                val color = typedArray.getColor(57, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledSelectedPressedCaptionTextColor:enabledSelectedPressedCaptionTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(58, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledSelectedPressedExtraTextColor:enabledSelectedPressedExtraTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(59, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledSelectedPressedStripeFillColor:enabledSelectedPressedStripeFillColor", ouch)
            }
            try {
                val f = typedArray.getFloat(60, 0f)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledSelectedPressedSuperscriptOpacity:enabledSelectedPressedSuperscriptOpacity", ouch)
            }
            try {
                val color = typedArray.getColor(61, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledSelectedTouchedCaptionTextColor:enabledSelectedTouchedCaptionTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(62, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledSelectedTouchedExtraTextColor:enabledSelectedTouchedExtraTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(63, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledSelectedTouchedStripeFillColor:enabledSelectedTouchedStripeFillColor", ouch)
            }
            try {
                val f = typedArray.getFloat(64, 0f)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledSelectedTouchedSuperscriptOpacity:enabledSelectedTouchedSuperscriptOpacity", ouch)
            }
            try {
                // The enabled superscript style id is at 65, 43 past the disabled one at 22, and
                // reads as 0 when unset.
                val i = typedArray.getResourceId(65, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledSuperscriptStyleData:enabledSuperscriptStyleData", ouch)
            }
            try {
                // Its string counterpart is at 66 and, as with index 23, reads as null when unset.
                val string = typedArray.getString(66)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledSuperscriptStyleKey:enabledSuperscriptStyleKey", ouch)
            }
            // Enabled unselected block, indices 67 to 86, mirrors 24 to 43 with the same state and
            // slot order.
            try {
                val color = typedArray.getColor(67, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledUnselectedFocusedCaptionTextColor:enabledUnselectedFocusedCaptionTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(68, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledUnselectedFocusedExtraTextColor:enabledUnselectedFocusedExtraTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(69, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledUnselectedFocusedStripeFillColor:enabledUnselectedFocusedStripeFillColor", ouch)
            }
            try {
                val f = typedArray.getFloat(70, 0f)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledUnselectedFocusedSuperscriptOpacity:enabledUnselectedFocusedSuperscriptOpacity", ouch)
            }
            try {
                val color = typedArray.getColor(71, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledUnselectedHoveredCaptionTextColor:enabledUnselectedHoveredCaptionTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(72, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledUnselectedHoveredExtraTextColor:enabledUnselectedHoveredExtraTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(73, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledUnselectedHoveredStripeFillColor:enabledUnselectedHoveredStripeFillColor", ouch)
            }
            try {
                val f = typedArray.getFloat(74, 0f)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledUnselectedHoveredSuperscriptOpacity:enabledUnselectedHoveredSuperscriptOpacity", ouch)
            }
            try {
                val color = typedArray.getColor(75, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledUnselectedIdleCaptionTextColor:enabledUnselectedIdleCaptionTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(76, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledUnselectedIdleExtraTextColor:enabledUnselectedIdleExtraTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(77, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledUnselectedIdleStripeFillColor:enabledUnselectedIdleStripeFillColor", ouch)
            }
            try {
                // Index 78 is 35 plus 43, the enabled counterpart of
                // disabledUnselectedIdleSuperscriptOpacity.
                val f = typedArray.getFloat(78, 0f)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledUnselectedIdleSuperscriptOpacity:enabledUnselectedIdleSuperscriptOpacity", ouch)
            }
            try {
                val color = typedArray.getColor(79, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledUnselectedPressedCaptionTextColor:enabledUnselectedPressedCaptionTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(80, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledUnselectedPressedExtraTextColor:enabledUnselectedPressedExtraTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(81, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledUnselectedPressedStripeFillColor:enabledUnselectedPressedStripeFillColor", ouch)
            }
            try {
                val f = typedArray.getFloat(82, 0f)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledUnselectedPressedSuperscriptOpacity:enabledUnselectedPressedSuperscriptOpacity", ouch)
            }
            try {
                val color = typedArray.getColor(83, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledUnselectedTouchedCaptionTextColor:enabledUnselectedTouchedCaptionTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(84, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledUnselectedTouchedExtraTextColor:enabledUnselectedTouchedExtraTextColor", ouch)
            }
            try {
                val color = typedArray.getColor(85, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledUnselectedTouchedStripeFillColor:enabledUnselectedTouchedStripeFillColor", ouch)
            }
            try {
                // Index 86 is the last position read here. Index 0 and indices 87 through 101 are
                // read by UiKitTabsItemVariationStyleReader, so the two readers together cover 0
                // through 101 without overlap.
                val f = typedArray.getFloat(86, 0f)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: enabledUnselectedTouchedSuperscriptOpacity:enabledUnselectedTouchedSuperscriptOpacity", ouch)
            }
    }
    }
