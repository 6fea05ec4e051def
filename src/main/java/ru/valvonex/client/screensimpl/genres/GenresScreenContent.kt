/*
 * Lays out the genres header row: a title and subtitle column, then a sort button and a filters
 * button. All data is read from caller-owned State, so changes to header, filters or sort state
 * recompose the row. Each button keeps a focus flag set by dpadFocusRequester, and the native view
 * built in compatFactory takes focus while that flag is true, then clears it 200 ms later. D-pad
 * keys move focus between the buttons or back to the grid through the shared DpadFocusController.
 */
package ru.valvonex.client.screensimpl.genres

import ru.valvonex.client.R

import android.view.KeyEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.CollectionFiltersInfoState
import ru.valvonex.models.screen.state.CollectionSortCheckedState
import ru.valvonex.models.screen.state.CollectionSortDataState
import ru.valvonex.models.screen.state.HeaderState
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.dpadFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
internal fun GenresScreenContent(
    paddingStartEnd: Dp,
    dpad: DpadFocusController,
    coroutineScope: CoroutineScope,
    screen: GenresScreen,
    header: State<HeaderState>,
    sortFocus: DpadFocusRequester,
    sortFocused: MutableState<Boolean>,
    headerFocus: DpadFocusRequester,
    sortItems: State<CollectionSortDataState>,
    sortSelection: State<CollectionSortCheckedState>,
    filters: State<CollectionFiltersInfoState>,
    isSortMenu: MutableState<Boolean>
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(
                start = paddingStartEnd,
                top = 24.dp,
                end = paddingStartEnd,
                bottom = 24.dp
            ),
    ) {
        // Weight 1f with fill gives this column all width left after the two buttons and the
        // spacer, so the buttons keep their size and the text takes up any change in width.
        Column(
            Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .weight(1f, true),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A null title is shown as an empty string rather than hiding the view.
            DsKitTextView(
                text = header.value.title ?: "",
                typo = DsTypo.menippe,
                color = DsColor.sofia.color,
                testTag = screen.formatTestTag("Title"),
                modifier = Modifier.semantics {
                    this.contentDescription = "Title"
                }
            )

            // The subtitle comes from the filters state, not the header, and may span several
            // lines.
            DsKitTextView(
                text = filters.value.subtitle ?: "",
                typo = DsTypo.metioche,
                color = DsColor.axum.color,
                testTag = screen.formatTestTag("SubtitleWithFilters"),
                isMultiline = true,
                modifier = Modifier.semantics {
                    this.contentDescription = "SubtitleWithFilters"
                }
            )
        }

        // requiredWidth(IntrinsicSize.Min) pins the button to its smallest intrinsic width
        // whatever the Row allows. Its label is the selected sort title, else the first sort item;
        // with no title and an empty item list, first() throws NoSuchElementException.
        DsKitButton(
            2132085049,
            R.drawable.ic_collection_sort,
            "",
            Modifier
                .requiredWidth(IntrinsicSize.Min)
                .dpadFocusRequester(
                    requester = sortFocus,
                    requestOnAppear = true,
                ) { sortFocused.value = it }
                .semantics {
                    this.contentDescription = "SortButton"
                },
            sortSelection.value.title ?: sortItems.value.items.first(),
            dpadParams = { keyCode ->
                when (keyCode) {
                    // Only right is consumed here: it restores the last saved grid focus inside a
                    // launched coroutine, and every other key returns false, so this handler does
                    // not handle it.
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        coroutineScope.launch {
                            dpad.restoreLastSavedGridFocus()
                        }
                        true
                    }

                    else -> false
                }
            },
            compatFactory = { btn ->
                if (sortFocused.value) {
                    // If dpadFocusRequester has marked the button focused, the native view takes
                    // focus, and the flag resets after 200 ms so that a later build does not grab
                    // focus again.
                    btn.requestFocus()
                    btn.postDelayed({
                        sortFocused.value = false
                    }, 200)
                }

                btn.setOnClickListener {
                    // This only sets the caller-owned flag; showing the sort menu is up to whoever
                    // observes isSortMenu.
                    isSortMenu.value = true
                }
            }
        )

        // Spacer between buttons with explicit width
        Spacer(modifier = Modifier.width(16.dp))

        // Read during composition so the bulb setting below follows the current filters state.
        val isFiltersBulbVisible = filters.value.isFiltersBulbVisible
        // Unlike sortFocused, this focus flag lives only in this composition and the caller cannot
        // see it.
        val isFiltersButtonFocused = remember { mutableStateOf(false) }
        DsKitButton(
            size = 2132085049,
            icon = R.drawable.ic_filters,
            text = "",
            modifier = Modifier
                .requiredWidth(IntrinsicSize.Min)
                .dpadFocusRequester(
                    requester = headerFocus,
                    requestOnAppear = true
                ) {
                    isFiltersButtonFocused.value = it
                }
                .semantics {
                    this.contentDescription =
                        "FiltersButton"
                },
            contentDescription = stringResource(R.string.filters_button_description),
            dpadParams = { keyCode ->
                when (keyCode) {
                    // Left moves focus straight to the sort button's requester.
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        sortFocus.requestFocus()
                        true
                    }

                    // Down and right both return focus to the saved grid position, called directly
                    // here with no coroutine; up is not consumed.
                    KeyEvent.KEYCODE_DPAD_DOWN,
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        dpad.restoreLastSavedGridFocus()
                        true
                    }

                    else -> false
                }
            },
            compatFactory = { btn ->
                if (isFiltersButtonFocused.value) {
                    // This uses the same delayed reset as the sort button: the view takes focus
                    // once and the flag clears after 200 ms.
                    btn.requestFocus()
                    btn.postDelayed({
                        isFiltersButtonFocused.value = false
                    }, 200)
                }

                btn.setOnClickListener {
                    // A click only fires ClickFiltersEvent on the screen; it changes no local
                    // state.
                    screen.fireEvent(ClickFiltersEvent)
                }

                btn.setIconBulbVisible(isFiltersBulbVisible)
            }
        )
    }
}
