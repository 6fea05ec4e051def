/*
 * Connects the developer-options A/B test state to the shared dialog component. The current
 * AbTestsDialogState is read on each composition. Its bucket and test names are wrapped in
 * ImmutableArray and passed through. Both confirm callbacks turn the chosen bucket and checked
 * test set into the same DialogConfirmedEvent, tagged with the state's option key and sent through
 * onEvent. Colours and border come from DialogConfig.
 */
package ru.valvonex.client.screensimpl.developeroptions.ui.screenparts.dialogs

import ru.valvonex.client.arch.event.ScreenEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.valvonex.client.screensimpl.developeroptions.AbtestDialogEvents
import ru.valvonex.models.screen.state.developer.AbTestsDialogState
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Renders nothing while the state is closed; otherwise forwards its fields to the same-named
 * dialog in dialogs.abtests.
 */
@Composable
fun AbTestDialog(
    state: State<AbTestsDialogState>,
    onEvent: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Reading state.value here makes the composable recompose on every state change, and run
    // exposes the state's fields without qualification.
    state.value.run state@{
        // run is inline, so this return leaves the whole composable.
        if (!isOpened) return@AbTestDialog

        // Each callback is remembered with onEvent and the state as keys, so a new state rebuilds
        // it with that state's current option key.
        ru.valvonex.client.screensimpl.developeroptions.dialogs.abtests.AbTestDialog(
            initialBucket = bucket,
            testNames = ImmutableArray(testNames),
            checkedTestNames = ImmutableArray(checkedTestNames),
            onConfirmRequest = remember(onEvent, this) {
                { bucketName: String, checkedTests: Set<String> ->
                    onEvent(
                        AbtestDialogEvents.DialogConfirmedEvent(
                            key = optionKey,
                            bucket = bucketName,
                            checkedSet = checkedTests
                        )
                    )
                }
            },
            onConfirm = remember(onEvent, this) {
                { bucketName: String, checkedTests: Set<String> ->
                    onEvent(
                        AbtestDialogEvents.DialogConfirmedEvent(
                            key = optionKey,
                            bucket = bucketName,
                            checkedSet = checkedTests
                        )
                    )
                }
            },
            modifier = modifier,
            backgroundColor = DialogConfig.CONTAINER_COLOR,
            textColor = DialogConfig.TEXT_COLOR,
            stroke = DialogConfig.BORDER
        )
    }
}
