/*
 * Composable content that draws the payment error view by calling PaymentScreen's PaymentError on
 * the captured BoxScope, with the given context, grid type, title and subtitle.
 */
package ru.valvonex.client.screensimpl.screenpayment

import android.content.Context

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import ru.valvonex.uikit.compose.GridTypeV2

internal class PaymentErrorContent(
    private val screen: PaymentScreen,
    private val scope: BoxScope,
    private val context: Context,
    private val gridType: GridTypeV2,
    private val title: String,
    private val subtitle: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // PaymentError needs two receivers, PaymentScreen and BoxScope, so the screen is brought
        // in with with() and the scope is used as the explicit receiver.
        with(screen) {
            scope.PaymentError(
                context = context,
                gridType = gridType,
                title = title,
                subtitle = subtitle,
            )
        }
    }
}
