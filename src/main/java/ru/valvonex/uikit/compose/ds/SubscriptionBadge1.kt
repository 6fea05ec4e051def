package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsPoster

/**
 * Composable lambda around SubscriptionBadge, with the payment badge data it draws; testTag is
 * forwarded as given.
 */
internal class SubscriptionBadge1(
    private val extrasMode: DsPoster.ExtrasMode.BaseExtrasMode,
    private val paymentBadgeData: PaymentBadgeData,
    private val isImageReady: Boolean,
    private val testTag: String,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SubscriptionBadge(extrasMode, paymentBadgeData, isImageReady, testTag, modifier)
    }
}
