/*
 * Screen events of the logcat dialog: copying the given log segments, refreshing the logs and
 * dismissing. Each event is tagged with the option key.
 */
package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.client.arch.event.ScreenEvent

object LogcatDialogEvents {

    class CopyToClipboardEvent(val key: String, val logSegments: List<String>) : ScreenEvent()

    class RefreshLogsEvent(val key: String) : ScreenEvent()

    class DialogDismissedEvent(val key: String) : ScreenEvent()
}
