/*
 * Draws the dialog for choosing a replacement base API URL from a list of k8s cluster rows or a
 * custom URL. It is driven entirely by a state holder. Confirm and dismiss go out through onEvent
 * as events tagged with the option key.
 */
package ru.valvonex.client.screensimpl.developeroptions.ui.screenparts.dialogs

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.valvonex.client.screensimpl.developeroptions.ReplacementBaseApiUrlK8sDialogEvents
import ru.valvonex.client.screensimpl.developeroptions.dialogs.replacementbaseapiurlk8s.ReplacementBaseApiUrlK8sDialog
import ru.valvonex.models.screen.state.developer.ReplacementBaseApiUrlK8sDialogState
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Stateless wrapper. The state holder decides whether the dialog exists and what it starts with,
 * so closing it after an event depends on the event handler updating that state.
 */
@Composable
internal fun ReplacementBaseApiUrlK8sDialog(
    stateProvider: State<ReplacementBaseApiUrlK8sDialogState>,
    onEvent: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The save-button label is read from resources during composition. Colors and border come from
    // the DialogConfig constants shared with the other developer-option dialogs.
    with(stateProvider.value) {
        // When isOpened turns false, the dialog leaves composition. The next opening again passes
        // selectedItemIndex and customUrl as its starting values.
        if (isOpened) {
            // This resolves to the imported dialog. The selected index and custom URL set its
            // starting selection. On confirm, the chosen index and URL go back with optionKey.
            ReplacementBaseApiUrlK8sDialog(
                title = title,
                subtitle = subtitle,
                k8sClusterRowItems = ImmutableArray(items),
                initialSelectedClusterIndex = selectedItemIndex,
                initialCustomApiUrl = customUrl,
                onConfirmRequest = { index, url -> onEvent(ReplacementBaseApiUrlK8sDialogEvents.DialogConfirmedEvent(optionKey, index, url)) },
                onDismissRequest = { onEvent(ReplacementBaseApiUrlK8sDialogEvents.DialogDismissedEvent(optionKey)) },
                modifier = modifier,
                confirmButtonText = stringResource(id = R.string.ReplacementBaseApiUrlDevelope_label_save),
                backgroundColor = DialogConfig.CONTAINER_COLOR,
                border = DialogConfig.BORDER,
                descriptionTextColor = DialogConfig.TEXT_COLOR
            )
        }
    }
}
