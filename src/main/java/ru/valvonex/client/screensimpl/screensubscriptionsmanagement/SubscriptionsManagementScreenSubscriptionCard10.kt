/*
 * Recomposition callback for one subscription card. It keeps every argument SubscriptionCard needs
 * and, when Compose invokes it with a composer, calls SubscriptionCard again with those same
 * values.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.subscriptioncard.IndexedPosterUrl

private class SubscriptionsManagementScreenSubscriptionCard10(
    private val screen: SubscriptionsManagementScreen,
    private val screenWidth: Float,
    private val subscription: SubscriptionsManagementSubscriptionState,
    private val categoryIndex: Int,
    private val subscriptionIndex: Int,
    private val urls: ImmutableArray<IndexedPosterUrl>,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
) : Lambda<Unit>(2),
    Function2<Composer?, Int?, Unit> {
    override fun invoke(
        composer: Composer?,
        i: Int?
    ) {
        // The incoming Int is ignored. The stored change flags get their lowest bit set and pass
        // through updateChangedFlags, while default goes through unchanged.
        val updatedFlags = updateChangedFlags(changed or 1)
        screen.SubscriptionCard(screenWidth, subscription, categoryIndex, subscriptionIndex, urls, modifier, composer, updatedFlags, default)
    }
}
