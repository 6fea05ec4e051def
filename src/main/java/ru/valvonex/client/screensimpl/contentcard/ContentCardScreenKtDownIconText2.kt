/*
 * Gives a captioned Y-arrow button an update callback that does nothing.
 */
package ru.valvonex.client.screensimpl.contentcard

import kotlin.jvm.internal.Lambda
import ru.valvonex.uikit.UiKitCaptionedYArrowButton

/**
 * A single object is enough, because it captures no state.
 */
@Suppress("ParameterNaming", "FunctionNaming", "VariableNaming", "UNUSED_EXPRESSION", "RedundantSuppression")
internal object ContentCardScreenKtDownIconText2 :
    Lambda<Unit>(1), Function1<UiKitCaptionedYArrowButton, Unit> {
    override fun invoke(
        button: UiKitCaptionedYArrowButton
    ) {
        // The button needs no updates after creation
    }
}
