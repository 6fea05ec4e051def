/*
 * Groups the optional notification, watch-later and download action item states into one block,
 * and each stays null until set.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
class ActionsBlockState : PapirusBlockState() {
    @Value var notificationState: NotificationActionItemState? = null
    @Value var watchLaterState: WatchLaterActionItemState? = null
    @Value var downloadState: DownloadActionItemState? = null
}
