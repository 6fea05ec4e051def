/*
 * Turns dropdown open and close changes into screen events with a long-press haptic. It shares
 * isSortSelected with CollectionScreenSortSelectedLambda, which sets the flag before the dropdown
 * closes.
 */
package ru.valvonex.client.screensimpl.screencollection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

import ru.valvonex.client.screens.event.SortDropdownClickEvent
import ru.valvonex.client.screens.event.SortDropdownDismissEvent
import ru.valvonex.uikit.compose.ds.DropdownAnchor

/**
 * Collects sort dropdown anchor-visibility changes and fires SortDropdownClickEvent /
 * SortDropdownDismissEvent. A dismiss that follows a sort selection fires no dismiss event.
 */
internal suspend fun observeSortDropdown(
    dropdownAnchor: DropdownAnchor,
    haptic: HapticFeedback,
    screen: CollectionScreen,
    isSortSelected: MutableState<Boolean>,
) {
    // snapshotFlow first emits the current visibility; drop(1) skips it, so only real changes fire
    // events.
    snapshotFlow { dropdownAnchor.isVisible.value }
        .distinctUntilChanged()
        .drop(1)
        .collect { isVisible ->
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            if (isVisible) {
                screen.fireEvent(SortDropdownClickEvent())
            } else {
                if (!isSortSelected.value) {
                    screen.fireEvent(SortDropdownDismissEvent())
                }
                // Trace: opening fires a click event, selecting sets the flag, and the following
                // close sends no dismiss. Resetting the flag here makes the next close without a
                // selection report a dismiss again.
                isSortSelected.value = false
            }
        }
}
