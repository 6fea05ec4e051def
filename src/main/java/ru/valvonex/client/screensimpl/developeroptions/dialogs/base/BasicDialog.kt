/*
 * Shows caller content in a Compose Dialog whose pane is a Box with a minimum width, keyboard
 * padding and an accessibility description. Dismiss requests and properties go straight to Dialog,
 * and the caller's modifier runs before the built-in ones.
 */
package ru.valvonex.client.screensimpl.developeroptions.dialogs.base

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import ru.valvonex.compose.debug.recomposeTrafficLight

/**
 * Lower bound on the pane width; the pane can still grow wider with its content.
 */
val DialogMinWidth = 280.dp

@Composable
fun BasicDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    dialogPaneDescription: String = "Basic dialog",
    properties: DialogProperties = DialogProperties(),
    content: @Composable BoxScope.() -> Unit,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        // propagateMinConstraints passes the 280 dp minimum width on to the content, so a single
        // child is stretched to at least that width instead of keeping its natural size.
        Box(
            modifier = modifier
                .sizeIn(minWidth = DialogMinWidth)
                .windowInsetsPadding(WindowInsets.ime)
                .then(
                    Modifier
                        .recomposeTrafficLight()
                        .semantics(mergeDescendants = false) {
                            // mergeDescendants is false, so children keep their own semantics and
                            // this description labels only the pane.
                            contentDescription = dialogPaneDescription
                        }
                ),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = true,
            content = content,
        )
    }
}
