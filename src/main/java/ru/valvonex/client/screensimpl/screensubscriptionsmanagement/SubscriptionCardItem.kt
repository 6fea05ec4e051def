/*
 * Renders one subscription card as a lazy grid item. It finds the posters entry matching its
 * category and subscription indices in the shared posters state and hands those posters, indexed,
 * to the screen's SubscriptionCard. The matching entry is read on each recomposition and used as a
 * composition key, so the cached poster array is rebuilt only when that entry changes.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.platform.testTag

import ru.valvonex.models.screen.state.SubscriptionsManagementPostersState
import ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.subscriptioncard.IndexedPosterUrl

internal class SubscriptionCardItem(
    private val screen: SubscriptionsManagementScreen,
    private val postersState: State<SubscriptionsManagementPostersState>,
    private val categoryIndex: Int,
    private val subscriptionIndex: Int,
    private val screenWidth: Dp,
    private val subscription: SubscriptionsManagementSubscriptionState,
    private val subscriptionsCount: Int,
) {
    @Composable
    fun LazyGridItemScope.invoke() {
        // Takes the first entry whose category and subscription indices both match. The result is
        // null when the list is null or nothing matches.
        val subscriptionPosters = postersState.value.postersBySubscriptions?.firstOrNull {
            it.categoryIndex == categoryIndex && it.subscriptionIndex == subscriptionIndex
        }

        key(subscriptionPosters) {
            // Posters are computed once per key group and then kept
            val posters = remember {
                // Runs only when the key group is new. The result is null if no entry matches or
                // the entry has no posters; otherwise each URL is paired with its position, so
                // URLs a and b become IndexedPosterUrl(a, 0) and IndexedPosterUrl(b, 1).
                postersState.value.postersBySubscriptions?.firstOrNull {
                    it.categoryIndex == categoryIndex && it.subscriptionIndex == subscriptionIndex
                }?.posters?.mapIndexed { index, url ->
                    IndexedPosterUrl(url, index)
                }?.toTypedArray()?.let { ImmutableArray(it) }
            }

            val modifier = Modifier
                .fillMaxWidth()
                .testTag(screen.formatTestTag("SubscriptionCard_${categoryIndex}_$subscriptionIndex"))

            screen.SubscriptionCard(
                width = screenWidth,
                state = subscription,
                categoryIndex = categoryIndex,
                subscriptionIndex = subscriptionIndex,
                posters = posters,
                modifier = modifier,
            )
        }
    }
}
