/*
 * Handles a pull-to-refresh by firing ReloadInfinityEvent on the screen. It then launches a
 * coroutine in scope that animates the tabs list back to item 0 at offset 0.
 */
package ru.valvonex.client.screensimpl.infinity

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.nonsdkutils.launchSafe
import ru.valvonex.uikit.compose.animateScrollToItemIfSupported

internal class InfinityScreenPullRefreshStateLambda(
    private val screen: InfinityScreen,
    private val scope: CoroutineScope,
    private val tabsLazyState: LazyListState
) : () -> Unit {
    override fun invoke() {
        screen.fireEvent(ReloadInfinityEvent)
        // The scroll runs in a launched coroutine, so invoke returns right after the event is
        // fired.
        scope.launchSafe {
            tabsLazyState.animateScrollToItemIfSupported(0, 0)
        }
    }
}
