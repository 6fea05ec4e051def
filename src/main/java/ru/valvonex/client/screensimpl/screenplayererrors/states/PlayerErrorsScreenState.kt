/*
 * Holds what the player error screen shows: a button layout type, the error title and description,
 * and an optional error code that defaults to null.
 */
package ru.valvonex.client.screensimpl.screenplayererrors.states

import androidx.annotation.StringRes

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value
import ru.valvonex.screenplayererrors.R

class PlayerErrorsScreenState(
        @Value @JvmField var screenType: ScreenType,
        @Value @JvmField var errorTitle: String,
        @Value @JvmField var errorDescription: String,
        @Value @JvmField var errorCode: String? = null
) : ScreenState() {
    /**
     * Each type pairs a string resource for the first button with an optional one for the second.
     * A null second resource means the type has no second button text.
     */
    enum class ScreenType(
            @StringRes val leftOrTopButtonTextRes: Int,
            @StringRes val rightOrBottomButtonTextRes: Int?
    ) {
        DEFAULT(
                leftOrTopButtonTextRes = R.string.error_retry_button_title,
                rightOrBottomButtonTextRes = null
        ),
        CONNECTION_PROBLEM(
                leftOrTopButtonTextRes = R.string.error_retry_button_title,
                rightOrBottomButtonTextRes = R.string.error_go_to_downloads_button_title
        ),
        CONNECTION_PROBLEM_AND_DOWNLOADS_EMPTY(
                leftOrTopButtonTextRes = R.string.error_retry_button_title,
                rightOrBottomButtonTextRes = null
        ),
        /**
         * In the offline case the first button offers to watch online instead of retrying, and the
         * second one leads to downloads.
         */
        OFFLINE_ERROR(
                leftOrTopButtonTextRes = R.string.error_watch_online_button_title,
                rightOrBottomButtonTextRes = R.string.error_go_to_downloads_button_title
        )
    }
}
