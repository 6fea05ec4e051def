/*
 * A focus-properties callback that sends start and left moves to the given requester and stops
 * downward moves out of the item.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class `PaymentModifiersGooglePlayItemNavRules1`(private val focusRequester: FocusRequester) : Function1<FocusProperties, Unit> {
            override fun invoke(properties: FocusProperties) {
                properties.start = focusRequester
                properties.left = focusRequester
                // FocusRequester.Cancel cancels a downward focus move, so focus stays on this
                // item.
                properties.down = FocusRequester.Cancel
            }}
