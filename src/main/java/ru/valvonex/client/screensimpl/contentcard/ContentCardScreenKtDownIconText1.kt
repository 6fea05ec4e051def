/*
 * Builds a captioned Y-arrow button view for the given Android context and gives it a caption from
 * a string resource.
 */
package ru.valvonex.client.screensimpl.contentcard

import android.content.Context
import kotlin.jvm.internal.Lambda
import ru.valvonex.uikit.UiKitCaptionedYArrowButton

@Suppress("ParameterNaming", "FunctionNaming", "VariableNaming", "UNUSED_EXPRESSION", "RedundantSuppression")
internal object ContentCardScreenKtDownIconText1 :
    Lambda<UiKitCaptionedYArrowButton>(1), Function1<Context, UiKitCaptionedYArrowButton> {
    override fun invoke(
        context: Context
    ): UiKitCaptionedYArrowButton {
        // Because setCaption runs inside also, the returned value is the same button, already
        // captioned.
        return UiKitCaptionedYArrowButton(
            1,
            context
        )
            .also { yArrowButton ->
                // Caption string resource id
                yArrowButton.setCaption(
                    R.string.string_7f140240
                )
            }
    }
}
