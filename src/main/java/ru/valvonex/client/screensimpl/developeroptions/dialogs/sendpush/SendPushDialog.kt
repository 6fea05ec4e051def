/*
 * Renders a developer-mode dialog for composing a test push notification, where five text fields,
 * a settings button and two checkbox-plus-button rows sit in a scrollable area above a confirm
 * button. The composable holds no state of its own besides the scroll position: every field value
 * and checkbox flag comes in as a parameter, and every edit or click is passed straight back
 * through the matching callback. Callers must therefore store the values, update them in those
 * callbacks and recompose for the typed text or toggles to show. Dismissal, confirmation and each
 * settings button are routed to separate callbacks.
 */
package ru.valvonex.client.screensimpl.developeroptions.dialogs.sendpush

import ru.valvonex.client.R

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.screensimpl.developeroptions.dialogs.base.BasicDeveloperModeDialog
import ru.valvonex.client.screensimpl.developeroptions.dialogs.base.verticalScrollbar
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.ConfirmButton
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.LabeledActionButtonRow
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.LabeledActionButtonWithCheckboxRow
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.LabeledTextFieldRow
import ru.valvonex.compose.debug.recomposeTrafficLight

@Composable
internal fun SendPushDialog(
    contentTitleText: String,
    messageText: String,
    subtext: String,
    imageText: String,
    countText: String,

    control1Checked: Boolean,
    control2Checked: Boolean,

    onConfirmRequest: () -> Unit,
    onDismiss: () -> Unit,

    onContentTitleTextChange: (String) -> Unit,
    onMessageTextChange: (String) -> Unit,
    onSubtextChange: (String) -> Unit,
    onImageTextChange: (String) -> Unit,
    onCountTextChange: (String) -> Unit,
    onClickSettingsClicked: () -> Unit,

    onControl1CheckedChange: (Boolean) -> Unit,
    onControl1SettingsClicked: () -> Unit,
    onControl2CheckedChange: (Boolean) -> Unit,
    onControl2SettingsClicked: () -> Unit,

    modifier: Modifier,
    shape: Shape = RectangleShape,
    backgroundColor: Color,
    stroke: BorderStroke,
) = BasicDeveloperModeDialog(
    onDismissRequest = remember(onDismiss) { { onDismiss() } },
    modifier = modifier,
    shape = shape,
    containerColor = backgroundColor,
    border = stroke,
    content = {
        Column(
            modifier = Modifier
                .recomposeTrafficLight()
                .semantics(mergeDescendants = true) {
                    // Along with mergeDescendants = true in the semantics block, this makes the
                    // column a single accessibility node whose children's semantics are merged
                    // into it. It also marks the column as a traversal group, so screen readers
                    // visit everything inside it together before moving on to nodes outside it.
                    isTraversalGroup = true
                    // Within the enclosing traversal group, nodes with a smaller traversalIndex
                    // are visited first, and the default is 0f. With 2f, any sibling that keeps
                    // the default or has an index below 2 is read before this column, and a
                    // sibling above 2 is read after it. Changing this number reorders
                    // accessibility focus without changing the visual layout.
                    traversalIndex = 2f
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                Box(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .weight(1f, false),
                    contentAlignment = Alignment.TopStart,
                    content = {
                        val scrollState = rememberScrollState()
                        Column(
                            modifier = Modifier
                                .recomposeTrafficLight()
                                .verticalScrollbar(scrollState)
                                .verticalScroll(scrollState),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            content = {
                                LabeledTextFieldRow(
                                    modifier = Modifier
                                        .recomposeTrafficLight()
                                        .testTag(LocalScreen.current.format("ContentTitleField")),
                                    label = "contentTitle",
                                    value = contentTitleText,
                                    onValueChange = { onContentTitleTextChange(it) },
                                    width = 0.33f,
                                )
                                LabeledTextFieldRow(
                                    modifier = Modifier
                                        .recomposeTrafficLight()
                                        .padding(top = 4.dp)
                                        .testTag(LocalScreen.current.format("MessageField")),
                                    label = "message",
                                    value = messageText,
                                    onValueChange = { onMessageTextChange(it) },
                                    width = 0.33f,
                                )
                                LabeledTextFieldRow(
                                    modifier = Modifier
                                        .recomposeTrafficLight()
                                        .padding(top = 4.dp)
                                        .testTag(LocalScreen.current.format("SubtextField")),
                                    label = "subtext",
                                    value = subtext,
                                    onValueChange = { onSubtextChange(it) },
                                    width = 0.33f,
                                )
                                LabeledTextFieldRow(
                                    modifier = Modifier
                                        .recomposeTrafficLight()
                                        .padding(top = 4.dp)
                                        .testTag(LocalScreen.current.format("ImageField")),
                                    label = "image",
                                    value = imageText,
                                    onValueChange = { onImageTextChange(it) },
                                    width = 0.33f,
                                )
                                LabeledTextFieldRow(
                                    modifier = Modifier
                                        .recomposeTrafficLight()
                                        .padding(top = 4.dp)
                                        .testTag(LocalScreen.current.format("CountField")),
                                    label = "count",
                                    value = countText,
                                    onValueChange = { onCountTextChange(it) },
                                    width = 0.33f,
                                )
                                LabeledActionButtonRow(
                                    modifier = Modifier
                                        .recomposeTrafficLight()
                                        .padding(top = 4.dp)
                                        .testTag(LocalScreen.current.format("ClickButton")),
                                    buttonText = stringResource(R.string.developer_mode_settings),
                                    width = 0.33f,
                                    onClick = { onClickSettingsClicked() },
                                )
                                LabeledActionButtonWithCheckboxRow(
                                    modifier = Modifier
                                        .recomposeTrafficLight()
                                        .padding(top = 4.dp)
                                        .testTag(LocalScreen.current.format("Control_1")),
                                    label = "control_1",
                                    buttonText = stringResource(R.string.developer_mode_settings),
                                    checked = control1Checked,
                                    onClick = { onControl1SettingsClicked() },
                                    onCheckedChange = { onControl1CheckedChange(it) },
                                    width = 0.33f,
                                )
                                LabeledActionButtonWithCheckboxRow(
                                    modifier = Modifier
                                        .recomposeTrafficLight()
                                        .padding(top = 4.dp)
                                        .testTag(LocalScreen.current.format("Control_2")),
                                    label = "control_2",
                                    buttonText = stringResource(R.string.developer_mode_settings),
                                    checked = control2Checked,
                                    onClick = { onControl2SettingsClicked() },
                                    onCheckedChange = { onControl2CheckedChange(it) },
                                    width = 0.33f,
                                )
                            },
                        )
                    },
                )
                ConfirmButton(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .align(Alignment.End)
                        .padding(top = 16.dp)
                        .testTag(LocalScreen.current.format("ConfirmButton")),
                    text = stringResource(R.string.general_confirm),
                    onClick = { onConfirmRequest() },
                )
            },
        )
    },
)
