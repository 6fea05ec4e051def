/*
 * Builds a developer-mode dialog for editing an A/B bucket string and choosing which test names
 * are checked. AbTestDialog owns two pieces of state, both created on first composition: a Compose
 * state for the bucket and a plain HashSet of checked names. It passes the bucket state to the
 * text row and the set to the checkbox list, and the children mutate both in place. The confirm
 * button reports the bucket and set through onConfirmRequest. Dismissing the dialog reports the
 * same values through onConfirm.
 */
package ru.valvonex.client.screensimpl.developeroptions.dialogs.abtests

import ru.valvonex.client.R

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import ru.valvonex.client.screensimpl.developeroptions.dialogs.base.BasicDeveloperModeDialog
import ru.valvonex.client.screensimpl.developeroptions.dialogs.base.verticalScrollbar
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.CheckBoxWithText
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.ConfirmButton
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.LabeledTextFieldRow
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.uikit.compose.ImmutableArray

@Composable
internal fun AbTestDialog(
    initialBucket: String,
    testNames: ImmutableArray<String>,
    checkedTestNames: ImmutableArray<String>,
    onConfirmRequest: (String, Set<String>) -> Unit,
    onConfirm: (String, Set<String>) -> Unit,
    modifier: Modifier,
    shape: Shape = RectangleShape,
    backgroundColor: Color,
    textColor: Color,
    properties: DialogProperties = DialogProperties(),
    stroke: BorderStroke,
) {
    // Seeded once from initialBucket, because remember has no key; later changes to initialBucket
    // are ignored while the dialog stays composed.
    val abBucket = remember { mutableStateOf(initialBucket) }
    // Copy of the incoming names, mutated directly by the checkboxes. It is not snapshot state, so
    // changing it never recomposes anything. The same instance is handed to both callbacks.
    val checkedTestNamesSet = remember { HashSet<String>().apply { addAll(checkedTestNames.array) } }
    // Reads abBucket when dismissal happens, not when the lambda is built, so the latest typed
    // bucket is reported.
    val onDismiss = remember(onConfirm, checkedTestNamesSet) { { onConfirm(abBucket.value, checkedTestNamesSet) } }

    BasicDeveloperModeDialog(
        onDismissRequest = onDismiss,
        modifier = modifier,
        shape = shape,
        containerColor = backgroundColor,
        properties = properties,
        border = stroke,
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Gets the state object itself, not its value, so edits write straight into abBucket.
            LabeledAbBucketTextFieldRow(abBucket, textColor)

            CheckBoxColumn(testNames, checkedTestNamesSet)

            // For example, with checked names [a] and test names [a, b], ticking b and pressing
            // this button reports the bucket and {a, b}.
            ConfirmButton(
                text = stringResource(R.string.developer_mode_abtest_confirm_dialog),
                modifier = Modifier.recomposeTrafficLight().align(Alignment.End).padding(top = 16.dp),
                onClick = remember(onConfirmRequest, checkedTestNamesSet) {
                    { onConfirmRequest(abBucket.value, checkedTestNamesSet) }
                }
            )
        }
    }
}

@Composable
private fun ColumnScope.CheckBoxColumn(
    testNames: ImmutableArray<String>,
    checkedTestNames: MutableSet<String>,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    // weight with fill = false lets the list take at most the leftover height of the parent Column
    // and shrink to its content, so the confirm button stays below it.
    Box(
        modifier = modifier
            .weight(1f, false),
        contentAlignment = Alignment.TopStart,
    ) {
        // One scroll state drives both the scrollbar and the scrolling, so the bar tracks the list
        // position.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier.recomposeTrafficLight()
                .verticalScrollbar(scrollState)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each row's checked state is seeded once from the shared set, so the set and the
            // boxes agree when the dialog opens.
            testNames.array.forEach { testName ->
                val checked = remember { mutableStateOf(testName in checkedTestNames) }
                // Keeps the shared set of checked test names in sync with the checkbox
                val onCheckedChange = remember(checkedTestNames, testName) {
                    { isChecked: Boolean ->
                        if (isChecked) {
                            checkedTestNames.add(testName)
                        } else {
                            checkedTestNames.remove(testName)
                        }
                        // Updating this state is what redraws the checkbox; changing the set alone
                        // would not.
                        checked.value = isChecked
                    }
                }

                CheckBoxWithText(
                    testName,
                    checked.value,
                    onCheckedChange,
                    Modifier.recomposeTrafficLight().padding(vertical = 2.dp).fillMaxWidth(),
                    false,
                    PaddingValues(start = 2.dp, top = 1.dp, bottom = 1.dp),
                )
            }
        }
    }
}

/**
 * Reading state.value here makes the row recompose on each edit and show the current text.
 */
@Composable
private fun LabeledAbBucketTextFieldRow(
    state: MutableState<String>,
    textColor: Color,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    val name = stringResource(R.string.developer_mode_abtests_bucket)
    val value = state.value
    // Remembered without a key, so the lambda keeps writing to the state object passed on first
    // composition.
    val onValueChange = remember { { it: String -> state.value = it } }

    LabeledTextFieldRow(
        modifier = modifier,
        label = name,
        value = value,
        labelColor = textColor,
        onValueChange = onValueChange,
    )
}
