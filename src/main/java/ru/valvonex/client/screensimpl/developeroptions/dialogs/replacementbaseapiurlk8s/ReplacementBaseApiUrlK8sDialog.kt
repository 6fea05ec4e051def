/*
 * Shows a developer dialog where the user picks one entry from a scrollable radio list of cluster
 * rows, and the last row unlocks a single-line text field for a custom API URL. The selected index
 * and the field's text live in remembered Compose state owned by ReplacementBaseApiUrlK8sDialog
 * and are passed to RadioButtonColumn, which writes the index back on each click. A snapshot-flow
 * effect watches that index and moves focus into the text field whenever the last row is chosen.
 * Confirm reports the index and the current text together, and dismiss only calls back.
 */
package ru.valvonex.client.screensimpl.developeroptions.dialogs.replacementbaseapiurlk8s

import ru.valvonex.client.R

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.valvonex.client.screensimpl.developeroptions.dialogs.base.BasicDeveloperModeDialog
import ru.valvonex.client.screensimpl.developeroptions.dialogs.base.verticalScrollbar
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.ConfirmButton
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.DialogTitle
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.DismissButton
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.RadioButtonWithText
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.Subtitle
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.forEachIndexed

/**
 * The last entry of k8sClusterRowItems acts as the custom-URL row. onConfirmRequest always
 * receives both the chosen index and the field's text, even when a non-custom row is selected.
 */
@Composable
internal fun ReplacementBaseApiUrlK8sDialog(
    title: String,
    subtitle: String,
    k8sClusterRowItems: ImmutableArray<String>,
    initialSelectedClusterIndex: Int,
    initialCustomApiUrl: String?,
    onConfirmRequest: (Int, String) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    confirmButtonText: String,
    dismissButtonText: String = stringResource(R.string.cancel),
    shape: Shape = RectangleShape,
    backgroundColor: Color,
    descriptionTextColor: Color,
    properties: DialogProperties = DialogProperties(),
    border: BorderStroke?,
) {
    // The initial index is read only on the first composition, because remember has no keys. An
    // index at or past the list size falls back to DEFAULT_CLUSTER_INDEX; for example, 5 with
    // three rows starts at 0.
    val selectedClusterIndex: MutableIntState = remember {
        val index: Int = if (initialSelectedClusterIndex < k8sClusterRowItems.size) {
            initialSelectedClusterIndex
        } else {
            DEFAULT_CLUSTER_INDEX
        }
        mutableIntStateOf(index)
    }
    // Null and empty both give an empty field. The selection is collapsed at the end of the text,
    // so the cursor sits after the last character: "abc" gets TextRange(3, 3).
    val customApiUrl: MutableState<TextFieldValue> = remember {
        val text = initialCustomApiUrl
            .takeUnless { it.isNullOrEmpty() }
            .orEmpty()
        mutableStateOf(TextFieldValue(text, TextRange(text.length, text.length)))
    }
    // This is shared between the effect below and the text field's modifier, so focus can be moved
    // from outside the field.
    val textFieldFocusRequester: FocusRequester = remember { FocusRequester() }

    // The last item stands for a custom URL: move focus to the text field when it gets selected
    LaunchedEffect(Unit) {
        // distinctUntilChanged keeps repeated emissions of the same index from re-requesting
        // focus. Only a change onto the last index triggers the jump.
        snapshotFlow { selectedClusterIndex.intValue }
            .distinctUntilChanged()
            .collect { index ->
                if (index == k8sClusterRowItems.lastIndex) {
                    // The field stays disabled until this index is chosen. The pause lets it
                    // recompose as enabled before focus is requested.
                    delay(100L)
                    textFieldFocusRequester.requestFocus()
                }
            }
    }

    // The Column's focusProperties exit returns Cancel, so focus navigation cannot leave the
    // dialog's content.
    BasicDeveloperModeDialog(
        onDismissRequest = { onDismissRequest() },
        shape = shape,
        containerColor = backgroundColor,
        properties = properties,
        modifier = modifier,
        border = border,
        content = {
            Column(
                modifier = Modifier.focusProperties { exit = { FocusRequester.Cancel } },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                DialogTitle(
                    s = title,
                )
                Subtitle(
                    s = subtitle,
                    color = descriptionTextColor,
                )
                // This shares selectedClusterIndex, so a click in the list updates both the
                // field's enabled flag and the focus effect.
                RadioButtonColumn(
                    array = k8sClusterRowItems,
                    state = selectedClusterIndex,
                )

                // The field can be edited only while the last row is selected. Its text is kept
                // when another row is chosen.
                OutlinedTextField(
                    value = customApiUrl.value,
                    onValueChange = { customApiUrl.value = it },
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                        .focusRequester(textFieldFocusRequester)
                        .focusTarget(),
                    enabled = selectedClusterIndex.intValue == k8sClusterRowItems.lastIndex,
                    singleLine = true,
                )

                Row(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(top = 16.dp),
                ) {
                    DismissButton(
                        text = dismissButtonText,
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .focusTarget(),
                        onClick = { onDismissRequest() },
                    )
                    // This reads the state at click time, so it reports whatever is selected and
                    // typed at that moment.
                    ConfirmButton(
                        text = confirmButtonText,
                        modifier = Modifier.focusTarget(),
                        onClick = { onConfirmRequest(selectedClusterIndex.intValue, customApiUrl.value.text) },
                    )
                }
            }
        },
    )
}

/**
 * The selection lives only in state. Each row writes its own index on click.
 */
@Composable
fun ColumnScope.RadioButtonColumn(
    array: ImmutableArray<String>,
    state: MutableIntState,
    modifier: Modifier = Modifier,
) {
    // The non-filling weight gives the list the leftover height without forcing it to expand. When
    // the list is long, it scrolls instead of pushing the text field and buttons out of the
    // dialog.
    Box(
        modifier = modifier.weight(1f, false),
        contentAlignment = Alignment.TopStart,
    ) {
        // The same ScrollState drives both the scrollbar drawing and the actual scrolling, so the
        // two stay in sync.
        val scrollState: ScrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .verticalScrollbar(scrollState)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            array.forEachIndexed { index, str ->
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // A row shows as selected when its text equals the text at the selected index,
                    // not by comparing indices.
                    RadioButtonWithText(
                        str,
                        array.array[state.intValue] == str,
                        { state.intValue = index },
                        Modifier.fillMaxWidth(),
                        true,
                        paddingValues = PaddingValues(
                            start = 2.dp,
                            top = 3.dp,
                            bottom = 3.dp,
                        ),
                    )
                }
            }
        }
    }
}

/**
 * This is the fallback used when the initial index is not below the item count.
 */
private const val DEFAULT_CLUSTER_INDEX: Int = 0
