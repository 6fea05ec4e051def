/*
 * Draws one system notification inside a staggered grid's indexed items block. It casts the entry
 * at the index to NotificationState and pairs it with a click handler that is remembered per
 * screen and item. Both go to the screen's NotificationSystemItem, together with the loading flag
 * and the side padding.
 */
package ru.valvonex.client.screensimpl.notifications

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlin.Unit
import kotlin.jvm.functions.Function4

import ru.valvonex.models.screen.state.NotificationState
import ru.valvonex.uikit.compose.isWideScreen

class NotificationsGridSystemItemContent(items: Array<out Any?>, screen: NotificationsComposeScreen, areNotificationsLoading: Boolean, paddingStartEnd: Dp) : Function4<LazyStaggeredGridItemScope,Int,Composer,Int,Unit> {
    private val items = items
    private val screen = screen
    private val areNotificationsLoading = areNotificationsLoading
    private val paddingStartEnd = paddingStartEnd

    override fun invoke(
        `$this$itemsIndexed`: LazyStaggeredGridItemScope,
        index: Int,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        val item = items[index] as NotificationState
        // Remembering by screen and item keeps one handler instance across recompositions until
        // the notification in this slot changes.
        val onNotificationClick = remember(screen, item) {
            NotificationsSystemItemClickHandler(screen, item)
        }
        screen.NotificationSystemItem(
            notification = item,
            positionInList = index,
            isLoading = areNotificationsLoading,
            onNotificationClick = onNotificationClick,
            modifier = Modifier.padding(
                horizontal = if (isWideScreen()) {
                    // No horizontal padding on wide screens; otherwise paddingStartEnd applies to
                    // both sides, e.g. 24.dp left and right when 24.dp is passed.
                    0.dp
                } else paddingStartEnd
            )
        )
    }
}
