/*
 * Draws a two-caption option selector inside a lazy list item and keeps it in step with the shared
 * isChild flag, which chooses between the screen's two modes. When isTurkdizi is true, nothing is
 * drawn. A click maps the chosen caption back to its index. If that choice differs from the
 * current mode, it fires a SwitcherClickEvent on the screen. It then writes the new mode to
 * isChild from a coroutine on the given scope, and the next composition moves the selection to
 * match.
 */
package ru.valvonex.client.screensimpl.familymanagement

import ru.valvonex.client.R

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvonex.dskt.generated.organism.DsOptionSelector
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.LocalFocusManager
import ru.valvonex.uikit.compose.ds.CaptionOption
import ru.valvonex.uikit.compose.ds.DsKitOptionSelector
import ru.valvonex.uikit.compose.ds.OptionItem
import ru.valvonex.client.screensimpl.familymanagement.event.FamilyManagementScreenEvents

internal class OptionSelectorItem(
    private val isTurkdizi: Boolean,
    private val isChild: MutableState<Boolean>,
    private val screen: FamilyManagementScreen,
    private val scope: CoroutineScope,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // This check runs on every composition, so the selector disappears for as long as
        // isTurkdizi is true, and its click handler can then never run.
        if (!isTurkdizi) {
            with(itemScope) {
                // The selector speaks in captions: index 0 is the first caption, index 1 the second.
                val captions = arrayOf(
                    stringResource(R.string.change_profile),
                    stringResource(R.string.action_bar_edit),
                )
                // The selected caption is derived from isChild on every composition, so outside
                // writes to isChild move the selection too.
                DsKitOptionSelector(
                    size = DsOptionSelector.Size.Olun,
                    style = DsOptionSelector.Style.Huthy,
                    onItemClick = { caption ->
                        val selectedIndex = captions.indexOf(caption)
                        if ((isChild.value && selectedIndex == 0) ||
                            (!isChild.value && selectedIndex == 1)
                        ) {
                            // The event fires only on a real change: with isChild false, clicking
                            // the second caption fires it, while clicking the first caption again
                            // does not, and a caption not found in the array, index -1, never
                            // fires it.
                            screen.fireEvent(FamilyManagementScreenEvents.SwitcherClickEvent())
                        }
                        scope.launch {
                            // The write is launched after the event has been fired. It is set to
                            // true only for index 1, so index 0 and an unknown caption's -1 both
                            // set it to false.
                            isChild.value = selectedIndex == 1
                        }
                    },
                    array = ImmutableArray(captions.map { OptionItem(CaptionOption(it)) }.toTypedArray()),
                    selectedState = rememberUpdatedState(captions[if (isChild.value) 1 else 0]),
                    boxWidth = 270.dp,
                    fillWidth = true,
                    testTag = screen.formatTestTag("OptionSelector"),
                    modifier = Modifier
                        .padding(top = 24.dp, bottom = 20.dp),
                    focusManagerLocal = LocalFocusManager.current,
                )
            }
        }
    }
}
