/*
 * While LogcatDialogState is open, this shows its log segments. The dismiss, refresh and copy
 * buttons become events carrying the state's option key. Unlike the other wrappers, it uses its
 * own translucent background and text colour instead of DialogConfig.
 */
package ru.valvonex.client.screensimpl.developeroptions.ui.screenparts.dialogs

import ru.valvonex.client.arch.event.ScreenEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.valvonex.client.screensimpl.developeroptions.LogcatDialogEvents
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.models.screen.state.developer.LogcatDialogState
import ru.valvonex.uikit.compose.ImmutableArray

@Composable
fun LogcatDialog(
    state: State<LogcatDialogState>,
    onEvent: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
) {

    state.value.run state@{
        // Because run is inline, this return leaves the composable, emitting nothing while the
        // dialog is closed.
        if (!isOpened) return@LogcatDialog

        ru.valvonex.client.screensimpl.developeroptions.dialogs.logcat.LogcatDialog(
            logcatList = ImmutableArray(logSegments),
            onDismissRequest = remember(onEvent, this) { {
                onEvent(LogcatDialogEvents.DialogDismissedEvent(key = optionKey))
            } },
            onButtonRefreshClick = remember(onEvent, this) { {
                onEvent(LogcatDialogEvents.RefreshLogsEvent(key = optionKey))
            } },
            onButtonCopyClick = remember(onEvent, this) { {
                // The event carries a List copy of the segments from the state this lambda was
                // remembered with.
                onEvent(LogcatDialogEvents.CopyToClipboardEvent(key = optionKey, logSegments = logSegments.toList()))
            } },
            dialogWindowBackgroundColor = DsColor.ibiza.color.copy(alpha = 0.7f),
            textColor = DsColor.sofiaZeton.color,
            modifier = modifier
        )
    }
}
