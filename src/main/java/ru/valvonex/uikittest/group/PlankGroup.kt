/*
 * Registers every combination of Plank settings as its own test. Nested loops in init walk
 * container width, text variation, icon flag and right-side variation. Only the aside-text and
 * sidenote variations branch into extra loops over their own options, and createTest wraps each
 * combination in a PlankTest.
 */
package ru.valvonex.uikittest.group

import android.view.ViewGroup
import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.UiKitPlankTextVariation
import ru.valvonex.uikittest.BaseUiKitTestGroup

internal class PlankGroup : BaseUiKitTestGroup(
    "Plank",
    "Плашка (обычно кликабельная), в которой могут находиться текстовые элементы, иконки, свитчер",
) {

    /**
     * Keys become the labels in test titles and values go to the plank. hashMapOf keeps no order,
     * so the tests come out in no fixed order.
     */
    private val mSidenoteStyle = hashMapOf(
        "kivi" to R.style.UiKitSidenote_Kivi,
        "ynde" to R.style.UiKitSidenote_Ynde,
    )

    private val mAsideWidthCanShrink = hashMapOf(
        "true" to true,
        "false" to false,
    )

    private val mHasIcon = hashMapOf(
        "true" to true,
        "false" to false,
    )

    /**
     * These codes are assigned as-is to the plank's rightVariation. Init compares against
     * ASIDE_TEXT and SIDENOTE to decide which extra options to loop over.
     */
    companion object {
        private const val NONE = 0
        private const val PROCEED_ICON = 1
        private const val DROPDOWN_ICON = 2
        private const val ASIDE_TEXT = 3
        private const val SWITCHER = 4
        private const val SIDENOTE = 5
    }

    private val mrightVariation = hashMapOf(
        "none" to NONE,
        "proceedIcon" to PROCEED_ICON,
        "dropdownIcon" to DROPDOWN_ICON,
        "asideText" to ASIDE_TEXT,
        "switcher" to SWITCHER,
        "sidenote" to SIDENOTE,
    )

    private val mAside = hashMapOf(
        "LONG_ASIDE" to "very long aside with some useful information",
        "SHORT_ASIDE" to "asideText",
    )

    init {
        // For each width, text variation and icon flag, the right variations yield 10 tests. None,
        // proceedIcon, dropdownIcon and switcher give one each, asideText gives 2 asides × 2
        // shrink flags = 4, and sidenote gives 2 styles. That makes 2 × 2 × 10 = 40 tests per text
        // variation.
        hashMapOf(
            "WRAP_CONTENT" to ViewGroup.LayoutParams.WRAP_CONTENT,
            "272" to 272,
        ).forEach { containerSize ->
            for (textVariation in UiKitPlankTextVariation.values()) {
                for (hasIcon in mHasIcon) {
                    for (rightVariation in mrightVariation) {
                        if (rightVariation.value == ASIDE_TEXT) {
                            for (aside in mAside) {
                                for (asideWidthCanShrink in mAsideWidthCanShrink) {
                                    addTest(createTest(containerSize, hasIcon, rightVariation, null, textVariation, asideWidthCanShrink, aside))
                                }
                            }
                        } else if (rightVariation.value == SIDENOTE) {
                            for (sidenode in mSidenoteStyle) {
                                addTest(createTest(containerSize, hasIcon, rightVariation, sidenode, textVariation))
                            }
                        } else {
                            addTest(createTest(containerSize, hasIcon, rightVariation, null, textVariation))
                        }
                    }
                }
            }
        }
    }

    /**
     * Parameter order differs from PlankTest's constructor. sidenoteStyle has a default yet
     * precedes textVariation, so positional callers must pass it, as null where it is unused.
     */
    private fun createTest(
        containerSize: Map.Entry<String, Int>,
        hasIcon: Map.Entry<String, Boolean>,
        rightVariation: Map.Entry<String, Int>,
        sidenoteStyle: Map.Entry<String, Int>? = null,
        textVariation: UiKitPlankTextVariation?,
        asideWidthCanShrink: Map.Entry<String, Boolean>? = null,
        aside: Map.Entry<String, String>? = null,
    ) = PlankTest(containerSize, textVariation, rightVariation, sidenoteStyle, asideWidthCanShrink, hasIcon, aside)
}
